package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as RankingDetailActivity, RankingDoExamNumDetailFragment read it.
 */
public class ResponseRankDoExamNumEntity {

    private String message;
    private int statusCode;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DoExamNumEntity> dayRank;
        private List<DoExamNumEntity> weekRank;
        private List<DoExamNumEntity> totalRank;

        public List<DoExamNumEntity> getDayRank() {
            return dayRank;
        }

        public void setDayRank(List<DoExamNumEntity> dayRank) {
            this.dayRank = dayRank;
        }

        public List<DoExamNumEntity> getWeekRank() {
            return weekRank;
        }

        public void setWeekRank(List<DoExamNumEntity> weekRank) {
            this.weekRank = weekRank;
        }

        public List<DoExamNumEntity> getTotalRank() {
            return totalRank;
        }

        public void setTotalRank(List<DoExamNumEntity> totalRank) {
            this.totalRank = totalRank;
        }

        public static class DoExamNumEntity {

            private String studentName;
            private int num;
            private String studentHeadPic;

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getStudentHeadPic() {
                return studentHeadPic;
            }

            public void setStudentHeadPic(String studentHeadPic) {
                this.studentHeadPic = studentHeadPic;
            }
        }
    }
}
