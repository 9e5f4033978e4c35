/*
 * Request for QueryAllCourse with no fields beyond the method name.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSelectMajorEntity extends BaseRequestEntity {
    public RequestSelectMajorEntity() {
        method = "QueryAllCourse";
    }
}
