/*
 * Holds a user-profile response as a plain bean: a top-level status code and message plus one
 * nested DataBean carrying the student's account, contact, location, login and point details.
 * Values go in through the setters, or by direct writes to the private fields from inside the
 * class, and come out through the matching getters. Nothing is validated, converted or shared
 * beyond the fields themselves. Every getter returns its stored value unchanged except
 * getStudentCountyName, which turns null into an empty string. No call order is required: a getter
 * called before its setter returns null for objects, 0 for int and 0.0 for double.
 */
package com.example.administrator.livezhengren.model.response;

/**
 * Outer wrapper that pairs the nested DataBean payload with the response status fields and adds no
 * behaviour of its own.
 */
public class ResponseUserInfoEntity {

    /**
     * Stays null until setData is called, so anyone calling getData must handle null before
     * reading any student field through it.
     */
    private DataBean data;
    private String message;
    /**
     * Kept as a primitive int, so a response whose code was never set reads back as 0 rather than
     * as a missing value.
     */
    private int statusCode;

    public DataBean getData() {
        return data;
    }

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
     * Static nested class, so it holds no reference to an outer response and can be created and
     * passed around on its own.
     */
    public static class DataBean {

        /**
         * String fields start as null and the primitive ones start at zero. Apart from the county
         * name further down, the getters hand these defaults back exactly as stored.
         */
        private String endTime;
        private int id;
        private int loginSerialNum;
        private String refUrl;
        private String startTime;
        private String studentAddress;
        private String studentAndroidToken;
        private String studentAppletOpenid;
        /**
         * Held as a double, unlike the int counters around it, so fractional amounts are kept. An
         * unset fee reads as 0.0, which cannot be told apart from a real zero fee.
         */
        private double studentCardFee;
        private String studentCertificNo;
        private String studentCertificTypeName;
        /**
         * Stored as a number, separately from the studentCityName text below. The two are set
         * independently, and nothing in this bean keeps them consistent with each other.
         */
        private int studentCity;
        private String studentCityName;
        private String studentDealerCityName;
        private String studentDealerName;
        private String studentDealerProvinceName;
        private String studentDealerUname;
        private String studentEmail;
        private int studentExamNotePoints;
        private int studentFrom;
        private String studentHeadPic;
        private String studentIosToken;
        private String studentJobPosition;
        private String studentLoginIp;
        /**
         * studentLoginNum and totalLoginNum are separate ints set through separate setters.
         * Neither is derived from the other or from loginSerialNum here.
         */
        private int studentLoginNum;
        private String studentLoginTime;
        private String studentName;
        private String studentNo;
        private String studentOffice;
        private String studentPhone;
        private int studentPoints;
        private String studentProvinceName;
        private String studentQq;
        private String studentQqOpenid;
        private String studentRealName;
        private String studentRegTime;
        /**
         * studentStatus, studentType and studentFrom are bare ints with no constants or range
         * checks in this class. Any int passes through the setter, and an unset one reads as 0.
         */
        private int studentStatus;
        private String studentToken;
        private int studentTotalLearn;
        private int studentType;
        private String studentUnit;
        private String studentWxOpenid;
        private int totalLoginNum;
        private String trailCategoryName;
        private String yzm;

        /**
         * This is the only null-guarded getter in the bean: a null studentCountyName yields "".
         * Joining the province, city and county names with + therefore never inserts the text
         * "null" for the county part, although the province and city getters can still return
         * null.
         */
        public String getStudentCountyName() {
            return studentCountyName ==null?"":studentCountyName;
        }

        /**
         * Declared after its getter, which Java allows. No setter is declared for it, so only code
         * inside this class or reflection can assign it; otherwise it stays null and reads back as
         * "".
         */
        private String studentCountyName;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLoginSerialNum() {
            return loginSerialNum;
        }

        public void setLoginSerialNum(int loginSerialNum) {
            this.loginSerialNum = loginSerialNum;
        }

        public String getRefUrl() {
            return refUrl;
        }

        public void setRefUrl(String refUrl) {
            this.refUrl = refUrl;
        }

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

        /**
         * Returns the primitive value, so there is no null case; callers see 0.0 both for an unset
         * fee and for an explicit zero.
         */
        public double getStudentCardFee() {
            return studentCardFee;
        }

        public void setStudentCardFee(double studentCardFee) {
            this.studentCardFee = studentCardFee;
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

        public int getStudentExamNotePoints() {
            return studentExamNotePoints;
        }

        public void setStudentExamNotePoints(int studentExamNotePoints) {
            this.studentExamNotePoints = studentExamNotePoints;
        }

        public int getStudentFrom() {
            return studentFrom;
        }

        public void setStudentFrom(int studentFrom) {
            this.studentFrom = studentFrom;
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

        public int getStudentLoginNum() {
            return studentLoginNum;
        }

        public void setStudentLoginNum(int studentLoginNum) {
            this.studentLoginNum = studentLoginNum;
        }

        public String getStudentLoginTime() {
            return studentLoginTime;
        }

        public void setStudentLoginTime(String studentLoginTime) {
            this.studentLoginTime = studentLoginTime;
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

        /**
         * studentPoints and studentExamNotePoints are independent ints. This bean does not add,
         * cap or check them, so negative or overflowed values are stored as given.
         */
        public int getStudentPoints() {
            return studentPoints;
        }

        public void setStudentPoints(int studentPoints) {
            this.studentPoints = studentPoints;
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

        public String getStudentRegTime() {
            return studentRegTime;
        }

        public void setStudentRegTime(String studentRegTime) {
            this.studentRegTime = studentRegTime;
        }

        public int getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(int studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getStudentToken() {
            return studentToken;
        }

        public void setStudentToken(String studentToken) {
            this.studentToken = studentToken;
        }

        /**
         * Returns whatever int was last set, or 0 if none was; nothing here accumulates learning
         * totals.
         */
        public int getStudentTotalLearn() {
            return studentTotalLearn;
        }

        public void setStudentTotalLearn(int studentTotalLearn) {
            this.studentTotalLearn = studentTotalLearn;
        }

        public int getStudentType() {
            return studentType;
        }

        public void setStudentType(int studentType) {
            this.studentType = studentType;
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

        public int getTotalLoginNum() {
            return totalLoginNum;
        }

        public void setTotalLoginNum(int totalLoginNum) {
            this.totalLoginNum = totalLoginNum;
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
         * Like every setter in this bean, it stores the argument as given, including null or an
         * empty string, without trimming or validation.
         */
        public void setYzm(String yzm) {
            this.yzm = yzm;
        }
    }
}
