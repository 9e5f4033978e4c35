/*
 * Holds a response as plain mutable data grouped by date: a message, an integer status code and a
 * list of DataBean entries, each pairing a date string with a list of UnitListBean rows. A caller
 * walks the outer list, then each entry's unitList, to reach individual units with their ids,
 * names, media strings, times and flags. Accessors read or write one field directly with no
 * checks, and both list levels are shared by reference. Unset lists and strings are null, and
 * numbers are 0.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Relies on the implicit no-argument constructor, so all state comes from the setters.
 */
public class ResponseLiveRecordListEntity {

    private String message;
    private int statusCode;
    /**
     * Null until set, so both this list and each nested unitList must be null-checked before
     * iteration.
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
     * Static nested entry holding one date string and the units listed under it. Nothing here
     * checks that the units' begin times fall on that date, or that dates are unique or sorted.
     */
    public static class DataBean {

        /**
         * Kept as an unparsed string, so sorting groups by it needs parsing unless the strings
         * share a fixed, sortable layout.
         */
        private String date;
        private List<UnitListBean> unitList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Returns the held list itself, so edits made through the result alter this entry.
         */
        public List<UnitListBean> getUnitList() {
            return unitList;
        }

        public void setUnitList(List<UnitListBean> unitList) {
            this.unitList = unitList;
        }

        /**
         * Shares most fields with ResponseLivePlayBackEntity.DataBean, but lacks unitIsPublic,
         * historyTimeDesc, unitTotalTimes and unitPlayNum, and adds isLiving, isBuy and
         * historyTime. The two are unrelated types, and nothing here converts one into the other.
         */
        public static class UnitListBean {

            private int unitId;
            private String ccUserId;
            private String ccBackId;
            private String unitName;
            private String unitPurposeName;
            private String unitCourseName;
            private String unitPic;
            private String unitTeacherName;
            private String unitTeacherPic;
            private String unitDescription;
            private String unitLiveCommond;
            private String unitRoomId;
            private String unitLiveId;
            private String unitMediaId;
            /**
             * Begin and end times are unparsed strings with no ordering check.
             */
            private String unitBeginTime;
            private String unitEndTime;
            private String unitOuturl;
            private String unitVideoUrl;
            private String unitShareUrl;
            private String playImg;
            private String playUrl;
            /**
             * isLiving and isBuy are int flags with getters but no setters. Nothing in this class
             * assigns them, so they read 0 unless written reflectively, and callers decide which
             * values count as true.
             */
            private int isLiving;
            private int isBuy;
            /**
             * Separate from unitBeginTime and unitEndTime; no code here derives it from them.
             */
            private String historyTime;
            private int giftNum;

            public int getIsLiving() {
                return isLiving;
            }

            public int getIsBuy() {
                return isBuy;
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

            /**
             * playImg and playUrl are independent of unitPic and unitVideoUrl, and none is filled
             * from another when null.
             */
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

            /**
             * Returned as stored, so it may be null when the field was never set.
             */
            public String getHistoryTime() {
                return historyTime;
            }

            public void setHistoryTime(String historyTime) {
                this.historyTime = historyTime;
            }

            /**
             * 0 is both the default and a possible real count, so this getter alone cannot show
             * whether the value was supplied.
             */
            public int getGiftNum() {
                return giftNum;
            }

            public void setGiftNum(int giftNum) {
                this.giftNum = giftNum;
            }
        }
    }
}
