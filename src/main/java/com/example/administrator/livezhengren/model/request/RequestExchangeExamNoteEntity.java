/*
 * Builds an ExchangeNote request naming a student, a note and a noteShare flag. The flag is stored
 * unchecked, so values other than 0 or 1 pass through.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestExchangeExamNoteEntity extends BaseRequestEntity{

    int studentId;
    int examNoteId;
    int noteShare;//	是	int	0:取消分享该笔记 1: 分享该笔记（精华笔记）

    public RequestExchangeExamNoteEntity(int studentId, int examNoteId, int noteShare){
        this.studentId=studentId;
        this.examNoteId=examNoteId;
        this.noteShare=noteShare;
        method="ExchangeNote";
    }
}
