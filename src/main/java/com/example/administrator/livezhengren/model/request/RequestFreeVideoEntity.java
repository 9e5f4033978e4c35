/*
 * Builds a QueryAudList request for a course id and a page number, both stored as given.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestFreeVideoEntity extends BaseRequestEntity {

    int courseId,pageNum;

    public RequestFreeVideoEntity(int courseId,int pageNum){
        this.courseId=courseId;
        this.pageNum=pageNum;
        method="QueryAudList";
    }

}
