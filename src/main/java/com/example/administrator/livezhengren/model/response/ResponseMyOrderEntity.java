package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as MyExchangeOrderActivity, MyOrderActivity read it.
 */
public class ResponseMyOrderEntity {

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

        private List<SubOrderListBean> subOrderList;
        private String tradeOrder;
        private String createtime;
        private float orderMoney;
        private int orderStatus;
        private String appraiseContent;
        private int orderId;
        private String orderReceiver;
        private String orderPhone;
        private String orderAddress;
        private DiscountInfoBean discountInfo;
        private int orderScore;

        public List<SubOrderListBean> getSubOrderList() {
            return subOrderList;
        }

        public void setSubOrderList(List<SubOrderListBean> subOrderList) {
            this.subOrderList = subOrderList;
        }

        public String getTradeOrder() {
            return tradeOrder;
        }

        public void setTradeOrder(String tradeOrder) {
            this.tradeOrder = tradeOrder;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public float getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(float orderMoney) {
            this.orderMoney = orderMoney;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getAppraiseContent() {
            return appraiseContent;
        }

        public void setAppraiseContent(String appraiseContent) {
            this.appraiseContent = appraiseContent;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderReceiver() {
            return orderReceiver;
        }

        public void setOrderReceiver(String orderReceiver) {
            this.orderReceiver = orderReceiver;
        }

        public String getOrderPhone() {
            return orderPhone;
        }

        public void setOrderPhone(String orderPhone) {
            this.orderPhone = orderPhone;
        }

        public String getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(String orderAddress) {
            this.orderAddress = orderAddress;
        }

        public DiscountInfoBean getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(DiscountInfoBean discountInfo) {
            this.discountInfo = discountInfo;
        }

        public int getOrderScore() {
            return orderScore;
        }

        public void setOrderScore(int orderScore) {
            this.orderScore = orderScore;
        }

        public static class SubOrderListBean {

            private String orderProductPic;
            private int orderType;
            private String orderProductName;
            private float orderPrice;
            private int orderProductId;

            public String getOrderProductPic() {
                return orderProductPic;
            }

            public void setOrderProductPic(String orderProductPic) {
                this.orderProductPic = orderProductPic;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public String getOrderProductName() {
                return orderProductName;
            }

            public void setOrderProductName(String orderProductName) {
                this.orderProductName = orderProductName;
            }

            public float getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(float orderPrice) {
                this.orderPrice = orderPrice;
            }

            public int getOrderProductId() {
                return orderProductId;
            }

            public void setOrderProductId(int orderProductId) {
                this.orderProductId = orderProductId;
            }
        }

        public static class DiscountInfoBean {

            private int fee;

            public int getFee() {
                return fee;
            }

            public void setFee(int fee) {
                this.fee = fee;
            }
        }
    }
}
