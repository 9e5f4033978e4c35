/*
 * Models a response made of a status code, a message and a list of dated groups, where each group
 * holds chapters and each chapter holds sections with their study figures. The outer class and
 * DataBean are plain holders whose fields change only through setters. ChapterListBean and
 * SectionListBean also implement Parcelable, so a chapter together with its sections can be
 * written to a Parcel and rebuilt from it. That rebuild depends on each class reading its fields
 * in exactly the order it writes them, and a chapter's section list travels through
 * SectionListBean.CREATOR.
 */
package com.example.administrator.livezhengren.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseClassStudyRecordEntity {
    /**
     * Nothing here gives these fields defaults, so message and data stay null and statusCode stays
     * 0 until they are set.
     */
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
     * Stores the caller's list itself rather than a copy, so later changes to that list are seen
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Groups chapters under one date string; it is not Parcelable, so only the ChapterListBean
     * entries below can go through a Parcel, not the group as a whole.
     */
    public static class DataBean {
        private String date;
        private List<ChapterListBean> chapterList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        /**
         * Parcelable chapter record of eight strings plus a list of sections. Its only constructor
         * is the protected Parcel one, so there is no no-argument constructor, and code outside
         * this package and outside subclasses gets instances through CREATOR.
         */
        public static class ChapterListBean implements Parcelable {
            private String chapterCategoryName;
            private String chapterCourseName;
            private String chapterName;
            private String chapterPurposeName;
            private String chapterTeacherDescription;
            private String chapterTeacherName;
            private String chapterTeacherPic;
            private String courseCategoryName;
            private List<SectionListBean> sectionList;

            /**
             * Rebuilds a chapter by reading values in the same order writeToParcel wrote them.
             * Parcel data carries no field names, so swapping two reads here without swapping the
             * matching writes would put, for example, the chapter name into the course name.
             */
            protected ChapterListBean(Parcel in) {
                chapterCategoryName = in.readString();
                chapterCourseName = in.readString();
                chapterName = in.readString();
                chapterPurposeName = in.readString();
                chapterTeacherDescription = in.readString();
                chapterTeacherName = in.readString();
                chapterTeacherPic = in.readString();
                courseCategoryName = in.readString();
                // Reads the section count, then each section through SectionListBean.CREATOR. If a
                // null list was written the count is -1 and sectionList comes back null. An empty
                // list comes back as a new empty list.
                sectionList = in.createTypedArrayList(SectionListBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(chapterCategoryName);
                dest.writeString(chapterCourseName);
                dest.writeString(chapterName);
                dest.writeString(chapterPurposeName);
                dest.writeString(chapterTeacherDescription);
                dest.writeString(chapterTeacherName);
                dest.writeString(chapterTeacherPic);
                dest.writeString(courseCategoryName);
                // Writes the list size and then each section through its own writeToParcel. For
                // example, a chapter with two sections carries the count 2 followed by two section
                // records, each of six ints and fourteen strings.
                dest.writeTypedList(sectionList);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel readers look up this static field by name to rebuild ChapterListBean objects,
             * so it has to stay public, static, final and named CREATOR.
             */
            public static final Creator<ChapterListBean> CREATOR = new Creator<ChapterListBean>() {
                @Override
                public ChapterListBean createFromParcel(Parcel in) {
                    return new ChapterListBean(in);
                }

                @Override
                public ChapterListBean[] newArray(int size) {
                    // Only allocates an array of the requested size whose slots start as null;
                    // whoever asked for the array fills it.
                    return new ChapterListBean[size];
                }
            };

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

            public String getChapterTeacherDescription() {
                return chapterTeacherDescription;
            }

            public void setChapterTeacherDescription(String chapterTeacherDescription) {
                this.chapterTeacherDescription = chapterTeacherDescription;
            }

            public String getChapterTeacherName() {
                return chapterTeacherName;
            }

            public void setChapterTeacherName(String chapterTeacherName) {
                this.chapterTeacherName = chapterTeacherName;
            }

            public String getChapterTeacherPic() {
                return chapterTeacherPic;
            }

            public void setChapterTeacherPic(String chapterTeacherPic) {
                this.chapterTeacherPic = chapterTeacherPic;
            }

            public String getCourseCategoryName() {
                return courseCategoryName;
            }

            public void setCourseCategoryName(String courseCategoryName) {
                this.courseCategoryName = courseCategoryName;
            }

            public List<SectionListBean> getSectionList() {
                return sectionList;
            }

            public void setSectionList(List<SectionListBean> sectionList) {
                // Keeps the given list itself, so a later writeToParcel writes whatever that list
                // holds at that time.
                this.sectionList = sectionList;
            }

            /**
             * Parcelable section record of fourteen strings and six ints, ending with
             * sectionResourse. Like ChapterListBean, its only constructor takes a Parcel, and one
             * chapter's sections are rebuilt when that chapter is.
             */
            public static class SectionListBean implements Parcelable {
                private String courseName;
                private String historyTime;
                private String historyTimeDesc;
                private int sectionChapter;
                private String sectionChapterName;
                private String sectionDocUrl;
                private String sectionHandout;
                private int sectionId;
                private String sectionName;
                private String sectionPic;
                private String sectionPurposeName;
                private String sectionTeacherName;
                private String sectionTeacherPic;
                private int sectionVideoTimes;
                private String sectionVideoUrl1;
                private String sectionVideoUrl2;
                private String sectionVideoUrl3;
                /**
                 * studyProcess and studyTimes carry no range or unit checks here; values pass
                 * through setters and parcels unchanged.
                 */
                private int studyProcess;
                private int studyTimes;
                /**
                 * Unlike the other fields it has a getter but no setter, so within this class it
                 * is assigned only by the Parcel constructor; it is the last value in the Parcel
                 * layout.
                 */
                private int sectionResourse;

                public int getSectionResourse() {
                    return sectionResourse;
                }

                /**
                 * Reads the twenty values in write order, strings through readString and the six
                 * ints through readInt. Reading an int where a string was written, or the reverse,
                 * would shift every later field.
                 */
                protected SectionListBean(Parcel in) {
                    courseName = in.readString();
                    historyTime = in.readString();
                    historyTimeDesc = in.readString();
                    sectionChapter = in.readInt();
                    sectionChapterName = in.readString();
                    sectionDocUrl = in.readString();
                    sectionHandout = in.readString();
                    sectionId = in.readInt();
                    sectionName = in.readString();
                    sectionPic = in.readString();
                    sectionPurposeName = in.readString();
                    sectionTeacherName = in.readString();
                    sectionTeacherPic = in.readString();
                    sectionVideoTimes = in.readInt();
                    sectionVideoUrl1 = in.readString();
                    sectionVideoUrl2 = in.readString();
                    sectionVideoUrl3 = in.readString();
                    studyProcess = in.readInt();
                    studyTimes = in.readInt();
                    sectionResourse = in.readInt();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(courseName);
                    dest.writeString(historyTime);
                    dest.writeString(historyTimeDesc);
                    dest.writeInt(sectionChapter);
                    dest.writeString(sectionChapterName);
                    dest.writeString(sectionDocUrl);
                    dest.writeString(sectionHandout);
                    dest.writeInt(sectionId);
                    dest.writeString(sectionName);
                    dest.writeString(sectionPic);
                    dest.writeString(sectionPurposeName);
                    dest.writeString(sectionTeacherName);
                    dest.writeString(sectionTeacherPic);
                    dest.writeInt(sectionVideoTimes);
                    dest.writeString(sectionVideoUrl1);
                    dest.writeString(sectionVideoUrl2);
                    dest.writeString(sectionVideoUrl3);
                    dest.writeInt(studyProcess);
                    dest.writeInt(studyTimes);
                    dest.writeInt(sectionResourse);
                }

                @Override
                public int describeContents() {
                    // Returns 0 again: the record holds only strings and ints, so there is no file
                    // descriptor to flag.
                    return 0;
                }

                /**
                 * ChapterListBean's Parcel constructor passes this to createTypedArrayList to
                 * rebuild each entry of sectionList.
                 */
                public static final Creator<SectionListBean> CREATOR = new Creator<SectionListBean>() {
                    @Override
                    public SectionListBean createFromParcel(Parcel in) {
                        return new SectionListBean(in);
                    }

                    @Override
                    public SectionListBean[] newArray(int size) {
                        return new SectionListBean[size];
                    }
                };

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

                public String getHistoryTimeDesc() {
                    return historyTimeDesc;
                }

                public void setHistoryTimeDesc(String historyTimeDesc) {
                    this.historyTimeDesc = historyTimeDesc;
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

                /**
                 * Setters store values as given with no checks, so negative or out-of-range
                 * numbers are kept.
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
            }
        }
    }
}
