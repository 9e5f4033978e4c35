package com.example.administrator.livezhengren.model.request;

public class RequestLaunchBBSEntity extends BaseRequestEntity {
    /**
     * studentId	int	学生ID
     * courseId	int	课程ID
     * categoryId	int	分类ID
     * content	String	内容文字。没有内容传空。但是文字内容和图片不能同时为空。
     * picUrl	String	图片url。没有不传即可。
     *
     */

    int studentId, courseId, categoryId;//分类 1 学习 2 备考 3 话题 4 公告

    String content, picUrl;

    /**
     * Per the field notes, content and picUrl may not both be empty; the caller must ensure this,
     * because nothing here checks it.
     */
    public RequestLaunchBBSEntity(int studentId, int courseId, int categoryId, String content, String picUrl) {
        method = "AddMedicine";
        this.studentId = studentId;
        this.courseId = courseId;
        this.categoryId = categoryId;
        this.content = content;
        this.picUrl = picUrl;
    }
}
