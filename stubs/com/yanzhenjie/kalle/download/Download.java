// Stand-in for Kalle's download.Download: only its ProgressBar listener is used.
package com.yanzhenjie.kalle.download;

public interface Download {

    interface ProgressBar {
        /** progress in percent, byteCount written so far, speed in KB/s. */
        void onProgress(int progress, long byteCount, long speed);
    }
}
