/*
 * Builds a QuerySectionExam request for one section. studentId is a primitive int, so a
 * non-positive argument simply leaves it at 0.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamEntity extends BaseRequestEntity {
    int sectionId;//	是	int	小节ID
    int studentId;

    public RequestExamEntity(int sectionId, int studentId) {
        this.sectionId = sectionId;
        if (studentId > 0) {
            this.studentId = studentId;
        }

        method = "QuerySectionExam"; //	查看该小节下面的所有试题
    }
}
