package com.ralvalor.mingui.util.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** Settings "clear cache": "0KB" means clean, a size is shown otherwise, clearing empties it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MingToolAllCacheHelperTest {

    @Test
    public void sizeIsZeroKbWhenCleanAndAfterClearing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MingToolAllCacheHelper.creatInstence(app).clearAppCache();
        assertEquals("0KB", MingToolAllCacheHelper.creatInstence(app).getAllCacheSize());

        File dir = new File(app.getCacheDir(), "img");
        assertTrue(dir.mkdirs());
        FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"));
        out.write(new byte[2560]);
        out.close();
        assertEquals("2.5KB", MingToolAllCacheHelper.creatInstence(app).getAllCacheSize());

        MingToolAllCacheHelper.creatInstence(app).clearAppCache();
        assertEquals("0KB", MingToolAllCacheHelper.creatInstence(app).getAllCacheSize());
        assertTrue(app.getCacheDir().exists());
        assertEquals("12.5MB", MingToolAllCacheHelper.formatSize(12L * 1024 * 1024 + 512 * 1024));
    }
}
