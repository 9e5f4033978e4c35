/*
 * Request for ModifyStudentInfo: the constructor fixes the student id, and each profile field can
 * be filled only through its own setter. A field whose setter is never called stays null, while
 * one set with null becomes an empty string, so the two cases stay distinct.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestModifyUserInfoEntity extends BaseRequestEntity {
    String studentHeadPic;
    String studentRealName;
    String studentPhone;
    String studentAddress;
    String studentPassword;
    String oldStudentPassword;
    int studentId;

    public RequestModifyUserInfoEntity(int studentId) {
        method = "ModifyStudentInfo";
        this.studentId = studentId;
    }

    public void setStudentHeadPic(String studentHeadPic) {
        this.studentHeadPic = studentHeadPic == null ? "" : studentHeadPic;
    }

    public void setStudentRealName(String studentRealName) {
        this.studentRealName = studentRealName == null ? "" : studentRealName;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone == null ? "" : studentPhone;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress == null ? "" : studentAddress;
    }

    /**
     * Sets the old and new passwords together in one call, turning null into an empty string for
     * each.
     */
    public void setStudentPassword(String oldStudentPassword, String studentPassword) {
        this.oldStudentPassword = oldStudentPassword == null ? "" : oldStudentPassword;
        this.studentPassword = studentPassword == null ? "" : studentPassword;
    }
}
