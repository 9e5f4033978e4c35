/*
 * Builds a CardFee request that carries only the student id passed in.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestAccountSumEntity extends BaseRequestEntity{
    int studentId;
    public RequestAccountSumEntity(int id){
        studentId=id;
        method="CardFee";
    }
}
