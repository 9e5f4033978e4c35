/*
 * Holds one result made of an integer status code, a message string and a DataBean payload. The
 * payload carries class details such as names, prices, counts, teacher fields, links and three
 * lists. Every accessor reads or writes a single field with no validation or conversion, so the
 * values held are exactly those last assigned. The one exception is getShareContent, which turns
 * null into an empty string. The three nested lists reuse element types declared inside
 * ResponseClassDetailEntity.DataBean, so a change to those types changes what these lists hold.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Top-level holder whose data, message and statusCode are assigned independently. A caller reading
 * data cannot assume it is non-null just because statusCode or message has been set.
 */
public class ResponseExchangeClassDetailEntity {

    /**
     * Stays null until setData is called, and getData returns it as is, so callers must handle
     * null before reaching into DataBean.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to 0 when never set. No value is treated specially in this class, so the meaning of
     * particular codes lies with callers.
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
     * Static nested class, so it can be created without an outer instance and keeps no link back
     * to the object holding it.
     */
    public static class DataBean {

        /**
         * Numeric fields default to 0 and object fields to null when never assigned. No setter
         * checks ranges, so negative counts or prices are stored as given.
         */
        private int baseBuyNum;
        private String buyAgreement;
        private String buyAgreementUrl;
        private String campDesc;
        private String campName;
        /**
         * Stored as a plain int with no check, so any integer, including 0 when unset, is returned
         * unchanged.
         */
        private int classBelongYear;
        private int classBuyNum;
        private String classContents;
        private int classCourse;
        private String classCourseName;
        private String classDescription;
        /**
         * Kept alongside classPrice with no rule tying the two, so a discount price above the base
         * price, for example 120.0 against 100.0, is accepted unchanged. A float holds about seven
         * significant digits, so large amounts may not round-trip exactly.
         */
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
        private String detailUrl;
        /**
         * isBuy, isClosed and isRecommond are plain ints, not booleans, so any integer can be
         * stored and callers decide which values count as true.
         */
        private int isBuy;
        private int isClosed;
        private int isRecommond;
        /**
         * needMoney and needScore are stored separately from the prices above, and nothing here
         * derives one from another.
         */
        private float needMoney;
        private int needScore;
        private String shareUrl;
        private int totalSectionNum;
        /**
         * The three lists are held by reference: setters store the given list and getters return
         * that same object, so adding to a returned list changes what this bean holds. Each stays
         * null until set.
         */
        private List<ResponseClassDetailEntity.DataBean.ClassTagListBean> classTagList;
        private List<ResponseClassDetailEntity.DataBean.ClassTeacherListBean> classTeacherList;
        private List<ResponseClassDetailEntity.DataBean.ListBean> list;

        /**
         * Declared without a setter, so nothing in this class assigns it. It remains null unless
         * the private field is written directly, for example through reflection.
         */
        private String shareContent;

        /**
         * Null-safe read: a null field yields "" so callers can use the result without a check,
         * while a set value such as "abc" comes back unchanged. The other String getters here
         * return null when their field is unset.
         */
        public String getShareContent() {
            return shareContent==null?"":shareContent;
        }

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

        public String getBuyAgreementUrl() {
            return buyAgreementUrl;
        }

        public void setBuyAgreementUrl(String buyAgreementUrl) {
            this.buyAgreementUrl = buyAgreementUrl;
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

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        /**
         * Returns whatever int was last set, with no mapping to a boolean, so a value like 2 comes
         * back as 2.
         */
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

        /**
         * Unlike getShareContent, this returns null when unset, so callers building links from it
         * need their own null check.
         */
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

        /**
         * The element type comes from ResponseClassDetailEntity.DataBean, so this list shares item
         * classes with that entity.
         */
        public List<ResponseClassDetailEntity.DataBean.ClassTagListBean> getClassTagList() {
            return classTagList;
        }

        public void setClassTagList(List<ResponseClassDetailEntity.DataBean.ClassTagListBean> classTagList) {
            this.classTagList = classTagList;
        }

        public List<ResponseClassDetailEntity.DataBean.ClassTeacherListBean> getClassTeacherList() {
            return classTeacherList;
        }

        public void setClassTeacherList(List<ResponseClassDetailEntity.DataBean.ClassTeacherListBean> classTeacherList) {
            this.classTeacherList = classTeacherList;
        }

        /**
         * Named only list. Like the other two lists, it is returned without copying and may be
         * null.
         */
        public List<ResponseClassDetailEntity.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ResponseClassDetailEntity.DataBean.ListBean> list) {
            this.list = list;
        }
    }
}
