/*
 * Holds a status code, message and a DataBean with a login count plus two summary groups, examData
 * and studyData, each giving day, week and total values. The groups share field names but not
 * types: ExamDataBean stores ints and StudyDataBean stores doubles, so code reading both must not
 * assume one numeric type.
 */
package com.example.administrator.livezhengren.model.response;

/**
 * 排行榜目录数据
 */

public class ResponseRankingCatalogInfoEntity {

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

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public static class DataBean {

        /**
         * Null until set; check it before reading the counts.
         */
        private ExamDataBean examData;

        /**
         * Null until set, independent of examData; either group may be present without the other.
         */
        private StudyDataBean studyData;

        /**
         * Defaults to 0 when never set, so 0 can't be told apart from an absent value.
         */
        private int loginNum;

        public ExamDataBean getExamData() {
            return examData;
        }

        public void setExamData(ExamDataBean examData) {
            this.examData = examData;
        }

        public int getLoginNum() {
            return loginNum;
        }

        public void setLoginNum(int loginNum) {
            this.loginNum = loginNum;
        }

        public StudyDataBean getStudyData() {
            return studyData;
        }

        public void setStudyData(StudyDataBean studyData) {
            this.studyData = studyData;
        }

        /**
         * All three counts are ints defaulting to 0; nothing here checks that dayNum, weekNum and
         * totalNum rise in that order.
         */
        public static class ExamDataBean {
            private int dayNum;
            private int totalNum;
            private int weekNum;

            public int getWeekNum() {
                return weekNum;
            }

            public void setWeekNum(int weekNum) {
                this.weekNum = weekNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getDayNum() {
                return dayNum;
            }

            public void setDayNum(int dayNum) {
                this.dayNum = dayNum;
            }
        }

        /**
         * Same names as ExamDataBean but doubles, so a day value of 1.5 keeps its fraction here
         * while exam counts hold only whole numbers.
         */
        public static class StudyDataBean {
            private double weekNum;
            private double totalNum;
            private double dayNum;

            public double getWeekNum() {
                return weekNum;
            }

            public void setWeekNum(double weekNum) {
                this.weekNum = weekNum;
            }

            public double getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(double totalNum) {
                this.totalNum = totalNum;
            }

            public double getDayNum() {
                return dayNum;
            }

            public void setDayNum(double dayNum) {
                this.dayNum = dayNum;
            }
        }
    }
}
