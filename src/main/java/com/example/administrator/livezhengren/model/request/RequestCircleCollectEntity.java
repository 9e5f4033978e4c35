package com.example.administrator.livezhengren.model.request;

public class RequestCircleCollectEntity extends BaseRequestEntity {
    int id, studentId, type;//	类型: 0点赞 1 关注

    int flag;//	操作: 0 新增 1 取消

    /**
     * type picks like (0) or follow (1), and flag picks add (0) or cancel (1); neither is
     * range-checked.
     */
    public RequestCircleCollectEntity(int id, int studentId, int type, int flag) {
        method = "MedicinePraiseAttend";
        this.id = id;
        this.studentId = studentId;
        this.type = type;
        this.flag = flag;
    }
}
