package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as NotifyActivity reads it.
 */
public class ResponseCircleNotifyEntity {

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String fansHeadPicUrl;
            private String fansName;
            private String createTime;
            private String message;

            public String getFansHeadPicUrl() {
                return fansHeadPicUrl;
            }

            public void setFansHeadPicUrl(String fansHeadPicUrl) {
                this.fansHeadPicUrl = fansHeadPicUrl;
            }

            public String getFansName() {
                return fansName;
            }

            public void setFansName(String fansName) {
                this.fansName = fansName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
