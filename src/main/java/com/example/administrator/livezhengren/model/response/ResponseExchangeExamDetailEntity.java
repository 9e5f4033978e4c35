/*
 * Holds one result made of an integer status code, a message string and a DataBean payload
 * describing an exam resource: names, counts, prices, links, a deadline string and a chapter list.
 * Accessors copy single fields in and out without checks. The exceptions are getShareContent,
 * getShareUrl and getDetailUrl, which turn null into an empty string and have no matching setters.
 * The chapter list reuses an element type declared in ResponseVipExamDetailEntity.DataBean.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Top-level holder whose three fields are set independently, so data may be null even when
 * statusCode and message are present.
 */
public class ResponseExchangeExamDetailEntity {

    private DataBean data;
    private String message;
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
     * Static nested payload. Int fields default to 0, float fields to 0.0 and references to null
     * when never assigned, and no setter checks its argument.
     */
    public static class DataBean {

        private int baseBuyNum;
        private String campDesc;
        private String campName;
        /**
         * minDiscount is an int while the prices below are floats. Nothing here computes one from
         * the other, so any relation between them is kept by whoever sets them.
         */
        private int minDiscount;
        private float needMoney;
        private int needScore;
        private int resourseBuyNum;
        private String resourseCategoryName;
        private int resourseChapterNum;
        private String resourseCourseName;
        /**
         * Stored as a string with no parsing or date check in this class, so any text is accepted
         * and returned verbatim.
         */
        private String resourseDeadline;
        private String resourseDescription;
        private int resourseExamNum;
        private String resourseIcon;
        private int resourseId;
        private String resourseName;
        private int resourseOrder;
        private String resoursePic;
        /**
         * resoursePrice and resourseSharePrice are separate floats with no enforced order between
         * them, so either may exceed the other.
         */
        private float resoursePrice;
        private String resoursePurchase;
        private String resoursePurposeName;
        private float resourseSharePrice;
        private int testPaperNum;
        /**
         * Held by reference: setResourseChapters stores the given list and getResourseChapters
         * returns the same object, so changes made through either are shared. The list is null
         * until set.
         */
        private List<ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean> resourseChapters;

        /**
         * These three fields have no setters in this class. Unless they are written directly, they
         * stay null and their getters return "".
         */
        private String shareContent;
        private String shareUrl;
        private String detailUrl;

        /**
         * Returns "" for null and the stored value otherwise, so null gives "" and "x" gives "x".
         * Callers can therefore concatenate or measure the length without a null check.
         */
        public String getShareContent() {
            return shareContent==null?"":shareContent;
        }

        /**
         * Same null-to-empty rule as getShareContent. Unlike getShareUrl in the class-detail
         * entity, this one never returns null.
         */
        public String getShareUrl() {
            return shareUrl==null?"":shareUrl;
        }

        /**
         * Same null-to-empty rule, so a caller always receives a String, possibly empty, never
         * null.
         */
        public String getDetailUrl() {
            return detailUrl==null?"":detailUrl;
        }

        /**
         * Declared between getters but behaves like the other int fields: it defaults to 0 and
         * changes only through setTotalSectionNum.
         */
        private int totalSectionNum;

        public int getTotalSectionNum() {
            return totalSectionNum;
        }

        public void setTotalSectionNum(int totalSectionNum) {
            this.totalSectionNum = totalSectionNum;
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

        public int getMinDiscount() {
            return minDiscount;
        }

        public void setMinDiscount(int minDiscount) {
            this.minDiscount = minDiscount;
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

        public int getResourseBuyNum() {
            return resourseBuyNum;
        }

        public void setResourseBuyNum(int resourseBuyNum) {
            this.resourseBuyNum = resourseBuyNum;
        }

        public String getResourseCategoryName() {
            return resourseCategoryName;
        }

        public void setResourseCategoryName(String resourseCategoryName) {
            this.resourseCategoryName = resourseCategoryName;
        }

        public int getResourseChapterNum() {
            return resourseChapterNum;
        }

        public void setResourseChapterNum(int resourseChapterNum) {
            this.resourseChapterNum = resourseChapterNum;
        }

        public String getResourseCourseName() {
            return resourseCourseName;
        }

        public void setResourseCourseName(String resourseCourseName) {
            this.resourseCourseName = resourseCourseName;
        }

        public String getResourseDeadline() {
            return resourseDeadline;
        }

        public void setResourseDeadline(String resourseDeadline) {
            this.resourseDeadline = resourseDeadline;
        }

        public String getResourseDescription() {
            return resourseDescription;
        }

        public void setResourseDescription(String resourseDescription) {
            this.resourseDescription = resourseDescription;
        }

        public int getResourseExamNum() {
            return resourseExamNum;
        }

        public void setResourseExamNum(int resourseExamNum) {
            this.resourseExamNum = resourseExamNum;
        }

        public String getResourseIcon() {
            return resourseIcon;
        }

        public void setResourseIcon(String resourseIcon) {
            this.resourseIcon = resourseIcon;
        }

        public int getResourseId() {
            return resourseId;
        }

        public void setResourseId(int resourseId) {
            this.resourseId = resourseId;
        }

        public String getResourseName() {
            return resourseName;
        }

        public void setResourseName(String resourseName) {
            this.resourseName = resourseName;
        }

        public int getResourseOrder() {
            return resourseOrder;
        }

        public void setResourseOrder(int resourseOrder) {
            this.resourseOrder = resourseOrder;
        }

        public String getResoursePic() {
            return resoursePic;
        }

        public void setResoursePic(String resoursePic) {
            this.resoursePic = resoursePic;
        }

        public float getResoursePrice() {
            return resoursePrice;
        }

        public void setResoursePrice(float resoursePrice) {
            this.resoursePrice = resoursePrice;
        }

        public String getResoursePurchase() {
            return resoursePurchase;
        }

        public void setResoursePurchase(String resoursePurchase) {
            this.resoursePurchase = resoursePurchase;
        }

        public String getResoursePurposeName() {
            return resoursePurposeName;
        }

        public void setResoursePurposeName(String resoursePurposeName) {
            this.resoursePurposeName = resoursePurposeName;
        }

        public float getResourseSharePrice() {
            return resourseSharePrice;
        }

        public void setResourseSharePrice(float resourseSharePrice) {
            this.resourseSharePrice = resourseSharePrice;
        }

        public int getTestPaperNum() {
            return testPaperNum;
        }

        public void setTestPaperNum(int testPaperNum) {
            this.testPaperNum = testPaperNum;
        }

        public List<ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean> getResourseChapters() {
            return resourseChapters;
        }

        public void setResourseChapters(List<ResponseVipExamDetailEntity.DataBean.ResourseChaptersBean> resourseChapters) {
            this.resourseChapters = resourseChapters;
        }

    }
}
