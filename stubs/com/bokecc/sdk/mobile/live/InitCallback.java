// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.InitCallback (vendor AAR, not served).
package com.bokecc.sdk.mobile.live;

public interface InitCallback {
    void onInitFinished(boolean x5CoreInitFinish);
}
