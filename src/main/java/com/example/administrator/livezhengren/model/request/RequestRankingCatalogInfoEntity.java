/*
 * Request for QueryRankMain that carries only a student id.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestRankingCatalogInfoEntity extends BaseRequestEntity {
    int studentId;

    public RequestRankingCatalogInfoEntity(int studentId) {
        this.method = "QueryRankMain";
        this.studentId = studentId;
    }
}
