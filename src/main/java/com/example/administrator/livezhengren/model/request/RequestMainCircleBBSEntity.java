/*
 * Paged request for QueryWapCircleDefault by course, with an optional category and viewing
 * student, plus a teacher-send flag set afterwards.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestMainCircleBBSEntity extends BaseRequestEntity {
    int courseId;
    /**
     * Stays 0 unless setIsTeacherSend is called.
     */
    int isTeacherSend;
    Integer categoryId;
    Integer viewStudentId;
    int pageNum;

    public RequestMainCircleBBSEntity(int courseId,int categoryId,int viewStudentId, int pageNum) {
        method = "QueryWapCircleDefault";
        this.courseId = courseId;
        // Zero means no category and leaves categoryId null; any other value, negatives included,
        // is stored, so 5 gives 5.
        if (categoryId != 0) {
            this.categoryId = categoryId;
        }
        // Only positive ids are kept; 0 or -1 leaves viewStudentId null.
        if (viewStudentId > 0) {
            this.viewStudentId = viewStudentId;
        }
        this.pageNum = pageNum;
    }

    public void setIsTeacherSend(int isTeacherSend) {
        this.isTeacherSend = isTeacherSend;
    }
}
