/*
 * Holds the decoded reply for one live class's detail. A status code and message wrap a DataBean,
 * which carries the class's prices, int flags, teachers, one current unit (UnitInfoBean), offer
 * classes and a list of resource groups, each with its own list of units. Nearly every member is a
 * plain field with a getter and setter, so values go in and out through those accessors with no
 * checks or conversion. Only ResourseListBean and its nested UnitListBean implement Parcelable, so
 * a resource group and its units can be written into an Android Parcel and rebuilt from it; the
 * wrapper, DataBean and the other nested beans cannot. Two DataBean getters turn a null string
 * into an empty one; every other getter returns the stored value as is, null included.
 */
package com.example.administrator.livezhengren.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level wrapper with no constructor logic and no validation: data, message and statusCode
 * start as null, null and 0 and keep whatever is later assigned, so a caller cannot tell an unset
 * status from a real 0 by looking at this object alone.
 */
public class ResponseLiveDetailEntity {

    /**
     * Payload object; getData hands back this exact reference, so a caller that reads fields from
     * it must handle a null data itself.
     */
    private DataBean data;
    private String message;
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

    /**
     * Returns the raw int; this class attaches no meaning to any particular code and never
     * compares it with anything.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Class-level detail record. Scalar fields describe the class, unitInfo holds one unit, and
     * four lists hold teachers, an untyped list, offer classes and resource groups. Setters store
     * list references and getters return the same references, so a change made to a returned list
     * shows up in every later get and in any later parceling of resourseList items.
     */
    public static class DataBean {

        /**
         * baseBuyNum and classBuyNum are kept as two separate ints; nothing here adds or compares
         * them.
         */
        private int baseBuyNum;
        private String campBeginTime;
        private String campDesc;
        private String campEndTime;
        private String campName;
        /**
         * Prices in this class are floats, so an amount such as 0.1 is held only approximately;
         * summing or comparing prices for equality can show small rounding differences.
         */
        private float campPrice;
        private int classBelongYear;
        private int classBuyNum;
        private String classContent;
        private int classCourse;
        private String classCourseName;
        private String classCreateTime;
        private String classDescription;
        private float classDiscountPrice;
        private int classDisplayLevel;
        private int classId;
        /**
         * Flag-like values kept as int rather than boolean; no range check is applied, so any int
         * that is set is returned unchanged.
         */
        private int classIsClosed;
        private int classIsRecommend;
        private String classLiveId;
        private String className;
        private String classPic;
        private float classPrice;
        private String classPurposeName;
        private String classRoomCommond;
        private String classRoomNumber;
        private String classShareUrl;
        private int classTeacher;
        private String classTeacherDescription;
        private String classTeacherName;
        private String classTeacherPic;
        /**
         * This isBuy belongs to the class record and is a separate field from the isBuy on each
         * UnitListBean; nothing here keeps the two in step.
         */
        private int isBuy;
        /**
         * Held as an int while the prices around it are floats; no method in this class converts
         * or caps anything with it.
         */
        private int maxDiscountFee;
        /**
         * A single unit stored directly on the record, separate from the units inside
         * resourseList; it may be null until set.
         */
        private UnitInfoBean unitInfo;
        /**
         * unitNum, totalUnitNum and playedUnitNum are stored independently: no code here derives
         * one from another or from the sizes of resourseList or its unit lists, so they can hold
         * unrelated values.
         */
        private int unitNum;
        private List<ClassTeacherListBean> classTeacherList;
        /**
         * Declared with a wildcard element type, so code using this reference can read elements
         * only as Object and can add nothing but null.
         */
        private List<?> lbOfferClassList;
        private List<OfferClassListBean> offerClassList;
        /**
         * The only branch of this record whose items can be written to a Parcel, because
         * ResourseListBean implements Parcelable.
         */
        private List<ResourseListBean> resourseList;
        private int totalUnitNum;
        private int playedUnitNum;
        /**
         * shareContent and classDetailUrl have null-safe getters and no setters in this class.
         */
        private String shareContent;
        private String classDetailUrl;

        /**
         * Returns the stored count as is; no method of this class assigns totalUnitNum, so through
         * these accessors it can only be read.
         */
        public int getTotalUnitNum() {
            return totalUnitNum;
        }

        /**
         * Never returns null: a null field yields "" and any other value is returned unchanged, so
         * "abc" stays "abc". Callers can concatenate or display the result without a null check,
         * but an empty result does not tell them whether the field was null or empty.
         */
        public String getShareContent(){
            return shareContent==null?"":shareContent;
        }


        /**
         * Same null-to-empty rule as getShareContent: a null URL comes back as "", so a single
         * isEmpty check on the result covers both a null field and an empty one.
         */
        public String getClassDetailUrl() {
            return classDetailUrl == null ? "" : classDetailUrl;
        }

        public int getBaseBuyNum() {
            return baseBuyNum;
        }

        public void setBaseBuyNum(int baseBuyNum) {
            this.baseBuyNum = baseBuyNum;
        }

        /**
         * Camp and class times are kept as strings; nothing in this class parses, orders or
         * compares them.
         */
        public String getCampBeginTime() {
            return campBeginTime;
        }

        public void setCampBeginTime(String campBeginTime) {
            this.campBeginTime = campBeginTime;
        }

        public String getCampDesc() {
            return campDesc;
        }

        public void setCampDesc(String campDesc) {
            this.campDesc = campDesc;
        }

        public String getCampEndTime() {
            return campEndTime;
        }

        public void setCampEndTime(String campEndTime) {
            this.campEndTime = campEndTime;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public float getCampPrice() {
            return campPrice;
        }

        public void setCampPrice(float campPrice) {
            this.campPrice = campPrice;
        }

        public int getClassBelongYear() {
            return classBelongYear;
        }

        public void setClassBelongYear(int classBelongYear) {
            this.classBelongYear = classBelongYear;
        }

        public int getClassBuyNum() {
            return classBuyNum;
        }

        public void setClassBuyNum(int classBuyNum) {
            this.classBuyNum = classBuyNum;
        }

        public String getClassContent() {
            return classContent;
        }

        public void setClassContent(String classContent) {
            this.classContent = classContent;
        }

        public int getClassCourse() {
            return classCourse;
        }

        public void setClassCourse(int classCourse) {
            this.classCourse = classCourse;
        }

        public String getClassCourseName() {
            return classCourseName;
        }

        public void setClassCourseName(String classCourseName) {
            this.classCourseName = classCourseName;
        }

        public String getClassCreateTime() {
            return classCreateTime;
        }

        public void setClassCreateTime(String classCreateTime) {
            this.classCreateTime = classCreateTime;
        }

        public String getClassDescription() {
            return classDescription;
        }

        public void setClassDescription(String classDescription) {
            this.classDescription = classDescription;
        }

        /**
         * Returned exactly as stored; nothing here checks it against classPrice or campPrice or
         * derives one from the other.
         */
        public float getClassDiscountPrice() {
            return classDiscountPrice;
        }

        public void setClassDiscountPrice(float classDiscountPrice) {
            this.classDiscountPrice = classDiscountPrice;
        }

        public int getClassDisplayLevel() {
            return classDisplayLevel;
        }

        public void setClassDisplayLevel(int classDisplayLevel) {
            this.classDisplayLevel = classDisplayLevel;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getClassIsClosed() {
            return classIsClosed;
        }

        public void setClassIsClosed(int classIsClosed) {
            this.classIsClosed = classIsClosed;
        }

        public int getClassIsRecommend() {
            return classIsRecommend;
        }

        public void setClassIsRecommend(int classIsRecommend) {
            this.classIsRecommend = classIsRecommend;
        }

        public String getClassLiveId() {
            return classLiveId;
        }

        public void setClassLiveId(String classLiveId) {
            this.classLiveId = classLiveId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassPic() {
            return classPic;
        }

        public void setClassPic(String classPic) {
            this.classPic = classPic;
        }

        public float getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(float classPrice) {
            this.classPrice = classPrice;
        }

        public String getClassPurposeName() {
            return classPurposeName;
        }

        public void setClassPurposeName(String classPurposeName) {
            this.classPurposeName = classPurposeName;
        }

        public String getClassRoomCommond() {
            return classRoomCommond;
        }

        public void setClassRoomCommond(String classRoomCommond) {
            this.classRoomCommond = classRoomCommond;
        }

        public String getClassRoomNumber() {
            return classRoomNumber;
        }

        public void setClassRoomNumber(String classRoomNumber) {
            this.classRoomNumber = classRoomNumber;
        }

        public String getClassShareUrl() {
            return classShareUrl;
        }

        public void setClassShareUrl(String classShareUrl) {
            this.classShareUrl = classShareUrl;
        }

        public int getClassTeacher() {
            return classTeacher;
        }

        public void setClassTeacher(int classTeacher) {
            this.classTeacher = classTeacher;
        }

        public String getClassTeacherDescription() {
            return classTeacherDescription;
        }

        public void setClassTeacherDescription(String classTeacherDescription) {
            this.classTeacherDescription = classTeacherDescription;
        }

        public String getClassTeacherName() {
            return classTeacherName;
        }

        public void setClassTeacherName(String classTeacherName) {
            this.classTeacherName = classTeacherName;
        }

        public String getClassTeacherPic() {
            return classTeacherPic;
        }

        public void setClassTeacherPic(String classTeacherPic) {
            this.classTeacherPic = classTeacherPic;
        }

        /**
         * Returns the record-level int as stored; per-unit values come from UnitListBean.getIsBuy
         * instead.
         */
        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getMaxDiscountFee() {
            return maxDiscountFee;
        }

        public void setMaxDiscountFee(int maxDiscountFee) {
            this.maxDiscountFee = maxDiscountFee;
        }

        /**
         * Class-level played count, separate from the playedUnitNum kept on each ResourseListBean.
         */
        public int getPlayedUnitNum() {
            return playedUnitNum;
        }

        public void setPlayedUnitNum(int playedUnitNum) {
            this.playedUnitNum = playedUnitNum;
        }

        /**
         * May return null when no unit has been set; the returned object is the stored one, so
         * changes to it change this record.
         */
        public UnitInfoBean getUnitInfo() {
            return unitInfo;
        }

        public void setUnitInfo(UnitInfoBean unitInfo) {
            this.unitInfo = unitInfo;
        }

        public int getUnitNum() {
            return unitNum;
        }

        public void setUnitNum(int unitNum) {
            this.unitNum = unitNum;
        }

        /**
         * Returns the stored list or null; an element here is a ClassTeacherListBean, unrelated to
         * the single-teacher fields above.
         */
        public List<ClassTeacherListBean> getClassTeacherList() {
            return classTeacherList;
        }

        public void setClassTeacherList(List<ClassTeacherListBean> classTeacherList) {
            this.classTeacherList = classTeacherList;
        }

        /**
         * Elements come back typed only as Object because of the wildcard declaration.
         */
        public List<?> getLbOfferClassList() {
            return lbOfferClassList;
        }

        public void setLbOfferClassList(List<?> lbOfferClassList) {
            this.lbOfferClassList = lbOfferClassList;
        }

        public List<OfferClassListBean> getOfferClassList() {
            return offerClassList;
        }

        public void setOfferClassList(List<OfferClassListBean> offerClassList) {
            this.offerClassList = offerClassList;
        }

        /**
         * Returns the stored list or null; callers that loop over it must guard against null
         * themselves.
         */
        public List<ResourseListBean> getResourseList() {
            return resourseList;
        }

        public void setResourseList(List<ResourseListBean> resourseList) {
            this.resourseList = resourseList;
        }

        /**
         * Single unit attached directly to DataBean. It shares 22 fields with UnitListBean but
         * lacks giftNum, unitIsPublic, unitCourse, studyTimes, unitTotalTimes, unitPlayNum and
         * isBuy, does not implement Parcelable, and has no common supertype with UnitListBean, so
         * moving data between the two means copying each field by hand.
         */
        public static class UnitInfoBean {

            private String ccBackId;
            private String ccUserId;
            /**
             * Kept as an int, not a boolean; no range check, any value that is set is returned.
             */
            private int isLiving;
            private String playImg;
            private String playUrl;
            /**
             * Begin and end times are plain strings; nothing in this class parses them or checks
             * that the end comes after the begin.
             */
            private String unitBeginTime;
            private String unitCourseName;
            private String unitDescription;
            private String unitEndTime;
            /**
             * Numeric id stored as an int, while the related live, media and room ids in this
             * class are strings.
             */
            private int unitId;
            private String unitLiveCommond;
            private String unitLiveId;
            private String unitMediaId;
            private String unitName;
            private String unitOuturl;
            private String unitPic;
            private String unitPurposeName;
            private String unitRoomId;
            private String unitShareUrl;
            private String unitTeacherName;
            private String unitTeacherPic;
            private String unitVideoUrl;

            public String getCcBackId() {
                return ccBackId;
            }

            public void setCcBackId(String ccBackId) {
                this.ccBackId = ccBackId;
            }

            public String getCcUserId() {
                return ccUserId;
            }

            public void setCcUserId(String ccUserId) {
                this.ccUserId = ccUserId;
            }

            public int getIsLiving() {
                return isLiving;
            }

            public void setIsLiving(int isLiving) {
                this.isLiving = isLiving;
            }

            public String getPlayImg() {
                return playImg;
            }

            public void setPlayImg(String playImg) {
                this.playImg = playImg;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getUnitBeginTime() {
                return unitBeginTime;
            }

            public void setUnitBeginTime(String unitBeginTime) {
                this.unitBeginTime = unitBeginTime;
            }

            public String getUnitCourseName() {
                return unitCourseName;
            }

            public void setUnitCourseName(String unitCourseName) {
                this.unitCourseName = unitCourseName;
            }

            public String getUnitDescription() {
                return unitDescription;
            }

            public void setUnitDescription(String unitDescription) {
                this.unitDescription = unitDescription;
            }

            public String getUnitEndTime() {
                return unitEndTime;
            }

            public void setUnitEndTime(String unitEndTime) {
                this.unitEndTime = unitEndTime;
            }

            public int getUnitId() {
                return unitId;
            }

            public void setUnitId(int unitId) {
                this.unitId = unitId;
            }

            public String getUnitLiveCommond() {
                return unitLiveCommond;
            }

            public void setUnitLiveCommond(String unitLiveCommond) {
                this.unitLiveCommond = unitLiveCommond;
            }

            public String getUnitLiveId() {
                return unitLiveId;
            }

            public void setUnitLiveId(String unitLiveId) {
                this.unitLiveId = unitLiveId;
            }

            public String getUnitMediaId() {
                return unitMediaId;
            }

            public void setUnitMediaId(String unitMediaId) {
                this.unitMediaId = unitMediaId;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getUnitOuturl() {
                return unitOuturl;
            }

            public void setUnitOuturl(String unitOuturl) {
                this.unitOuturl = unitOuturl;
            }

            public String getUnitPic() {
                return unitPic;
            }

            public void setUnitPic(String unitPic) {
                this.unitPic = unitPic;
            }

            public String getUnitPurposeName() {
                return unitPurposeName;
            }

            public void setUnitPurposeName(String unitPurposeName) {
                this.unitPurposeName = unitPurposeName;
            }

            public String getUnitRoomId() {
                return unitRoomId;
            }

            public void setUnitRoomId(String unitRoomId) {
                this.unitRoomId = unitRoomId;
            }

            public String getUnitShareUrl() {
                return unitShareUrl;
            }

            public void setUnitShareUrl(String unitShareUrl) {
                this.unitShareUrl = unitShareUrl;
            }

            public String getUnitTeacherName() {
                return unitTeacherName;
            }

            public void setUnitTeacherName(String unitTeacherName) {
                this.unitTeacherName = unitTeacherName;
            }

            public String getUnitTeacherPic() {
                return unitTeacherPic;
            }

            public void setUnitTeacherPic(String unitTeacherPic) {
                this.unitTeacherPic = unitTeacherPic;
            }

            public String getUnitVideoUrl() {
                return unitVideoUrl;
            }

            public void setUnitVideoUrl(String unitVideoUrl) {
                this.unitVideoUrl = unitVideoUrl;
            }
        }

        /**
         * One entry of classTeacherList with four plain values and no Parcelable support; DataBean
         * keeps a separate single teacher in its classTeacher fields, and nothing keeps the two in
         * step.
         */
        public static class ClassTeacherListBean {

            private String teacherDescription;
            private int teacherId;
            private String teacherName;
            private String teacherPic;

            public String getTeacherDescription() {
                return teacherDescription;
            }

            public void setTeacherDescription(String teacherDescription) {
                this.teacherDescription = teacherDescription;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherPic() {
                return teacherPic;
            }

            public void setTeacherPic(String teacherPic) {
                this.teacherPic = teacherPic;
            }
        }

        /**
         * One offer-class entry with plain fields only and no Parcelable support; several names
         * repeat DataBean fields, but the values are stored apart and never synchronised.
         */
        public static class OfferClassListBean {

            private String buyAgreement;
            private String buyAgreementUrl;
            private String campDesc;
            private String campName;
            private String classContents;
            private String classCourseName;
            private String classDescription;
            private String classFeature;
            private String classInfoDescription;
            private String className;
            /**
             * Held as a String, unlike the int counts elsewhere in this file, so it is passed
             * through without any numeric parsing.
             */
            private String classPeople;
            private String classPic;
            /**
             * The only price kept on an offer entry, as a float with the same rounding behaviour
             * as the DataBean prices.
             */
            private float classPrice;
            private String classPromise;
            private String classTeacherDescription;
            private String classTeacherName;
            private String classTeacherPic;
            /**
             * Accessors follow this field name exactly as spelled, getDeatilUrl and setDeatilUrl.
             */
            private String deatilUrl;
            private String shareUrl;

            public String getBuyAgreement() {
                return buyAgreement;
            }

            public void setBuyAgreement(String buyAgreement) {
                this.buyAgreement = buyAgreement;
            }

            public String getBuyAgreementUrl() {
                return buyAgreementUrl;
            }

            public void setBuyAgreementUrl(String buyAgreementUrl) {
                this.buyAgreementUrl = buyAgreementUrl;
            }

            public String getCampDesc() {
                return campDesc;
            }

            public void setCampDesc(String campDesc) {
                this.campDesc = campDesc;
            }

            public String getCampName() {
                return campName;
            }

            public void setCampName(String campName) {
                this.campName = campName;
            }

            public String getClassContents() {
                return classContents;
            }

            public void setClassContents(String classContents) {
                this.classContents = classContents;
            }

            public String getClassCourseName() {
                return classCourseName;
            }

            public void setClassCourseName(String classCourseName) {
                this.classCourseName = classCourseName;
            }

            public String getClassDescription() {
                return classDescription;
            }

            public void setClassDescription(String classDescription) {
                this.classDescription = classDescription;
            }

            public String getClassFeature() {
                return classFeature;
            }

            public void setClassFeature(String classFeature) {
                this.classFeature = classFeature;
            }

            public String getClassInfoDescription() {
                return classInfoDescription;
            }

            public void setClassInfoDescription(String classInfoDescription) {
                this.classInfoDescription = classInfoDescription;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getClassPeople() {
                return classPeople;
            }

            public void setClassPeople(String classPeople) {
                this.classPeople = classPeople;
            }

            public String getClassPic() {
                return classPic;
            }

            public void setClassPic(String classPic) {
                this.classPic = classPic;
            }

            public float getClassPrice() {
                return classPrice;
            }

            public void setClassPrice(float classPrice) {
                this.classPrice = classPrice;
            }

            public String getClassPromise() {
                return classPromise;
            }

            public void setClassPromise(String classPromise) {
                this.classPromise = classPromise;
            }

            public String getClassTeacherDescription() {
                return classTeacherDescription;
            }

            public void setClassTeacherDescription(String classTeacherDescription) {
                this.classTeacherDescription = classTeacherDescription;
            }

            public String getClassTeacherName() {
                return classTeacherName;
            }

            public void setClassTeacherName(String classTeacherName) {
                this.classTeacherName = classTeacherName;
            }

            public String getClassTeacherPic() {
                return classTeacherPic;
            }

            public void setClassTeacherPic(String classTeacherPic) {
                this.classTeacherPic = classTeacherPic;
            }

            public String getDeatilUrl() {
                return deatilUrl;
            }

            public void setDeatilUrl(String deatilUrl) {
                this.deatilUrl = deatilUrl;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }

        /**
         * Resource group that can cross an Android Parcel. The Parcel constructor and
         * writeToParcel handle the same eight fields in the same order. Parcel values carry no
         * names, so adding, removing or reordering a field in one method without the other makes
         * every later read pick up the wrong value.
         */
        public static class ResourseListBean implements Parcelable {

            private int playedUnitNum;
            private int resourceUnitNum;
            private String resourseCategoryName;
            private String resourseCourseName;
            private int resourseId;
            private String resourseName;
            private String resoursePurposeName;
            private List<UnitListBean> unitList;

            /**
             * Reads in exactly the order writeToParcel writes: int, int, string, string, int,
             * string, string, then the typed unit list. It is the only declared constructor, so
             * Java supplies no no-argument one; being protected, outside callers outside the
             * package rebuild instances through CREATOR.
             */
            protected ResourseListBean(Parcel in) {
                // If a group is written with playedUnitNum 3 and resourceUnitNum 10, the first two
                // readInt calls return 3 and 10 into the same fields only because both methods
                // keep these two ints first and in this order.
                playedUnitNum = in.readInt();
                resourceUnitNum = in.readInt();
                resourseCategoryName = in.readString();
                resourseCourseName = in.readString();
                resourseId = in.readInt();
                resourseName = in.readString();
                resoursePurposeName = in.readString();
                // Builds a new ArrayList by calling UnitListBean.CREATOR once for each element
                // that writeTypedList wrote; a list written as null comes back null rather than
                // empty.
                unitList = in.createTypedArrayList(UnitListBean.CREATOR);
            }



            /**
             * Ignores flags and writes every field unconditionally; the unit list goes last via
             * writeTypedList, which calls each UnitListBean's own writeToParcel in turn, so the
             * nested order must match that class's constructor as well.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(playedUnitNum);
                dest.writeInt(resourceUnitNum);
                // writeString accepts null and the matching readString returns null, so null names
                // survive the round trip unchanged.
                dest.writeString(resourseCategoryName);
                dest.writeString(resourseCourseName);
                dest.writeInt(resourseId);
                dest.writeString(resourseName);
                dest.writeString(resoursePurposeName);
                dest.writeTypedList(unitList);
            }

            /**
             * Returns 0 because none of the written fields is a file descriptor, the only special
             * content this value reports.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this public static final CREATOR field to rebuild instances;
             * createFromParcel delegates to the Parcel constructor, and newArray returns an array
             * whose slots all start as null.
             */
            public static final Creator<ResourseListBean> CREATOR = new Creator<ResourseListBean>() {
                @Override
                public ResourseListBean createFromParcel(Parcel in) {
                    return new ResourseListBean(in);
                }

                @Override
                public ResourseListBean[] newArray(int size) {
                    return new ResourseListBean[size];
                }
            };

            /**
             * Per-group played count, independent of DataBean's playedUnitNum and of the isBuy or
             * playback values on the units.
             */
            public int getPlayedUnitNum() {
                return playedUnitNum;
            }

            public void setPlayedUnitNum(int playedUnitNum) {
                this.playedUnitNum = playedUnitNum;
            }

            /**
             * Stored independently of unitList; nothing here sets it from unitList.size(), so the
             * two can differ.
             */
            public int getResourceUnitNum() {
                return resourceUnitNum;
            }

            public void setResourceUnitNum(int resourceUnitNum) {
                this.resourceUnitNum = resourceUnitNum;
            }

            public String getResourseCategoryName() {
                return resourseCategoryName;
            }

            public void setResourseCategoryName(String resourseCategoryName) {
                this.resourseCategoryName = resourseCategoryName;
            }

            public String getResourseCourseName() {
                return resourseCourseName;
            }

            public void setResourseCourseName(String resourseCourseName) {
                this.resourseCourseName = resourseCourseName;
            }

            /**
             * Int id written and read in fifth position of the Parcel, between the course name and
             * the group name.
             */
            public int getResourseId() {
                return resourseId;
            }

            public void setResourseId(int resourseId) {
                this.resourseId = resourseId;
            }

            public String getResourseName() {
                return resourseName;
            }

            public void setResourseName(String resourseName) {
                this.resourseName = resourseName;
            }

            public String getResoursePurposeName() {
                return resoursePurposeName;
            }

            public void setResoursePurposeName(String resoursePurposeName) {
                this.resoursePurposeName = resoursePurposeName;
            }

            /**
             * Returns the same list that writeToParcel will write, so edits made to it before
             * parceling are carried across.
             */
            public List<UnitListBean> getUnitList() {
                return unitList;
            }

            public void setUnitList(List<UnitListBean> unitList) {
                this.unitList = unitList;
            }

            /**
             * Unit entry inside a resource group. It has 29 fields, 20 strings and 9 ints, and
             * both the Parcel constructor and writeToParcel cover all 29 in identical order; that
             * shared order, not the order of declarations, decides the Parcel layout.
             */
            public static class UnitListBean implements Parcelable {

                private String ccBackId;
                private String ccUserId;
                /**
                 * Has both a getter and setter, unlike the four int fields at the end of this
                 * list.
                 */
                private int giftNum;
                private int isLiving;
                private String playImg;
                private String playUrl;
                private String unitBeginTime;
                private String unitCourseName;
                private String unitDescription;
                private String unitEndTime;
                private int unitId;
                /**
                 * Kept as an int with no range check; any value set or read from a Parcel is
                 * returned unchanged.
                 */
                private int unitIsPublic;
                private String unitLiveCommond;
                private String unitLiveId;
                private String unitMediaId;
                private String unitName;
                private String unitOuturl;
                private String unitPic;
                private String unitPurposeName;
                private String unitRoomId;
                private String unitShareUrl;
                private String unitTeacherName;
                private String unitTeacherPic;
                private String unitVideoUrl;
                /**
                 * unitCourse, studyTimes, unitTotalTimes and unitPlayNum have getters but no
                 * setters; in this class only the Parcel constructor assigns them, so a unit built
                 * any other way leaves them at 0 as far as these accessors can tell.
                 */
                private int unitCourse;
                private int studyTimes;
                private int unitTotalTimes;
                private int unitPlayNum;

                /**
                 * Reads isBuy, which is declared just below; Java lets instance methods use a
                 * field declared later in the class body.
                 */
                public int getIsBuy() {
                    return isBuy;
                }

                public void setIsBuy(int isBuy) {
                    this.isBuy = isBuy;
                }

                /**
                 * Read and written last in both Parcel methods, after unitPlayNum; moving this
                 * declaration would not change the Parcel layout, which comes only from the
                 * statement order in those two methods.
                 */
                private int isBuy;

                /**
                 * The 29 reads mirror writeToParcel one for one. For example the third and fourth
                 * values are ints for giftNum and isLiving, then two strings for playImg and
                 * playUrl; swapping any read with a neighbour of a different type misaligns
                 * everything after it.
                 */
                protected UnitListBean(Parcel in) {
                    ccBackId = in.readString();
                    ccUserId = in.readString();
                    giftNum = in.readInt();
                    isLiving = in.readInt();
                    playImg = in.readString();
                    playUrl = in.readString();
                    unitBeginTime = in.readString();
                    unitCourseName = in.readString();
                    unitDescription = in.readString();
                    unitEndTime = in.readString();
                    // unitId and unitIsPublic are the only ints between the two string runs; the
                    // other ints come either before them or in the final block.
                    unitId = in.readInt();
                    unitIsPublic = in.readInt();
                    unitLiveCommond = in.readString();
                    unitLiveId = in.readString();
                    unitMediaId = in.readString();
                    unitName = in.readString();
                    unitOuturl = in.readString();
                    unitPic = in.readString();
                    unitPurposeName = in.readString();
                    unitRoomId = in.readString();
                    unitShareUrl = in.readString();
                    unitTeacherName = in.readString();
                    unitTeacherPic = in.readString();
                    unitVideoUrl = in.readString();
                    // The final five ints, unitCourse through isBuy, must stay last here because
                    // writeToParcel writes them last, after unitVideoUrl.
                    unitCourse = in.readInt();
                    studyTimes = in.readInt();
                    unitTotalTimes = in.readInt();
                    unitPlayNum = in.readInt();
                    isBuy = in.readInt();
                }

                /**
                 * Ignores flags and writes all 29 fields; ResourseListBean.writeTypedList calls
                 * this once per unit, so a change to this order also needs the same change in the
                 * Parcel constructor.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(ccBackId);
                    dest.writeString(ccUserId);
                    dest.writeInt(giftNum);
                    dest.writeInt(isLiving);
                    dest.writeString(playImg);
                    dest.writeString(playUrl);
                    dest.writeString(unitBeginTime);
                    dest.writeString(unitCourseName);
                    dest.writeString(unitDescription);
                    dest.writeString(unitEndTime);
                    dest.writeInt(unitId);
                    dest.writeInt(unitIsPublic);
                    dest.writeString(unitLiveCommond);
                    dest.writeString(unitLiveId);
                    dest.writeString(unitMediaId);
                    dest.writeString(unitName);
                    dest.writeString(unitOuturl);
                    dest.writeString(unitPic);
                    dest.writeString(unitPurposeName);
                    dest.writeString(unitRoomId);
                    dest.writeString(unitShareUrl);
                    dest.writeString(unitTeacherName);
                    dest.writeString(unitTeacherPic);
                    dest.writeString(unitVideoUrl);
                    dest.writeInt(unitCourse);
                    dest.writeInt(studyTimes);
                    dest.writeInt(unitTotalTimes);
                    dest.writeInt(unitPlayNum);
                    dest.writeInt(isBuy);
                }

                /**
                 * Returns 0 because no field is a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by ResourseListBean's createTypedArrayList to rebuild each unit;
                 * createFromParcel delegates to the protected Parcel constructor, and newArray
                 * returns an array of nulls of the requested size.
                 */
                public static final Creator<UnitListBean> CREATOR = new Creator<UnitListBean>() {
                    @Override
                    public UnitListBean createFromParcel(Parcel in) {
                        return new UnitListBean(in);
                    }

                    @Override
                    public UnitListBean[] newArray(int size) {
                        return new UnitListBean[size];
                    }
                };

                /**
                 * Getter-only value, assigned here only when a unit is rebuilt from a Parcel.
                 */
                public int getUnitPlayNum() {
                    return unitPlayNum;
                }

                public int getUnitCourse() {
                    return unitCourse;
                }

                public int getStudyTimes() {
                    return studyTimes;
                }

                /**
                 * Getter-only like studyTimes; nothing in this class compares the two or derives
                 * one from the other.
                 */
                public int getUnitTotalTimes() {
                    return unitTotalTimes;
                }

                /**
                 * Gift count filled from the Parcel as its third value and also settable directly.
                 */
                public int getGiftNum() {
                    return giftNum;
                }

                public void setGiftNum(int giftNum) {
                    this.giftNum = giftNum;
                }

                public String getCcBackId() {
                    return ccBackId;
                }

                public void setCcBackId(String ccBackId) {
                    this.ccBackId = ccBackId;
                }

                public String getCcUserId() {
                    return ccUserId;
                }

                public void setCcUserId(String ccUserId) {
                    this.ccUserId = ccUserId;
                }

                /**
                 * Int flag returned unchanged, with no range check.
                 */
                public int getIsLiving() {
                    return isLiving;
                }

                public void setIsLiving(int isLiving) {
                    this.isLiving = isLiving;
                }

                public String getPlayImg() {
                    return playImg;
                }

                public void setPlayImg(String playImg) {
                    this.playImg = playImg;
                }

                public String getPlayUrl() {
                    return playUrl;
                }

                public void setPlayUrl(String playUrl) {
                    this.playUrl = playUrl;
                }

                public String getUnitBeginTime() {
                    return unitBeginTime;
                }

                public void setUnitBeginTime(String unitBeginTime) {
                    this.unitBeginTime = unitBeginTime;
                }

                public String getUnitCourseName() {
                    return unitCourseName;
                }

                public void setUnitCourseName(String unitCourseName) {
                    this.unitCourseName = unitCourseName;
                }

                public String getUnitDescription() {
                    return unitDescription;
                }

                public void setUnitDescription(String unitDescription) {
                    this.unitDescription = unitDescription;
                }

                public String getUnitEndTime() {
                    return unitEndTime;
                }

                public void setUnitEndTime(String unitEndTime) {
                    this.unitEndTime = unitEndTime;
                }

                /**
                 * Numeric id, while the live, media and room identifiers on the same unit are
                 * strings.
                 */
                public int getUnitId() {
                    return unitId;
                }

                public void setUnitId(int unitId) {
                    this.unitId = unitId;
                }

                /**
                 * Returns the stored int; no range check is applied, so any value that was set or
                 * read comes back as it is.
                 */
                public int getUnitIsPublic() {
                    return unitIsPublic;
                }

                public void setUnitIsPublic(int unitIsPublic) {
                    this.unitIsPublic = unitIsPublic;
                }

                public String getUnitLiveCommond() {
                    return unitLiveCommond;
                }

                public void setUnitLiveCommond(String unitLiveCommond) {
                    this.unitLiveCommond = unitLiveCommond;
                }

                public String getUnitLiveId() {
                    return unitLiveId;
                }

                public void setUnitLiveId(String unitLiveId) {
                    this.unitLiveId = unitLiveId;
                }

                public String getUnitMediaId() {
                    return unitMediaId;
                }

                public void setUnitMediaId(String unitMediaId) {
                    this.unitMediaId = unitMediaId;
                }

                public String getUnitName() {
                    return unitName;
                }

                public void setUnitName(String unitName) {
                    this.unitName = unitName;
                }

                public String getUnitOuturl() {
                    return unitOuturl;
                }

                public void setUnitOuturl(String unitOuturl) {
                    this.unitOuturl = unitOuturl;
                }

                public String getUnitPic() {
                    return unitPic;
                }

                public void setUnitPic(String unitPic) {
                    this.unitPic = unitPic;
                }

                public String getUnitPurposeName() {
                    return unitPurposeName;
                }

                public void setUnitPurposeName(String unitPurposeName) {
                    this.unitPurposeName = unitPurposeName;
                }

                public String getUnitRoomId() {
                    return unitRoomId;
                }

                public void setUnitRoomId(String unitRoomId) {
                    this.unitRoomId = unitRoomId;
                }

                public String getUnitShareUrl() {
                    return unitShareUrl;
                }

                public void setUnitShareUrl(String unitShareUrl) {
                    this.unitShareUrl = unitShareUrl;
                }

                public String getUnitTeacherName() {
                    return unitTeacherName;
                }

                public void setUnitTeacherName(String unitTeacherName) {
                    this.unitTeacherName = unitTeacherName;
                }

                public String getUnitTeacherPic() {
                    return unitTeacherPic;
                }

                public void setUnitTeacherPic(String unitTeacherPic) {
                    this.unitTeacherPic = unitTeacherPic;
                }

                /**
                 * Returns the stored string, possibly null, as the other string getters of this
                 * class also do.
                 */
                public String getUnitVideoUrl() {
                    return unitVideoUrl;
                }

                public void setUnitVideoUrl(String unitVideoUrl) {
                    this.unitVideoUrl = unitVideoUrl;
                }


            }
        }
    }
}
