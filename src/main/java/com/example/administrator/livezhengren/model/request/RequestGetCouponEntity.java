/*
 * Builds a FetchDiscount request pairing a student id with a discount id, both stored unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestGetCouponEntity extends BaseRequestEntity{
   int studentId,discountId;
    public RequestGetCouponEntity(int studentId,int discountId){
        this.studentId=studentId;
        this.discountId=discountId;
        method="FetchDiscount";
    }
}
