/*
 * Models a response of a status code, a message and a list of chapters with exam counts, a
 * proportion and right-rate figures, each carrying a list of sections with finished counts. It has
 * the same chapter-then-section shape as the exam catalog response but a different set of fields.
 * Here chapters have chapterExamProportion, rightRate and totalRightRate in place of
 * chapterExamTimes, and sections have sectionFinishedNum in place of score and rank. All members
 * only store and return values, giving null for unset objects and 0 for unset ints.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

public class ResponseExamChapterSectionEntity {
    private String message;
    private int statusCode;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One chapter. rightRate, totalRightRate and chapterExamProportion are stored values; nothing
     * here computes them from the section counts below.
     */
    public static class DataBean {
        private String chapterCategoryName;
        private String chapterCourseName;
        private int chapterExamNum;
        private int chapterExamProportion;
        private String chapterHard;
        private int chapterId;
        private String chapterName;
        private String chapterPurposeName;
        private String chapterTeacherName;
        /**
         * Stored as ints with no bounds, so the class does not hold them to any range such as 0 to
         * 100.
         */
        private int rightRate;
        private int totalRightRate;
        private List<SectionListBean> sectionList;

        public int getChapterExamNumIncludeChild() {
            return chapterExamNumIncludeChild;
        }

        public void setChapterExamNumIncludeChild(int chapterExamNumIncludeChild) {
            this.chapterExamNumIncludeChild = chapterExamNumIncludeChild;
        }

        /**
         * Declared after its accessors, which has no effect in Java; with no initializer it starts
         * at 0 until set.
         */
        private int chapterExamNumIncludeChild;

        public int getChapterExamNum() {
            return chapterExamNum;
        }

        public void setChapterExamNum(int chapterExamNum) {
            this.chapterExamNum = chapterExamNum;
        }

        public String getChapterCategoryName() {
            return chapterCategoryName;
        }

        public void setChapterCategoryName(String chapterCategoryName) {
            this.chapterCategoryName = chapterCategoryName;
        }

        public String getChapterCourseName() {
            return chapterCourseName;
        }

        public void setChapterCourseName(String chapterCourseName) {
            this.chapterCourseName = chapterCourseName;
        }

        public int getChapterExamProportion() {
            return chapterExamProportion;
        }

        public void setChapterExamProportion(int chapterExamProportion) {
            this.chapterExamProportion = chapterExamProportion;
        }

        public String getChapterHard() {
            return chapterHard;
        }

        public void setChapterHard(String chapterHard) {
            this.chapterHard = chapterHard;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getChapterPurposeName() {
            return chapterPurposeName;
        }

        public void setChapterPurposeName(String chapterPurposeName) {
            this.chapterPurposeName = chapterPurposeName;
        }

        public String getChapterTeacherName() {
            return chapterTeacherName;
        }

        public void setChapterTeacherName(String chapterTeacherName) {
            this.chapterTeacherName = chapterTeacherName;
        }

        public int getRightRate() {
            return rightRate;
        }

        public void setRightRate(int rightRate) {
            this.rightRate = rightRate;
        }

        public int getTotalRightRate() {
            return totalRightRate;
        }

        public void setTotalRightRate(int totalRightRate) {
            this.totalRightRate = totalRightRate;
        }

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        /**
         * Stores the list by reference, so edits the caller makes to it later also change this
         * chapter's sections.
         */
        public void setSectionList(List<SectionListBean> sectionList) {
            this.sectionList = sectionList;
        }

        /**
         * One section with its exam count and finished count. sectionFinishedNum is not checked
         * against sectionExamNum, so a finished count of 5 with an exam count of 3 is stored as
         * given.
         */
        public static class SectionListBean {
            private String sectionChapterName;
            private String sectionCourseName;
            private int sectionExamNum;
            private int sectionFinishedNum;
            private int sectionId;
            private String sectionName;
            private String sectionPurposeName;

            public int getSectionExamNumIncludeChild() {
                return sectionExamNumIncludeChild;
            }

            public void setSectionExamNumIncludeChild(int sectionExamNumIncludeChild) {
                this.sectionExamNumIncludeChild = sectionExamNumIncludeChild;
            }

            /**
             * A separate stored count, not derived from sectionExamNum or sectionFinishedNum.
             */
            private int sectionExamNumIncludeChild;

            public String getSectionChapterName() {
                return sectionChapterName;
            }

            public void setSectionChapterName(String sectionChapterName) {
                this.sectionChapterName = sectionChapterName;
            }

            public String getSectionCourseName() {
                return sectionCourseName;
            }

            public void setSectionCourseName(String sectionCourseName) {
                this.sectionCourseName = sectionCourseName;
            }

            public int getSectionExamNum() {
                return sectionExamNum;
            }

            public void setSectionExamNum(int sectionExamNum) {
                this.sectionExamNum = sectionExamNum;
            }

            public int getSectionFinishedNum() {
                return sectionFinishedNum;
            }

            public void setSectionFinishedNum(int sectionFinishedNum) {
                this.sectionFinishedNum = sectionFinishedNum;
            }

            public int getSectionId() {
                return sectionId;
            }

            public void setSectionId(int sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getSectionPurposeName() {
                return sectionPurposeName;
            }

            public void setSectionPurposeName(String sectionPurposeName) {
                this.sectionPurposeName = sectionPurposeName;
            }
        }
    }
}
