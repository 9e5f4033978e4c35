package com.report;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import apiserver.ApiServer;

/** The uploader's public calls, posting to the stand-in server's /report/ endpoint on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportUploadTest {

    private ApiServer server;
    private Application app;

    @Before
    public void pointAtServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(ReportParams.REPORT_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/report/");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ReportParams.REPORT_URL_PROPERTY);
    }

    @Test
    public void configSetupPostsTheDeviceRequestOncePerInterval() throws Exception {
        ConfigLoader.initConfig(app);
        ConfigLoader.initConfig(app);
        awaitTasks();
        List<ApiServer.Report> reports = server.reports();
        assertEquals(1, reports.size());
        assertEquals("/report/config", reports.get(0).path);
        JsonObject body = new JsonParser().parse(new String(reports.get(0).body, UTF_8)).getAsJsonObject();
        assertEquals(app.getPackageName(), body.get("pkg").getAsString());
        assertEquals("eKey", body.get("key").getAsString());
        assertTrue(body.get("id").getAsString().length() > 0);
    }

    @Test
    public void recordsWrittenBeforeAndAfterSetupReachTheUploadEndpointInOrder() throws Exception {
        UploadManager.writeRecord(record("early"), app);
        awaitTasks();
        assertEquals(0, server.reports().size());
        UploadManager.initUpload(app);
        UploadManager.writeRecord(record("late"), app);
        awaitTasks();
        assertEquals(Arrays.asList("early", "late"), uploads(server));
        assertEquals("/report/upload", server.reports().get(0).path);
    }

    @Test
    public void aListIsJoinedInOrderWithNullsSkipped() throws Exception {
        UploadManager.initUpload(app);
        UploadManager.writeRecords(Arrays.asList(record("a"), null, record("b"), record("c")), app);
        awaitTasks();
        assertEquals(Collections.singletonList("abc"), uploads(server));
    }

    @Test
    public void anEmptyOrNullListSendsNothing() throws Exception {
        UploadManager.initUpload(app);
        UploadManager.writeRecords(new ArrayList<Record>(), app);
        UploadManager.writeRecords(null, app);
        awaitTasks();
        assertEquals(0, server.reports().size());
    }

    @Test
    public void aFailedSendIsKeptAndResentWhenTheRetryIsDue() throws Exception {
        int port = server.port();
        server.stop();
        UploadManager.initUpload(app);
        UploadManager.writeRecord(record("kept"), app);
        awaitTasks();
        server = ApiServer.start(port);
        UploadManager.initUpload(app);
        ConfigLoader.initConfig(app); // the config kind's pass resends only what it kept itself
        awaitTasks();
        assertEquals(Collections.singletonList("/report/config"), paths(server));
        // an hour later the retry pass is due
        app.getSharedPreferences("report_schedule", 0).edit().clear().commit();
        UploadManager.initUpload(app);
        awaitTasks();
        assertEquals(Arrays.asList("/report/config", "/report/upload"), paths(server));
        assertEquals(Collections.singletonList("kept"), uploads(server));
    }

    private static Record record(final String text) {
        return () -> text.getBytes(UTF_8);
    }

    private static void awaitTasks() throws Exception {
        ReportExecutor.executor().submit(() -> { }).get(30, TimeUnit.SECONDS);
    }

    private static List<String> paths(ApiServer server) {
        List<String> paths = new ArrayList<>();
        for (ApiServer.Report report : server.reports()) {
            paths.add(report.path);
        }
        return paths;
    }

    /** Each upload's data: gunzipped, past the key and signature lines, AES-decrypted under the key. */
    private static List<String> uploads(ApiServer server) throws Exception {
        List<String> texts = new ArrayList<>();
        for (ApiServer.Report report : server.reports()) {
            if (!report.path.equals("/report/upload")) {
                continue;
            }
            byte[] frame = ApiServer.readAll(new GZIPInputStream(new ByteArrayInputStream(report.body)));
            String text = new String(frame, UTF_8);
            int keyEnd = text.indexOf('\n');
            int dataStart = text.indexOf('\n', keyEnd + 1) + 1;
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.substring(0, keyEnd).getBytes(UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"));
            texts.add(new String(cipher.doFinal(frame, dataStart, frame.length - dataStart), UTF_8));
        }
        return texts;
    }
}
