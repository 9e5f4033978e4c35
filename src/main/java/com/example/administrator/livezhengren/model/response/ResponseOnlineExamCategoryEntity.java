package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * QueryOnlineCategory：课程的联网模拟考试分类
 */
public class ResponseOnlineExamCategoryEntity {
    private String message;
    private int statusCode;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
