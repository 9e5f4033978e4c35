package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as VipExamActivity reads it.
 */
public class ResponseVipExamEntity {

    private String message;
    private int statusCode;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class ListBean {

            private int resourseId;
            private String resourseName;
            private int resourseChapterNum;
            private int testPaperNum;
            private int totalSectionNum;
            private String campName;
            private float resourseDiscountPrice;
            private float resoursePrice;
            private int baseBuyNum;
            private int resourseBuyNum;
            private float campPrice;
            private String campEndTime;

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

            public int getResourseChapterNum() {
                return resourseChapterNum;
            }

            public void setResourseChapterNum(int resourseChapterNum) {
                this.resourseChapterNum = resourseChapterNum;
            }

            public int getTestPaperNum() {
                return testPaperNum;
            }

            public void setTestPaperNum(int testPaperNum) {
                this.testPaperNum = testPaperNum;
            }

            public int getTotalSectionNum() {
                return totalSectionNum;
            }

            public void setTotalSectionNum(int totalSectionNum) {
                this.totalSectionNum = totalSectionNum;
            }

            public String getCampName() {
                return campName;
            }

            public void setCampName(String campName) {
                this.campName = campName;
            }

            public float getResourseDiscountPrice() {
                return resourseDiscountPrice;
            }

            public void setResourseDiscountPrice(float resourseDiscountPrice) {
                this.resourseDiscountPrice = resourseDiscountPrice;
            }

            public float getResoursePrice() {
                return resoursePrice;
            }

            public void setResoursePrice(float resoursePrice) {
                this.resoursePrice = resoursePrice;
            }

            public int getBaseBuyNum() {
                return baseBuyNum;
            }

            public void setBaseBuyNum(int baseBuyNum) {
                this.baseBuyNum = baseBuyNum;
            }

            public int getResourseBuyNum() {
                return resourseBuyNum;
            }

            public void setResourseBuyNum(int resourseBuyNum) {
                this.resourseBuyNum = resourseBuyNum;
            }

            public float getCampPrice() {
                return campPrice;
            }

            public void setCampPrice(float campPrice) {
                this.campPrice = campPrice;
            }

            public String getCampEndTime() {
                return campEndTime;
            }

            public void setCampEndTime(String campEndTime) {
                this.campEndTime = campEndTime;
            }
        }
    }
}
