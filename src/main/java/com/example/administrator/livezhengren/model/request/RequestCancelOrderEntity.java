/*
 * Builds a CancelOrder request that carries only the order id passed in.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestCancelOrderEntity extends BaseRequestEntity {

    int orderId;
    public RequestCancelOrderEntity(int orderId){
        this.orderId=orderId;
        this.method="CancelOrder";
    }
}
