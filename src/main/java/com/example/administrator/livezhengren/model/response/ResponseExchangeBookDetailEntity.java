package com.example.administrator.livezhengren.model.response;

/**
 * Reply of QueryScoreProductDetail: one book of the points store with its points cost and extra
 * money.
 */
public class ResponseExchangeBookDetailEntity {
    private int statusCode;
    private String message;
    private DataBean data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int productId;
        private String productName;
        private String productPic;
        private String productFrom;
        private float productPrice;
        private float needMoney;
        private int needScore;
        private int buyNum;
        private String shareContent;
        private String shareUrl;
        private String detailUrl;
        private String drectoryUrl;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getProductFrom() {
            return productFrom;
        }

        public float getProductPrice() {
            return productPrice;
        }

        public float getNeedMoney() {
            return needMoney;
        }

        public int getNeedScore() {
            return needScore;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getDrectoryUrl() {
            return drectoryUrl;
        }
    }
}
