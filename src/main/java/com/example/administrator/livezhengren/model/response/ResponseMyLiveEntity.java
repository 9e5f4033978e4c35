/*
 * Holds a nested response made of a status code, a message and a data block with two lists. One
 * list holds classes, each carrying teachers, offers and resources, and each resource carries
 * playable units; the other list holds study-history entries. Every type is a mutable holder with
 * a no-argument constructor, private non-final fields and paired getters and setters. No method
 * validates, copies, converts or derives anything. Reading goes down the tree from getData()
 * through DataBean to the inner beans. Any level may be null until its setter has run, so callers
 * must check each step.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * @Description:我的直播
 */

public class ResponseMyLiveEntity {

    /**
     * Stays null on a fresh instance until setData is called. Code that chains
     * getData().getClassList() throws NullPointerException when this was never set.
     */
    private DataBean data;
    /**
     * Stored exactly as given. Null is allowed, and no method reads it or ties it to statusCode.
     */
    private String message;
    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     * This class gives no code a special meaning.
     */
    private int statusCode;

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through the result
     * are seen by every holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference as passed and replaces any earlier block. Passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns whatever setMessage last stored, or null if it was never called.
     */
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
     * Accepts any int value, including negatives, with no range check.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Static nested type, so it can be created on its own without an enclosing
     * ResponseMyLiveEntity. It groups the two top-level lists, which this class never links to
     * each other.
     */
    public static class DataBean {

        /**
         * Null until set. An empty list and a null list are different states here, so callers
         * should check for both before iterating.
         */
        private List<ClassListBean> classList;
        /**
         * Kept apart from classList. An entry here has its own StudyHistoryBean type and is not
         * tied to any ClassListBean by a reference.
         */
        private List<StudyHistoryBean> studyHistory;

        /**
         * Hands back the internal list itself, so adding or removing through the result changes
         * this bean's contents.
         */
        public List<StudyHistoryBean> getStudyHistory() {
            return studyHistory;
        }

        public void setStudyHistory(List<StudyHistoryBean> studyHistory) {
            this.studyHistory = studyHistory;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        /**
         * Stores the caller's list by reference. Later changes the caller makes to that list show
         * through getClassList.
         */
        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        /**
         * One class entry that carries its own scalar details and four child lists. Nothing keeps
         * the scalar teacher fields consistent with classTeacherList, or the unit counters
         * consistent with the units inside resourseList.
         */
        public static class ClassListBean {

            /**
             * A primitive int that reads as 0 when unset. Negative values are accepted as given.
             */
            private int baseBuyNum;
            private String campDesc;
            private String campName;
            /**
             * Held as a plain int with no calendar checks, so 0 is what an unset value reads as.
             */
            private int classBelongYear;
            private String classContent;
            private String classCourseName;
            private String classDescription;
            /**
             * An int identifier, while classLiveId beside it is a String. The two are stored
             * separately and are never converted or compared here.
             */
            private int classId;
            private String classLiveId;
            private String className;
            private String classPic;
            private String classPurposeName;
            /**
             * Kept under the name classRoomCommond as the field and accessor spell it. Renaming
             * either one changes the bean's property name.
             */
            private String classRoomCommond;
            private String classRoomNumber;
            private String classShareUrl;
            /**
             * An int, while the teacher's name, description and picture are separate Strings and
             * classTeacherList holds fuller records. Setting one of these does not update the
             * others.
             */
            private int classTeacher;
            private String classTeacherDescription;
            private String classTeacherName;
            private String classTeacherPic;
            /**
             * A primitive int with no bounds. For example, a value of 150 or -1 is stored
             * unchanged, and no method clamps it.
             */
            private int liveProcess;
            /**
             * Independent of unitNum and of the playedUnitNum fields inside each ResourseListBean.
             * For example, playedUnitNum 5 with unitNum 3 is accepted, and nothing sums the
             * resources' counters into this one.
             */
            private int playedUnitNum;
            /**
             * Stored as given. A caller turning playedUnitNum and unitNum into a fraction must
             * guard against 0 here, because int division by zero throws ArithmeticException, and 4
             * / 10 in int arithmetic yields 0, not 0.4.
             */
            private int unitNum;
            /**
             * Null until set. Its entries are ClassTeacherListBean objects, which share no type
             * with the classTeacher* scalar fields above.
             */
            private List<ClassTeacherListBean> classTeacherList;
            /**
             * Declared with a wildcard element type, so elements read from it are only known as
             * Object. The setter accepts a list of any element type.
             */
            private List<?> lbOfferClassList;
            /**
             * Holds OfferClassListBean entries. They repeat several names from this class, such as
             * campName and classPic, but are separate objects with their own values.
             */
            private List<OfferClassListBean> offerClassList;
            /**
             * The path down to playable units: each ResourseListBean in this list holds its own
             * unitList.
             */
            private List<ResourseListBean> resourseList;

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

            public String getClassContent() {
                return classContent;
            }

            public void setClassContent(String classContent) {
                this.classContent = classContent;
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

            /**
             * Returns 0 for an entry whose id was never set, which a lookup by id could mistake
             * for a real id 0.
             */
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
             * Returns the raw stored int; no percentage or state is derived from it.
             */
            public int getLiveProcess() {
                return liveProcess;
            }

            public void setLiveProcess(int liveProcess) {
                this.liveProcess = liveProcess;
            }

            public int getPlayedUnitNum() {
                return playedUnitNum;
            }

            public void setPlayedUnitNum(int playedUnitNum) {
                this.playedUnitNum = playedUnitNum;
            }

            public int getUnitNum() {
                return unitNum;
            }

            /**
             * Any int is stored. Nothing here checks it against the actual number of units under
             * resourseList.
             */
            public void setUnitNum(int unitNum) {
                this.unitNum = unitNum;
            }

            public List<ClassTeacherListBean> getClassTeacherList() {
                return classTeacherList;
            }

            public void setClassTeacherList(List<ClassTeacherListBean> classTeacherList) {
                this.classTeacherList = classTeacherList;
            }

            /**
             * The wildcard type means callers must cast each element themselves; a wrong cast
             * fails with ClassCastException at the point of use.
             */
            public List<?> getLbOfferClassList() {
                return lbOfferClassList;
            }

            /**
             * Replaces the list reference outright, and passing null is allowed.
             */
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
             * Returns the internal list, so callers that sort or filter it in place change what
             * every later reader sees.
             */
            public List<ResourseListBean> getResourseList() {
                return resourseList;
            }

            public void setResourseList(List<ResourseListBean> resourseList) {
                this.resourseList = resourseList;
            }

            /**
             * One teacher record in a class's classTeacherList. Its teacherId is an int that reads
             * as 0 when unset, and its three text fields may be null.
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

                /**
                 * Unset ids read as 0, so a list that mixes populated and default entries can hold
                 * several teachers with id 0.
                 */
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
             * One offer attached to a class. It shares field names like className and
             * classTeacherName with ClassListBean but no supertype, so code written for one of the
             * two types cannot take the other.
             */
            public static class OfferClassListBean {

                private String buyAgreement;

                private String buyAgreementUrl;

                private String campDesc;

                private String campName;

                /**
                 * Spelled classContents here but classContent in ClassListBean. The two are
                 * distinct properties and are not copied between the types.
                 */
                private String classContents;

                private String classCourseName;

                private String classDescription;

                private String classFeature;

                private String classInfoDescription;

                private String className;

                private String classPeople;

                private String classPic;

                /**
                 * A primitive int, so only whole numbers are held, and an unset price reads as 0,
                 * the same as an explicit 0.
                 */
                private int classPrice;

                private String classPromise;

                private String classTeacherDescription;

                private String classTeacherName;

                private String classTeacherPic;

                /**
                 * The name stays deatilUrl as spelled. The accessors getDeatilUrl and setDeatilUrl
                 * follow it, so any rename must change all three together.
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

                public int getClassPrice() {
                    return classPrice;
                }

                /**
                 * Stores the value unchanged, including negatives, and does no rounding or unit
                 * conversion.
                 */
                public void setClassPrice(int classPrice) {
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

                /**
                 * Returns the string exactly as stored. It is not checked for URL syntax and may
                 * be null.
                 */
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
             * One resource inside a class. It carries its own counters and the unitList that holds
             * the playable units.
             */
            public static class ResourseListBean {

                /**
                 * Separate from the class-level playedUnitNum. For example, two resources with 2
                 * and 3 played units leave the class's own counter wherever its setter put it.
                 */
                private int playedUnitNum;
                /**
                 * Stored independently of unitList.size(). A resource can report resourceUnitNum 8
                 * while its unitList holds 5 entries or is null.
                 */
                private int resourceUnitNum;
                private String resourseCategoryName;
                private String resourseCourseName;
                /**
                 * An int id that reads as 0 when it has not been set.
                 */
                private int resourseId;
                private String resourseName;
                private String resoursePurposeName;
                /**
                 * Null until setUnitList runs. Its elements are UnitListBean, a different type
                 * from StudyHistoryBean even though many field names match.
                 */
                private List<UnitListBean> unitList;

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
                 * Returns the same list object that was set, with no copy made.
                 */
                public List<UnitListBean> getUnitList() {
                    return unitList;
                }

                public void setUnitList(List<UnitListBean> unitList) {
                    this.unitList = unitList;
                }

                /**
                 * A single unit inside a resource. It holds identifiers, media and share strings,
                 * a time window kept as text, and int flags that are never interpreted here.
                 */
                public static class UnitListBean {

                    private String ccBackId;
                    private String ccUserId;
                    /**
                     * A plain counter with no bounds, reading 0 when unset.
                     */
                    private int giftNum;
                    /**
                     * An int rather than a boolean, so values other than 0 and 1 are stored as
                     * given, and no method turns this into a state.
                     */
                    private int isLiving;
                    private String playImg;
                    private String playUrl;
                    /**
                     * Kept as a String. No parsing happens, so comparing two begin times as
                     * strings orders them by characters, not chronologically, unless their format
                     * happens to sort that way.
                     */
                    private String unitBeginTime;
                    private String unitCourseName;
                    private String unitDescription;
                    /**
                     * Not checked against unitBeginTime. An end time that reads earlier than the
                     * begin time is accepted.
                     */
                    private String unitEndTime;
                    /**
                     * An int that reads 0 when unset. It appears in StudyHistoryBean too, but no
                     * reference links the two objects.
                     */
                    private int unitId;
                    /**
                     * An int flag held as given. This bean assigns no meaning to its values.
                     */
                    private int unitIsPublic;
                    private String unitLiveCommond;
                    private String unitLiveId;
                    /**
                     * The unit carries several separate String ids; each accessor reads or writes
                     * only its own field.
                     */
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

                    public int getGiftNum() {
                        return giftNum;
                    }

                    public void setGiftNum(int giftNum) {
                        this.giftNum = giftNum;
                    }

                    public int getIsLiving() {
                        return isLiving;
                    }

                    /**
                     * Accepts any int, with no mapping to a fixed set of values.
                     */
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

                    /**
                     * The spelling Commond is part of the property name used by both accessors.
                     */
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
         * One study-history entry. It repeats most UnitListBean fields and adds history and
         * progress fields such as historyTime, studyProcess, studyTimes, unitPlayNum and
         * unitTotalTimes. Because it has its own type, filling it from a unit means copying each
         * field by hand.
         */
        public static class StudyHistoryBean {
            private String ccBackId;
            private String ccUserId;
            private int giftNum;
            /**
             * Kept as a String with no parsing, so any sorting of history entries by this field is
             * a text comparison.
             */
            private String historyTime;
            private String playImg;
            private String playUrl;
            /**
             * A primitive int with no range check, stored exactly as given.
             */
            private int studyProcess;
            /**
             * Kept apart from unitTotalTimes. For example, studyTimes 30 with unitTotalTimes 120
             * is stored as two raw ints, and no ratio is computed here.
             */
            private int studyTimes;
            private String unitCourseName;
            private String unitDescription;
            private int unitId;
            private String unitLiveCommond;
            private String unitLiveId;
            private String unitMediaId;
            private String unitName;
            private String unitOuturl;
            private String unitPic;
            /**
             * A counter held as given that reads 0 when never set.
             */
            private int unitPlayNum;
            private String unitPurposeName;
            private String unitRoomId;
            private String unitShareUrl;
            private String unitTeacherName;
            private String unitTeacherPic;
            /**
             * May be 0 when unset. A caller dividing studyTimes by it must check first, since int
             * division by zero throws ArithmeticException.
             */
            private int unitTotalTimes;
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

            public int getGiftNum() {
                return giftNum;
            }

            public void setGiftNum(int giftNum) {
                this.giftNum = giftNum;
            }

            public String getHistoryTime() {
                return historyTime;
            }

            public void setHistoryTime(String historyTime) {
                this.historyTime = historyTime;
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

            public int getStudyProcess() {
                return studyProcess;
            }

            /**
             * Stores the value without clamping it, so readers must not assume it lies within any
             * range.
             */
            public void setStudyProcess(int studyProcess) {
                this.studyProcess = studyProcess;
            }

            public int getStudyTimes() {
                return studyTimes;
            }

            public void setStudyTimes(int studyTimes) {
                this.studyTimes = studyTimes;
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

            public int getUnitId() {
                return unitId;
            }

            /**
             * The id is stored as an int. Matching a history entry to a UnitListBean by this id
             * has to be done by the caller.
             */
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

            public int getUnitPlayNum() {
                return unitPlayNum;
            }

            public void setUnitPlayNum(int unitPlayNum) {
                this.unitPlayNum = unitPlayNum;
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

            public int getUnitTotalTimes() {
                return unitTotalTimes;
            }

            /**
             * Accepts any int, including values smaller than studyTimes.
             */
            public void setUnitTotalTimes(int unitTotalTimes) {
                this.unitTotalTimes = unitTotalTimes;
            }

            public String getUnitVideoUrl() {
                return unitVideoUrl;
            }

            /**
             * Replaces the stored string with the argument, which may be null.
             */
            public void setUnitVideoUrl(String unitVideoUrl) {
                this.unitVideoUrl = unitVideoUrl;
            }
        }

    }
}
