package com.example.administrator.livezhengren.model.response;

/**
 * Server reply (statusCode, message, data) as BookDetailActivity reads it.
 */
public class ResponseBookDetailEntity {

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

        private String productName;
        private String shareContent;
        private String shareUrl;
        private String productPic;
        private String campName;
        private float productPrice;
        private float productDiscountPrice;
        private float campPrice;
        private String campDesc;
        private String campEndTime;
        private String productFrom;
        private int basicNum;
        private int count;
        private int minDiscount;
        private String detailUrl;
        private String drectoryUrl;
        private int id;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public float getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(float productPrice) {
            this.productPrice = productPrice;
        }

        public float getProductDiscountPrice() {
            return productDiscountPrice;
        }

        public void setProductDiscountPrice(float productDiscountPrice) {
            this.productDiscountPrice = productDiscountPrice;
        }

        public float getCampPrice() {
            return campPrice;
        }

        public void setCampPrice(float campPrice) {
            this.campPrice = campPrice;
        }

        public String getCampDesc() {
            return campDesc;
        }

        public void setCampDesc(String campDesc) {
            this.campDesc = campDesc;
        }

        public String getCampEndTime() {
            return campEndTime;
        }

        public void setCampEndTime(String campEndTime) {
            this.campEndTime = campEndTime;
        }

        public String getProductFrom() {
            return productFrom;
        }

        public void setProductFrom(String productFrom) {
            this.productFrom = productFrom;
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

        public int getMinDiscount() {
            return minDiscount;
        }

        public void setMinDiscount(int minDiscount) {
            this.minDiscount = minDiscount;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getDrectoryUrl() {
            return drectoryUrl;
        }

        public void setDrectoryUrl(String drectoryUrl) {
            this.drectoryUrl = drectoryUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
