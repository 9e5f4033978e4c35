/*
 * Builds a QueryAudClass request that carries only the course id passed in.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestFreeClassEntity extends BaseRequestEntity {

    int courseId;

    public RequestFreeClassEntity(int courseId) {
        this.courseId = courseId;
        method = "QueryAudClass";
    }
}
