/*
 * Builds a QueryAudDetail request for a section id and a student id, both stored unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestFreeVideoDetailEntity extends BaseRequestEntity{
    int sectionId, studentId;
    public RequestFreeVideoDetailEntity(int sectionId,int studentId){
        this.sectionId=sectionId;
        this.studentId=studentId;
        method="QueryAudDetail";
    }
}
