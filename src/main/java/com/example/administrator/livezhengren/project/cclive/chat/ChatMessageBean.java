/*
 * Holds one chat message in a single shape for both live chat and replay chat. The two static
 * factories copy fields from the SDK's live ChatMessage or ReplayChatMsg into a new instance. Live
 * messages get their private flag from the public flag and their "self" flag from a check against
 * the current DWLive viewer. Replay messages are always marked public and self. Remark, tag and
 * label are never set by either factory, so they stay null unless a caller sets them.
 */
package com.example.administrator.livezhengren.project.cclive.chat;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;

/**
 * 聊天消息对象
 */

public class ChatMessageBean {
    private String userId;  // 用户ID
    private String userName; //  用户名
    private String avatar;  //  头像
    private boolean isPrivate; // 是否为私聊消息
    private boolean isSelf; // 是否为自己发送
    private String remark;  // 备注
    private String tag;
    private String label;   // 标签
    private String content; // 消息内容
    private String time;    // 消息时间
    /**
     * Only fromReplayChatMsg fills this field, so it is null for live messages. Both the getter
     * and the setter turn null into "".
     */
    private String userRole;    // 用户角色

    /**
     * The guard is needed as well as the one in the setter, because an instance that was never
     * passed to setUserRole still holds the default null.
     */
    public String getUserRole() {
        return userRole == null ? "" : userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole == null ? "" : userRole;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 根据直播聊天消息创建对象
     */
    public static ChatMessageBean fromChatMessage(ChatMessage message) {
        ChatMessageBean chatMessageBean = new ChatMessageBean();
        chatMessageBean.setUserId(message.getUserId());
        chatMessageBean.setUserName(message.getUserName());
        // The SDK marks a message as public, so the private flag is its inverse.
        chatMessageBean.setPrivate(!message.isPublic());
        // A live message counts as the viewer's own when its sender id equals the id of the viewer
        // held by the DWLive singleton. This needs a non-null user id on the message and a viewer
        // on the singleton.
        if (message.getUserId().equals(DWLive.getInstance().getViewer().getId()))
            chatMessageBean.setSelf(true);
        else
            chatMessageBean.setSelf(false);
        chatMessageBean.setContent(message.getMessage());
        chatMessageBean.setTime(message.getTime());
        chatMessageBean.setAvatar(message.getAvatar());
        return chatMessageBean;
    }

    /**
     * 根据回放消息创建对象
     */
    public static ChatMessageBean fromReplayChatMsg(ReplayChatMsg msg) {
        ChatMessageBean chatMessageBean = new ChatMessageBean();
        chatMessageBean.setUserId(msg.getUserId());
        chatMessageBean.setUserName(msg.getUserName());
        // The value goes through setUserRole, so a null role from the replay becomes "".
        chatMessageBean.setUserRole(msg.getUserRole());//设置用户角色
        // Replay messages carry no public or self data here, so every replay message is stored as
        // public and as sent by the viewer.
        chatMessageBean.setPrivate(false);
        chatMessageBean.setSelf(true);
        chatMessageBean.setContent(msg.getContent());
        // The replay time is turned into text with String.valueOf, so a time of 125 is stored as
        // "125".
        chatMessageBean.setTime(String.valueOf(msg.getTime()));
        chatMessageBean.setAvatar(msg.getAvatar());
        return chatMessageBean;
    }
}
