/*
 * Builds a MedicineComment request for one item id and a page number, both stored unchecked.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestBBSCommnetEntity extends BaseRequestEntity {
    int id, pageNum;
    public RequestBBSCommnetEntity(int id, int pageNum) {
        method = "MedicineComment";
        this.id = id;
        this.pageNum = pageNum;
    }
}
