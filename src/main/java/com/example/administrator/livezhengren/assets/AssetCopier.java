/*
 * Copies a file or a whole folder tree from the app's bundled assets into a path under external
 * storage on a background thread, then reports the outcome to a callback on the main thread.
 * getInstance hands out one shared copier. start stores the source and target, builds a one-thread
 * executor and queues copyTask, which runs copyAssets recursively and posts CODE_SUCCESS or
 * CODE_ERROR to resultHandler. The handler calls the callback and then drops the context and the
 * shared instance, so each copier serves a single copy. The callback must be set before the result
 * is handled, and release cancels a pending result.
 */
package com.example.administrator.livezhengren.assets;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AssetCopier {

    public interface Callback {
        void onSuccess();

        void onFailure(String error);
    }

    private static final int CODE_SUCCESS = 1;
    private static final int CODE_ERROR = 0;

    private static AssetCopier instance;
    private Context context;
    private Handler resultHandler;
    private ThreadPoolExecutor executor;
    private Runnable copyTask;
    private String assetPath;//assets资源路径
    private String targetDir;//外部目录名称
    private Callback callback;
    /**
     * Holds the outcome of the most recent copyAssets call, including recursive ones; a parent
     * call folds each child's value into its own result before the next child overwrites it.
     */
    private volatile boolean copySucceeded;
    /**
     * Keeps the message of the last exception caught, so after several failures it describes the
     * latest one, not the first.
     */
    private String errorMessage;

    /**
     * Double-checked locking keeps only the first call's context; later calls get the existing
     * copier and their argument is ignored until the handler or release clears instance.
     */
    public static AssetCopier getInstance(Context context) {
        if (instance == null) {
            synchronized (AssetCopier.class) {
                if (instance == null) {
                    instance = new AssetCopier(context);
                }
            }
        }
        return instance;
    }

    private AssetCopier(Context context) {
        // Bound to the main looper, so the callback runs on the UI thread whatever thread finishes
        // the copy.
        resultHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A result that arrives with no callback set is dropped, yet the cleanup below
                // still runs.
                if (callback != null) {
                    if (msg.what == CODE_SUCCESS) {
                        callback.onSuccess();
                    }
                    if (msg.what == CODE_ERROR) {
                        callback.onFailure(String.valueOf(msg.obj));
                    }
                }
                executor.remove(copyTask);
                // Dropping the context and the shared instance ends this copier's use; the next
                // getInstance builds a fresh one.
                AssetCopier.this.context = null;
                AssetCopier.instance = null;
            }
        };
        copyTask = new Runnable() {
            @Override
            public void run() {
                copyAssets(AssetCopier.this.context, assetPath, targetDir);
                // Read once into a local so a concurrent release, which nulls resultHandler,
                // cannot null it between the check and the send; after release no result is
                // posted.
                Handler handler = resultHandler;
                if (handler == null) {
                    return;
                }
                if (copySucceeded) {
                    handler.obtainMessage(CODE_SUCCESS).sendToTarget();
                } else {
                    handler.obtainMessage(CODE_ERROR, errorMessage).sendToTarget();
                }
            }
        };
        this.context = context;
    }

    /**
     * Returns this so setCallback can be chained; the callback only has to be in place before the
     * result message is handled on the main thread.
     */
    public AssetCopier start(String assetPath, String targetDir) {
        this.assetPath = assetPath;
        this.targetDir = targetDir;

        // A fresh single-thread executor per start; shutdown right after execute lets the queued
        // copy finish and then lets the thread end.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
        executor.execute(Executors.defaultThreadFactory().newThread(copyTask));
        executor.shutdown();
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void copyAssets(Context context, String assetPath, String targetDir) {
        boolean allCopied = true;
        try {
            // A non-empty listing marks a directory: its folder is created under external storage
            // and each entry is copied recursively with the matching relative path.
            if (context.getAssets().list(assetPath).length > 0) {//如果是目录
                File file = new File(Environment.getExternalStorageDirectory(), targetDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String list : context.getAssets().list(assetPath)) {
                    // At an empty asset path the child name is used alone, so the asset path gets
                    // no leading separator while the target path still does.
                    if (!"".equals(assetPath)) {
                        copyAssets(context, assetPath + File.separator + list,
                                targetDir + File.separator + list);
                    } else {
                        copyAssets(context, list, targetDir + File.separator + list);
                    }
                    // Each child call overwrites copySucceeded, so it is folded in at once;
                    // children that succeed, fail, then succeed give true, false, false.
                    allCopied &= copySucceeded;
                }
            } else {//如果是文件
                // A file entry is streamed to the target in 1024-byte chunks, replacing any
                // existing file there.
                File file = new File(Environment.getExternalStorageDirectory(), targetDir);
                InputStream inputStream = context.getAssets().open(assetPath);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        int byteCount = 0;
                        byte[] buffer = new byte[1024];
                        while ((byteCount = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, byteCount);
                        }
                        fileOutputStream.flush();
                    } finally {
                        // Nested finally blocks close the output and then the input even when a
                        // read or write throws.
                        fileOutputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
            }
            // Reached only when nothing was thrown at this level: a file sets true, a directory
            // sets the AND of its children.
            copySucceeded = allCopied;
        } catch (Exception exception) {
            // Any failure, such as a missing asset or an unwritable target, is reported through
            // copySucceeded and errorMessage instead of being thrown, and a parent loop carries on
            // with its remaining entries.
            exception.printStackTrace();
            errorMessage = exception.getMessage();
            copySucceeded = false;
        }
    }

    /**
     * Clears pending result messages and nulls the handler, so a copy still running finishes
     * without calling back; also clears the shared instance, callback and context.
     */
    public void release() {
        if (executor != null && copyTask != null) {
            executor.remove(copyTask);
        }
        if (resultHandler != null) {
            resultHandler.removeMessages(CODE_SUCCESS);
            resultHandler.removeMessages(CODE_ERROR);
            resultHandler = null;
        }
        instance = null;
        callback = null;
        context = null;
    }
}
