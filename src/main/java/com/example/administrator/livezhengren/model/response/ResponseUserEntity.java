/*
 * Models a response that carries a status code, a message and one user record, DataBean, whose
 * fields describe a student account. Each field is read and written only through its own plain
 * getter and setter, with no validation, conversion or null handling, so a getter returns exactly
 * what was last set or the type's default. Time values are kept as String or, in two cases, as
 * Object, which leaves any parsing to callers. No field here is derived from or checked against
 * another.
 */
package com.example.administrator.livezhengren.model.response;

public class ResponseUserEntity {

    /**
     * Primitive, so it reads 0 both when never set and when set to 0.
     */
    private int statusCode;
    private String message;
    /**
     * A single record rather than a list; it stays null until setData is called.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, so changes made through it affect this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given record by reference; null is accepted and stored.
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

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Mutable student record with 48 fields: 13 ints, 33 Strings and 2 Objects. Ints default to 0
     * and the rest to null until set, and every getter returns the field as stored.
     */
    public static class DataBean {

        /**
         * id and the other int fields cannot hold null, so callers cannot tell an unset value from
         * a 0.
         */
        private int id;
        private int studentType;
        private int studentTotalLearn;
        /**
         * The three token fields are independent Strings; setting one leaves the other two
         * unchanged.
         */
        private String studentToken;
        private String studentAndroidToken;
        private String studentIosToken;
        private int studentStatus;
        /**
         * Kept under its name as given; it is stored and returned unchanged like every other
         * String here.
         */
        private String yzm;
        /**
         * startTime and endTime are raw Strings; no format is enforced and no order between them
         * is checked.
         */
        private String startTime;
        private String endTime;
        private String studentNo;
        private String studentName;
        private String studentRealName;
        private String studentPhone;
        private String studentEmail;
        private String studentQq;
        private String studentWxOpenid;
        private String studentQqOpenid;
        private String studentHeadPic;
        /**
         * Registration and login times are Strings as well, so comparing them as times needs
         * parsing by the caller.
         */
        private String studentRegTime;
        private String studentLoginIp;
        private String studentLoginTime;
        /**
         * studentLoginNum, totalLoginNum and loginSerialNum are separate ints; nothing here keeps
         * them in step.
         */
        private int studentLoginNum;
        private int studentDealerOwner;
        private String studentCertificTypeName;
        private String studentCertificNo;
        private String studentUnit;
        private String studentOffice;
        private int studentPoints;
        private int studentExamNotePoints;
        private String studentJobPosition;
        private String studentDealerUname;
        private String studentDealerName;
        private String studentDealerProvinceName;
        private String studentDealerCityName;
        private String studentProvinceName;
        /**
         * studentCity is an int while studentCityName is a String; the two are set separately and
         * nothing checks that they agree.
         */
        private int studentCity;
        private String studentCityName;
        private String studentAddress;
        private String trailCategoryName;
        private int studentCardFee;
        private String refUrl;
        private int totalLoginNum;
        /**
         * Typed Object, so it can hold a value of any type; callers must test its runtime type
         * before using it.
         */
        private Object trailActiveTime;
        private String studentAppletOpenid;
        private int loginSerialNum;
        /**
         * Also typed Object; it has no relation here to endTime or any other time field.
         */
        private Object studentExpireTime;
        private int studentDealer;

        /**
         * Returns the id as stored, which is 0 if setId was never called.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStudentType() {
            return studentType;
        }

        public void setStudentType(int studentType) {
            this.studentType = studentType;
        }

        public int getStudentTotalLearn() {
            return studentTotalLearn;
        }

        public void setStudentTotalLearn(int studentTotalLearn) {
            this.studentTotalLearn = studentTotalLearn;
        }

        /**
         * Returns the token String as stored, or null if it was never set.
         */
        public String getStudentToken() {
            return studentToken;
        }

        public void setStudentToken(String studentToken) {
            this.studentToken = studentToken;
        }

        public String getStudentAndroidToken() {
            return studentAndroidToken;
        }

        public void setStudentAndroidToken(String studentAndroidToken) {
            this.studentAndroidToken = studentAndroidToken;
        }

        public String getStudentIosToken() {
            return studentIosToken;
        }

        public void setStudentIosToken(String studentIosToken) {
            this.studentIosToken = studentIosToken;
        }

        public int getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(int studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getYzm() {
            return yzm;
        }

        public void setYzm(String yzm) {
            this.yzm = yzm;
        }

        /**
         * Returns the raw String with no parsing; null if never set.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentRealName() {
            return studentRealName;
        }

        public void setStudentRealName(String studentRealName) {
            this.studentRealName = studentRealName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public String getStudentEmail() {
            return studentEmail;
        }

        public void setStudentEmail(String studentEmail) {
            this.studentEmail = studentEmail;
        }

        public String getStudentQq() {
            return studentQq;
        }

        public void setStudentQq(String studentQq) {
            this.studentQq = studentQq;
        }

        public String getStudentWxOpenid() {
            return studentWxOpenid;
        }

        public void setStudentWxOpenid(String studentWxOpenid) {
            this.studentWxOpenid = studentWxOpenid;
        }

        public String getStudentQqOpenid() {
            return studentQqOpenid;
        }

        public void setStudentQqOpenid(String studentQqOpenid) {
            this.studentQqOpenid = studentQqOpenid;
        }

        public String getStudentHeadPic() {
            return studentHeadPic;
        }

        public void setStudentHeadPic(String studentHeadPic) {
            this.studentHeadPic = studentHeadPic;
        }

        /**
         * Returns the stored registration time String; any date handling belongs to the caller.
         */
        public String getStudentRegTime() {
            return studentRegTime;
        }

        public void setStudentRegTime(String studentRegTime) {
            this.studentRegTime = studentRegTime;
        }

        public String getStudentLoginIp() {
            return studentLoginIp;
        }

        public void setStudentLoginIp(String studentLoginIp) {
            this.studentLoginIp = studentLoginIp;
        }

        public String getStudentLoginTime() {
            return studentLoginTime;
        }

        public void setStudentLoginTime(String studentLoginTime) {
            this.studentLoginTime = studentLoginTime;
        }

        /**
         * Returns the stored counter; this class never increments it.
         */
        public int getStudentLoginNum() {
            return studentLoginNum;
        }

        public void setStudentLoginNum(int studentLoginNum) {
            this.studentLoginNum = studentLoginNum;
        }

        public int getStudentDealerOwner() {
            return studentDealerOwner;
        }

        public void setStudentDealerOwner(int studentDealerOwner) {
            this.studentDealerOwner = studentDealerOwner;
        }

        public String getStudentCertificTypeName() {
            return studentCertificTypeName;
        }

        public void setStudentCertificTypeName(String studentCertificTypeName) {
            this.studentCertificTypeName = studentCertificTypeName;
        }

        public String getStudentCertificNo() {
            return studentCertificNo;
        }

        public void setStudentCertificNo(String studentCertificNo) {
            this.studentCertificNo = studentCertificNo;
        }

        public String getStudentUnit() {
            return studentUnit;
        }

        public void setStudentUnit(String studentUnit) {
            this.studentUnit = studentUnit;
        }

        public String getStudentOffice() {
            return studentOffice;
        }

        public void setStudentOffice(String studentOffice) {
            this.studentOffice = studentOffice;
        }

        /**
         * studentPoints and studentExamNotePoints are independent ints; neither getter adds one to
         * the other.
         */
        public int getStudentPoints() {
            return studentPoints;
        }

        public void setStudentPoints(int studentPoints) {
            this.studentPoints = studentPoints;
        }

        public int getStudentExamNotePoints() {
            return studentExamNotePoints;
        }

        public void setStudentExamNotePoints(int studentExamNotePoints) {
            this.studentExamNotePoints = studentExamNotePoints;
        }

        public String getStudentJobPosition() {
            return studentJobPosition;
        }

        public void setStudentJobPosition(String studentJobPosition) {
            this.studentJobPosition = studentJobPosition;
        }

        public String getStudentDealerUname() {
            return studentDealerUname;
        }

        public void setStudentDealerUname(String studentDealerUname) {
            this.studentDealerUname = studentDealerUname;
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

        public String getStudentDealerCityName() {
            return studentDealerCityName;
        }

        public void setStudentDealerCityName(String studentDealerCityName) {
            this.studentDealerCityName = studentDealerCityName;
        }

        public String getStudentProvinceName() {
            return studentProvinceName;
        }

        public void setStudentProvinceName(String studentProvinceName) {
            this.studentProvinceName = studentProvinceName;
        }

        /**
         * Returns the numeric city field; the name comes from getStudentCityName, which is filled
         * independently.
         */
        public int getStudentCity() {
            return studentCity;
        }

        public void setStudentCity(int studentCity) {
            this.studentCity = studentCity;
        }

        public String getStudentCityName() {
            return studentCityName;
        }

        public void setStudentCityName(String studentCityName) {
            this.studentCityName = studentCityName;
        }

        public String getStudentAddress() {
            return studentAddress;
        }

        public void setStudentAddress(String studentAddress) {
            this.studentAddress = studentAddress;
        }

        public String getTrailCategoryName() {
            return trailCategoryName;
        }

        public void setTrailCategoryName(String trailCategoryName) {
            this.trailCategoryName = trailCategoryName;
        }

        public int getStudentCardFee() {
            return studentCardFee;
        }

        public void setStudentCardFee(int studentCardFee) {
            this.studentCardFee = studentCardFee;
        }

        public String getRefUrl() {
            return refUrl;
        }

        public void setRefUrl(String refUrl) {
            this.refUrl = refUrl;
        }

        public int getTotalLoginNum() {
            return totalLoginNum;
        }

        public void setTotalLoginNum(int totalLoginNum) {
            this.totalLoginNum = totalLoginNum;
        }

        /**
         * Returns whatever object was stored, or null; the declared type says nothing about its
         * shape.
         */
        public Object getTrailActiveTime() {
            return trailActiveTime;
        }

        /**
         * Accepts any object, null included, with no type check.
         */
        public void setTrailActiveTime(Object trailActiveTime) {
            this.trailActiveTime = trailActiveTime;
        }

        public String getStudentAppletOpenid() {
            return studentAppletOpenid;
        }

        public void setStudentAppletOpenid(String studentAppletOpenid) {
            this.studentAppletOpenid = studentAppletOpenid;
        }

        public int getLoginSerialNum() {
            return loginSerialNum;
        }

        public void setLoginSerialNum(int loginSerialNum) {
            this.loginSerialNum = loginSerialNum;
        }

        /**
         * Same as getTrailActiveTime: an untyped value that callers must inspect before use.
         */
        public Object getStudentExpireTime() {
            return studentExpireTime;
        }

        /**
         * Stores the given object by reference without conversion.
         */
        public void setStudentExpireTime(Object studentExpireTime) {
            this.studentExpireTime = studentExpireTime;
        }

        /**
         * studentDealer, studentDealerOwner and the studentDealer name fields are each set on
         * their own; this class does not derive one from another.
         */
        public int getStudentDealer() {
            return studentDealer;
        }

        public void setStudentDealer(int studentDealer) {
            this.studentDealer = studentDealer;
        }
    }
}
