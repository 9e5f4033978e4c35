/*
 * Builds an ExamNoteById request for one note. studentId is boxed and stays null unless the
 * argument is positive; for example, 0 leaves it unset.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamNoteDetailEntity extends BaseRequestEntity {
    int examNoteId;//	是	int	笔记ID
    Integer studentId;//	否	int	浏览笔记信息的学生ID，如是登录信息。

    public RequestExamNoteDetailEntity(int examNoteId, int studentId) {
        this.examNoteId = examNoteId;
        if (studentId > 0) {
            this.studentId = studentId;
        }
        method = "ExamNoteById";
    }
}
