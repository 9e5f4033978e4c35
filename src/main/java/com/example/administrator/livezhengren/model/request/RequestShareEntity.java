/*
 * Request for QueryShare by typeId; id is optional and stays 0 unless setId is called.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestShareEntity extends BaseRequestEntity {
    int typeId;
    int id;

    public void setId(int id) {
        this.id = id;
    }

    public RequestShareEntity(int typeId) {
        method = "QueryShare";
        this.typeId = typeId;
    }
}
