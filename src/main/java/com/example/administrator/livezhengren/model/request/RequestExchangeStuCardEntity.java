/*
 * Builds a UseDiscount request pairing a student id with a code string, both stored unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExchangeStuCardEntity extends BaseRequestEntity {

    int studentId;
    String code;

    public RequestExchangeStuCardEntity(int studentId,String code){
        this.studentId=studentId;
        this.code=code;
        method="UseDiscount";
    }
}
