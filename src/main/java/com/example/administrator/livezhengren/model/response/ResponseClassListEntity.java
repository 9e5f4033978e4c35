/*
 * Holds a server reply whose data part is a list of course entries, each carrying prices, counts,
 * text, time strings, flag-like ints and nested lists of tags and teachers.
 * ResponseClassListEntity owns the list of DataBean items, and each DataBean owns its
 * ClassTagListBean and ClassTeacherListBean lists plus three untyped lists. Every accessor reads
 * or writes one field directly, so nothing is validated, defaulted or derived, and unset fields
 * stay null, 0 or 0.0f. Callers walk getData(), then a DataBean's list getters, and must check
 * each list for null before iterating.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Unlike ResponseCircleFollowEntity, data here is a list directly, not an object wrapping one, so
 * an empty reply can show up as either null or an empty list.
 */
public class ResponseClassListEntity {

    private String message;
    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int statusCode;
    /**
     * Null until setData is called; entries keep whatever order the list was built in, since
     * nothing here sorts them.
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

    /**
     * Stores the caller's list reference without copying, so later changes to that list are
     * visible through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One course entry in which several values of the same kind sit side by side, such as
     * classPrice, classDiscountPrice, nochangePrice and campPrice; this class never computes one
     * from another or checks which is lower.
     */
    public static class DataBean {

        /**
         * baseBuyNum and classBuyNum are stored separately and never combined here; a caller that
         * wants one total, for example 100 and 25 giving 125, must add them itself.
         */
        private int baseBuyNum;
        private String buyAgreement;
        /**
         * Camp times, like createTime, are plain strings; no parsing or begin-before-end check
         * happens.
         */
        private String campBeginTime;
        private String campDesc;
        private String campEndTime;
        private String campName;
        /**
         * Prices are float, so a value such as 0.1f is held as the nearest binary fraction; any
         * rounding for display is left to the caller.
         */
        private float campPrice;
        private int classBelongYear;
        private int classBuyNum;
        private String classContents;
        private int classCourse;
        private String classCourseName;
        private String classDescription;
        private float classDiscountPrice;
        private int classDisplayLevel;
        private String classFeature;
        private int classId;
        private String classInfoDescription;
        private String className;
        private int classOrder;
        private String classPeople;
        private String classPic;
        private float classPrice;
        private String classPromise;
        private int classTeacher;
        private String classTeacherDescription;
        private String classTeacherName;
        private String classTeacherPic;
        private String createTime;
        /**
         * isBuy, isClosed and isRecommond are ints rather than booleans, and this class gives no
         * meaning to their values, so any int, not just 0 or 1, can be stored.
         */
        private int isBuy;
        private int isClosed;
        private int isRecommond;
        private float nochangePrice;
        private String shareUrl;
        /**
         * Stored as given; it is not derived from, or checked against, any list held in this
         * entry.
         */
        private int totalSectionNum;
        /**
         * Null until set; unlike the three List<?> fields below, its elements are typed and need
         * no cast.
         */
        private List<ClassTagListBean> classTagList;
        private List<ClassTeacherListBean> classTeacherList;
        /**
         * The element type is unknown, so each item comes back as Object and must be cast or
         * inspected by the caller; a wrong cast fails only at the point of use.
         */
        private List<?> lbOfferClassList;
        private List<?> list;
        private List<?> offerClassList;

        public int getBaseBuyNum() {
            return baseBuyNum;
        }

        public void setBaseBuyNum(int baseBuyNum) {
            this.baseBuyNum = baseBuyNum;
        }

        public String getBuyAgreement() {
            return buyAgreement;
        }

        public void setBuyAgreement(String buyAgreement) {
            this.buyAgreement = buyAgreement;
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

        public String getClassContents() {
            return classContents;
        }

        public void setClassContents(String classContents) {
            this.classContents = classContents;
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

        public String getClassFeature() {
            return classFeature;
        }

        public void setClassFeature(String classFeature) {
            this.classFeature = classFeature;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassInfoDescription() {
            return classInfoDescription;
        }

        public void setClassInfoDescription(String classInfoDescription) {
            this.classInfoDescription = classInfoDescription;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getClassOrder() {
            return classOrder;
        }

        public void setClassOrder(int classOrder) {
            this.classOrder = classOrder;
        }

        public String getClassPeople() {
            return classPeople;
        }

        public void setClassPeople(String classPeople) {
            this.classPeople = classPeople;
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

        public String getClassPromise() {
            return classPromise;
        }

        public void setClassPromise(String classPromise) {
            this.classPromise = classPromise;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getIsClosed() {
            return isClosed;
        }

        public void setIsClosed(int isClosed) {
            this.isClosed = isClosed;
        }

        public int getIsRecommond() {
            return isRecommond;
        }

        public void setIsRecommond(int isRecommond) {
            this.isRecommond = isRecommond;
        }

        public float getNochangePrice() {
            return nochangePrice;
        }

        public void setNochangePrice(float nochangePrice) {
            this.nochangePrice = nochangePrice;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getTotalSectionNum() {
            return totalSectionNum;
        }

        public void setTotalSectionNum(int totalSectionNum) {
            this.totalSectionNum = totalSectionNum;
        }

        public List<ClassTagListBean> getClassTagList() {
            return classTagList;
        }

        public void setClassTagList(List<ClassTagListBean> classTagList) {
            this.classTagList = classTagList;
        }

        public List<ClassTeacherListBean> getClassTeacherList() {
            return classTeacherList;
        }

        public void setClassTeacherList(List<ClassTeacherListBean> classTeacherList) {
            this.classTeacherList = classTeacherList;
        }

        public List<?> getLbOfferClassList() {
            return lbOfferClassList;
        }

        /**
         * Accepts a list of any element type; because a List<?> reference accepts no adds except
         * null, callers that need this list filled must build it before passing it in.
         */
        public void setLbOfferClassList(List<?> lbOfferClassList) {
            this.lbOfferClassList = lbOfferClassList;
        }

        public List<?> getList() {
            return list;
        }

        public void setList(List<?> list) {
            this.list = list;
        }

        public List<?> getOfferClassList() {
            return offerClassList;
        }

        public void setOfferClassList(List<?> offerClassList) {
            this.offerClassList = offerClassList;
        }

        /**
         * Tag entry linking an id to a category id and name; createTime is typed Object here,
         * unlike the String createTime of the enclosing entry, so it may hold any value and needs
         * a type check before use.
         */
        public static class ClassTagListBean {

            private int categoryId;
            private String categoryName;
            private Object createTime;
            private int id;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public Object getCreateTime() {
                return createTime;
            }

            /**
             * Any object is accepted; nothing restricts it to a string or a number.
             */
            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Teacher entry with id, name and picture; it has the same shape as classTeacher,
         * classTeacherName and classTeacherPic on the enclosing entry, but nothing keeps the two
         * in step.
         */
        public static class ClassTeacherListBean {

            private int teacherId;
            private String teacherName;
            private String teacherPic;

            /**
             * Primitive int, so a missing id reads as 0.
             */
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

            /**
             * Stores the string unchanged; no format check is made.
             */
            public void setTeacherPic(String teacherPic) {
                this.teacherPic = teacherPic;
            }
        }
    }
}
