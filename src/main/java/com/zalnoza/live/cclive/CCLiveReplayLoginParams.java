/*
 * Holds the six strings that CCLiveManager's replay login copies into a ReplayLoginInfo, with no
 * setters. Each getter turns a null field into "". For example, params built with a null token
 * pass "" to the SDK as the viewer token.
 */
package com.zalnoza.live.cclive;

public class CCLiveReplayLoginParams {
    private String userId;
    private String roomId;
    private String liveId;
    private String recordId;
    private String viewerName;
    private String viewerToken;

    public CCLiveReplayLoginParams(String userId, String roomId, String liveId, String recordId, String viewerName, String viewerToken) {
        this.userId = userId;
        this.roomId = roomId;
        this.liveId = liveId;
        this.recordId = recordId;
        this.viewerName = viewerName;
        this.viewerToken = viewerToken;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getRoomId() {
        return roomId == null ? "" : roomId;
    }

    public String getLiveId() {
        return liveId == null ? "" : liveId;
    }

    public String getRecordId() {
        return recordId == null ? "" : recordId;
    }

    public String getViewerName() {
        return viewerName == null ? "" : viewerName;
    }

    public String getViewerToken() {
        return viewerToken == null ? "" : viewerToken;
    }
}
