/*
 * Request for QueryStudentDiscount that carries a student id and a product id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestProductMyCouponEntity extends BaseRequestEntity {
    int studentId;
    int productId;

    public RequestProductMyCouponEntity(int studentId, int productId) {
        this.studentId = studentId;
        this.productId = productId;
        method = "QueryStudentDiscount";
    }
}
