// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.pojo.LoginInfo (vendor AAR, not served).
package com.bokecc.sdk.mobile.live.pojo;

public class LoginInfo {
    private String userId;
    private String roomId;
    private String viewerName;
    private String viewerToken;
    private String viewerCustomUa;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public String getViewerToken() {
        return viewerToken;
    }

    public void setViewerToken(String viewerToken) {
        this.viewerToken = viewerToken;
    }

    public String getViewerCustomUa() {
        return viewerCustomUa;
    }

    public void setViewerCustomUa(String viewerCustomUa) {
        this.viewerCustomUa = viewerCustomUa;
    }
}
