/*
 * Models a response that carries a status code, a message and a list of course records nested
 * three levels deep. Each DataBean holds course fields and a list of ListBean, and each ListBean
 * holds similar course fields and a list of SubBean. Every class is a mutable holder with the
 * implicit no-argument constructor and get/set pairs, and no method reads or changes any field but
 * its own. Only ListBean and SubBean normalize strings, turning null into an empty string for
 * serverCode and, in SubBean, also for courseName and courseAlias. All other getters return what
 * was stored, null included, and lists are kept and returned by reference.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

public class ResponseSelectMajorEntity {

    /**
     * Status text that goes with statusCode; it is null until set, and the getter passes null
     * through unchanged.
     */
    private String message;
    /**
     * Primitive, so it reads 0 when never set; a stored 0 cannot be told apart from an absent
     * value.
     */
    private int statusCode;
    /**
     * Outer list of course records; it is null until setData is called, so callers that iterate it
     * should check for null first.
     */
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

    /**
     * Returns the stored list itself, not a copy: adding or removing items through the result
     * changes this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list are
     * visible here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One top-level course record. Of its ten list fields only list has a declared element type;
     * the other nine are List<?> and hand back their elements as Object.
     */
    public static class DataBean {

        /**
         * Every int field in this class defaults to 0 when never set, so 0 is also what a missing
         * value reads as.
         */
        private int courseId;
        private String courseName;
        private String courseNote;
        private String courseIcon;
        private String courseOuturl;
        private String courseLiveName;
        private int courseOrder;
        private int courseParent;
        private String courseAlias;
        /**
         * courseIsVisible, courseIsLive and courseExam are plain ints with no range enforced here;
         * any int given to their setters is kept as is.
         */
        private int courseIsVisible;
        private int courseIsLive;
        private int courseExam;
        private String courseExamName;
        private int examNum;
        private int examTime;
        /**
         * The only typed child list of this record; each ListBean in it carries its own SubBean
         * list, giving the chain DataBean to ListBean to SubBean.
         */
        private List<ListBean> list;
        /**
         * Element type is left open, so reading an element yields Object and needs a cast or an
         * instanceof check by the caller.
         */
        private List<?> classList;
        private List<?> chapterList;
        private List<?> lbClassList;
        private List<?> lbUnitList;
        private List<?> teacherList;
        private List<?> resourseList;
        private List<?> lbResourseList;
        private List<?> tmResourseList;
        private List<?> tmChapterList;

        /**
         * Unlike ListBean.getServerCode, the getters in this class do no null normalization: a
         * string field that was never set comes back as null.
         */
        public String getCourseAlias() {
            return courseAlias;
        }

        public void setCourseAlias(String courseAlias) {
            this.courseAlias = courseAlias;
        }

        public int getCourseExam() {
            return courseExam;
        }

        public void setCourseExam(int courseExam) {
            this.courseExam = courseExam;
        }

        public String getCourseExamName() {
            return courseExamName;
        }

        public void setCourseExamName(String courseExamName) {
            this.courseExamName = courseExamName;
        }

        public String getCourseIcon() {
            return courseIcon;
        }

        public void setCourseIcon(String courseIcon) {
            this.courseIcon = courseIcon;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseIsLive() {
            return courseIsLive;
        }

        public void setCourseIsLive(int courseIsLive) {
            this.courseIsLive = courseIsLive;
        }

        public int getCourseIsVisible() {
            return courseIsVisible;
        }

        public void setCourseIsVisible(int courseIsVisible) {
            this.courseIsVisible = courseIsVisible;
        }

        public String getCourseLiveName() {
            return courseLiveName;
        }

        public void setCourseLiveName(String courseLiveName) {
            this.courseLiveName = courseLiveName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseNote() {
            return courseNote;
        }

        public void setCourseNote(String courseNote) {
            this.courseNote = courseNote;
        }

        public int getCourseOrder() {
            return courseOrder;
        }

        public void setCourseOrder(int courseOrder) {
            this.courseOrder = courseOrder;
        }

        public String getCourseOuturl() {
            return courseOuturl;
        }

        public void setCourseOuturl(String courseOuturl) {
            this.courseOuturl = courseOuturl;
        }

        public int getCourseParent() {
            return courseParent;
        }

        public void setCourseParent(int courseParent) {
            this.courseParent = courseParent;
        }

        public int getExamNum() {
            return examNum;
        }

        public void setExamNum(int examNum) {
            this.examNum = examNum;
        }

        public int getExamTime() {
            return examTime;
        }

        public void setExamTime(int examTime) {
            this.examTime = examTime;
        }

        /**
         * Each List<?> getter returns the stored reference, or null if its setter was never
         * called.
         */
        public List<?> getChapterList() {
            return chapterList;
        }

        /**
         * A List<?> setter accepts a list of any element type; nothing here checks it against what
         * other code expects to read back.
         */
        public void setChapterList(List<?> chapterList) {
            this.chapterList = chapterList;
        }

        public List<?> getClassList() {
            return classList;
        }

        public void setClassList(List<?> classList) {
            this.classList = classList;
        }

        public List<?> getLbClassList() {
            return lbClassList;
        }

        public void setLbClassList(List<?> lbClassList) {
            this.lbClassList = lbClassList;
        }

        public List<?> getLbResourseList() {
            return lbResourseList;
        }

        public void setLbResourseList(List<?> lbResourseList) {
            this.lbResourseList = lbResourseList;
        }

        public List<?> getLbUnitList() {
            return lbUnitList;
        }

        public void setLbUnitList(List<?> lbUnitList) {
            this.lbUnitList = lbUnitList;
        }

        /**
         * Returns the typed ListBean children; null when never set, and empty only if an empty
         * list was stored.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<?> getResourseList() {
            return resourseList;
        }

        public void setResourseList(List<?> resourseList) {
            this.resourseList = resourseList;
        }

        public List<?> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<?> teacherList) {
            this.teacherList = teacherList;
        }

        public List<?> getTmChapterList() {
            return tmChapterList;
        }

        public void setTmChapterList(List<?> tmChapterList) {
            this.tmChapterList = tmChapterList;
        }

        public List<?> getTmResourseList() {
            return tmResourseList;
        }

        public void setTmResourseList(List<?> tmResourseList) {
            this.tmResourseList = tmResourseList;
        }

        /**
         * Second-level record under DataBean.list. It repeats DataBean's scalar course fields,
         * adds courseDealer, and in place of the nine untyped lists has a single serverCode and a
         * SubBean list.
         */
        public static class ListBean {

            private String serverCode;
            private List<SubBean> list;

            /**
             * Yields an empty string instead of null, so callers can call string methods on it
             * without a null check; a never-set field reads as "", and so does a value set with
             * setServerCode(null).
             */
            public String getServerCode() {
                return serverCode == null ? "" : serverCode;
            }

            /**
             * Stores "" for null, so the field holds null only before the first call to this
             * setter.
             */
            public void setServerCode(String serverCode) {
                this.serverCode = serverCode == null ? "" : serverCode;
            }

            /**
             * These fields are declared after the serverCode accessors but still belong to
             * ListBean; declaration order has no effect in Java.
             */
            private int courseId;
            private int courseDealer;
            private String courseName;
            private String courseNote;
            private String courseIcon;
            private String courseOuturl;
            private String courseLiveName;
            private int courseOrder;
            private int courseParent;
            private String courseAlias;
            private int courseIsVisible;
            private int courseIsLive;
            private int courseExam;
            private String courseExamName;
            private int examNum;
            private int examTime;


            /**
             * Returns the SubBean list by reference; null if setList was never called.
             */
            public List<SubBean> getList() {
                return list;
            }

            public void setList(List<SubBean> list) {
                this.list = list;
            }

            public String getCourseAlias() {
                return courseAlias;
            }

            public void setCourseAlias(String courseAlias) {
                this.courseAlias = courseAlias;
            }

            public int getCourseExam() {
                return courseExam;
            }

            public void setCourseExam(int courseExam) {
                this.courseExam = courseExam;
            }

            public String getCourseExamName() {
                return courseExamName;
            }

            public void setCourseExamName(String courseExamName) {
                this.courseExamName = courseExamName;
            }

            public String getCourseIcon() {
                return courseIcon;
            }

            public void setCourseIcon(String courseIcon) {
                this.courseIcon = courseIcon;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getCourseIsLive() {
                return courseIsLive;
            }

            public void setCourseIsLive(int courseIsLive) {
                this.courseIsLive = courseIsLive;
            }

            public int getCourseIsVisible() {
                return courseIsVisible;
            }

            public void setCourseIsVisible(int courseIsVisible) {
                this.courseIsVisible = courseIsVisible;
            }

            public String getCourseLiveName() {
                return courseLiveName;
            }

            public void setCourseLiveName(String courseLiveName) {
                this.courseLiveName = courseLiveName;
            }

            /**
             * No null normalization here, in contrast to SubBean.getCourseName: a missing name
             * reads as null at this level.
             */
            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseNote() {
                return courseNote;
            }

            public void setCourseNote(String courseNote) {
                this.courseNote = courseNote;
            }

            public int getCourseOrder() {
                return courseOrder;
            }

            public void setCourseOrder(int courseOrder) {
                this.courseOrder = courseOrder;
            }

            public String getCourseOuturl() {
                return courseOuturl;
            }

            public void setCourseOuturl(String courseOuturl) {
                this.courseOuturl = courseOuturl;
            }

            public int getCourseParent() {
                return courseParent;
            }

            public void setCourseParent(int courseParent) {
                this.courseParent = courseParent;
            }

            public int getExamNum() {
                return examNum;
            }

            public void setExamNum(int examNum) {
                this.examNum = examNum;
            }

            public int getExamTime() {
                return examTime;
            }

            public void setExamTime(int examTime) {
                this.examTime = examTime;
            }

            /**
             * courseDealer exists only at this level, not on DataBean or SubBean; it defaults to
             * 0.
             */
            public int getCourseDealer() {
                return courseDealer;
            }

            public void setCourseDealer(int courseDealer) {
                this.courseDealer = courseDealer;
            }

            /**
             * Leaf record under ListBean.list, declared final so it cannot be subclassed. It keeps
             * only an id, a name, an alias and serverCode, and each of its string getters maps
             * null to "".
             */
            public static final class SubBean {
                /**
                 * These fields have package access, so other classes in this package can write
                 * them directly and skip the setters' null-to-"" step; the getters still return ""
                 * for a null field.
                 */
                int courseId;
                String courseName;
                String courseAlias;
                String serverCode;

                public String getServerCode() {
                    return serverCode == null ? "" : serverCode;
                }

                public void setServerCode(String serverCode) {
                    this.serverCode = serverCode == null ? "" : serverCode;
                }


                /**
                 * Plain int, 0 when never set; unlike the string fields it has no null case to
                 * normalize.
                 */
                public int getCourseId() {
                    return courseId;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                /**
                 * Returns "" for null: a SubBean whose name was never set, or was set to null,
                 * reads as "" rather than null.
                 */
                public String getCourseName() {
                    return courseName == null ? "" : courseName;
                }

                /**
                 * Normalizes at write time as well, so after this call the field itself is never
                 * null.
                 */
                public void setCourseName(String courseName) {
                    this.courseName = courseName == null ? "" : courseName;
                }

                /**
                 * Same null-to-"" rule as courseName; a direct write of null to the package-access
                 * field is still read back as "".
                 */
                public String getCourseAlias() {
                    return courseAlias == null ? "" : courseAlias;
                }

                public void setCourseAlias(String courseAlias) {
                    this.courseAlias = courseAlias == null ? "" : courseAlias;
                }
            }
        }
    }
}
