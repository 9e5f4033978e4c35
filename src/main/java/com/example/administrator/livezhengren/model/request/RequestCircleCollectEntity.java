package com.example.administrator.livezhengren.model.request;

public class RequestCircleCollectEntity extends BaseRequestEntity {
    int id, studentId, type;//	类型: 1点赞 2 收藏

    int flag;//	操作: 1 新增 0 取消

    /**
     * type picks like (1) or collect (2), and flag picks add (1) or cancel (0), as all three
     * callers send them; neither is range-checked.
     */
    public RequestCircleCollectEntity(int id, int studentId, int type, int flag) {
        method = "MedicinePraiseAttend";
        this.id = id;
        this.studentId = studentId;
        this.type = type;
        this.flag = flag;
    }
}
