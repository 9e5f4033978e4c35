/*
 * Builds a MedicineSelfType request keyed by studentId, type and pageNum. viewStudentId is boxed,
 * so it stays null unless the argument is positive; for example, 0 or -1 leaves it unset.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestCircleMineEntity extends BaseRequestEntity {
    int studentId, pageNum, type;
    Integer viewStudentId;

    public RequestCircleMineEntity(int studentId, int viewStudentId, int type, int pageNum) {
        method = "MedicineSelfType";
        this.studentId = studentId;
        if (viewStudentId > 0) {
            this.viewStudentId = viewStudentId;
        }
        this.type = type;
        this.pageNum = pageNum;
    }
}
