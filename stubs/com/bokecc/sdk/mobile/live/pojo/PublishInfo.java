// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.pojo.PublishInfo (vendor AAR, not served).
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
    private final boolean publishing;

    public PublishInfo(boolean publishing) {
        this.publishing = publishing;
    }

    public boolean isPublishing() {
        return publishing;
    }
}
