package com.example.administrator.livezhengren.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Server reply (statusCode, message, data) as NoteContentActivity, NoteDetailActivity read it.
 */
public class ResponseExamNoteDetailEntity {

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

        private ExamNoteBean examNote;
        private List<ExamNoteBean> examNoteList;

        public ExamNoteBean getExamNote() {
            return examNote;
        }

        public void setExamNote(ExamNoteBean examNote) {
            this.examNote = examNote;
        }

        public List<ExamNoteBean> getExamNoteList() {
            return examNoteList;
        }

        public void setExamNoteList(List<ExamNoteBean> examNoteList) {
            this.examNoteList = examNoteList;
        }

        public static class ExamNoteBean implements Serializable {

            private int basicNum;
            private int totalCount;
            private String url;
            private String title;
            private String introductions;
            private String shareUrl;
            private int id;
            private float price;
            private int isBuy;
            private int isEssence;
            private String categoryName;

            public int getBasicNum() {
                return basicNum;
            }

            public void setBasicNum(int basicNum) {
                this.basicNum = basicNum;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroductions() {
                return introductions;
            }

            public void setIntroductions(String introductions) {
                this.introductions = introductions;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public int getIsEssence() {
                return isEssence;
            }

            public void setIsEssence(int isEssence) {
                this.isEssence = isEssence;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
