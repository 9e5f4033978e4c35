/*
 * Request for QueryVipExamById that carries an id and, optionally, a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestVipExamDetailEntity extends BaseRequestEntity {
    int id;
    Integer studentId;

    public RequestVipExamDetailEntity(int id, int studentId) {
        this.id = id;
        // A student id that is not positive leaves studentId null; for example, 0 gives null and
        // 12 gives 12.
        if (studentId > 0) {
            this.studentId = studentId;
        }
        method = "QueryVipExamById";
    }
}
