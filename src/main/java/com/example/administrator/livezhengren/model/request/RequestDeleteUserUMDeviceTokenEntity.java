/*
 * Builds a QueryStudentLogout request that carries only the student id passed in.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestDeleteUserUMDeviceTokenEntity extends BaseRequestEntity{
    int studentId;
    public RequestDeleteUserUMDeviceTokenEntity(int id){
        method="QueryStudentLogout";
        studentId=id;
    }
}
