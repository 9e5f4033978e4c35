/*
 * Builds a QueryClassDetail request for one class. studentId is boxed and stays null unless the
 * argument is positive. setMethod can replace the method name afterwards.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestClassDetailEntity extends BaseRequestEntity {
    int classId;//	是	int	班ID
    Integer studentId;//	否	int	学生ID

    public RequestClassDetailEntity(int classId, int studentId) {
        this.classId = classId;
        if (studentId>0){
            this.studentId=studentId;
        }
        method="QueryClassDetail";
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
