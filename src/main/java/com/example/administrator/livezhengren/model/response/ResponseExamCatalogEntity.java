/*
 * Models a response of a status code, a message and a list of chapters, each with its own list of
 * sections and exam counts. The types only hold values: getters return fields as stored and
 * setters assign them without checks, so unset strings and lists read as null and unset ints as 0.
 * Data nests from the top-level list into each chapter's sectionList. Nothing here is Parcelable,
 * so these objects cannot be written to a Parcel as they stand.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

public class ResponseExamCatalogEntity {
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
     * Keeps the caller's list itself, so entries added to or removed from it later show up through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One chapter with its names, exam figures and the sections under it.
     * chapterExamNumIncludeChild is stored next to chapterExamNum as a separate value, and nothing
     * here derives one from the other.
     */
    public static class DataBean {
        private String chapterCategoryName;
        private String chapterCourseName;
        private int chapterExamNum;
        private int chapterExamTimes;
        private String chapterHard;
        private int chapterId;
        private String chapterName;
        private String chapterPurposeName;
        private String chapterTeacherName;
        private List<SectionListBean> sectionList;

        public int getChapterExamNumIncludeChild() {
            return chapterExamNumIncludeChild;
        }

        public void setChapterExamNumIncludeChild(int chapterExamNumIncludeChild) {
            this.chapterExamNumIncludeChild = chapterExamNumIncludeChild;
        }

        /**
         * Declared after its accessors, which Java allows; it has no initializer, so it starts at
         * 0 whatever its position.
         */
        private int chapterExamNumIncludeChild;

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

        public int getChapterExamNum() {
            return chapterExamNum;
        }

        public void setChapterExamNum(int chapterExamNum) {
            this.chapterExamNum = chapterExamNum;
        }

        public int getChapterExamTimes() {
            return chapterExamTimes;
        }

        public void setChapterExamTimes(int chapterExamTimes) {
            this.chapterExamTimes = chapterExamTimes;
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

        public List<SectionListBean> getSectionList() {
            return sectionList;
        }

        /**
         * Stores the given list by reference, so the chapter reflects later edits made to that
         * list.
         */
        public void setSectionList(List<SectionListBean> sectionList) {
            this.sectionList = sectionList;
        }

        /**
         * One section under a chapter with its own exam count, score and rank. Like the chapter,
         * it has a separate IncludeChild count that is stored, not computed from sectionExamNum.
         */
        public static class SectionListBean {
            private String sectionChapterName;
            private String sectionCourseName;
            private int sectionExamNum;
            private int sectionExamScore;
            private int sectionId;
            private String sectionName;
            private String sectionPurposeName;
            /**
             * sectionRankNum, sectionExamScore and the counts are plain ints with no range checks,
             * so any value passed to a setter is kept unchanged.
             */
            private int sectionRankNum;

            public int getSectionExamNumIncludeChild() {
                return sectionExamNumIncludeChild;
            }

            public void setSectionExamNumIncludeChild(int sectionExamNumIncludeChild) {
                this.sectionExamNumIncludeChild = sectionExamNumIncludeChild;
            }

            /**
             * Declared below its accessors like the chapter-level count; it starts at 0 until set.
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

            public int getSectionExamScore() {
                return sectionExamScore;
            }

            public void setSectionExamScore(int sectionExamScore) {
                this.sectionExamScore = sectionExamScore;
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

            public int getSectionRankNum() {
                return sectionRankNum;
            }

            public void setSectionRankNum(int sectionRankNum) {
                this.sectionRankNum = sectionRankNum;
            }
        }
    }
}
