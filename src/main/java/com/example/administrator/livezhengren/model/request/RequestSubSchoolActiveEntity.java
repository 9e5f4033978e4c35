/*
 * Request for QueryDealerSport by course id, which includes the student id only when it is
 * positive.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestSubSchoolActiveEntity extends BaseRequestEntity {
    int courseId;
    Integer studentId;

    public RequestSubSchoolActiveEntity(int courseId, int studentId) {
        this.courseId = courseId;
        // Only positive student ids are stored; 0 or less leaves the field null.
        if (studentId > 0) {
            this.studentId = studentId;
        }
        method = "QueryDealerSport";
    }
}
