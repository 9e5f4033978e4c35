/*
 * Models an exam-package detail response as a tree of beans. The outer object carries a status
 * code and message, and its DataBean holds the package's camp, price, purchase and count fields
 * plus a list of chapters. Each chapter holds a list of sections, and each section holds an
 * untyped exam list. Data moves in through setters and out through getters with no checks; only
 * the detail and share getters turn null into an empty string. Chapters and sections also
 * implement Android's Parcelable, and their writeToParcel and Parcel constructor handle the same
 * flat fields in the same order while leaving the nested lists out, so an unparcelled copy carries
 * flat fields only.
 */
package com.example.administrator.livezhengren.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level wrapper that adds no behaviour beyond holding the status pair and the payload.
 */
public class ResponseVipExamDetailEntity {

    /**
     * Null until setData runs, so code reaching the chapters must check getData() first.
     */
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
     * Static nested payload. Its chapter list is the entry point to the chapter, section and exam
     * tree.
     */
    public static class DataBean {
        /**
         * Public as well as exposed through a getter and setter, so any code can write it directly
         * without calling setTotalSectionNum. It starts at 0 and is not computed from the
         * chapters' section counts.
         */
        public int totalSectionNum;

        /**
         * detailUrl, shareContent and shareUrl are the null-guarded getters in this class: a null
         * field gives "". For example, getShareUrl().isEmpty() is a valid check, whereas calling
         * isEmpty() on the raw null field would throw NullPointerException.
         */
        public String getDetailUrl() {
            return detailUrl==null?"":detailUrl;
        }

        public String getShareContent() {
            return shareContent==null?"":shareContent;
        }

        public String getShareUrl() {
            return shareUrl==null?"":shareUrl;
        }

        /**
         * These three strings have no setters, so only code inside this class or reflection can
         * fill them. Left unset, they read back as "" through their getters.
         */
        private String shareContent;
        private String  shareUrl;
        private String detailUrl;

        public int getTotalSectionNum() {
            return totalSectionNum;
        }

        public void setTotalSectionNum(int totalSectionNum) {
            this.totalSectionNum = totalSectionNum;
        }

        private int baseBuyNum;
        private String campBeginTime;
        private String campDesc;
        private String campEndTime;
        private String campName;
        /**
         * campPrice, resourseBuyedPrice, resourseDiscountPrice, resoursePrice and
         * resourseSharePrice are floats. A decimal such as 0.1 is therefore held only
         * approximately, so comparisons or sums of prices need to allow for rounding.
         */
        private float campPrice;
        /**
         * isBuy and minDiscount are bare ints with no constants or checks here. Any int passes
         * through the setters unchanged, and an unset value reads as 0.
         */
        private int isBuy;
        private int minDiscount;
        private int resourseBuyNum;
        private float resourseBuyedPrice;
        private String resourseCategoryName;
        private int resourseChapterNum;
        private String resourseCourseName;
        private String resourseDeadline;
        private String resourseDescription;
        private float resourseDiscountPrice;
        private int resourseExamNum;
        private String resourseIcon;
        private int resourseId;
        private String resourseName;
        private int resourseOrder;
        private String resoursePic;
        private float resoursePrice;
        private String resoursePurchase;
        private String resoursePurposeName;
        private float resourseSharePrice;
        private int testPaperNum;
        /**
         * Null until setResourseChapters runs. The list is stored and returned by reference, so
         * changes a caller makes to the returned list are seen by every holder of this bean.
         */
        private List<ResourseChaptersBean> resourseChapters;

        public int getBaseBuyNum() {
            return baseBuyNum;
        }

        public void setBaseBuyNum(int baseBuyNum) {
            this.baseBuyNum = baseBuyNum;
        }

        public String getCampBeginTime() {
            return campBeginTime;
        }

        public void setCampBeginTime(String campBeginTime) {
            this.campBeginTime = campBeginTime;
        }

        public String getCampDesc() {
            return campDesc;
        }

        public void setCampDesc(String campDesc) {
            this.campDesc = campDesc;
        }

        public String getCampEndTime() {
            return campEndTime;
        }

        public void setCampEndTime(String campEndTime) {
            this.campEndTime = campEndTime;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public float getCampPrice() {
            return campPrice;
        }

        public void setCampPrice(float campPrice) {
            this.campPrice = campPrice;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getMinDiscount() {
            return minDiscount;
        }

        public void setMinDiscount(int minDiscount) {
            this.minDiscount = minDiscount;
        }

        public int getResourseBuyNum() {
            return resourseBuyNum;
        }

        public void setResourseBuyNum(int resourseBuyNum) {
            this.resourseBuyNum = resourseBuyNum;
        }

        public float getResourseBuyedPrice() {
            return resourseBuyedPrice;
        }

        public void setResourseBuyedPrice(float resourseBuyedPrice) {
            this.resourseBuyedPrice = resourseBuyedPrice;
        }

        public String getResourseCategoryName() {
            return resourseCategoryName;
        }

        public void setResourseCategoryName(String resourseCategoryName) {
            this.resourseCategoryName = resourseCategoryName;
        }

        public int getResourseChapterNum() {
            return resourseChapterNum;
        }

        public void setResourseChapterNum(int resourseChapterNum) {
            this.resourseChapterNum = resourseChapterNum;
        }

        public String getResourseCourseName() {
            return resourseCourseName;
        }

        public void setResourseCourseName(String resourseCourseName) {
            this.resourseCourseName = resourseCourseName;
        }

        public String getResourseDeadline() {
            return resourseDeadline;
        }

        public void setResourseDeadline(String resourseDeadline) {
            this.resourseDeadline = resourseDeadline;
        }

        public String getResourseDescription() {
            return resourseDescription;
        }

        public void setResourseDescription(String resourseDescription) {
            this.resourseDescription = resourseDescription;
        }

        public float getResourseDiscountPrice() {
            return resourseDiscountPrice;
        }

        public void setResourseDiscountPrice(int resourseDiscountPrice) {
            this.resourseDiscountPrice = resourseDiscountPrice;
        }

        public int getResourseExamNum() {
            return resourseExamNum;
        }

        public void setResourseExamNum(int resourseExamNum) {
            this.resourseExamNum = resourseExamNum;
        }

        public String getResourseIcon() {
            return resourseIcon;
        }

        public void setResourseIcon(String resourseIcon) {
            this.resourseIcon = resourseIcon;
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

        public int getResourseOrder() {
            return resourseOrder;
        }

        public void setResourseOrder(int resourseOrder) {
            this.resourseOrder = resourseOrder;
        }

        public String getResoursePic() {
            return resoursePic;
        }

        public void setResoursePic(String resoursePic) {
            this.resoursePic = resoursePic;
        }

        public float getResoursePrice() {
            return resoursePrice;
        }

        public void setResoursePrice(float resoursePrice) {
            this.resoursePrice = resoursePrice;
        }

        public String getResoursePurchase() {
            return resoursePurchase;
        }

        public void setResoursePurchase(String resoursePurchase) {
            this.resoursePurchase = resoursePurchase;
        }

        public String getResoursePurposeName() {
            return resoursePurposeName;
        }

        public void setResoursePurposeName(String resoursePurposeName) {
            this.resoursePurposeName = resoursePurposeName;
        }

        public float getResourseSharePrice() {
            return resourseSharePrice;
        }

        public void setResourseSharePrice(float resourseSharePrice) {
            this.resourseSharePrice = resourseSharePrice;
        }

        public int getTestPaperNum() {
            return testPaperNum;
        }

        public void setTestPaperNum(int testPaperNum) {
            this.testPaperNum = testPaperNum;
        }

        /**
         * Can return null. Iterate only after a null check, and remember that the returned list is
         * the live one held by this bean.
         */
        public List<ResourseChaptersBean> getResourseChapters() {
            return resourseChapters;
        }

        public void setResourseChapters(List<ResourseChaptersBean> resourseChapters) {
            this.resourseChapters = resourseChapters;
        }

        /**
         * One chapter of the package. It implements Parcelable, so an instance can be flattened
         * into a Parcel and rebuilt through CREATOR.
         */
        public static class ResourseChaptersBean implements Parcelable {

            private String chapterCategoryName;
            private String chapterCourseName;
            private float chapterDiscountPrice;
            /**
             * chapterExamNum and chapterExamNumIncludeChild are separately stored ints; nothing
             * here sums the sections' counts into either of them.
             */
            private int chapterExamNum;
            private int chapterExamNumIncludeChild;
            private String chapterHard;
            private int chapterId;
            private String chapterName;
            private float chapterPrice;
            private String chapterPurposeName;
            private int chapterSectionNum;
            private String chapterTeacherName;
            private int chapterType;
            private int isBuy;
            /**
             * Neither written by writeToParcel nor read by the Parcel constructor, so a chapter
             * rebuilt from a Parcel has a null sectionList even when the original had sections.
             */
            private List<SectionListBean> sectionList;

            /**
             * As the only declared constructor, it leaves no no-argument constructor. Each read
             * consumes the next value in the Parcel, so the sequence must mirror writeToParcel
             * exactly. For example, chapterHard is the sixth value both written and read as a
             * string; moving a readInt ahead of it would read mismatched data and shift every
             * later field.
             */
            protected ResourseChaptersBean(Parcel in) {
                chapterCategoryName = in.readString();
                chapterCourseName = in.readString();
                chapterDiscountPrice = in.readFloat();
                chapterExamNum = in.readInt();
                chapterExamNumIncludeChild = in.readInt();
                chapterHard = in.readString();
                chapterId = in.readInt();
                chapterName = in.readString();
                chapterPrice = in.readFloat();
                chapterPurposeName = in.readString();
                chapterSectionNum = in.readInt();
                chapterTeacherName = in.readString();
                chapterType = in.readInt();
                // isBuy is the fourteenth and last value read, so reading stops here and
                // sectionList is left at its default null.
                isBuy = in.readInt();
            }

            /**
             * Writes the 14 flat fields in the same order the constructor reads them. Adding a
             * field means adding a write here and a read at the same position in the constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A null string survives the round trip, because Parcel.writeString records null
                // and readString returns it.
                dest.writeString(chapterCategoryName);
                dest.writeString(chapterCourseName);
                dest.writeFloat(chapterDiscountPrice);
                dest.writeInt(chapterExamNum);
                dest.writeInt(chapterExamNumIncludeChild);
                dest.writeString(chapterHard);
                dest.writeInt(chapterId);
                dest.writeString(chapterName);
                dest.writeFloat(chapterPrice);
                dest.writeString(chapterPurposeName);
                dest.writeInt(chapterSectionNum);
                dest.writeString(chapterTeacherName);
                dest.writeInt(chapterType);
                // isBuy is the final write. The flags argument is never consulted, so the same
                // values are written whatever flags are passed.
                dest.writeInt(isBuy);
            }

            /**
             * Returns 0, meaning no file descriptors are among the written values; only strings,
             * floats and ints are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android's Parcelable convention looks up this public static CREATOR to rebuild
             * instances. createFromParcel delegates to the Parcel constructor, and newArray
             * allocates an array of the requested size with every slot null.
             */
            public static final Creator<ResourseChaptersBean> CREATOR = new Creator<ResourseChaptersBean>() {
                @Override
                public ResourseChaptersBean createFromParcel(Parcel in) {
                    return new ResourseChaptersBean(in);
                }

                @Override
                public ResourseChaptersBean[] newArray(int size) {
                    return new ResourseChaptersBean[size];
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

            public float getChapterDiscountPrice() {
                return chapterDiscountPrice;
            }

            public void setChapterDiscountPrice(float chapterDiscountPrice) {
                this.chapterDiscountPrice = chapterDiscountPrice;
            }

            public int getChapterExamNum() {
                return chapterExamNum;
            }

            public void setChapterExamNum(int chapterExamNum) {
                this.chapterExamNum = chapterExamNum;
            }

            public int getChapterExamNumIncludeChild() {
                return chapterExamNumIncludeChild;
            }

            public void setChapterExamNumIncludeChild(int chapterExamNumIncludeChild) {
                this.chapterExamNumIncludeChild = chapterExamNumIncludeChild;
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

            public float getChapterPrice() {
                return chapterPrice;
            }

            public void setChapterPrice(float chapterPrice) {
                this.chapterPrice = chapterPrice;
            }

            public String getChapterPurposeName() {
                return chapterPurposeName;
            }

            public void setChapterPurposeName(String chapterPurposeName) {
                this.chapterPurposeName = chapterPurposeName;
            }

            public int getChapterSectionNum() {
                return chapterSectionNum;
            }

            public void setChapterSectionNum(int chapterSectionNum) {
                this.chapterSectionNum = chapterSectionNum;
            }

            public String getChapterTeacherName() {
                return chapterTeacherName;
            }

            public void setChapterTeacherName(String chapterTeacherName) {
                this.chapterTeacherName = chapterTeacherName;
            }

            public int getChapterType() {
                return chapterType;
            }

            public void setChapterType(int chapterType) {
                this.chapterType = chapterType;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            /**
             * Returns the live list, or null if it was never set or if this chapter came from a
             * Parcel.
             */
            public List<SectionListBean> getSectionList() {
                return sectionList;
            }

            public void setSectionList(List<SectionListBean> sectionList) {
                this.sectionList = sectionList;
            }

            /**
             * One section within a chapter. It parcels in the same way as the chapter bean, with
             * seven flat values and no list.
             */
            public static class SectionListBean implements Parcelable {

                private String sectionChapterName;
                private String sectionCourseName;
                private int sectionExamNum;
                private int sectionExamNumIncludeChild;
                private int sectionId;
                private String sectionName;
                private String sectionPurposeName;
                /**
                 * Elements are untyped (List<?>), so callers must cast each item. This list is not
                 * parcelled either, so a section rebuilt from a Parcel has a null examList.
                 */
                private List<?> examList;

                /**
                 * Reads the seven values in writeToParcel order: two strings, three ints, then two
                 * strings. For example, sectionId is the fifth value on both sides.
                 */
                protected SectionListBean(Parcel in) {
                    sectionChapterName = in.readString();
                    sectionCourseName = in.readString();
                    sectionExamNum = in.readInt();
                    sectionExamNumIncludeChild = in.readInt();
                    sectionId = in.readInt();
                    sectionName = in.readString();
                    sectionPurposeName = in.readString();
                }

                /**
                 * Mirrors the constructor above. Keeping both in step is what lets
                 * createFromParcel restore the same seven flat fields.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(sectionChapterName);
                    dest.writeString(sectionCourseName);
                    dest.writeInt(sectionExamNum);
                    dest.writeInt(sectionExamNumIncludeChild);
                    dest.writeInt(sectionId);
                    dest.writeString(sectionName);
                    dest.writeString(sectionPurposeName);
                }

                /**
                 * Returns 0 because only strings and ints are written, with no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Required by the Parcelable convention. createFromParcel wraps the Parcel
                 * constructor, and newArray returns an array of the given size with every slot
                 * null.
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

                public int getSectionExamNumIncludeChild() {
                    return sectionExamNumIncludeChild;
                }

                public void setSectionExamNumIncludeChild(int sectionExamNumIncludeChild) {
                    this.sectionExamNumIncludeChild = sectionExamNumIncludeChild;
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

                /**
                 * May return null; when present, items come back as unknown types and need a cast
                 * before use.
                 */
                public List<?> getExamList() {
                    return examList;
                }

                /**
                 * Stores the list as given, including null, and nothing checks its element type.
                 */
                public void setExamList(List<?> examList) {
                    this.examList = examList;
                }
            }
        }
    }
}
