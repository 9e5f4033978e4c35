/*
 * Request for AppointSport that carries an id and a student id, both fixed at construction.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestOrderSubSchoolActiveEntity extends BaseRequestEntity {
    int id;
    int studentId;

    public RequestOrderSubSchoolActiveEntity(int id, int studentId) {
        this.id = id;
        this.studentId = studentId;
        method = "AppointSport";
    }
}
