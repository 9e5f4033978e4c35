// Stand-in for the Aliyun player SDK's com.aliyun.downloader.AliMediaDownloader. The vid of the
// VidSts it is given is the media file's address: prepare() reports it as a MediaInfo, start()
// fetches it with HttpURLConnection on a thread of its own into the save dir (a ".part" file,
// renamed when complete), and progress, completion and errors are reported on the main Looper.
// stop() drops the partial file and reports nothing more.
package com.aliyun.downloader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

public class AliMediaDownloader {
    public interface OnPreparedListener { void onPrepared(MediaInfo mediaInfo); }

    public interface OnProgressListener { void onDownloadingProgress(int percent); }

    public interface OnCompletionListener { void onCompletion(); }

    public interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnProgressListener progressListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private String saveDir;
    private String vid;
    private String filePath;
    private volatile boolean stopped;

    AliMediaDownloader() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void prepare(VidSts vidSts) {
        vid = vidSts == null ? null : vidSts.getVid();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(vid)) {
                    fail(ErrorCode.ERROR_DATASOURCE_EMPTY, "no media address");
                } else if (preparedListener != null) {
                    preparedListener.onPrepared(new MediaInfo(vid, Uri.parse(vid).getLastPathSegment(), 0));
                }
            }
        });
    }

    /** The saved file's path: the save dir and a name made from the address. */
    public String getFilePath() {
        return filePath;
    }

    public void start() {
        stopped = false;
        if (TextUtils.isEmpty(vid) || TextUtils.isEmpty(saveDir)) {
            failLater(TextUtils.isEmpty(vid) ? ErrorCode.ERROR_DATASOURCE_EMPTY : ErrorCode.ERROR_FILE_WRITE, "no media address or save dir");
            return;
        }
        filePath = new File(saveDir, fileName(vid)).getPath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(vid, new File(filePath));
            }
        }, "AliMediaDownloader").start();
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        stop();
        preparedListener = null;
        progressListener = null;
        completionListener = null;
        errorListener = null;
    }

    private void fetch(String address, File target) {
        File part = new File(target.getPath() + ".part");
        OutputStream out;
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.mkdirs() && !dir.isDirectory()) {
                throw new IOException("cannot make " + dir);
            }
            out = new FileOutputStream(part);
        } catch (IOException e) {
            failLater(ErrorCode.ERROR_FILE_WRITE, e.getMessage());
            return;
        }
        try {
            try {
                URLConnection connection = new URL(address).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (connection instanceof HttpURLConnection) {
                    int status = ((HttpURLConnection) connection).getResponseCode();
                    if (status / 100 != 2) {
                        throw new IOException("HTTP " + status);
                    }
                }
                long total = connection.getContentLength();
                InputStream in = connection.getInputStream();
                try {
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent >= 0 && percent < 100 && percent != lastPercent) {
                            lastPercent = percent;
                            progress(percent);
                        }
                    }
                } finally {
                    in.close();
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            part.delete();
            failLater(ErrorCode.ERROR_NETWORK, e.getMessage());
            return;
        }
        if (stopped) {
            part.delete();
            return;
        }
        target.delete();
        if (!part.renameTo(target)) {
            part.delete();
            failLater(ErrorCode.ERROR_FILE_WRITE, "cannot write " + target);
            return;
        }
        progress(100);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped && completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
    }

    private void failLater(final ErrorCode code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    fail(code, msg);
                }
            }
        });
    }

    private void progress(final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped && progressListener != null) {
                    progressListener.onDownloadingProgress(percent);
                }
            }
        });
    }

    private void fail(ErrorCode code, String msg) {
        if (errorListener != null) {
            errorListener.onError(new ErrorInfo(code, msg));
        }
    }

    private static String fileName(String address) {
        String path = Uri.parse(address).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String extension = dot >= 0 && dot < path.length() - 1 ? path.substring(dot) : ".mp4";
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(address.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return name + extension;
        } catch (Exception e) {
            return Integer.toHexString(address.hashCode()) + extension;
        }
    }
}
