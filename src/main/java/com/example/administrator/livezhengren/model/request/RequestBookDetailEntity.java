/*
 * Builds a ProductInfoByID request for one id. setMethod lets a caller reuse the same id under
 * another method name.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestBookDetailEntity extends BaseRequestEntity {
    int id;
    public RequestBookDetailEntity(int id){
        this.id=id;
        method="ProductInfoByID";
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
