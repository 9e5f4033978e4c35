/*
 * Request for QueryProductDiscount that carries only a product id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestProductCouponEntity extends BaseRequestEntity {
    int productId;

    public RequestProductCouponEntity(int productId) {
        this.productId = productId;
        method = "QueryProductDiscount";
    }
}
