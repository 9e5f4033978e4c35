package com.report;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class UploadManager {

    private static WeakReference<ReportConfig> configRef;

    /**
     * Sets up the upload kind the same way ConfigLoader sets up its kind, but without the class
     * lock. Any throwable is logged instead of escaping the task.
     */
    public static void initUpload(final Context context) {
        ReportExecutor.executor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    ReportConfig config = ConfigStore.load(configRef);
                    ConfigStore.configure(context, config, ReportParams.UPLOAD_KIND,
                            1000, 300 * 1024, "2");
                    if (config.client == null) {
                        config.client = new HttpClient(new Transport(
                                context,
                                new CompressingWriter(new EncryptingWrapper
                                        (new Signer())))
                        );
                    }
                    // 3600000 ms is one hour.
                    config.intervalMillis = 3600000;
                    if (TextUtils.isEmpty(config.key)) {
                        config.key = "cKey";
                    }
                    if (config.scheduler == null) {
                        config.scheduler = new Scheduler(context, config.intervalMillis,
                                config.key, new RetryPolicy(30, config.endpoint, new ReportStorage(context, config.kind)));
                    }
                    ReportSender.send(config);
                } catch (Throwable e) {
                    ReportExecutor.logError(e, "stm", "usd");
                }
            }
        });
    }

    /**
     * The method lock covers only the submit. The task takes the same class lock on the executor
     * thread, so it never overlaps another writeRecord or writeRecords task.
     */
    public static synchronized void writeRecord(final Record record, final Context context) {
        ReportExecutor.executor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (UploadManager.class) {
                        // Serialization happens before the config is loaded. If it throws, nothing
                        // is sent and the error is logged under the outer tag.
                        byte[] data = record.toBytes();
                        ReportConfig config = ConfigStore.load(configRef);
                        ConfigStore.configure(context, config, ReportParams.UPLOAD_KIND,
                                1000, 300 * 1024, "2");
                        if (config.store == null) {
                            config.store = new RecordStore();
                        }
                        // The key is a number from 0 to 99 followed by the nanoTime digits. For
                        // example, 42 and 123456789 give "42123456789".
                        String rndKey = Integer.toString(new Random().nextInt(100)) +
                                Long.toString(System.nanoTime());
                        // Send failures are logged under their own tag, separately from setup
                        // failures.
                        try {
                            ReportSender.send(rndKey, data, config);
                        } catch (Throwable e) {
                            ReportExecutor.logError(e, "stm", "wts");
                        }
                    }
                } catch (Throwable th) {
                    ReportExecutor.logError(th, "stm", "as");
                }
            }
        });
    }

    /**
     * A null list does nothing, and an empty list returns before any task is submitted.
     */
    public static synchronized void writeRecords(final List<Record> records, final Context context) {
        if (records != null) {
            try {
                // size() runs on the caller's thread. If it throws, the upload still goes ahead.
                if (records.size() == 0) {
                    return;
                }
            } catch (Throwable th) {
                // a failing size() does not stop the upload
            }
            ReportExecutor.executor().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (UploadManager.class) {
                            // If any record fails to serialize, this stays empty and the empty
                            // array is still sent.
                            byte[] data = new byte[0];
                            ByteArrayOutputStream byteOS = null;
                            try {
                                byteOS = new ByteArrayOutputStream();
                                // The list is iterated later on the executor thread, so the caller
                                // must not change it after this call. Records are joined in list
                                // order with no separator, and null entries are skipped.
                                for (Record record : records) {
                                    if (record != null) {
                                        byteOS.write(record.toBytes());
                                    }
                                }
                                data = byteOS.toByteArray();
                            } catch (Throwable e) {
                                ReportExecutor.logError(e, "stm", "aStB");
                            } finally {
                                if (byteOS != null) {
                                    try {
                                        byteOS.close();
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            ReportConfig config = ConfigStore.load(configRef);
                            ConfigStore.configure(context, config, ReportParams.UPLOAD_KIND,
                                    1000, 300 * 1024, "2");
                            if (config.store == null) {
                                config.store = new RecordStore();
                            }
                            String rndKey = Integer.toString(new Random().nextInt(100)) +
                                    Long.toString(System.nanoTime());
                            try {
                                ReportSender.send(rndKey, data, config);
                            } catch (Throwable e) {
                                ReportExecutor.logError(e, "stm", "wts");
                            }
                        }
                    } catch (Throwable th) {
                        ReportExecutor.logError(th, "stm", "apb");
                    }
                }
            });
        }
    }
}
