/*
 * Request that holds an order id; the caller supplies the method name rather than this class
 * fixing it.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestPayOrderThirdInfoEntity extends BaseRequestEntity {
    int orderId;

    public RequestPayOrderThirdInfoEntity(int orderId,String method){
        this.orderId = orderId;
        this.method = method;
    }
}
