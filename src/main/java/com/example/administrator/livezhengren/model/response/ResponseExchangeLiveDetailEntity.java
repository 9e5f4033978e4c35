/*
 * Holds the reply for one live class's detail as a plain mutable bean. The outer object wraps a
 * status code, a message and one DataBean. DataBean carries the class-level values, an optional
 * UnitInfoBean for a single unit, and two lists whose element types come from
 * ResponseLiveDetailEntity.DataBean. Every field has a plain getter and setter, except
 * shareContent and classDetailUrl, which have only getters that turn null into an empty string. No
 * method checks, converts or derives a value, so any field never assigned keeps Java's default:
 * null for objects and 0 for numbers.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Top-level envelope. data is returned exactly as stored and may be null, so callers reaching into
 * getData() need a null check before reading class fields.
 */
public class ResponseExchangeLiveDetailEntity {

    private DataBean data;
    /**
     * message is passed through untouched; nothing here reads or formats it.
     */
    private String message;
    /**
     * Held as a plain int, so an unassigned code reads as 0. The class gives no meaning to any
     * particular code; callers decide which values count as success.
     */
    private int statusCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
     * Class-level payload. Most getters return the raw field, so String and List values can be
     * null. Only the two getters declared first guard against null.
     */
    public static class DataBean {

        /**
         * baseBuyNum and classBuyNum are kept as separate counts. Nothing in this class adds them
         * together, so any combined figure has to be computed by the caller.
         */
        private int baseBuyNum;
        private String campDesc;
        private String campName;
        private int classBelongYear;
        private int classBuyNum;
        private String classContent;
        private int classCourse;
        private String classCourseName;
        private String classCreateTime;
        private String classDescription;
        private String classDetailUrl;
        /**
         * Prices, like needMoney, are float. A value such as 19.9 is stored as the nearest binary
         * float and shows extra digits once widened to double (19.9f becomes 19.899999618530273),
         * so round before display or comparison.
         */
        private float classDiscountPrice;
        private int classDisplayLevel;
        private int classId;
        /**
         * Status values such as this one and classIsRecommend are ints, not booleans. Any number
         * supplied is kept as-is, and this class does not define which values mean yes or no.
         */
        private int classIsClosed;
        private int classIsRecommend;
        /**
         * An identifier held as a String, while classId is an int. The two cannot be compared
         * directly without conversion.
         */
        private String classLiveId;
        private String className;
        private String classPic;
        private float classPrice;
        private String classPurposeName;
        private String classRoomCommond;
        private String classRoomNumber;
        private String classShareUrl;
        private int classTeacher;
        private String classTeacherDescription;
        /**
         * The element type is a nested class of ResponseLiveDetailEntity, so this list shares that
         * class's shape. Changing that nested type changes what this list holds.
         */
        private List<ResponseLiveDetailEntity.DataBean.ClassTeacherListBean> classTeacherList;
        private String classTeacherName;
        private String classTeacherPic;
        private int isBuy;
        private float needMoney;
        private int needScore;
        private int playedUnitNum;
        private String shareContent;
        /**
         * May be null when no unit was assigned. getUnitInfo() returns it without substitution.
         */
        private UnitInfoBean unitInfo;
        private int unitNum;
        /**
         * Element type is also borrowed from ResponseLiveDetailEntity.DataBean. Like the teacher
         * list, it is returned without a null fallback.
         */
        private List<ResponseLiveDetailEntity.DataBean.ResourseListBean> resourseList;

        /**
         * Maps null to "", so callers can call length() or concatenate without a null check. As a
         * result, an absent value and a real empty string look identical to the reader. This field
         * has no setter in the class.
         */
        public String getShareContent() {
            return shareContent==null?"":shareContent;
        }

        /**
         * Same null-to-empty rule as getShareContent, with no setter either. A caller testing for
         * "no URL" should check isEmpty(), because null never comes back.
         */
        public String getClassDetailUrl() {
            return classDetailUrl==null?"":classDetailUrl;
        }

        public int getBaseBuyNum() {
            return baseBuyNum;
        }

        public void setBaseBuyNum(int baseBuyNum) {
            this.baseBuyNum = baseBuyNum;
        }

        public String getCampDesc() {
            return campDesc;
        }

        public void setCampDesc(String campDesc) {
            this.campDesc = campDesc;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public int getClassBelongYear() {
            return classBelongYear;
        }

        public void setClassBelongYear(int classBelongYear) {
            this.classBelongYear = classBelongYear;
        }

        public int getClassBuyNum() {
            return classBuyNum;
        }

        public void setClassBuyNum(int classBuyNum) {
            this.classBuyNum = classBuyNum;
        }

        public String getClassContent() {
            return classContent;
        }

        public void setClassContent(String classContent) {
            this.classContent = classContent;
        }

        public int getClassCourse() {
            return classCourse;
        }

        public void setClassCourse(int classCourse) {
            this.classCourse = classCourse;
        }

        public String getClassCourseName() {
            return classCourseName;
        }

        public void setClassCourseName(String classCourseName) {
            this.classCourseName = classCourseName;
        }

        public String getClassCreateTime() {
            return classCreateTime;
        }

        public void setClassCreateTime(String classCreateTime) {
            this.classCreateTime = classCreateTime;
        }

        public String getClassDescription() {
            return classDescription;
        }

        public void setClassDescription(String classDescription) {
            this.classDescription = classDescription;
        }

        /**
         * Returns the float unchanged. No rounding or currency handling happens here.
         */
        public float getClassDiscountPrice() {
            return classDiscountPrice;
        }

        public void setClassDiscountPrice(float classDiscountPrice) {
            this.classDiscountPrice = classDiscountPrice;
        }

        public int getClassDisplayLevel() {
            return classDisplayLevel;
        }

        public void setClassDisplayLevel(int classDisplayLevel) {
            this.classDisplayLevel = classDisplayLevel;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getClassIsClosed() {
            return classIsClosed;
        }

        public void setClassIsClosed(int classIsClosed) {
            this.classIsClosed = classIsClosed;
        }

        public int getClassIsRecommend() {
            return classIsRecommend;
        }

        public void setClassIsRecommend(int classIsRecommend) {
            this.classIsRecommend = classIsRecommend;
        }

        public String getClassLiveId() {
            return classLiveId;
        }

        public void setClassLiveId(String classLiveId) {
            this.classLiveId = classLiveId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassPic() {
            return classPic;
        }

        public void setClassPic(String classPic) {
            this.classPic = classPic;
        }

        public float getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(float classPrice) {
            this.classPrice = classPrice;
        }

        public String getClassPurposeName() {
            return classPurposeName;
        }

        public void setClassPurposeName(String classPurposeName) {
            this.classPurposeName = classPurposeName;
        }

        public String getClassRoomCommond() {
            return classRoomCommond;
        }

        public void setClassRoomCommond(String classRoomCommond) {
            this.classRoomCommond = classRoomCommond;
        }

        public String getClassRoomNumber() {
            return classRoomNumber;
        }

        public void setClassRoomNumber(String classRoomNumber) {
            this.classRoomNumber = classRoomNumber;
        }

        public String getClassShareUrl() {
            return classShareUrl;
        }

        public void setClassShareUrl(String classShareUrl) {
            this.classShareUrl = classShareUrl;
        }

        public int getClassTeacher() {
            return classTeacher;
        }

        public void setClassTeacher(int classTeacher) {
            this.classTeacher = classTeacher;
        }

        public String getClassTeacherDescription() {
            return classTeacherDescription;
        }

        public void setClassTeacherDescription(String classTeacherDescription) {
            this.classTeacherDescription = classTeacherDescription;
        }

        public String getClassTeacherName() {
            return classTeacherName;
        }

        public void setClassTeacherName(String classTeacherName) {
            this.classTeacherName = classTeacherName;
        }

        public String getClassTeacherPic() {
            return classTeacherPic;
        }

        public void setClassTeacherPic(String classTeacherPic) {
            this.classTeacherPic = classTeacherPic;
        }

        /**
         * Returns the raw int. Callers must decide which numbers mean bought, since nothing here
         * maps them to a boolean.
         */
        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public float getNeedMoney() {
            return needMoney;
        }

        public void setNeedMoney(float needMoney) {
            this.needMoney = needMoney;
        }

        public int getNeedScore() {
            return needScore;
        }

        public void setNeedScore(int needScore) {
            this.needScore = needScore;
        }

        public int getPlayedUnitNum() {
            return playedUnitNum;
        }

        public void setPlayedUnitNum(int playedUnitNum) {
            this.playedUnitNum = playedUnitNum;
        }

        /**
         * Can return null, unlike the two guarded String getters. Check it before reading unit
         * fields.
         */
        public UnitInfoBean getUnitInfo() {
            return unitInfo;
        }

        public void setUnitInfo(UnitInfoBean unitInfo) {
            this.unitInfo = unitInfo;
        }

        public int getUnitNum() {
            return unitNum;
        }

        public void setUnitNum(int unitNum) {
            this.unitNum = unitNum;
        }

        /**
         * Returns the stored list reference itself, or null if none was set. Adding to or removing
         * from the returned list changes this bean's list directly.
         */
        public List<ResponseLiveDetailEntity.DataBean.ClassTeacherListBean> getClassTeacherList() {
            return classTeacherList;
        }

        /**
         * Stores the given reference without copying. Later changes the caller makes to that list
         * show through getClassTeacherList().
         */
        public void setClassTeacherList(List<ResponseLiveDetailEntity.DataBean.ClassTeacherListBean> classTeacherList) {
            this.classTeacherList = classTeacherList;
        }

        /**
         * Same reference semantics as the teacher list: the result may be null, and changes to it
         * are visible in this bean.
         */
        public List<ResponseLiveDetailEntity.DataBean.ResourseListBean> getResourseList() {
            return resourseList;
        }

        public void setResourseList(List<ResponseLiveDetailEntity.DataBean.ResourseListBean> resourseList) {
            this.resourseList = resourseList;
        }

        /**
         * Describes a single unit. Every field is a String except giftNum, isLiving and unitId,
         * which are ints. Each field has a direct getter and setter with no checks.
         */
        public static class UnitInfoBean {

            private String ccBackId;
            private String ccUserId;
            private int giftNum;
            private String historyTimeDesc;
            /**
             * An int status whose values this class does not interpret. Unassigned, it reads as 0.
             */
            private int isLiving;
            private String playImg;
            private String playUrl;
            /**
             * Begin and end times stay as raw Strings. Nothing here parses or orders them, so
             * comparing two units by time needs parsing by the caller.
             */
            private String unitBeginTime;
            private String unitCourseName;
            private String unitDescription;
            private String unitEndTime;
            /**
             * An int identifier, while unitLiveId, unitMediaId and unitRoomId are Strings. Keep
             * the types distinct when matching units.
             */
            private int unitId;
            private String unitLiveCommond;
            private String unitLiveId;
            private String unitMediaId;
            private String unitName;
            private String unitOuturl;
            private String unitPic;
            private String unitPurposeName;
            private String unitRoomId;
            private String unitShareUrl;
            private String unitTeacherName;
            private String unitTeacherPic;
            private String unitVideoUrl;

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

            public int getGiftNum() {
                return giftNum;
            }

            public void setGiftNum(int giftNum) {
                this.giftNum = giftNum;
            }

            public String getHistoryTimeDesc() {
                return historyTimeDesc;
            }

            public void setHistoryTimeDesc(String historyTimeDesc) {
                this.historyTimeDesc = historyTimeDesc;
            }

            public int getIsLiving() {
                // Returns the raw int with no mapping to a boolean.
                return isLiving;
            }

            public void setIsLiving(int isLiving) {
                this.isLiving = isLiving;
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

            /**
             * Returns the unparsed String exactly as stored, possibly null.
             */
            public String getUnitBeginTime() {
                return unitBeginTime;
            }

            public void setUnitBeginTime(String unitBeginTime) {
                this.unitBeginTime = unitBeginTime;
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

            public String getUnitEndTime() {
                return unitEndTime;
            }

            public void setUnitEndTime(String unitEndTime) {
                this.unitEndTime = unitEndTime;
            }

            public int getUnitId() {
                return unitId;
            }

            public void setUnitId(int unitId) {
                this.unitId = unitId;
            }

            public String getUnitLiveCommond() {
                return unitLiveCommond;
            }

            public void setUnitLiveCommond(String unitLiveCommond) {
                this.unitLiveCommond = unitLiveCommond;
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

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getUnitOuturl() {
                return unitOuturl;
            }

            public void setUnitOuturl(String unitOuturl) {
                this.unitOuturl = unitOuturl;
            }

            public String getUnitPic() {
                return unitPic;
            }

            public void setUnitPic(String unitPic) {
                this.unitPic = unitPic;
            }

            public String getUnitPurposeName() {
                return unitPurposeName;
            }

            public void setUnitPurposeName(String unitPurposeName) {
                this.unitPurposeName = unitPurposeName;
            }

            public String getUnitRoomId() {
                return unitRoomId;
            }

            public void setUnitRoomId(String unitRoomId) {
                this.unitRoomId = unitRoomId;
            }

            public String getUnitShareUrl() {
                return unitShareUrl;
            }

            public void setUnitShareUrl(String unitShareUrl) {
                this.unitShareUrl = unitShareUrl;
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

            public String getUnitVideoUrl() {
                return unitVideoUrl;
            }

            public void setUnitVideoUrl(String unitVideoUrl) {
                this.unitVideoUrl = unitVideoUrl;
            }
        }
    }
}
