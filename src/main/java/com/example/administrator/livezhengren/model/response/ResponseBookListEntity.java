package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as BookStoreActivity reads it.
 */
public class ResponseBookListEntity {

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

            private int id;
            private String productPic;
            private String productName;
            private String campName;
            private float productDiscountPrice;
            private float productPrice;
            private int basicNum;
            private int count;
            private float campPrice;
            private String campEndTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProductPic() {
                return productPic;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getCampName() {
                return campName;
            }

            public void setCampName(String campName) {
                this.campName = campName;
            }

            public float getProductDiscountPrice() {
                return productDiscountPrice;
            }

            public void setProductDiscountPrice(float productDiscountPrice) {
                this.productDiscountPrice = productDiscountPrice;
            }

            public float getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(float productPrice) {
                this.productPrice = productPrice;
            }

            public int getBasicNum() {
                return basicNum;
            }

            public void setBasicNum(int basicNum) {
                this.basicNum = basicNum;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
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
