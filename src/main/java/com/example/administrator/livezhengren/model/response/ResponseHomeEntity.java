/*
 * Holds one response as nested plain objects: an outer wrapper with a status code, a message and
 * one DataBean, which in turn holds a calendar entry, camp, scroll, head and live lists, and a day
 * count. Values go in only through the setters and come out through the getters, and nothing here
 * validates, sorts or copies them. Each setter stores the reference it is given, so a list passed
 * in stays shared with the caller. Most getters return null or 0 for anything never set, but the
 * vipDescUrl and campOuturl getters return an empty string instead of null.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

public class ResponseHomeEntity {

    /**
     * Stays null until setData is called, so callers must check getData before reading any of the
     * lists inside it.
     */
    private DataBean data;
    /**
     * Stored and returned exactly as set, with no empty-string fallback, unlike the message getter
     * in ResponseLiveAdvanceEntity.
     */
    private String message;
    /**
     * Primitive int, so it reads 0 when never set, and nothing in this class checks or compares
     * it.
     */
    private int statusCode;

    /**
     * Returns the stored DataBean itself, so any change made through it is seen by every other
     * holder of this response.
     */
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
     * Payload object whose list fields are independent of one another, so any of them may be null
     * while the others are filled.
     */
    public static class DataBean {

        private String vipDescUrl;
        private CalendarInfoBean calendarInfo;
        private List<CampListBean> campList;
        private List<ScrollListBean> scrollList;
        /**
         * Reuses the item type from ResponseNewsListEntity's list rather than declaring its own
         * nested type, so code that handles those news items can also handle these head items.
         */
        private List<ResponseNewsListEntity.DataBean.ListBean> headList;
        private List<LiveListBean> liveList;

        /**
         * Primitive int, so a count that was never set reads 0 rather than null.
         */
        private int signDayNum;

        /**
         * Replaces null with an empty string and returns any non-null value unchanged, so for a
         * null field getVipDescUrl().isEmpty() is true rather than throwing.
         */
        public String getVipDescUrl() {
            return vipDescUrl == null ? "" : vipDescUrl;
        }

        public int getSignDayNum() {
            return signDayNum;
        }

        public void setSignDayNum(int signDayNum) {
            this.signDayNum = signDayNum;
        }

        /**
         * Returns null when no calendar entry was set, because no fallback object is created here.
         */
        public CalendarInfoBean getCalendarInfo() {
            return calendarInfo;
        }

        public void setCalendarInfo(CalendarInfoBean calendarInfo) {
            this.calendarInfo = calendarInfo;
        }

        /**
         * Returns the stored list or null, with no empty-list fallback as in
         * ResponseLiveAdvanceEntity.getData, so a loop over the result throws NullPointerException
         * if campList was never set.
         */
        public List<CampListBean> getCampList() {
            return campList;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show up
         * through getCampList.
         */
        public void setCampList(List<CampListBean> campList) {
            this.campList = campList;
        }

        /**
         * Same null rule as getCampList: an unset scroll list comes back as null, not as an empty
         * list.
         */
        public List<ScrollListBean> getScrollList() {
            return scrollList;
        }

        public void setScrollList(List<ScrollListBean> scrollList) {
            this.scrollList = scrollList;
        }

        /**
         * Returns the same list object that was passed to setHeadList, or null if setHeadList was
         * never called.
         */
        public List<ResponseNewsListEntity.DataBean.ListBean> getHeadList() {
            return headList;
        }

        public void setHeadList(List<ResponseNewsListEntity.DataBean.ListBean> headList) {
            this.headList = headList;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        public void setLiveList(List<LiveListBean> liveList) {
            this.liveList = liveList;
        }

        /**
         * Holds a single calendar entry rather than a list, and its time and year values are kept
         * as raw strings that are never parsed here, so any format check belongs to the caller.
         */
        public static class CalendarInfoBean {

            /**
             * calendarOrder, calendarType, courseId, dayNum and id are primitive ints that read 0
             * when never set, so a 0 here cannot be told apart from a missing value.
             */
            private int calendarOrder;
            private String calendarResult;
            private int calendarType;
            private String calendarUrl;
            private String calendarYear;
            private int courseId;
            private String courseLevelEndTime;
            private String courseLevelName;
            private String courseLevelTime;
            private String createTime;
            private int dayNum;
            private int id;
            private String vagueTime;

            public int getCalendarOrder() {
                return calendarOrder;
            }

            public void setCalendarOrder(int calendarOrder) {
                this.calendarOrder = calendarOrder;
            }

            public String getCalendarResult() {
                return calendarResult;
            }

            public void setCalendarResult(String calendarResult) {
                this.calendarResult = calendarResult;
            }

            public int getCalendarType() {
                return calendarType;
            }

            public void setCalendarType(int calendarType) {
                this.calendarType = calendarType;
            }

            public String getCalendarUrl() {
                return calendarUrl;
            }

            public void setCalendarUrl(String calendarUrl) {
                this.calendarUrl = calendarUrl;
            }

            public String getCalendarYear() {
                return calendarYear;
            }

            public void setCalendarYear(String calendarYear) {
                this.calendarYear = calendarYear;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseLevelEndTime() {
                return courseLevelEndTime;
            }

            public void setCourseLevelEndTime(String courseLevelEndTime) {
                this.courseLevelEndTime = courseLevelEndTime;
            }

            public String getCourseLevelName() {
                return courseLevelName;
            }

            public void setCourseLevelName(String courseLevelName) {
                this.courseLevelName = courseLevelName;
            }

            public String getCourseLevelTime() {
                return courseLevelTime;
            }

            public void setCourseLevelTime(String courseLevelTime) {
                this.courseLevelTime = courseLevelTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDayNum() {
                return dayNum;
            }

            public void setDayNum(int dayNum) {
                this.dayNum = dayNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVagueTime() {
                return vagueTime;
            }

            public void setVagueTime(String vagueTime) {
                this.vagueTime = vagueTime;
            }
        }

        /**
         * The begin and end times are plain strings, and productNum is stored separately from
         * campProductList, so nothing here keeps the count and the list size in step.
         */
        public static class CampListBean {

            private String campBeginTime;
            private String campDesc;
            private String campEndTime;
            private int campId;
            private String campName;
            private String campOuturl;
            private String campPic1;
            /**
             * Kept as the int it was given, and reads 0 when unset, because no meaning is attached
             * to its values in this class.
             */
            private int flag;
            private int productNum;
            /**
             * Wildcard element type, so callers can read items only as Object and cannot add
             * anything but null through this reference.
             */
            private List<?> campProductList;

            /**
             * Same null-to-empty-string rule as getVipDescUrl, so for a null campOuturl
             * getCampOuturl().length() gives 0.
             */
            public String getCampOuturl() {
                return campOuturl == null ? "" : campOuturl;
            }

            public String getCampBeginTime() {
                return campBeginTime;
            }

            public void setCampBeginTime(String campBeginTime) {
                this.campBeginTime = campBeginTime;
            }

            public String getCampDesc() {
                return campDesc;
            }

            public void setCampDesc(String campDesc) {
                this.campDesc = campDesc;
            }

            public String getCampEndTime() {
                return campEndTime;
            }

            public void setCampEndTime(String campEndTime) {
                this.campEndTime = campEndTime;
            }

            public int getCampId() {
                return campId;
            }

            public void setCampId(int campId) {
                this.campId = campId;
            }

            public String getCampName() {
                return campName;
            }

            public void setCampName(String campName) {
                this.campName = campName;
            }

            public String getCampPic1() {
                return campPic1;
            }

            public void setCampPic1(String campPic1) {
                this.campPic1 = campPic1;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getProductNum() {
                return productNum;
            }

            public void setProductNum(int productNum) {
                this.productNum = productNum;
            }

            public List<?> getCampProductList() {
                return campProductList;
            }

            public void setCampProductList(List<?> campProductList) {
                this.campProductList = campProductList;
            }
        }

        /**
         * Every field is a plain value, and advIsVisible and advOrder are ints kept as given, with
         * no filtering or sorting applied here.
         */
        public static class ScrollListBean {

            /**
             * advCategory and advCourse are ids stored next to the advCategoryName and
             * advCourseName strings, and nothing here keeps each id matched to its name.
             */
            private int advCategory;
            private String advCategoryName;
            private int advCourse;
            private String advCourseName;
            private String advCreateTime;
            private String advDealerUname;
            private int advId;
            private int advIsVisible;
            private int advOrder;
            private String advOuturl;
            private String advPic;
            private String advTitle;

            public int getAdvCategory() {
                return advCategory;
            }

            public void setAdvCategory(int advCategory) {
                this.advCategory = advCategory;
            }

            public String getAdvCategoryName() {
                return advCategoryName;
            }

            public void setAdvCategoryName(String advCategoryName) {
                this.advCategoryName = advCategoryName;
            }

            public int getAdvCourse() {
                return advCourse;
            }

            public void setAdvCourse(int advCourse) {
                this.advCourse = advCourse;
            }

            public String getAdvCourseName() {
                return advCourseName;
            }

            public void setAdvCourseName(String advCourseName) {
                this.advCourseName = advCourseName;
            }

            public String getAdvCreateTime() {
                return advCreateTime;
            }

            public void setAdvCreateTime(String advCreateTime) {
                this.advCreateTime = advCreateTime;
            }

            public String getAdvDealerUname() {
                return advDealerUname;
            }

            public void setAdvDealerUname(String advDealerUname) {
                this.advDealerUname = advDealerUname;
            }

            public int getAdvId() {
                return advId;
            }

            public void setAdvId(int advId) {
                this.advId = advId;
            }

            public int getAdvIsVisible() {
                return advIsVisible;
            }

            public void setAdvIsVisible(int advIsVisible) {
                this.advIsVisible = advIsVisible;
            }

            public int getAdvOrder() {
                return advOrder;
            }

            public void setAdvOrder(int advOrder) {
                this.advOrder = advOrder;
            }

            public String getAdvOuturl() {
                return advOuturl;
            }

            public void setAdvOuturl(String advOuturl) {
                this.advOuturl = advOuturl;
            }

            public String getAdvPic() {
                return advPic;
            }

            public void setAdvPic(String advPic) {
                this.advPic = advPic;
            }

            public String getAdvTitle() {
                return advTitle;
            }

            public void setAdvTitle(String advTitle) {
                this.advTitle = advTitle;
            }
        }

        /**
         * Also the element type of ResponseLiveAdvanceEntity's data list, so adding, removing or
         * retyping a field here changes both responses.
         */
        public static class LiveListBean {

            /**
             * isAppoint, isBuy, isLiving and unitIsPublic are ints, not booleans, so callers
             * compare them against numbers, and any of them that was never set reads 0.
             */
            private int isAppoint;
            private int isBuy;
            private int isLiving;
            /**
             * playImg and playUrl are separate from unitPic and unitVideoUrl, and nothing here
             * chooses between the two pairs or fills one from the other.
             */
            private String playImg;
            private String playUrl;
            private String unitBeginTime;
            private String unitCourseName;
            private String unitDescription;
            private String unitEndTime;
            private int unitId;
            private int unitIsPublic;
            private String unitLiveCommond;
            /**
             * unitLiveId, unitMediaId and unitRoomNumber are held as strings, so leading zeros and
             * non-digit characters are kept exactly as given.
             */
            private String unitLiveId;
            private String unitMediaId;
            private String unitName;
            private String unitOuturl;
            private String unitPic;
            private String unitPurposeName;
            private String unitRoomNumber;
            private String unitShareUrl;
            private String unitTeacherName;
            private String unitTeacherPic;
            private String unitVideoUrl;

            public int getIsAppoint() {
                return isAppoint;
            }

            public void setIsAppoint(int isAppoint) {
                this.isAppoint = isAppoint;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            /**
             * Returns the raw int with no mapping to a state, so the meaning of its values is left
             * to the caller.
             */
            public int getIsLiving() {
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

            public String getUnitRoomNumber() {
                return unitRoomNumber;
            }

            public void setUnitRoomNumber(String unitRoomNumber) {
                this.unitRoomNumber = unitRoomNumber;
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

            /**
             * Returned as stored and possibly null, because in this file only vipDescUrl and
             * campOuturl get an empty-string fallback.
             */
            public String getUnitVideoUrl() {
                return unitVideoUrl;
            }

            public void setUnitVideoUrl(String unitVideoUrl) {
                this.unitVideoUrl = unitVideoUrl;
            }
        }
    }
}
