/*
 * Holds a response as plain mutable data: a message, an integer status code and a list of DataBean
 * entries. Each entry describes one unit with names, ids, media and link strings, begin and end
 * times, and counts. All accessors read or write one field directly with no checks or conversion,
 * and the data list is shared by reference with whoever sets or gets it. Unset strings and the
 * list are null, and unset numbers are 0.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Uses the implicit no-argument constructor, and fields are filled only through the setters.
 */
public class ResponseLivePlayBackEntity {

    private String message;
    private int statusCode;
    /**
     * Null until set, and the getter returns this same list, so callers must null-check it, and
     * any change they make to it is seen here.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries exist independently of an outer response; every field has both a getter
     * and a setter.
     */
    public static class DataBean {

        private int unitId;
        /**
         * The two cc strings are kept opaque and passed through without any joining or validation
         * here.
         */
        private String ccUserId;
        private String ccBackId;
        private String unitName;
        private String unitPurposeName;
        private String unitCourseName;
        private String unitPic;
        private String unitTeacherName;
        private String unitTeacherPic;
        private String unitDescription;
        /**
         * Kept as an int flag rather than a boolean, so any integer can be stored, and callers
         * decide which values mean public.
         */
        private int unitIsPublic;
        private String unitLiveCommond;
        private String unitRoomId;
        private String unitLiveId;
        private String unitMediaId;
        /**
         * Raw time strings: nothing parses them or checks that the end comes after the begin.
         */
        private String unitBeginTime;
        private String unitEndTime;
        /**
         * unitOuturl, unitVideoUrl, unitShareUrl, playImg and playUrl are separate strings, and
         * none falls back to another when null, so a caller choosing one to show must test each.
         */
        private String unitOuturl;
        private String unitVideoUrl;
        private String unitShareUrl;
        private String playImg;
        private String playUrl;
        /**
         * A ready-made text field kept apart from unitTotalTimes; no code here derives one from
         * the other, so the two can disagree.
         */
        private String historyTimeDesc;
        /**
         * Plain int with no unit stated in this class; an unset entry reads 0, which callers
         * cannot tell from a real zero.
         */
        private int unitTotalTimes;
        /**
         * Kept as an int that nothing here bounds or updates, so negative values are stored as
         * given.
         */
        private int giftNum;
        private int unitPlayNum; // 视频播放的次数

        /**
         * Returns the stored count unchanged, so a result of 0 can mean either no plays or a value
         * never set.
         */
        public int getUnitPlayNum() {
            return unitPlayNum;
        }

        public void setUnitPlayNum(int unitPlayNum) {
            this.unitPlayNum = unitPlayNum;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getCcUserId() {
            return ccUserId;
        }

        public void setCcUserId(String ccUserId) {
            this.ccUserId = ccUserId;
        }

        public String getCcBackId() {
            return ccBackId;
        }

        public void setCcBackId(String ccBackId) {
            this.ccBackId = ccBackId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitPurposeName() {
            return unitPurposeName;
        }

        public void setUnitPurposeName(String unitPurposeName) {
            this.unitPurposeName = unitPurposeName;
        }

        public String getUnitCourseName() {
            return unitCourseName;
        }

        public void setUnitCourseName(String unitCourseName) {
            this.unitCourseName = unitCourseName;
        }

        public String getUnitPic() {
            return unitPic;
        }

        public void setUnitPic(String unitPic) {
            this.unitPic = unitPic;
        }

        public String getUnitTeacherName() {
            return unitTeacherName;
        }

        public void setUnitTeacherName(String unitTeacherName) {
            this.unitTeacherName = unitTeacherName;
        }

        public String getUnitTeacherPic() {
            return unitTeacherPic;
        }

        public void setUnitTeacherPic(String unitTeacherPic) {
            this.unitTeacherPic = unitTeacherPic;
        }

        public String getUnitDescription() {
            return unitDescription;
        }

        public void setUnitDescription(String unitDescription) {
            this.unitDescription = unitDescription;
        }

        public int getUnitIsPublic() {
            return unitIsPublic;
        }

        public void setUnitIsPublic(int unitIsPublic) {
            this.unitIsPublic = unitIsPublic;
        }

        public String getUnitLiveCommond() {
            return unitLiveCommond;
        }

        public void setUnitLiveCommond(String unitLiveCommond) {
            this.unitLiveCommond = unitLiveCommond;
        }

        public String getUnitRoomId() {
            return unitRoomId;
        }

        public void setUnitRoomId(String unitRoomId) {
            this.unitRoomId = unitRoomId;
        }

        public String getUnitLiveId() {
            return unitLiveId;
        }

        public void setUnitLiveId(String unitLiveId) {
            this.unitLiveId = unitLiveId;
        }

        public String getUnitMediaId() {
            return unitMediaId;
        }

        public void setUnitMediaId(String unitMediaId) {
            this.unitMediaId = unitMediaId;
        }

        public String getUnitBeginTime() {
            return unitBeginTime;
        }

        public void setUnitBeginTime(String unitBeginTime) {
            this.unitBeginTime = unitBeginTime;
        }

        public String getUnitEndTime() {
            return unitEndTime;
        }

        public void setUnitEndTime(String unitEndTime) {
            this.unitEndTime = unitEndTime;
        }

        public String getUnitOuturl() {
            return unitOuturl;
        }

        public void setUnitOuturl(String unitOuturl) {
            this.unitOuturl = unitOuturl;
        }

        public String getUnitVideoUrl() {
            return unitVideoUrl;
        }

        public void setUnitVideoUrl(String unitVideoUrl) {
            this.unitVideoUrl = unitVideoUrl;
        }

        public String getUnitShareUrl() {
            return unitShareUrl;
        }

        public void setUnitShareUrl(String unitShareUrl) {
            this.unitShareUrl = unitShareUrl;
        }

        public String getPlayImg() {
            return playImg;
        }

        public void setPlayImg(String playImg) {
            this.playImg = playImg;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getHistoryTimeDesc() {
            return historyTimeDesc;
        }

        public void setHistoryTimeDesc(String historyTimeDesc) {
            this.historyTimeDesc = historyTimeDesc;
        }

        public int getUnitTotalTimes() {
            return unitTotalTimes;
        }

        public void setUnitTotalTimes(int unitTotalTimes) {
            this.unitTotalTimes = unitTotalTimes;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }
    }
}
