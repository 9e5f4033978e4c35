// Stand-in for Kalle's download.UrlDownload: GETs a file into a directory (through a temporary
// file, so a cancelled or failed download leaves nothing), reporting progress on the main thread.
package com.yanzhenjie.kalle.download;

import android.net.Uri;

import com.yanzhenjie.kalle.Work;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class UrlDownload {

    public static class Api {
        private final String url;
        private Object tag;
        private String directory;
        private String fileName;
        private Download.ProgressBar progressBar;

        public Api(String url) {
            this.url = url;
        }

        public Api tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Api directory(String directory) {
            this.directory = directory;
            return this;
        }

        public Api fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Api onProgress(Download.ProgressBar progressBar) {
            this.progressBar = progressBar;
            return this;
        }

        public void perform(final Callback callback) {
            final Work work = new Work(tag);
            Work.post(callback::onStart);
            Work.execute(() -> {
                String path = null;
                Exception error = null;
                try {
                    path = download(work);
                } catch (Exception e) {
                    error = e;
                }
                work.finish();
                final String result = path;
                final Exception failure = error;
                Work.post(() -> {
                    if (work.isCanceled()) {
                        callback.onCancel();
                    } else if (failure != null) {
                        callback.onException(failure);
                    } else {
                        callback.onFinish(result);
                    }
                    callback.onEnd();
                });
            });
        }

        private String download(Work work) throws IOException {
            HttpURLConnection connection = work.connect("GET", url, null);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                connection.disconnect();
                throw new IOException("Download failed, HTTP " + code);
            }
            File dir = new File(directory);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            String name = fileName != null ? fileName : Uri.parse(url).getLastPathSegment();
            File target = new File(dir, name);
            File temp = new File(dir, name + ".download");
            long total = connection.getContentLength();
            long start = System.currentTimeMillis();
            long written = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (work.isCanceled()) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    written += n;
                    int progress = total > 0 ? (int) (written * 100 / total) : 0;
                    if (progressBar != null && progress != lastProgress) {
                        lastProgress = progress;
                        long seconds = Math.max(1, (System.currentTimeMillis() - start) / 1000);
                        final int p = progress;
                        final long bytes = written;
                        final long speed = written / 1024 / seconds;
                        Work.post(() -> progressBar.onProgress(p, bytes, speed));
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (work.isCanceled()) {
                temp.delete();
                throw new IOException("Canceled");
            }
            if ((target.exists() && !target.delete()) || !temp.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            return target.getAbsolutePath();
        }
    }
}
