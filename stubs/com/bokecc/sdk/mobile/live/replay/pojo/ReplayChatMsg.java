// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg (vendor AAR, not
// served): a chat message of a record, ordered by its time (seconds into the record).
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayChatMsg implements Comparable<ReplayChatMsg> {
    private final String userId;
    private final String userName;
    private final String userRole;
    private final String content;
    private final String avatar;
    private final String status;
    private final int time;

    public ReplayChatMsg(String userId, String userName, String userRole, String content, String avatar, String status, int time) {
        this.userId = userId;
        this.userName = userName;
        this.userRole = userRole;
        this.content = content;
        this.avatar = avatar;
        this.status = status;
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    @Override
    public int compareTo(ReplayChatMsg o) {
        int c = Integer.compare(time, o.time);
        return c != 0 ? c : (userId + content).compareTo(o.userId + o.content);
    }
}
