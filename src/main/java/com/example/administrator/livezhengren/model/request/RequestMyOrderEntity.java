/*
 * Request for QueryOrderList by student id and order type, with both values passed through
 * unchanged.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestMyOrderEntity extends BaseRequestEntity {
    int studentId;
    int orderType;

    public RequestMyOrderEntity(int studentId, int orderType) {
        this.studentId = studentId;
        this.orderType = orderType;
        this.method = "QueryOrderList";
    }

}
