package com.example.administrator.livezhengren.model.response;

/**
 * Server reply (statusCode, message, data) as HomeFragment, HomeLiveAdvanceActivity, LiveDetailCatalogFragment and others read it.
 */
public class ResponseLiveUnitDetailEntity {

    private String message;
    private int statusCode;
    private ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean getData() {
        return data;
    }

    public void setData(ResponseLiveDetailEntity.DataBean.ResourseListBean.UnitListBean data) {
        this.data = data;
    }
}
