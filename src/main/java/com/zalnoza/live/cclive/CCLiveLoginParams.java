/*
 * Holds the five strings that CCLiveManager.login copies into a LoginInfo for a live-room login.
 * Getters return the stored values unchanged, so any may be null. The custom UA can be set only
 * through the constructor, since it has no setter.
 */
package com.zalnoza.live.cclive;

public class CCLiveLoginParams {

    private String userId;
    private String roomId;
    private String viewerName;
    private String viewerToken;
    private String viewerCustomUa;

    public CCLiveLoginParams(String userId, String roomId, String viewerName, String viewerToken,
                             String viewerCustomUa) {
        this.userId = userId;
        this.roomId = roomId;
        this.viewerName = viewerName;
        this.viewerToken = viewerToken;
        this.viewerCustomUa = viewerCustomUa;
    }

    public String getViewerCustomUa() {
        return viewerCustomUa;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getViewerName() {
        return viewerName;
    }

    /**
     * CCLiveManager.login leaves a null or empty token off the LoginInfo. Every other value is
     * passed on as stored.
     */
    public String getViewerToken() {
        return viewerToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public void setViewerToken(String viewerToken) {
        this.viewerToken = viewerToken;
    }

}
