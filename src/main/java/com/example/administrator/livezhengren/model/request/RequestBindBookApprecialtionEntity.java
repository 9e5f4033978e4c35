/*
 * Builds a CheckBookCode request pairing a student id with a book code string. The constructor
 * sets the method name after both fields.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestBindBookApprecialtionEntity extends BaseRequestEntity{
    int studentId;
    String bookCode;
    public RequestBindBookApprecialtionEntity(int studentId, String bookCode){
        this.studentId=studentId;
        this.bookCode=bookCode;
        this.method="CheckBookCode";
    }
}
