/*
 * Holds the reply for one free video section. A statusCode/message envelope wraps a DataBean with
 * one SectionBean and two lists, whose element types come from ResponseLiveCenterEntity.DataBean
 * and ResponseClassListEntity.DataBean. SectionBean is a plain holder with a getter and setter for
 * each field. The two list fields have getters only, and each substitutes a new empty ArrayList
 * for null, so callers can loop over them without checking. Nothing in the file validates or
 * derives values.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.ArrayList;
import java.util.List;

public class ResponseFreeVideoDetailEntity {

    private DataBean data;
    private String message;
    private int statusCode;

    /**
     * May return null when no payload was assigned. Only the list getters inside DataBean guard
     * against null.
     */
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
     * An unassigned code reads as 0. The class gives no meaning to any value.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Groups one section with two related lists. The section getter can return null, but the list
     * getters never do.
     */
    public static class DataBean {

        private SectionBean section;
        /**
         * Has no setter in this class, so callers can only read it through getLbClassList().
         */
        private List<ResponseLiveCenterEntity.DataBean> lbClassList;

        /**
         * When the field is null, each call builds a fresh empty list, and an add to it is never
         * kept. For example, getLbClassList().add(x) followed by getLbClassList().size() gives 0.
         * When the field is set, the stored list itself is returned and changes to it stick.
         */
        public List<ResponseLiveCenterEntity.DataBean> getLbClassList() {
            return lbClassList==null?new ArrayList<ResponseLiveCenterEntity.DataBean>():lbClassList;
        }

        /**
         * Has no setter either. It is declared between methods but behaves like any other field.
         */
        private List<ResponseClassListEntity.DataBean> classList;

        /**
         * Same fallback as getLbClassList: when the field is null, a new empty ArrayList is
         * returned on every call, so additions are lost. A non-null field is returned by
         * reference.
         */
        public List<ResponseClassListEntity.DataBean> getClassList() {
            return classList==null?new ArrayList<ResponseClassListEntity.DataBean>():classList;
        }

        /**
         * Returns null when no section was assigned; unlike the lists, there is no empty fallback.
         */
        public SectionBean getSection() {
            return section;
        }

        public void setSection(SectionBean section) {
            this.section = section;
        }

        /**
         * One video section. Ints carry identifiers, ordering, counts and status values; Strings
         * carry names, pictures, document links and three video URLs. None are checked or
         * converted.
         */
        public static class SectionBean {

            private int courseId;
            private String courseName;
            private int examAble;
            private int isAudition;
            private int sectionChapter;
            private String sectionChapterName;
            private String sectionDocUrl;
            private String sectionHandout;
            private int sectionId;
            /**
             * This and isAudition and examAble are ints rather than booleans. The class does not
             * say which values mean yes.
             */
            private int sectionIsVisible;
            private String sectionName;
            /**
             * An int used for ordering, but nothing here sorts sections by it. Callers that need
             * order must sort themselves.
             */
            private int sectionOrder;
            private String sectionPic;
            private int sectionPurpose;
            private String sectionPurposeName;
            private String sectionTeacherName;
            private String sectionTeacherPic;
            /**
             * A plain int whose unit the class does not state. It is not derived from any URL
             * field.
             */
            private int sectionVideoTimes;
            /**
             * The three video URL fields are independent. No getter chooses among them or falls
             * back from one to another, so any of them can be null.
             */
            private String sectionVideoUrl1;
            private String sectionVideoUrl2;
            private String sectionVideoUrl3;
            /**
             * A raw int count that the class never increments. It reads as 0 if unassigned.
             */
            private int viewNum;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getExamAble() {
                return examAble;
            }

            public void setExamAble(int examAble) {
                this.examAble = examAble;
            }

            public int getIsAudition() {
                return isAudition;
            }

            public void setIsAudition(int isAudition) {
                this.isAudition = isAudition;
            }

            public int getSectionChapter() {
                return sectionChapter;
            }

            public void setSectionChapter(int sectionChapter) {
                this.sectionChapter = sectionChapter;
            }

            public String getSectionChapterName() {
                return sectionChapterName;
            }

            public void setSectionChapterName(String sectionChapterName) {
                this.sectionChapterName = sectionChapterName;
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

            public int getSectionId() {
                return sectionId;
            }

            public void setSectionId(int sectionId) {
                this.sectionId = sectionId;
            }

            public int getSectionIsVisible() {
                return sectionIsVisible;
            }

            public void setSectionIsVisible(int sectionIsVisible) {
                this.sectionIsVisible = sectionIsVisible;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public int getSectionOrder() {
                return sectionOrder;
            }

            public void setSectionOrder(int sectionOrder) {
                this.sectionOrder = sectionOrder;
            }

            public String getSectionPic() {
                return sectionPic;
            }

            public void setSectionPic(String sectionPic) {
                this.sectionPic = sectionPic;
            }

            public int getSectionPurpose() {
                return sectionPurpose;
            }

            public void setSectionPurpose(int sectionPurpose) {
                this.sectionPurpose = sectionPurpose;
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

            /**
             * Returns the stored count unchanged.
             */
            public int getViewNum() {
                return viewNum;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }
        }
    }
}
