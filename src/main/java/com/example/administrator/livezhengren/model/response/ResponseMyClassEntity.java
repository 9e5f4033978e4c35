/*
 * Models the class-page response: an envelope with a message, a status code and one DataBean that
 * holds three independent lists for study history, classes and resources. ClassListBean and
 * ResourseListBean implement the adapter library's MultiItemEntity and return the fixed item types
 * 0 and 1. Both kinds can therefore sit in one multi-type list, where the adapter matches each to
 * its layout by that number. StudyHistoryBean does not implement MultiItemEntity. Nothing here
 * validates or copies values: lists stay null and ints stay 0 until they are set.
 */
package com.example.administrator.livezhengren.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * description: 实体
 */

public class ResponseMyClassEntity {

    private String message;
    /**
     * No status value is interpreted here; callers must check it before trusting data, which may
     * be null.
     */
    private int statusCode;
    /**
     * A single object rather than a list, unlike the data field of ResponseLiveStudyRecordEntity;
     * it is null until setData runs.
     */
    private DataBean data;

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
     * Three lists with no link enforced between them; a null list and an empty list are distinct
     * states, and only the setters assign them.
     */
    public static class DataBean {
        /**
         * Field declarations are mixed in among the accessors in this class; Java instance fields
         * are visible throughout the class body, so this ordering has no effect on behaviour.
         */
        private List<StudyHistoryBean> studyHistory;

        /**
         * Returns the stored reference directly, so callers that modify the list change this
         * object's contents.
         */
        public List<StudyHistoryBean> getStudyHistory() {
            return studyHistory;
        }

        public void setStudyHistory(List<StudyHistoryBean> studyHistory) {
            this.studyHistory = studyHistory;
        }

        private List<ClassListBean> classList;
        private List<ResourseListBean> resourseList;

        public List<ResourseListBean> getResourseList() {
            return resourseList;
        }

        public void setResourseList(List<ResourseListBean> resourseList) {
            this.resourseList = resourseList;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        /**
         * One class entry. Its item type is 0, which lets a multi-type adapter route it to
         * whatever layout is registered for type 0, while ResourseListBean entries in the same
         * list use type 1.
         */
        public static class ClassListBean implements MultiItemEntity{

            private int classId;
            private String campName;
            private String className;
            private String classCourseName;
            private String classPic;
            private String shareUrl;

            public String getDeatilUrl() {
                return deatilUrl;
            }

            public void setDeatilUrl(String deatilUrl) {
                this.deatilUrl = deatilUrl;
            }

            private String deatilUrl;
            private String classPromise;
            private String classPeople;
            private String classFeature;
            private String classInfoDescription;
            private String classDescription;
            private String classContents;

            public String getBuyAgreementUrl() {
                return buyAgreementUrl;
            }

            public void setBuyAgreementUrl(String buyAgreementUrl) {
                this.buyAgreementUrl = buyAgreementUrl;
            }

            private String buyAgreementUrl;
            private String buyAgreement;
            /**
             * studyProcess and totalSectionNum are separate ints; nothing here derives one from
             * the other or bounds either, so any ratio between them is computed by callers, who
             * must guard against totalSectionNum being 0.
             */
            private int studyProcess;
            private int totalSectionNum;
            /**
             * Flags such as isClosed and isRecommond are stored as ints, not booleans, and no
             * allowed values are checked here.
             */
            private int isClosed;
            private int baseBuyNum;
            private String classTeacherName;
            private String classTeacherPic;
            private String classTeacherDescription;
            private int isRecommond;
            /**
             * This class never sorts by classOrder or filters by classBelongYear; a list of these
             * keeps whatever order it was set in.
             */
            private int classBelongYear;
            private int classOrder;
            /**
             * An int kept separately from the teacher name, picture and description strings above;
             * the class never resolves one from another.
             */
            private int classTeacher;

            public int getClassTeacher() {
                return classTeacher;
            }

            public void setClassTeacher(int classTeacher) {
                this.classTeacher = classTeacher;
            }

            public String getCampDesc() {
                return campDesc;
            }

            public void setCampDesc(String campDesc) {
                this.campDesc = campDesc;
            }

            public String getBuyAgreement() {
                return buyAgreement;
            }

            public void setBuyAgreement(String buyAgreement) {
                this.buyAgreement = buyAgreement;
            }

            private String campDesc;
            /**
             * Returns the constant 0 for every instance, whatever its field values. The adapter's
             * type-to-layout mapping must use the same number, and that number must stay distinct
             * from ResourseListBean's 1, or the two kinds would share a layout.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getCampName() {
                return campName;
            }

            public void setCampName(String campName) {
                this.campName = campName;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getClassCourseName() {
                return classCourseName;
            }

            public void setClassCourseName(String classCourseName) {
                this.classCourseName = classCourseName;
            }

            public String getClassPic() {
                return classPic;
            }

            public void setClassPic(String classPic) {
                this.classPic = classPic;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getClassPromise() {
                return classPromise;
            }

            public void setClassPromise(String classPromise) {
                this.classPromise = classPromise;
            }

            public String getClassPeople() {
                return classPeople;
            }

            public void setClassPeople(String classPeople) {
                this.classPeople = classPeople;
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

            public String getClassDescription() {
                return classDescription;
            }

            public void setClassDescription(String classDescription) {
                this.classDescription = classDescription;
            }

            public String getClassContents() {
                return classContents;
            }

            public void setClassContents(String classContents) {
                this.classContents = classContents;
            }

            public int getStudyProcess() {
                return studyProcess;
            }

            public void setStudyProcess(int studyProcess) {
                this.studyProcess = studyProcess;
            }

            public int getTotalSectionNum() {
                return totalSectionNum;
            }

            public void setTotalSectionNum(int totalSectionNum) {
                this.totalSectionNum = totalSectionNum;
            }

            public int getIsClosed() {
                return isClosed;
            }

            public void setIsClosed(int isClosed) {
                this.isClosed = isClosed;
            }

            public int getBaseBuyNum() {
                return baseBuyNum;
            }

            public void setBaseBuyNum(int baseBuyNum) {
                this.baseBuyNum = baseBuyNum;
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

            public String getClassTeacherDescription() {
                return classTeacherDescription;
            }

            public void setClassTeacherDescription(String classTeacherDescription) {
                this.classTeacherDescription = classTeacherDescription;
            }

            public int getIsRecommond() {
                return isRecommond;
            }

            public void setIsRecommond(int isRecommond) {
                this.isRecommond = isRecommond;
            }

            public int getClassBelongYear() {
                return classBelongYear;
            }

            public void setClassBelongYear(int classBelongYear) {
                this.classBelongYear = classBelongYear;
            }

            public int getClassOrder() {
                return classOrder;
            }

            public void setClassOrder(int classOrder) {
                this.classOrder = classOrder;
            }
        }

        /**
         * One resource entry, typed 1 for the multi-type adapter. Apart from its two untyped
         * lists, it holds only names, an id, an order, a year and a section count.
         */
        public static class ResourseListBean implements MultiItemEntity{

            private int resourseId;
            private String relateResourseName;
            private String resourseCategoryName;
            private String resourseCourseName;
            private String resourseName;
            private int resourseOrder;
            private String resoursePurposeName;

            public String getResoursePurposeName() {
                return resoursePurposeName;
            }

            public void setResoursePurposeName(String resoursePurposeName) {
                this.resoursePurposeName = resoursePurposeName;
            }

            private int resourseYear;
            private int totalSectionNum;
            /**
             * Declared as List<?>, so the element type is unknown at compile time; code reading
             * the list must cast each element, and can add nothing to it except null.
             */
            private List<?> courseCategoryList;
            private List<?> resourseChapterList;


            @Override
            public int getItemType() {
                return 1;
            }

            public List<?> getCourseCategoryList() {
                return courseCategoryList;
            }

            /**
             * Accepts a list of any element type, so the matching getter gives no guarantee about
             * what the elements are.
             */
            public void setCourseCategoryList(List<?> courseCategoryList) {
                this.courseCategoryList = courseCategoryList;
            }

            public List<?> getResourseChapterList() {
                return resourseChapterList;
            }

            public void setResourseChapterList(List<?> resourseChapterList) {
                this.resourseChapterList = resourseChapterList;
            }

            public int getResourseId() {
                return resourseId;
            }

            public void setResourseId(int resourseId) {
                this.resourseId = resourseId;
            }

            public String getRelateResourseName() {
                return relateResourseName;
            }

            public void setRelateResourseName(String relateResourseName) {
                this.relateResourseName = relateResourseName;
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

            public String getResourseName() {
                return resourseName;
            }

            public void setResourseName(String resourseName) {
                this.resourseName = resourseName;
            }

            public int getResourseOrder() {
                return resourseOrder;
            }

            public void setResourseOrder(int resourseOrder) {
                this.resourseOrder = resourseOrder;
            }

            public int getResourseYear() {
                return resourseYear;
            }

            public void setResourseYear(int resourseYear) {
                this.resourseYear = resourseYear;
            }

            /**
             * Shares its name with the field in ClassListBean, but the two classes share no code;
             * each stores its own value.
             */
            public int getTotalSectionNum() {
                return totalSectionNum;
            }

            public void setTotalSectionNum(int totalSectionNum) {
                this.totalSectionNum = totalSectionNum;
            }


        }

        /**
         * One history record for a section. Unlike the other two beans, it is not a
         * MultiItemEntity. sectionId and sectionResourse have getters but no setters, and no
         * method here ever assigns them, so they stay 0 unless something sets the fields outside
         * these accessors.
         */
        public static class StudyHistoryBean {
            private int sectionId;

            public int getSectionId() {
                return sectionId;
            }

            public int getSectionResourse() {
                return sectionResourse;
            }

            /**
             * Readable only through getSectionResourse; nothing in this class writes it.
             */
            private int sectionResourse;
            private String courseName;
            private String sectionName;
            private String sectionPurposeName;
            private String sectionPic;
            private String sectionTeacherName;
            private String sectionTeacherPic;
            /**
             * An int kept independently of the three video URL fields below; no field here selects
             * which URL is played.
             */
            private int sectionVideoTimes;
            /**
             * Three separate URL fields rather than a list; each has its own getter and setter,
             * and none falls back to another when null.
             */
            private String sectionVideoUrl1;
            private String sectionVideoUrl2;
            private String sectionVideoUrl3;
            private String sectionDocUrl;
            private String sectionHandout;
            /**
             * Kept as a String and never parsed here, as with historyTime in the study-record
             * unit.
             */
            private String historyTime;
            /**
             * studyProcess and studyTimes are unbounded ints; this class neither validates them
             * nor relates them to sectionVideoTimes.
             */
            private int studyProcess;
            private int studyTimes;
            private String sectionChapterName;

            public String getSectionChapterName() {
                return sectionChapterName;
            }

            public void setSectionChapterName(String sectionChapterName) {
                this.sectionChapterName = sectionChapterName;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getHistoryTime() {
                return historyTime;
            }

            public void setHistoryTime(String historyTime) {
                this.historyTime = historyTime;
            }

            public String getSectionDocUrl() {
                return sectionDocUrl;
            }

            public void setSectionDocUrl(String sectionDocUrl) {
                this.sectionDocUrl = sectionDocUrl;
            }

            public String getSectionHandout() {
                return sectionHandout;
            }

            public void setSectionHandout(String sectionHandout) {
                this.sectionHandout = sectionHandout;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getSectionPic() {
                return sectionPic;
            }

            public void setSectionPic(String sectionPic) {
                this.sectionPic = sectionPic;
            }

            public String getSectionPurposeName() {
                return sectionPurposeName;
            }

            public void setSectionPurposeName(String sectionPurposeName) {
                this.sectionPurposeName = sectionPurposeName;
            }

            public String getSectionTeacherName() {
                return sectionTeacherName;
            }

            public void setSectionTeacherName(String sectionTeacherName) {
                this.sectionTeacherName = sectionTeacherName;
            }

            public String getSectionTeacherPic() {
                return sectionTeacherPic;
            }

            public void setSectionTeacherPic(String sectionTeacherPic) {
                this.sectionTeacherPic = sectionTeacherPic;
            }

            public int getSectionVideoTimes() {
                return sectionVideoTimes;
            }

            public void setSectionVideoTimes(int sectionVideoTimes) {
                this.sectionVideoTimes = sectionVideoTimes;
            }

            public String getSectionVideoUrl1() {
                return sectionVideoUrl1;
            }

            public void setSectionVideoUrl1(String sectionVideoUrl1) {
                this.sectionVideoUrl1 = sectionVideoUrl1;
            }

            public String getSectionVideoUrl2() {
                return sectionVideoUrl2;
            }

            public void setSectionVideoUrl2(String sectionVideoUrl2) {
                this.sectionVideoUrl2 = sectionVideoUrl2;
            }

            public String getSectionVideoUrl3() {
                return sectionVideoUrl3;
            }

            public void setSectionVideoUrl3(String sectionVideoUrl3) {
                this.sectionVideoUrl3 = sectionVideoUrl3;
            }


            public int getStudyProcess() {
                return studyProcess;
            }

            public void setStudyProcess(int studyProcess) {
                this.studyProcess = studyProcess;
            }

            /**
             * Returns the count exactly as set, or 0 if it was never set, since int fields default
             * to 0.
             */
            public int getStudyTimes() {
                return studyTimes;
            }

            public void setStudyTimes(int studyTimes) {
                this.studyTimes = studyTimes;
            }

        }
    }
}
