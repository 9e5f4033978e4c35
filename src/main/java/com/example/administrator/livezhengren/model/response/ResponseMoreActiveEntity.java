package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as MoreActiveActivity reads it.
 */
public class ResponseMoreActiveEntity {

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

        private String campOuturl;
        private String campName;
        private String campDesc;
        private String campPic1;

        public String getCampOuturl() {
            return campOuturl;
        }

        public void setCampOuturl(String campOuturl) {
            this.campOuturl = campOuturl;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public String getCampDesc() {
            return campDesc;
        }

        public void setCampDesc(String campDesc) {
            this.campDesc = campDesc;
        }

        public String getCampPic1() {
            return campPic1;
        }

        public void setCampPic1(String campPic1) {
            this.campPic1 = campPic1;
        }
    }
}
