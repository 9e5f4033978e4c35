package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as ChapterActivity reads it.
 */
public class ResponseEasyErrorEntity {

    private String message;
    private int statusCode;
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

    public static class DataBean {

        private List<SectionListBean> sectionList;
        private int chapterId;
        private String chapterName;
        private int chapterExamNum;
        private int chapterExamProportion;

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        public void setSectionList(List<SectionListBean> sectionList) {
            this.sectionList = sectionList;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public int getChapterExamNum() {
            return chapterExamNum;
        }

        public void setChapterExamNum(int chapterExamNum) {
            this.chapterExamNum = chapterExamNum;
        }

        public int getChapterExamProportion() {
            return chapterExamProportion;
        }

        public void setChapterExamProportion(int chapterExamProportion) {
            this.chapterExamProportion = chapterExamProportion;
        }

        public static class SectionListBean {

            private int sectionId;
            private String sectionName;
            private int sectionExamNum;
            private int sectionFinishedNum;

            public int getSectionId() {
                return sectionId;
            }

            public void setSectionId(int sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public int getSectionExamNum() {
                return sectionExamNum;
            }

            public void setSectionExamNum(int sectionExamNum) {
                this.sectionExamNum = sectionExamNum;
            }

            public int getSectionFinishedNum() {
                return sectionFinishedNum;
            }

            public void setSectionFinishedNum(int sectionFinishedNum) {
                this.sectionFinishedNum = sectionFinishedNum;
            }
        }
    }
}
