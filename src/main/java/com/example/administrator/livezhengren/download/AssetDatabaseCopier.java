package com.example.administrator.livezhengren.download;

import android.content.Context;
import android.content.res.AssetManager;

import com.example.administrator.livezhengren.app.LiveZalnozaApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled encryption file (assets/encryptedApp.dat) that the Aliyun download service
 * reads into the app's storage dir, which also holds the downloaded videos and handouts.
 */
public class AssetDatabaseCopier {
    static final String ASSET_NAME = "encryptedApp.dat";

    /**
     * The app's external files dir, or its internal files dir when no external storage is mounted.
     */
    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getStorageDir() {
        return getStorageDir(LiveZalnozaApplication.getInstance());
    }

    public static File getDir(Context context) {
        return getStorageDir(context);
    }

    public static File getEncryptFile() {
        return new File(getStorageDir(), ASSET_NAME);
    }

    /**
     * The service key is the path of the copied encryption file.
     */
    public static Object getServiceKey() {
        return getEncryptFile().getAbsolutePath();
    }

    /**
     * Copies the asset over the file; false when it could not be read or written.
     */
    public static boolean copyFromAssets(AssetManager assets) {
        File target = getEncryptFile();
        File temp = new File(target.getParentFile(), ASSET_NAME + ".tmp");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assets.open(ASSET_NAME);
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            out = null;
            return temp.renameTo(target);
        } catch (IOException e) {
            temp.delete();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
