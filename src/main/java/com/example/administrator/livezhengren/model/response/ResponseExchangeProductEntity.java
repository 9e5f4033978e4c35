/*
 * These types hold a status code, a message and a data block. The data block carries a rule link,
 * an integer score and four item lists, and three of those item types carry further nested lists.
 * Every item type implements Parcelable: writeToParcel flattens an item's fields into a Parcel in
 * a fixed order, and each type's CREATOR rebuilds the item through a protected constructor that
 * reads the same values back in the same order. Nested items travel inside their parent, either
 * through writeTypedList and createTypedArrayList or, for the single unit, through writeParcelable
 * and readParcelable. The outer wrapper and DataBean are plain holders with accessors and take no
 * part in parcelling.
 */
package com.example.administrator.livezhengren.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A wrapper with three fields, each with a getter and a setter. None of the accessors checks or
 * converts anything, so a field that was never set reads back as null for data and message and as
 * 0 for statusCode.
 */
public class ResponseExchangeProductEntity {

    /**
     * Holds the payload block. getData returns this reference unchanged, so a caller must check
     * for null before reading the lists or the score from it.
     */
    private DataBean data;
    private String message;
    /**
     * This is a primitive int, so an absent value and a real zero look the same to anyone calling
     * getStatusCode.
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
     * Payload container whose lists hold the item types below. It does not implement Parcelable
     * itself, so only individual items, or lists of them via writeTypedList, can be put into a
     * Parcel; the score and the rule link have to be passed separately.
     */
    public static class DataBean {
        /**
         * Read only through getRuleUrl, which turns null into an empty string before handing it
         * out.
         */
        private String ruleUrl;
        private int studentScore;
        /**
         * Each of the four lists stays null when nothing assigns it. The getters below return that
         * null or the stored list itself, never a copy, so callers should test for null and should
         * treat any change to a returned list as a change to this DataBean.
         */
        private List<TmResourseListBean> tmResourseList;
        private List<LbClassListBean> lbClassList;
        private List<ClassListBean> classList;
        private List<ProductListBean> productList;

        /**
         * The one getter in the file that substitutes a default. A null ruleUrl comes back as "",
         * so the result can go straight into string methods without a null check, while any
         * non-null value, including an empty one, is returned untouched.
         */
        public String getRuleUrl() {
            return ruleUrl==null?"":ruleUrl;
        }

        /**
         * A primitive int that defaults to 0, so a score that was never set reads as 0, the same
         * as a real zero score.
         */
        public int getStudentScore() {
            return studentScore;
        }

        public void setStudentScore(int studentScore) {
            this.studentScore = studentScore;
        }

        /**
         * Returns the stored list reference itself, so adding to or removing from the result
         * changes this DataBean's content directly.
         */
        public List<TmResourseListBean> getTmResourseList() {
            return tmResourseList;
        }

        /**
         * Keeps the caller's list by reference and makes no copy, so later edits to that list show
         * through getTmResourseList; passing null clears it.
         */
        public void setTmResourseList(List<TmResourseListBean> tmResourseList) {
            this.tmResourseList = tmResourseList;
        }

        public List<LbClassListBean> getLbClassList() {
            return lbClassList;
        }

        public void setLbClassList(List<LbClassListBean> lbClassList) {
            this.lbClassList = lbClassList;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Element type of tmResourseList, holding twelve scalar fields: six ints, two floats and
         * four strings. It has no nested objects, so its Parcel form is just those twelve values
         * in one fixed sequence.
         */
        public static class TmResourseListBean implements Parcelable {

            private int baseBuyNum;
            private int buyNum;
            private String courseName;
            private int isBuy;
            /**
             * The two amount fields in this type, needMoney and productPrice, are floats, so a
             * decimal amount such as 0.1 is held only approximately. Parcelling copies the float
             * bits exactly and adds no further rounding.
             */
            private float needMoney;
            private int needScore;
            private int productId;
            private String productName;
            private String productPic;
            private float productPrice;
            private String productTypeName;
            private int sectionNum;

            /**
             * Rebuilds an item by reading the twelve values in exactly the order writeToParcel
             * wrote them. The stream starts with buyNum and ends with baseBuyNum even though
             * baseBuyNum is declared first, so the read order here, not the field list, defines
             * the layout. A Parcel stores no field names. Swapping two reads of the same type
             * silently swaps the values: reading needScore and productId the other way round would
             * put the product id into needScore. A type mismatch shifts every later value.
             */
            protected TmResourseListBean(Parcel in) {
                buyNum = in.readInt();
                courseName = in.readString();
                isBuy = in.readInt();
                needMoney = in.readFloat();
                needScore = in.readInt();
                productId = in.readInt();
                productName = in.readString();
                productPic = in.readString();
                productPrice = in.readFloat();
                productTypeName = in.readString();
                sectionNum = in.readInt();
                // baseBuyNum is the twelfth and last value of this layout. Any field added later
                // has to be read here at the same position where writeToParcel writes it.
                baseBuyNum = in.readInt();
            }

            /**
             * Writes the mirror image of the Parcel constructor, one call per field. Strings may
             * be null, because writeString records a null marker and readString returns null on
             * the other side. flags is not used, because this type writes no nested Parcelable.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(buyNum);
                dest.writeString(courseName);
                dest.writeInt(isBuy);
                dest.writeFloat(needMoney);
                dest.writeInt(needScore);
                dest.writeInt(productId);
                dest.writeString(productName);
                dest.writeString(productPic);
                dest.writeFloat(productPrice);
                dest.writeString(productTypeName);
                dest.writeInt(sectionNum);
                dest.writeInt(baseBuyNum);
            }

            /**
             * Returning 0 states that the flattened data contains no file descriptors, which
             * matches what writeToParcel writes: only ints, floats and strings.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this public static field by its exact name, CREATOR, when it
             * unparcels the type, for example through readParcelable or createTypedArrayList.
             * createFromParcel forwards to the protected constructor, and newArray builds a
             * correctly typed array of the requested size for array reads.
             */
            public static final Creator<TmResourseListBean> CREATOR = new Creator<TmResourseListBean>() {
                @Override
                public TmResourseListBean createFromParcel(Parcel in) {
                    return new TmResourseListBean(in);
                }

                @Override
                public TmResourseListBean[] newArray(int size) {
                    return new TmResourseListBean[size];
                }
            };

            public int getBaseBuyNum() {
                return baseBuyNum;
            }

            public void setBaseBuyNum(int baseBuyNum) {
                this.baseBuyNum = baseBuyNum;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public float getNeedMoney() {
                return needMoney;
            }

            public void setNeedMoney(float needMoney) {
                this.needMoney = needMoney;
            }

            public int getNeedScore() {
                return needScore;
            }

            public void setNeedScore(int needScore) {
                this.needScore = needScore;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public float getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(float productPrice) {
                this.productPrice = productPrice;
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }

            public int getSectionNum() {
                return sectionNum;
            }

            public void setSectionNum(int sectionNum) {
                this.sectionNum = sectionNum;
            }
        }

        /**
         * Element type of lbClassList. Besides its scalar fields it nests one UnitInfoBean and two
         * lists, teachers and resources, and each resource carries its own list of units.
         * Parcelling one item therefore writes this whole tree in a single pass.
         */
        public static class LbClassListBean implements Parcelable {

            private int baseBuyNum;
            private String campDesc;
            private String campName;
            private int classBelongYear;
            private int classBuyNum;
            private String classContent;
            private int classCourse;
            private String classCourseName;
            private String classDescription;
            /**
             * classDiscountPrice, classPrice and needMoney are floats. writeFloat and readFloat
             * keep their exact bits, so a round trip does not alter a price.
             */
            private float classDiscountPrice;
            private int classDisplayLevel;
            private int classId;
            private String className;
            private String classLiveId;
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
            private int isBuy;
            private float needMoney;
            private int needScore;
            /**
             * These counters are stored exactly as received; nothing in this class relates
             * playedUnitNum to unitNum or totalUnitNum, or checks that any of them is
             * non-negative.
             */
            private int playedUnitNum;
            /**
             * May be null. writeParcelable records a null marker and readParcelable then returns
             * null, so a class item without a unit survives a round trip unchanged.
             */
            private UnitInfoBean unitInfo;
            private int unitNum;
            /**
             * Either list may be null. writeTypedList encodes a null list as length -1 and
             * createTypedArrayList turns that back into null, so null and empty stay distinct
             * across a Parcel.
             */
            private List<ClassTeacherListBean> classTeacherList;
            private List<ResourseListBean> resourseList;

            /**
             * Declared after the lists but carried in the Parcel between unitNum and
             * classTeacherList. This class exposes it through a getter only.
             */
            private int totalUnitNum;

            public int getTotalUnitNum() {
                return totalUnitNum;
            }

            /**
             * Reads back the stream that writeToParcel produced, one value at a time. Two spots
             * differ from the field declarations and must stay as they are: classLiveId comes
             * before className, and totalUnitNum sits after unitNum and before the two lists.
             * Scalars come first, then the nested unit, then the teachers, then the resources.
             * Moving any read without moving the matching write shifts all later values.
             */
            protected LbClassListBean(Parcel in) {
                baseBuyNum = in.readInt();
                campDesc = in.readString();
                campName = in.readString();
                classBelongYear = in.readInt();
                classBuyNum = in.readInt();
                classContent = in.readString();
                classCourse = in.readInt();
                classCourseName = in.readString();
                classDescription = in.readString();
                classDiscountPrice = in.readFloat();
                classDisplayLevel = in.readInt();
                classId = in.readInt();
                // Both classLiveId and className are strings, so swapping these two reads would
                // not fail; it would silently exchange their values.
                classLiveId = in.readString();
                className = in.readString();
                classPic = in.readString();
                classPrice = in.readFloat();
                classPurposeName = in.readString();
                classRoomCommond = in.readString();
                classRoomNumber = in.readString();
                classShareUrl = in.readString();
                classTeacher = in.readInt();
                classTeacherDescription = in.readString();
                classTeacherName = in.readString();
                classTeacherPic = in.readString();
                isBuy = in.readInt();
                needMoney = in.readFloat();
                needScore = in.readInt();
                playedUnitNum = in.readInt();
                // The stream holds the nested unit's class name ahead of its data. UnitInfoBean's
                // class loader is passed so that name can be resolved to this class and its
                // CREATOR. A null unit written earlier comes back as null.
                unitInfo = in.readParcelable(UnitInfoBean.class.getClassLoader());
                unitNum = in.readInt();
                // Read here because writeToParcel writes it right after unitNum. It must stay
                // ahead of the two list reads.
                totalUnitNum = in.readInt();
                // Each list is rebuilt by calling the element type's CREATOR once per element. The
                // teachers must be read before the resources because that is the order in which
                // they were written.
                classTeacherList = in.createTypedArrayList(ClassTeacherListBean.CREATOR);
                // Each ResourseListBean read here in turn reads its own unitList, so this single
                // call consumes the whole resource and unit subtree from the stream.
                resourseList = in.createTypedArrayList(ResourseListBean.CREATOR);
            }

            /**
             * Writes the scalars first. Next it writes the unit through writeParcelable, which
             * stores the class name and then calls the unit's own writeToParcel with the same
             * flags. Last it writes both lists through writeTypedList, which stores a length
             * followed by each element's data, with no class names.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(baseBuyNum);
                dest.writeString(campDesc);
                dest.writeString(campName);
                dest.writeInt(classBelongYear);
                dest.writeInt(classBuyNum);
                dest.writeString(classContent);
                dest.writeInt(classCourse);
                dest.writeString(classCourseName);
                dest.writeString(classDescription);
                dest.writeFloat(classDiscountPrice);
                dest.writeInt(classDisplayLevel);
                dest.writeInt(classId);
                // Written before className to match the read order in the Parcel constructor.
                dest.writeString(classLiveId);
                dest.writeString(className);
                dest.writeString(classPic);
                dest.writeFloat(classPrice);
                dest.writeString(classPurposeName);
                dest.writeString(classRoomCommond);
                dest.writeString(classRoomNumber);
                dest.writeString(classShareUrl);
                dest.writeInt(classTeacher);
                dest.writeString(classTeacherDescription);
                dest.writeString(classTeacherName);
                dest.writeString(classTeacherPic);
                dest.writeInt(isBuy);
                dest.writeFloat(needMoney);
                dest.writeInt(needScore);
                dest.writeInt(playedUnitNum);
                // Because this call stores the class name, the reader needs a class loader for
                // this field rather than a CREATOR.
                dest.writeParcelable(unitInfo, flags);
                dest.writeInt(unitNum);
                // Kept between unitNum and the lists; its place must match the read in the
                // constructor.
                dest.writeInt(totalUnitNum);
                dest.writeTypedList(classTeacherList);
                // Calls each resource's writeToParcel in turn, and each resource then writes its
                // own unit list.
                dest.writeTypedList(resourseList);
            }

            /**
             * Again 0: nothing in this item's tree holds a file descriptor, since every nested
             * type also writes only numbers and strings.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Looked up by name when a class item is unparcelled, for example from an Intent
             * extra. It forwards to the protected constructor.
             */
            public static final Creator<LbClassListBean> CREATOR = new Creator<LbClassListBean>() {
                @Override
                public LbClassListBean createFromParcel(Parcel in) {
                    return new LbClassListBean(in);
                }

                @Override
                public LbClassListBean[] newArray(int size) {
                    return new LbClassListBean[size];
                }
            };

            public int getBaseBuyNum() {
                return baseBuyNum;
            }

            public void setBaseBuyNum(int baseBuyNum) {
                this.baseBuyNum = baseBuyNum;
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

            public String getClassDescription() {
                return classDescription;
            }

            public void setClassDescription(String classDescription) {
                this.classDescription = classDescription;
            }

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

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public float getNeedMoney() {
                return needMoney;
            }

            public void setNeedMoney(float needMoney) {
                this.needMoney = needMoney;
            }

            public int getNeedScore() {
                return needScore;
            }

            public void setNeedScore(int needScore) {
                this.needScore = needScore;
            }

            public int getPlayedUnitNum() {
                return playedUnitNum;
            }

            public void setPlayedUnitNum(int playedUnitNum) {
                this.playedUnitNum = playedUnitNum;
            }

            /**
             * Returns the nested unit, or null when none was set or a null unit was parcelled.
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
             * A single unit attached to a class item. The enclosing bean writes it with
             * writeParcelable and reads it with readParcelable. Its layout matches UnitListBean
             * value for value, except that UnitListBean also carries unitIsPublic after unitId, so
             * data written by one type cannot be read by the other.
             */
            public static class UnitInfoBean implements Parcelable{

                private String ccBackId;
                private String ccUserId;
                /**
                 * giftNum, isLiving and unitId are the only ints in this type. Every other field
                 * is a string, the time fields included.
                 */
                private int giftNum;
                private String historyTimeDesc;
                private int isLiving;
                private String playImg;
                private String playUrl;
                /**
                 * The begin and end times are kept as strings; nothing in this type parses or
                 * compares them.
                 */
                private String unitBeginTime;
                private String unitCourseName;
                private String unitDescription;
                private String unitEndTime;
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

                /**
                 * Reads twenty-four values in declaration order: ints at positions three, five and
                 * twelve (giftNum, isLiving, unitId) and strings at every other position. Because
                 * most values are strings, a misplaced string read would not throw; it would just
                 * move text into the wrong field.
                 */
                protected UnitInfoBean(Parcel in) {
                    ccBackId = in.readString();
                    ccUserId = in.readString();
                    giftNum = in.readInt();
                    historyTimeDesc = in.readString();
                    isLiving = in.readInt();
                    playImg = in.readString();
                    playUrl = in.readString();
                    unitBeginTime = in.readString();
                    unitCourseName = in.readString();
                    unitDescription = in.readString();
                    unitEndTime = in.readString();
                    // unitId is the twelfth value. In UnitListBean the value after it is
                    // unitIsPublic; here it is unitLiveCommond.
                    unitId = in.readInt();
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
                }

                /**
                 * Writes the same twenty-four values in the order the constructor reads them.
                 * flags goes unused because no nested objects are written.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(ccBackId);
                    dest.writeString(ccUserId);
                    dest.writeInt(giftNum);
                    dest.writeString(historyTimeDesc);
                    dest.writeInt(isLiving);
                    dest.writeString(playImg);
                    dest.writeString(playUrl);
                    dest.writeString(unitBeginTime);
                    dest.writeString(unitCourseName);
                    dest.writeString(unitDescription);
                    dest.writeString(unitEndTime);
                    dest.writeInt(unitId);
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
                }

                /**
                 * 0, because only ints and strings are written.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Reached through readParcelable in LbClassListBean once the class name stored by
                 * writeParcelable has been resolved with the supplied class loader.
                 */
                public static final Creator<UnitInfoBean> CREATOR = new Creator<UnitInfoBean>() {
                    @Override
                    public UnitInfoBean createFromParcel(Parcel in) {
                        return new UnitInfoBean(in);
                    }

                    @Override
                    public UnitInfoBean[] newArray(int size) {
                        return new UnitInfoBean[size];
                    }
                };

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


                public int getGiftNum() {
                    return giftNum;
                }

                public void setGiftNum(int giftNum) {
                    this.giftNum = giftNum;
                }

                public String getHistoryTimeDesc() {
                    return historyTimeDesc;
                }

                public void setHistoryTimeDesc(String historyTimeDesc) {
                    this.historyTimeDesc = historyTimeDesc;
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
             * Returns the stored list reference. It is null if no list was set or if a null list
             * was parcelled.
             */
            public List<ClassTeacherListBean> getClassTeacherList() {
                return classTeacherList;
            }

            public void setClassTeacherList(List<ClassTeacherListBean> classTeacherList) {
                this.classTeacherList = classTeacherList;
            }

            public List<ResourseListBean> getResourseList() {
                return resourseList;
            }

            public void setResourseList(List<ResourseListBean> resourseList) {
                this.resourseList = resourseList;
            }

            /**
             * A teacher entry in a class item's classTeacherList: one int id and three strings. It
             * has the same four-value layout as ClassTeacherListBeanX, but as a separate type it
             * is built only through its own CREATOR, which LbClassListBean passes to
             * createTypedArrayList.
             */
            public static class ClassTeacherListBean implements Parcelable {

                private String teacherDescription;
                private int teacherId;
                private String teacherName;
                private String teacherPic;

                /**
                 * Reads string, int, string, string, the order writeToParcel uses; teacherId is
                 * the only int.
                 */
                protected ClassTeacherListBean(Parcel in) {
                    teacherDescription = in.readString();
                    teacherId = in.readInt();
                    teacherName = in.readString();
                    teacherPic = in.readString();
                }

                /**
                 * Writes teacherDescription, teacherId, teacherName and teacherPic in that order,
                 * the sequence the constructor expects.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(teacherDescription);
                    dest.writeInt(teacherId);
                    dest.writeString(teacherName);
                    dest.writeString(teacherPic);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * LbClassListBean passes this to createTypedArrayList to build each teacher
                 * element.
                 */
                public static final Creator<ClassTeacherListBean> CREATOR = new Creator<ClassTeacherListBean>() {
                    @Override
                    public ClassTeacherListBean createFromParcel(Parcel in) {
                        return new ClassTeacherListBean(in);
                    }

                    @Override
                    public ClassTeacherListBean[] newArray(int size) {
                        return new ClassTeacherListBean[size];
                    }
                };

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
             * A resource entry in a class item's resourseList: two counters, three names, an id
             * and its own list of units. Parcelling it writes the scalars and then the whole unit
             * list, so one resource can carry many units.
             */
            public static class ResourseListBean implements Parcelable {

                /**
                 * Plain ints. Nothing in this type keeps playedUnitNum within resourceUnitNum or
                 * ties resourceUnitNum to the size of unitList.
                 */
                private int playedUnitNum;
                private int resourceUnitNum;
                private String resourseCategoryName;
                private String resourseCourseName;
                private int resourseId;
                private String resourseName;
                private String resoursePurposeName;
                /**
                 * Written and read last. It may be null, and a null list stays null after a round
                 * trip.
                 */
                private List<UnitListBean> unitList;

                /**
                 * Reads the ints and strings in the writer's order, then the unit list, which has
                 * to come last because writeToParcel writes it last.
                 */
                protected ResourseListBean(Parcel in) {
                    playedUnitNum = in.readInt();
                    resourceUnitNum = in.readInt();
                    resourseCategoryName = in.readString();
                    resourseCourseName = in.readString();
                    resourseId = in.readInt();
                    resourseName = in.readString();
                    resoursePurposeName = in.readString();
                    // Builds one UnitListBean per stored element via its CREATOR. The element
                    // count comes from the length that writeTypedList placed in front of the
                    // items.
                    unitList = in.createTypedArrayList(UnitListBean.CREATOR);
                }

                /**
                 * Writes the scalars and then the unit list; each unit writes its own twenty-five
                 * values.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(playedUnitNum);
                    dest.writeInt(resourceUnitNum);
                    dest.writeString(resourseCategoryName);
                    dest.writeString(resourseCourseName);
                    dest.writeInt(resourseId);
                    dest.writeString(resourseName);
                    dest.writeString(resoursePurposeName);
                    // A null unitList is written as length -1 and read back as null.
                    dest.writeTypedList(unitList);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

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

                public int getPlayedUnitNum() {
                    return playedUnitNum;
                }

                public void setPlayedUnitNum(int playedUnitNum) {
                    this.playedUnitNum = playedUnitNum;
                }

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
                 * Returns the list reference or null, never a copy.
                 */
                public List<UnitListBean> getUnitList() {
                    return unitList;
                }

                public void setUnitList(List<UnitListBean> unitList) {
                    this.unitList = unitList;
                }

                /**
                 * A unit entry inside a resource. It carries the twenty-four fields of
                 * UnitInfoBean plus unitIsPublic, giving twenty-five values in the Parcel. The two
                 * types are read by different CREATORs, and their streams are not interchangeable.
                 */
                public static class UnitListBean implements Parcelable {

                    private String ccBackId;
                    private String ccUserId;
                    private int giftNum;
                    private String historyTimeDesc;
                    private int isLiving;
                    private String playImg;
                    private String playUrl;
                    private String unitBeginTime;
                    private String unitCourseName;
                    private String unitDescription;
                    private String unitEndTime;
                    private int unitId;
                    /**
                     * The one field that UnitInfoBean lacks. It travels as the thirteenth value,
                     * right after unitId.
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
                     * Reads the twenty-five values in declaration order, with ints at positions
                     * three, five, twelve and thirteen and strings everywhere else. For example,
                     * after unitId (the twelfth value) the next readInt yields unitIsPublic;
                     * reading a string in that slot instead would misalign every later value.
                     */
                    protected UnitListBean(Parcel in) {
                        ccBackId = in.readString();
                        ccUserId = in.readString();
                        giftNum = in.readInt();
                        historyTimeDesc = in.readString();
                        isLiving = in.readInt();
                        playImg = in.readString();
                        playUrl = in.readString();
                        unitBeginTime = in.readString();
                        unitCourseName = in.readString();
                        unitDescription = in.readString();
                        unitEndTime = in.readString();
                        unitId = in.readInt();
                        // Must stay directly after unitId in both the read and the write.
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
                    }

                    /**
                     * The mirror of the constructor: the same twenty-five values in the same
                     * order.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(ccBackId);
                        dest.writeString(ccUserId);
                        dest.writeInt(giftNum);
                        dest.writeString(historyTimeDesc);
                        dest.writeInt(isLiving);
                        dest.writeString(playImg);
                        dest.writeString(playUrl);
                        dest.writeString(unitBeginTime);
                        dest.writeString(unitCourseName);
                        dest.writeString(unitDescription);
                        dest.writeString(unitEndTime);
                        dest.writeInt(unitId);
                        // Written after unitId and before unitLiveCommond, the same slot the
                        // constructor reads it from.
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
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * ResourseListBean's createTypedArrayList call uses this once per element.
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

                    public int getGiftNum() {
                        return giftNum;
                    }

                    public void setGiftNum(int giftNum) {
                        this.giftNum = giftNum;
                    }

                    public String getHistoryTimeDesc() {
                        return historyTimeDesc;
                    }

                    public void setHistoryTimeDesc(String historyTimeDesc) {
                        this.historyTimeDesc = historyTimeDesc;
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

                    public String getUnitVideoUrl() {
                        return unitVideoUrl;
                    }

                    public void setUnitVideoUrl(String unitVideoUrl) {
                        this.unitVideoUrl = unitVideoUrl;
                    }
                }
            }
        }

        /**
         * Element type of productList, with ten scalar values. Compared with TmResourseListBean it
         * adds endTime and has no baseBuyNum, isBuy or sectionNum, so the two item types have
         * different Parcel layouts and cannot read each other's data.
         */
        public static class ProductListBean implements Parcelable {

            private int buyNum;
            private String courseName;
            /**
             * endTime is kept as a string and is not parsed here.
             */
            private String endTime;
            private float needMoney;
            private int needScore;
            private int productId;
            private String productName;
            private String productPic;
            private float productPrice;
            private String productTypeName;

            /**
             * Reads int, string, string, float, int, int, string, string, float, string. This is
             * the order writeToParcel uses, and here it also matches the field declarations.
             */
            protected ProductListBean(Parcel in) {
                buyNum = in.readInt();
                courseName = in.readString();
                endTime = in.readString();
                needMoney = in.readFloat();
                needScore = in.readInt();
                productId = in.readInt();
                productName = in.readString();
                productPic = in.readString();
                productPrice = in.readFloat();
                productTypeName = in.readString();
            }

            /**
             * Writes the ten values in declaration order. needMoney and productPrice go out as
             * floats, so they must be read back with readFloat.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(buyNum);
                dest.writeString(courseName);
                dest.writeString(endTime);
                dest.writeFloat(needMoney);
                dest.writeInt(needScore);
                dest.writeInt(productId);
                dest.writeString(productName);
                dest.writeString(productPic);
                dest.writeFloat(productPrice);
                dest.writeString(productTypeName);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this field by name when it unparcels a product item; it forwards to
             * the protected constructor.
             */
            public static final Creator<ProductListBean> CREATOR = new Creator<ProductListBean>() {
                @Override
                public ProductListBean createFromParcel(Parcel in) {
                    return new ProductListBean(in);
                }

                @Override
                public ProductListBean[] newArray(int size) {
                    return new ProductListBean[size];
                }
            };

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public float getNeedMoney() {
                return needMoney;
            }

            public void setNeedMoney(float needMoney) {
                this.needMoney = needMoney;
            }

            public int getNeedScore() {
                return needScore;
            }

            public void setNeedScore(int needScore) {
                this.needScore = needScore;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public float getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(float productPrice) {
                this.productPrice = productPrice;
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }
        }

        /**
         * Element type of classList. Besides many scalar fields it holds two lists, tags and
         * teachers, both written after every scalar. It shares several field names with
         * LbClassListBean, but its layout differs from the second value onward (buyAgreement here,
         * campDesc there), so neither type can read the other's data.
         */
        public static class ClassListBean implements Parcelable {

            private int baseBuyNum;
            private String buyAgreement;
            private String buyAgreementUrl;
            private String campDesc;
            private String campName;
            private int classBelongYear;
            private int classBuyNum;
            private String classContents;
            private int classCourse;
            private String classCourseName;
            private String classDescription;
            /**
             * classDiscountPrice, classPrice and needMoney are floats and keep their exact bits
             * across a Parcel.
             */
            private float classDiscountPrice;
            private int classDisplayLevel;
            private String classFeature;
            private int classId;
            private String classInfoDescription;
            private String className;
            private int classOrder;
            private String classPeople;
            private String classPic;
            private float classPrice;
            private String classPromise;
            private int classTeacher;
            private String classTeacherDescription;
            private String classTeacherName;
            private String classTeacherPic;
            private String deatilUrl;
            private int isBuy;
            private int isClosed;
            private int isRecommond;
            private float needMoney;
            private int needScore;
            private String shareUrl;
            /**
             * totalSectionNum is the last scalar in the stream and comes directly before the tag
             * list.
             */
            private int totalSectionNum;
            /**
             * Both lists may be null. A null list is written as length -1 and read back as null.
             */
            private List<ClassTagListBean> classTagList;
            private List<ClassTeacherListBeanX> classTeacherList;

            /**
             * Reads every scalar in declaration order, then the tags, then the teachers. Unlike
             * LbClassListBean, no field here is out of declaration order, so a new scalar can be
             * added at the same relative spot in the field list, in this constructor and in
             * writeToParcel.
             */
            protected ClassListBean(Parcel in) {
                baseBuyNum = in.readInt();
                buyAgreement = in.readString();
                buyAgreementUrl = in.readString();
                campDesc = in.readString();
                campName = in.readString();
                classBelongYear = in.readInt();
                classBuyNum = in.readInt();
                classContents = in.readString();
                classCourse = in.readInt();
                classCourseName = in.readString();
                classDescription = in.readString();
                classDiscountPrice = in.readFloat();
                classDisplayLevel = in.readInt();
                classFeature = in.readString();
                classId = in.readInt();
                classInfoDescription = in.readString();
                className = in.readString();
                classOrder = in.readInt();
                classPeople = in.readString();
                classPic = in.readString();
                classPrice = in.readFloat();
                classPromise = in.readString();
                classTeacher = in.readInt();
                classTeacherDescription = in.readString();
                classTeacherName = in.readString();
                classTeacherPic = in.readString();
                deatilUrl = in.readString();
                isBuy = in.readInt();
                isClosed = in.readInt();
                isRecommond = in.readInt();
                needMoney = in.readFloat();
                needScore = in.readInt();
                shareUrl = in.readString();
                totalSectionNum = in.readInt();
                // Tags are read before teachers because writeToParcel writes them in that order.
                // Each tag is built by ClassTagListBean.CREATOR.
                classTagList = in.createTypedArrayList(ClassTagListBean.CREATOR);
                // Uses ClassTeacherListBeanX.CREATOR, not ClassTeacherListBean's, to match this
                // list's element type.
                classTeacherList = in.createTypedArrayList(ClassTeacherListBeanX.CREATOR);
            }

            /**
             * Writes the scalars in declaration order, then the tag list and the teacher list with
             * writeTypedList, each preceded by its length.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(baseBuyNum);
                dest.writeString(buyAgreement);
                dest.writeString(buyAgreementUrl);
                dest.writeString(campDesc);
                dest.writeString(campName);
                dest.writeInt(classBelongYear);
                dest.writeInt(classBuyNum);
                dest.writeString(classContents);
                dest.writeInt(classCourse);
                dest.writeString(classCourseName);
                dest.writeString(classDescription);
                dest.writeFloat(classDiscountPrice);
                dest.writeInt(classDisplayLevel);
                dest.writeString(classFeature);
                dest.writeInt(classId);
                dest.writeString(classInfoDescription);
                dest.writeString(className);
                dest.writeInt(classOrder);
                dest.writeString(classPeople);
                dest.writeString(classPic);
                dest.writeFloat(classPrice);
                dest.writeString(classPromise);
                dest.writeInt(classTeacher);
                dest.writeString(classTeacherDescription);
                dest.writeString(classTeacherName);
                dest.writeString(classTeacherPic);
                dest.writeString(deatilUrl);
                dest.writeInt(isBuy);
                dest.writeInt(isClosed);
                dest.writeInt(isRecommond);
                dest.writeFloat(needMoney);
                dest.writeInt(needScore);
                dest.writeString(shareUrl);
                dest.writeInt(totalSectionNum);
                dest.writeTypedList(classTagList);
                dest.writeTypedList(classTeacherList);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Looked up by name when a class item is unparcelled; it forwards to the protected
             * constructor.
             */
            public static final Creator<ClassListBean> CREATOR = new Creator<ClassListBean>() {
                @Override
                public ClassListBean createFromParcel(Parcel in) {
                    return new ClassListBean(in);
                }

                @Override
                public ClassListBean[] newArray(int size) {
                    return new ClassListBean[size];
                }
            };

            public int getBaseBuyNum() {
                return baseBuyNum;
            }

            public void setBaseBuyNum(int baseBuyNum) {
                this.baseBuyNum = baseBuyNum;
            }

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

            public String getClassContents() {
                return classContents;
            }

            public void setClassContents(String classContents) {
                this.classContents = classContents;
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

            public String getClassDescription() {
                return classDescription;
            }

            public void setClassDescription(String classDescription) {
                this.classDescription = classDescription;
            }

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

            public String getClassFeature() {
                return classFeature;
            }

            public void setClassFeature(String classFeature) {
                this.classFeature = classFeature;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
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

            public int getClassOrder() {
                return classOrder;
            }

            public void setClassOrder(int classOrder) {
                this.classOrder = classOrder;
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

            public String getDeatilUrl() {
                return deatilUrl;
            }

            public void setDeatilUrl(String deatilUrl) {
                this.deatilUrl = deatilUrl;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public int getIsClosed() {
                return isClosed;
            }

            public void setIsClosed(int isClosed) {
                this.isClosed = isClosed;
            }

            public int getIsRecommond() {
                return isRecommond;
            }

            public void setIsRecommond(int isRecommond) {
                this.isRecommond = isRecommond;
            }

            public float getNeedMoney() {
                return needMoney;
            }

            public void setNeedMoney(float needMoney) {
                this.needMoney = needMoney;
            }

            public int getNeedScore() {
                return needScore;
            }

            public void setNeedScore(int needScore) {
                this.needScore = needScore;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public int getTotalSectionNum() {
                return totalSectionNum;
            }

            public void setTotalSectionNum(int totalSectionNum) {
                this.totalSectionNum = totalSectionNum;
            }

            public List<ClassTagListBean> getClassTagList() {
                return classTagList;
            }

            public void setClassTagList(List<ClassTagListBean> classTagList) {
                this.classTagList = classTagList;
            }

            public List<ClassTeacherListBeanX> getClassTeacherList() {
                return classTeacherList;
            }

            public void setClassTeacherList(List<ClassTeacherListBeanX> classTeacherList) {
                this.classTeacherList = classTeacherList;
            }

            /**
             * A tag entry with two ints and two strings. Its Parcel layout is categoryId,
             * categoryName, createTime, id.
             */
            public static class ClassTagListBean implements Parcelable {

                private int categoryId;
                private String categoryName;
                private String createTime;
                private int id;

                /**
                 * Reads int, string, string, int, in the order writeToParcel writes them.
                 */
                protected ClassTagListBean(Parcel in) {
                    categoryId = in.readInt();
                    categoryName = in.readString();
                    createTime = in.readString();
                    id = in.readInt();
                }


                /**
                 * Writes the four values in declaration order, matching the constructor.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(categoryId);
                    dest.writeString(categoryName);
                    dest.writeString(createTime);
                    dest.writeInt(id);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * ClassListBean passes this to createTypedArrayList to build each tag.
                 */
                public static final Creator<ClassTagListBean> CREATOR = new Creator<ClassTagListBean>() {
                    @Override
                    public ClassTagListBean createFromParcel(Parcel in) {
                        return new ClassTagListBean(in);
                    }

                    @Override
                    public ClassTagListBean[] newArray(int size) {
                        return new ClassTagListBean[size];
                    }
                };

                public int getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * A teacher entry for classList items. It has the same fields and the same four-value
             * Parcel layout as ClassTeacherListBean, so each could read the other's stream, but
             * each list is built through the CREATOR of its own element type.
             */
            public static class ClassTeacherListBeanX implements Parcelable {

                private String teacherDescription;
                private int teacherId;
                private String teacherName;
                private String teacherPic;

                /**
                 * Reads string, int, string, string; teacherId is the only int.
                 */
                protected ClassTeacherListBeanX(Parcel in) {
                    teacherDescription = in.readString();
                    teacherId = in.readInt();
                    teacherName = in.readString();
                    teacherPic = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(teacherDescription);
                    dest.writeInt(teacherId);
                    dest.writeString(teacherName);
                    dest.writeString(teacherPic);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * ClassListBean passes this to createTypedArrayList to build each teacher element.
                 */
                public static final Creator<ClassTeacherListBeanX> CREATOR = new Creator<ClassTeacherListBeanX>() {
                    @Override
                    public ClassTeacherListBeanX createFromParcel(Parcel in) {
                        return new ClassTeacherListBeanX(in);
                    }

                    @Override
                    public ClassTeacherListBeanX[] newArray(int size) {
                        return new ClassTeacherListBeanX[size];
                    }
                };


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
        }
    }
}
