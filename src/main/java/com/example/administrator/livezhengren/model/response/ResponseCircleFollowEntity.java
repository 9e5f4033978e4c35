/*
 * Holds a server reply made of a message, an integer status code and a data part that pairs one
 * page descriptor with a list of per-user records. The outer object owns a DataBean, which owns
 * the page descriptor and the list of FollowUserListBean entries, and each level is reached only
 * through plain getters and setters. No method validates, defaults or converts anything. Every
 * field stays null, zero or whatever was last set until a caller or mapper fills it, so readers
 * must check for null at each level before going deeper.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Top-level envelope: callers reach the records through getData(), then getFollowUserList(), and
 * either step may return null if that part was never set.
 */
public class ResponseCircleFollowEntity {

    /**
     * Null until setData is called; the whole payload hangs off this one reference.
     */
    private DataBean data;
    private String message;
    /**
     * Primitive int, so a code that was never set reads as 0 and cannot be told apart from a code
     * explicitly set to 0.
     */
    private int statusCode;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this entity.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload by reference with no null check; passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Any int is accepted; no range or meaning is checked here.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Payload holder that pairs a page descriptor with a list of user records; the two fields are
     * independent, and nothing here keeps them consistent with each other.
     */
    public static class DataBean {

        /**
         * The type is nested inside ResponseBBSEntity, so reshaping that class also changes what
         * this field can hold.
         */
        private ResponseBBSEntity.DataBean.PageInfoBean followPage;
        /**
         * Null until set; an empty list and a missing list are different states, and callers must
         * handle both.
         */
        private List<FollowUserListBean> followUserList;

        public ResponseBBSEntity.DataBean.PageInfoBean getFollowPage() {
            return followPage;
        }

        /**
         * Stores the given object as is with no copy, so later edits to that object show through
         * here.
         */
        public void setFollowPage(ResponseBBSEntity.DataBean.PageInfoBean followPage) {
            this.followPage = followPage;
        }

        public List<FollowUserListBean> getFollowUserList() {
            return followUserList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so adding to or removing from that
         * list later changes what getFollowUserList returns.
         */
        public void setFollowUserList(List<FollowUserListBean> followUserList) {
            this.followUserList = followUserList;
        }

        /**
         * One user record: an int id plus a set of string fields, each with a getter and setter
         * that read or write it directly, with no parsing or checks.
         */
        public static class FollowUserListBean {

            /**
             * Times are kept as raw strings; this class does no date parsing and no check that
             * start comes before end.
             */
            private String endTime;
            /**
             * Primitive int, so a record whose id was never set reports 0 rather than null.
             */
            private int id;
            private String refUrl;
            private String startTime;
            private String studentAddress;
            /**
             * Token and openid values are plain strings held like every other field; nothing here
             * masks, trims or clears them.
             */
            private String studentAndroidToken;
            private String studentAppletOpenid;
            private String studentCertificNo;
            private String studentCertificTypeName;
            private String studentCityName;
            private String studentCountyName;
            private String studentDealerCityName;
            private String studentDealerName;
            private String studentDealerProvinceName;
            private String studentDealerUname;
            private String studentEmail;
            private String studentHeadPic;
            private String studentIosToken;
            private String studentJobPosition;
            private String studentLoginIp;
            private String studentName;
            private String studentNo;
            private String studentOffice;
            private String studentPhone;
            private String studentProvinceName;
            private String studentQq;
            private String studentQqOpenid;
            private String studentRealName;
            private String studentToken;
            private String studentUnit;
            private String studentWxOpenid;
            private String trailCategoryName;
            private String yzm;

            public String getEndTime() {
                return endTime;
            }

            /**
             * Accepts any string, including null or empty, and stores it unchanged; the same holds
             * for every setter in this record.
             */
            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRefUrl() {
                return refUrl;
            }

            public void setRefUrl(String refUrl) {
                this.refUrl = refUrl;
            }

            /**
             * Returns the raw string exactly as stored; any formatting or comparison with
             * getEndTime() is up to the caller.
             */
            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getStudentAddress() {
                return studentAddress;
            }

            public void setStudentAddress(String studentAddress) {
                this.studentAddress = studentAddress;
            }

            public String getStudentAndroidToken() {
                return studentAndroidToken;
            }

            public void setStudentAndroidToken(String studentAndroidToken) {
                this.studentAndroidToken = studentAndroidToken;
            }

            public String getStudentAppletOpenid() {
                return studentAppletOpenid;
            }

            public void setStudentAppletOpenid(String studentAppletOpenid) {
                this.studentAppletOpenid = studentAppletOpenid;
            }

            public String getStudentCertificNo() {
                return studentCertificNo;
            }

            public void setStudentCertificNo(String studentCertificNo) {
                this.studentCertificNo = studentCertificNo;
            }

            public String getStudentCertificTypeName() {
                return studentCertificTypeName;
            }

            public void setStudentCertificTypeName(String studentCertificTypeName) {
                this.studentCertificTypeName = studentCertificTypeName;
            }

            public String getStudentCityName() {
                return studentCityName;
            }

            public void setStudentCityName(String studentCityName) {
                this.studentCityName = studentCityName;
            }

            public String getStudentCountyName() {
                return studentCountyName;
            }

            public void setStudentCountyName(String studentCountyName) {
                this.studentCountyName = studentCountyName;
            }

            public String getStudentDealerCityName() {
                return studentDealerCityName;
            }

            public void setStudentDealerCityName(String studentDealerCityName) {
                this.studentDealerCityName = studentDealerCityName;
            }

            public String getStudentDealerName() {
                return studentDealerName;
            }

            public void setStudentDealerName(String studentDealerName) {
                this.studentDealerName = studentDealerName;
            }

            public String getStudentDealerProvinceName() {
                return studentDealerProvinceName;
            }

            public void setStudentDealerProvinceName(String studentDealerProvinceName) {
                this.studentDealerProvinceName = studentDealerProvinceName;
            }

            /**
             * Dealer fields are independent strings; setting one never fills or clears the others.
             */
            public String getStudentDealerUname() {
                return studentDealerUname;
            }

            public void setStudentDealerUname(String studentDealerUname) {
                this.studentDealerUname = studentDealerUname;
            }

            public String getStudentEmail() {
                return studentEmail;
            }

            public void setStudentEmail(String studentEmail) {
                this.studentEmail = studentEmail;
            }

            public String getStudentHeadPic() {
                return studentHeadPic;
            }

            public void setStudentHeadPic(String studentHeadPic) {
                this.studentHeadPic = studentHeadPic;
            }

            public String getStudentIosToken() {
                return studentIosToken;
            }

            public void setStudentIosToken(String studentIosToken) {
                this.studentIosToken = studentIosToken;
            }

            public String getStudentJobPosition() {
                return studentJobPosition;
            }

            public void setStudentJobPosition(String studentJobPosition) {
                this.studentJobPosition = studentJobPosition;
            }

            public String getStudentLoginIp() {
                return studentLoginIp;
            }

            public void setStudentLoginIp(String studentLoginIp) {
                this.studentLoginIp = studentLoginIp;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getStudentNo() {
                return studentNo;
            }

            public void setStudentNo(String studentNo) {
                this.studentNo = studentNo;
            }

            public String getStudentOffice() {
                return studentOffice;
            }

            public void setStudentOffice(String studentOffice) {
                this.studentOffice = studentOffice;
            }

            public String getStudentPhone() {
                return studentPhone;
            }

            public void setStudentPhone(String studentPhone) {
                this.studentPhone = studentPhone;
            }

            public String getStudentProvinceName() {
                return studentProvinceName;
            }

            public void setStudentProvinceName(String studentProvinceName) {
                this.studentProvinceName = studentProvinceName;
            }

            public String getStudentQq() {
                return studentQq;
            }

            public void setStudentQq(String studentQq) {
                this.studentQq = studentQq;
            }

            public String getStudentQqOpenid() {
                return studentQqOpenid;
            }

            public void setStudentQqOpenid(String studentQqOpenid) {
                this.studentQqOpenid = studentQqOpenid;
            }

            public String getStudentRealName() {
                return studentRealName;
            }

            public void setStudentRealName(String studentRealName) {
                this.studentRealName = studentRealName;
            }

            public String getStudentToken() {
                return studentToken;
            }

            public void setStudentToken(String studentToken) {
                this.studentToken = studentToken;
            }

            public String getStudentUnit() {
                return studentUnit;
            }

            public void setStudentUnit(String studentUnit) {
                this.studentUnit = studentUnit;
            }

            public String getStudentWxOpenid() {
                return studentWxOpenid;
            }

            public void setStudentWxOpenid(String studentWxOpenid) {
                this.studentWxOpenid = studentWxOpenid;
            }

            public String getTrailCategoryName() {
                return trailCategoryName;
            }

            public void setTrailCategoryName(String trailCategoryName) {
                this.trailCategoryName = trailCategoryName;
            }

            public String getYzm() {
                return yzm;
            }

            /**
             * Last accessor pair of the record; like the rest, it neither trims nor validates the
             * value.
             */
            public void setYzm(String yzm) {
                this.yzm = yzm;
            }
        }
    }
}
