/*
 * Holds a status code, message and a DataBean with three lists, dayRank, weekRank and totalRank,
 * all made of the same StudyRankEntity record. Each record can be written to and rebuilt from an
 * Android Parcel. The wrapper and DataBean are not Parcelable, so only records or lists of them
 * cross that boundary.
 */
package com.example.administrator.livezhengren.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 学习时间排行
 */

public class ResponseRankStudyTimeEntity {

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

    /**
     * The three lists are set and stored independently; any may be null, and nothing here keeps
     * their lengths or contents related.
     */
    public static class DataBean {
        private List<StudyRankEntity> weekRank;
        private List<StudyRankEntity> totalRank;
        private List<StudyRankEntity> dayRank;

        public List<StudyRankEntity> getWeekRank() {
            return weekRank;
        }

        public void setWeekRank(List<StudyRankEntity> weekRank) {
            this.weekRank = weekRank;
        }

        public List<StudyRankEntity> getTotalRank() {
            return totalRank;
        }

        public void setTotalRank(List<StudyRankEntity> totalRank) {
            this.totalRank = totalRank;
        }

        public List<StudyRankEntity> getDayRank() {
            return dayRank;
        }

        public void setDayRank(List<StudyRankEntity> dayRank) {
            this.dayRank = dayRank;
        }

        /**
         * Its only constructor takes a Parcel, so records are built from a Parcel or through
         * CREATOR.
         */
        public static class StudyRankEntity implements Parcelable {

            private int studentId;
            /**
             * A double, so a fractional value keeps its fraction, e.g. 2.5 stays 2.5 through the
             * Parcel round trip.
             */
            private double learnTime;
            private String studentName;
            private String studentHeadPic;

            /**
             * Reads int, double, string, string, the same order writeToParcel uses; changing
             * either side alone misreads every field after the change.
             */
            protected StudyRankEntity(Parcel in) {
                studentId = in.readInt();
                learnTime = in.readDouble();
                studentName = in.readString();
                studentHeadPic = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(studentId);
                dest.writeDouble(learnTime);
                dest.writeString(studentName);
                // A null picture string is written as null and read back as null.
                dest.writeString(studentHeadPic);
            }

            @Override
            public int describeContents() {
                // 0: no file descriptors are among the flattened contents.
                return 0;
            }

            /**
             * Must stay public, static and named CREATOR for Android to rebuild records from a
             * Parcel.
             */
            public static final Creator<StudyRankEntity> CREATOR = new Creator<StudyRankEntity>() {
                @Override
                public StudyRankEntity createFromParcel(Parcel in) {
                    return new StudyRankEntity(in);
                }

                @Override
                public StudyRankEntity[] newArray(int size) {
                    // Returns an array of the given size holding nulls, to be filled by the
                    // Parcel.
                    return new StudyRankEntity[size];
                }
            };

            public int getStudentId() {
                return studentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public double getLearnTime() {
                return learnTime;
            }

            public void setLearnTime(double learnTime) {
                this.learnTime = learnTime;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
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
