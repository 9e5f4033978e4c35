/*
 * Holds a parsed study-record response: a message and a status code, plus a list of entries that
 * each pair a date string with the units recorded under it. Data nests top-down: the response owns
 * the DataBean list, and each DataBean owns its UnitListBean list. Nothing here fills in or checks
 * values, so any list or string stays null, and any int stays 0, until a setter runs. Only
 * UnitListBean implements Parcelable, so a single unit can be written to a Parcel, as Intent
 * extras and Bundles need, but a whole day or a whole response cannot.
 */
package com.example.administrator.livezhengren.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @ClassName: ResponseLiveStudyRecordEntity
 * @Description: 实体类
 */

public class ResponseLiveStudyRecordEntity {

    private String message;
    /**
     * Numeric status from the response; this class gives no meaning to any value, so callers
     * decide what counts as success before reading data.
     */
    private int statusCode;
    /**
     * One entry per date; it stays null until setData runs, so callers should check for null
     * before iterating.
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

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it are seen by
     * every holder of this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Groups units under one date string; the date is kept as text and never parsed here, so its
     * format is whatever the sender used.
     */
    public static class DataBean {

        private String date;
        private List<UnitListBean> unitList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Returns the live list reference; like data above, it is null until setUnitList runs.
         */
        public List<UnitListBean> getUnitList() {
            return unitList;
        }

        public void setUnitList(List<UnitListBean> unitList) {
            this.unitList = unitList;
        }

        /**
         * One studied unit with its display, playback, teacher and progress fields. Parcelable is
         * implemented by hand: the Parcel constructor and writeToParcel must list the same 30
         * fields in the same order, with matching read and write types, because a Parcel carries
         * values by position, not by name.
         */
        public static class UnitListBean  implements Parcelable{

            private int unitId;
            private String unitName;
            private String unitPurposeName;
            private String unitCourseName;
            private String unitDescription;
            private String unitPic;
            private String unitTeacherName;
            private String unitTeacherPic;
            /**
             * Stored as an int rather than a boolean, so it is marshalled with writeInt/readInt
             * like the other seven int fields; the remaining 22 fields go through
             * writeString/readString.
             */
            private int unitIsPublic;
            private int unitPlayNum;
            private String unitBeginTime;
            private String unitEndTime;
            private int unitTotalTimes;
            private String ccBackId;
            private String ccUserId;
            private String unitMediaId;
            private String unitVideoUrl;
            private String unitLiveId;
            private String unitLiveCommond;
            private String unitShareUrl;
            private String unitOuturl;
            private String unitRoomId;
            /**
             * historyTime and historyTimeDesc are stored independently; the class never derives
             * one from the other.
             */
            private String historyTime;
            private String historyTimeDesc;
            /**
             * studyTimes and studyProcess are independent ints with no range enforced here, so any
             * bound must be applied by whoever sets them.
             */
            private int studyTimes;
            private int studyProcess;
            private String playUrl;
            private String playImg;
            private int giftNum;
            private int isBuy;

            public int getUnitId() {
                return unitId;
            }

            public void setUnitId(int unitId) {
                this.unitId = unitId;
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

            public String getUnitDescription() {
                return unitDescription;
            }

            public void setUnitDescription(String unitDescription) {
                this.unitDescription = unitDescription;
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

            public int getUnitIsPublic() {
                return unitIsPublic;
            }

            public void setUnitIsPublic(int unitIsPublic) {
                this.unitIsPublic = unitIsPublic;
            }

            public int getUnitPlayNum() {
                return unitPlayNum;
            }

            public void setUnitPlayNum(int unitPlayNum) {
                this.unitPlayNum = unitPlayNum;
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

            public int getUnitTotalTimes() {
                return unitTotalTimes;
            }

            public void setUnitTotalTimes(int unitTotalTimes) {
                this.unitTotalTimes = unitTotalTimes;
            }

            public String getCcBackId() {
                return ccBackId;
            }

            public void setCcBackId(String ccBackId) {
                this.ccBackId = ccBackId;
            }

            public String getCcUserId() {
                return ccUserId;
            }

            public void setCcUserId(String ccUserId) {
                this.ccUserId = ccUserId;
            }

            public String getUnitMediaId() {
                return unitMediaId;
            }

            public void setUnitMediaId(String unitMediaId) {
                this.unitMediaId = unitMediaId;
            }

            public String getUnitVideoUrl() {
                return unitVideoUrl;
            }

            public void setUnitVideoUrl(String unitVideoUrl) {
                this.unitVideoUrl = unitVideoUrl;
            }

            public String getUnitLiveId() {
                return unitLiveId;
            }

            public void setUnitLiveId(String unitLiveId) {
                this.unitLiveId = unitLiveId;
            }

            public String getUnitLiveCommond() {
                return unitLiveCommond;
            }

            public void setUnitLiveCommond(String unitLiveCommond) {
                this.unitLiveCommond = unitLiveCommond;
            }

            public String getUnitShareUrl() {
                return unitShareUrl;
            }

            public void setUnitShareUrl(String unitShareUrl) {
                this.unitShareUrl = unitShareUrl;
            }

            public String getUnitOuturl() {
                return unitOuturl;
            }

            public void setUnitOuturl(String unitOuturl) {
                this.unitOuturl = unitOuturl;
            }

            public String getUnitRoomId() {
                return unitRoomId;
            }

            public void setUnitRoomId(String unitRoomId) {
                this.unitRoomId = unitRoomId;
            }

            public String getHistoryTime() {
                return historyTime;
            }

            public void setHistoryTime(String historyTime) {
                this.historyTime = historyTime;
            }

            public String getHistoryTimeDesc() {
                return historyTimeDesc;
            }

            public void setHistoryTimeDesc(String historyTimeDesc) {
                this.historyTimeDesc = historyTimeDesc;
            }

            public int getStudyTimes() {
                return studyTimes;
            }

            public void setStudyTimes(int studyTimes) {
                this.studyTimes = studyTimes;
            }

            public int getStudyProcess() {
                return studyProcess;
            }

            public void setStudyProcess(int studyProcess) {
                this.studyProcess = studyProcess;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getPlayImg() {
                return playImg;
            }

            public void setPlayImg(String playImg) {
                this.playImg = playImg;
            }

            public int getGiftNum() {
                return giftNum;
            }

            public void setGiftNum(int giftNum) {
                this.giftNum = giftNum;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            /**
             * Rebuilds a unit from a Parcel produced by writeToParcel, reading fields in
             * alphabetical order of their names, from ccBackId first to unitVideoUrl last. Each
             * read consumes the next value, so if a field is added only here, or the order differs
             * from writeToParcel, every later field receives the wrong value.
             */
            protected UnitListBean(Parcel in) {
                // readString returns null when writeString was given null, so null Strings survive
                // the round trip unchanged.
                ccBackId = in.readString();
                ccUserId = in.readString();
                giftNum = in.readInt();
                historyTime = in.readString();
                historyTimeDesc = in.readString();
                isBuy = in.readInt();
                playImg = in.readString();
                playUrl = in.readString();
                studyProcess = in.readInt();
                studyTimes = in.readInt();
                unitBeginTime = in.readString();
                unitCourseName = in.readString();
                unitDescription = in.readString();
                unitEndTime = in.readString();
                unitId = in.readInt();
                unitIsPublic = in.readInt();
                unitLiveCommond = in.readString();
                unitLiveId = in.readString();
                unitMediaId = in.readString();
                unitName = in.readString();
                unitOuturl = in.readString();
                unitPic = in.readString();
                unitPlayNum = in.readInt();
                unitPurposeName = in.readString();
                unitRoomId = in.readString();
                unitShareUrl = in.readString();
                unitTeacherName = in.readString();
                unitTeacherPic = in.readString();
                unitTotalTimes = in.readInt();
                unitVideoUrl = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(ccBackId);
                dest.writeString(ccUserId);
                dest.writeInt(giftNum);
                dest.writeString(historyTime);
                dest.writeString(historyTimeDesc);
                dest.writeInt(isBuy);
                dest.writeString(playImg);
                dest.writeString(playUrl);
                dest.writeInt(studyProcess);
                dest.writeInt(studyTimes);
                dest.writeString(unitBeginTime);
                dest.writeString(unitCourseName);
                dest.writeString(unitDescription);
                dest.writeString(unitEndTime);
                dest.writeInt(unitId);
                dest.writeInt(unitIsPublic);
                dest.writeString(unitLiveCommond);
                dest.writeString(unitLiveId);
                dest.writeString(unitMediaId);
                dest.writeString(unitName);
                dest.writeString(unitOuturl);
                dest.writeString(unitPic);
                dest.writeInt(unitPlayNum);
                dest.writeString(unitPurposeName);
                dest.writeString(unitRoomId);
                dest.writeString(unitShareUrl);
                dest.writeString(unitTeacherName);
                dest.writeString(unitTeacherPic);
                dest.writeInt(unitTotalTimes);
                dest.writeString(unitVideoUrl);
            }

            @Override
            public int describeContents() {
                return 0;
            }


            /**
             * Android looks up this public static field by the name CREATOR when unmarshalling a
             * UnitListBean; removing or renaming it makes the unit unreadable from a Parcel.
             */
            public static final Creator<UnitListBean> CREATOR = new Creator<UnitListBean>() {
                @Override
                public UnitListBean createFromParcel(Parcel in) {
                    return new UnitListBean(in);
                }

                @Override
                public UnitListBean[] newArray(int size) {
                    return new UnitListBean[size];
                }
            };
        }
    }
}
