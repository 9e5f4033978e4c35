/*
 * Holds one response as plain mutable data: a message string, an integer status code and a list of
 * DataBean entries. Each entry describes a class with prices, counts, teacher and camp text, a
 * nested UnitInfoBean and a list of ClassTeacherListBean. Nothing here computes, checks or
 * converts values: every accessor reads or writes one field directly, so whatever fills the object
 * decides what the fields hold. Lists and nested beans are passed by reference in both directions,
 * so a caller that changes a list it got from a getter changes the list held here. Unset fields
 * keep Java defaults: null for strings, lists and beans, and 0 for numbers.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every field
 * at its default until the setters run.
 */
public class ResponseLiveCenterEntity {

    /**
     * Free text carried beside the status; no length or null check is made on it.
     */
    private String message;
    /**
     * Kept as a plain int and given no meaning by this class, so comparing it against expected
     * codes is left to callers, and an unset instance reports 0.
     */
    private int statusCode;
    /**
     * May be null as well as empty, and the getter returns the field unchanged, so callers that
     * iterate it should test for null first.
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
     * Returns the held list itself rather than a copy, so adding or removing entries through the
     * result alters this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so entries can be created without an enclosing ResponseLiveCenterEntity;
     * each one carries the data for one class plus its nested unit and teacher beans.
     */
    public static class DataBean {

        /**
         * Kept as an int flag rather than a boolean, so any integer can be stored here, and code
         * that reads it must decide which values count as bought.
         */
        private int isBuy;
        private String classContent;
        private int classId;
        private int classDisplayLevel;
        private int classCourse;
        private String classCourseName;
        private String classPic;
        private String className;
        /**
         * Prices are float, so a value such as 19.9 is held only approximately; exact sums or
         * equality tests can drift, and display code should round.
         */
        private float classPrice;
        /**
         * Has no link to classPrice: nothing here ensures the discount is below the full price.
         */
        private float classDiscountPrice;
        private int classBelongYear;
        /**
         * Stored independently of baseBuyNum, and no accessor here adds the two. If a combined
         * figure is needed, for example 120 and 30 giving 150, the caller must compute it.
         */
        private int classBuyNum;
        private int baseBuyNum;
        private String classDescription;
        private String classShareUrl;
        private String classLiveId;
        /**
         * unitNum and playedUnitNum are independent ints, and nothing keeps playedUnitNum at or
         * below unitNum. A ratio such as 3 of 10 must be formed and guarded by the caller,
         * including the case where unitNum is 0.
         */
        private int unitNum;
        private int playedUnitNum;
        private float campPrice;
        private String campName;
        private String campDesc;
        /**
         * Camp and unit times are raw strings with no parsing or format check. Ordering them means
         * parsing them first; comparing the strings directly only works if the source uses a
         * fixed, sortable layout.
         */
        private String campBeginTime;
        private String campEndTime;
        private String classPurposeName;
        private String classTeacherName;
        private String classTeacherPic;
        private String classTeacherDescription;
        private String classRoomNumber;
        private String classRoomCommond;
        private int classTeacher;

        /**
         * Holds a single nested bean, not a list, and it is null until set, so callers must check
         * it before reading its fields.
         */
        private UnitInfoBean unitInfo;
        /**
         * Has a getter but no setter, and nothing in this class assigns it, so it reads 0 unless
         * the field is written reflectively.
         */
        private int totalUnitNum;
        /**
         * These are wildcard lists whose element type is unknown here, so elements can be read
         * only as Object, and nothing but null can be added through these references.
         */
        private List<?> offerClassList;
        private List<?> lbOfferClassList;
        private List<?> resourseList;
        /**
         * This typed list of teacher entries is separate from the single classTeacher,
         * classTeacherName and classTeacherPic fields above, and no code here keeps the two in
         * step.
         */
        private List<ClassTeacherListBean> classTeacherList;

        public int getTotalUnitNum() {
            return totalUnitNum;
        }

        public int getBaseBuyNum() {
            return baseBuyNum;
        }

        public void setBaseBuyNum(int baseBuyNum) {
            this.baseBuyNum = baseBuyNum;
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

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public float getCampPrice() {
            return campPrice;
        }

        public void setCampPrice(float campPrice) {
            this.campPrice = campPrice;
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

        public String getClassDescription() {
            return classDescription;
        }

        public void setClassDescription(String classDescription) {
            this.classDescription = classDescription;
        }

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

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getPlayedUnitNum() {
            return playedUnitNum;
        }

        public void setPlayedUnitNum(int playedUnitNum) {
            this.playedUnitNum = playedUnitNum;
        }

        /**
         * Returns the same UnitInfoBean instance that is held, so setting fields on the result
         * changes this entry.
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

        public List<ClassTeacherListBean> getClassTeacherList() {
            return classTeacherList;
        }

        public void setClassTeacherList(List<ClassTeacherListBean> classTeacherList) {
            this.classTeacherList = classTeacherList;
        }

        /**
         * The result is typed List<?>, so callers must cast elements to use them, and a wrong cast
         * fails with ClassCastException at the cast.
         */
        public List<?> getLbOfferClassList() {
            return lbOfferClassList;
        }

        public void setLbOfferClassList(List<?> lbOfferClassList) {
            this.lbOfferClassList = lbOfferClassList;
        }

        public List<?> getOfferClassList() {
            return offerClassList;
        }

        public void setOfferClassList(List<?> offerClassList) {
            this.offerClassList = offerClassList;
        }

        public List<?> getResourseList() {
            return resourseList;
        }

        public void setResourseList(List<?> resourseList) {
            this.resourseList = resourseList;
        }

        /**
         * Static nested bean holding one unit's names, ids, media and link strings and its begin
         * and end times. Every field is a String except unitId, and all start as null or 0.
         */
        public static class UnitInfoBean {

            private int unitId;
            private String unitCourseName;
            private String unitName;
            private String unitPurposeName;
            private String unitTeacherName;
            private String unitTeacherPic;
            private String unitPic;
            /**
             * Live, media and room identifiers are kept as strings, so values with leading zeros
             * or letters pass through unchanged.
             */
            private String unitLiveId;
            private String unitMediaId;
            private String unitDescription;
            private String unitLiveCommond;
            private String unitRoomNumber;
            private String unitVideoUrl;
            private String unitShareUrl;
            /**
             * Begin and end times stay unparsed strings, and no check here ensures the end follows
             * the begin.
             */
            private String unitBeginTime;
            private String unitEndTime;
            private String playImg;
            private String playUrl;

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

            /**
             * Declared after its accessors, which Java allows because a field's scope is the whole
             * class body, so the getter and setter above still refer to this field.
             */
            private String unitOuturl;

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

            public String getUnitVideoUrl() {
                return unitVideoUrl;
            }

            public void setUnitVideoUrl(String unitVideoUrl) {
                this.unitVideoUrl = unitVideoUrl;
            }
        }

        /**
         * Static nested bean for one teacher in classTeacherList: a numeric id plus name and
         * picture strings.
         */
        public static class ClassTeacherListBean {

            /**
             * Defaults to 0 when unset, so this class alone cannot tell a real id of 0 from a
             * missing one.
             */
            private int teacherId;
            private String teacherName;
            private String teacherPic;

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherPic() {
                return teacherPic;
            }

            public void setTeacherPic(String teacherPic) {
                this.teacherPic = teacherPic;
            }
        }
    }
}
