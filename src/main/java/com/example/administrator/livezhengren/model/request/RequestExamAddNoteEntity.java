/*
 * Builds a SendStudentNote request holding an exam id, a student id and the note text. None of
 * them is validated.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExamAddNoteEntity extends BaseRequestEntity{
    int examId,studentId;
    String examNote;
    public RequestExamAddNoteEntity(int examId,int studentId,String examNote){
        this.examId=examId;
        this.studentId=studentId;
        this.examNote=examNote;
        method="SendStudentNote";
    }
}
