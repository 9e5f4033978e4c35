package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as RechargeRecordActivity reads it.
 */
public class ResponseRechargeRecordEntity {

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

            private String createTime;
            private String orderNo;
            private float rechargeFee;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public float getRechargeFee() {
                return rechargeFee;
            }

            public void setRechargeFee(float rechargeFee) {
                this.rechargeFee = rechargeFee;
            }
        }
    }
}
