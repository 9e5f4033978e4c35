package com.example.administrator.livezhengren.model.request;

public class RequestCircleReplyEntity extends BaseRequestEntity {
    /**
     * id	int	大健康ID
     * studentId	int	学生ID
     * content	string	新增评注内容/点赞时不传
     * parentId	int	要回复内容（评论信息）的评论ID 仅在回复某条评论时传
     */
    int id, studentId, parentId;

    String content;

    public RequestCircleReplyEntity(int id, int studentId, String content) {
        method = "AddMedicineComment";
        this.id = id;
        this.studentId = studentId;
        this.content = content;

    }

    /**
     * Call only when replying to a comment; otherwise parentId stays 0, since an int cannot be
     * null.
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
