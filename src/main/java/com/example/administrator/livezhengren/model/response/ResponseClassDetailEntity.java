/*
 * Holds a class-detail reply as plain mutable objects. The top level carries a status code, a
 * message and one DataBean. DataBean carries the class's scalar fields plus lists of tags,
 * teachers and ListBean entries. Each ListBean nests CourseCategoryListBean, which nests
 * ChapterListBean, which nests SectionListBean, forming a four-level tree. Those four levels
 * implement Parcelable, so a ListBean and everything beneath it can be written to a Parcel and
 * rebuilt through its CREATOR; the outer class, DataBean, ClassTagListBean and
 * ClassTeacherListBean cannot. Nothing here validates or copies data: getters hand back the stored
 * values and setters replace them.
 */
package com.example.administrator.livezhengren.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level container with a payload, a message and a status code. Every field keeps its Java
 * default (null or 0) until a setter or some outside filler assigns it.
 */
public class ResponseClassDetailEntity {

    /**
     * Stays null until setData is called. A chained call such as getData().getClassName() on an
     * unfilled object therefore throws NullPointerException, so callers should check it first.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to 0 when never set. This class gives no meaning to particular values and does not
     * compare them against anything; that is left to callers.
     */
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
     * Details of one class: prices, teacher data, flags, URLs and nested lists. Most String
     * getters return the raw field, so they return null when the value was never set.
     * getDetailUrl, getBuyAgreementUrl and getShareContent are the only getters that fall back to
     * an empty string.
     */
    public static class DataBean {
        private int baseBuyNum;
        private String buyAgreement;
        private String campBeginTime;
        private String campDesc;
        private String campEndTime;
        private String campName;
        /**
         * campPrice, classDiscountPrice and classPrice are float, so decimal amounts are held in
         * binary floating point. For example, 0.1f is stored as roughly 0.100000001, so exact
         * equality tests or naive string output can differ from the decimal value that was
         * assigned.
         */
        private float campPrice;
        private int classBelongYear;
        private int classBuyNum;
        private String classContents;
        private int classCourse;
        private String classCourseName;
        private String classDescription;
        private float classDiscountPrice;
        private int classDisplayLevel;
        private String classFeature;
        private int classId;
        private String classInfoDescription;
        private String className;
        private int classOrder;
        private String classPeople;
        private String classPic;
        private float classPrice;
        private String classPromise;
        private int classTeacher;
        private String classTeacherDescription;
        private String classTeacherName;
        private String classTeacherPic;
        /**
         * deatilUrl and detailUrl further down are two separate fields with separate accessors.
         * Setting one through setDeatilUrl leaves the other, and the result of getDetailUrl,
         * unchanged.
         */
        private String deatilUrl;
        /**
         * isAudition, isBuy, isClosed and isRecommond are stored as int rather than boolean.
         * Whatever number is assigned is kept as is, and this class reads none of them.
         */
        private int isAudition;
        private int isBuy;
        private int isClosed;
        private int isRecommond;
        /**
         * Unlike the float price fields this is an int, so it holds whole numbers only; any
         * fractional amount assigned elsewhere would have to be converted before
         * setMaxDiscountFee.
         */
        private int maxDiscountFee;
        private String shareUrl;
        private int totalSectionNum;
        /**
         * Every list field may be null when never set, and an empty list is a different state from
         * null. Callers iterating getClassTagList(), getClassTeacherList() or getList() need a
         * null check first.
         */
        private List<ClassTagListBean> classTagList;
        private List<ClassTeacherListBean> classTeacherList;
        /**
         * lbOfferClassList and offerClassList use the wildcard List<?>, so elements come out typed
         * as Object. Only null can be added through the returned reference without a cast.
         */
        private List<?> lbOfferClassList;
        private List<ListBean> list;
        private List<?> offerClassList;
        /**
         * detailUrl, buyAgreementUrl and shareContent have getters but no setters here, so nothing
         * in this class assigns them. They keep null unless filled by something that writes the
         * private fields directly, and their getters turn that null into "".
         */
        private String detailUrl;
        private String buyAgreementUrl;
        private String shareContent;

        /**
         * Returns "" when detailUrl is null, so the result can go straight into string operations.
         * For example, on a bean where nothing assigned detailUrl, getDetailUrl().isEmpty() is
         * true while getDeatilUrl() returns null.
         */
        public String getDetailUrl() {
            return detailUrl == null ? "" : detailUrl;
        }

        /**
         * Same null-to-empty fallback as getDetailUrl. This reads buyAgreementUrl, which is
         * independent of the buyAgreement field handled by getBuyAgreement and setBuyAgreement.
         */
        public String getBuyAgreementUrl() {
            return buyAgreementUrl == null ? "" : buyAgreementUrl;
        }

        /**
         * Null-to-empty fallback for shareContent. shareUrl is a separate field whose getter
         * returns null when unset.
         */
        public String getShareContent() {
            return shareContent == null ? "" : shareContent;
        }

        public int getBaseBuyNum() {
            return baseBuyNum;
        }

        public void setBaseBuyNum(int baseBuyNum) {
            this.baseBuyNum = baseBuyNum;
        }

        /**
         * Unlike getBuyAgreementUrl, this returns the raw field and so may return null.
         */
        public String getBuyAgreement() {
            return buyAgreement;
        }

        public void setBuyAgreement(String buyAgreement) {
            this.buyAgreement = buyAgreement;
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

        public int getClassBelongYear() {
            return classBelongYear;
        }

        public void setClassBelongYear(int classBelongYear) {
            this.classBelongYear = classBelongYear;
        }

        public int getClassBuyNum() {
            return classBuyNum;
        }

        public void setClassBuyNum(int classBuyNum) {
            this.classBuyNum = classBuyNum;
        }

        public String getClassContents() {
            return classContents;
        }

        public void setClassContents(String classContents) {
            this.classContents = classContents;
        }

        public int getClassCourse() {
            return classCourse;
        }

        public void setClassCourse(int classCourse) {
            this.classCourse = classCourse;
        }

        public String getClassCourseName() {
            return classCourseName;
        }

        public void setClassCourseName(String classCourseName) {
            this.classCourseName = classCourseName;
        }

        public String getClassDescription() {
            return classDescription;
        }

        public void setClassDescription(String classDescription) {
            this.classDescription = classDescription;
        }

        public float getClassDiscountPrice() {
            return classDiscountPrice;
        }

        public void setClassDiscountPrice(float classDiscountPrice) {
            this.classDiscountPrice = classDiscountPrice;
        }

        public int getClassDisplayLevel() {
            return classDisplayLevel;
        }

        public void setClassDisplayLevel(int classDisplayLevel) {
            this.classDisplayLevel = classDisplayLevel;
        }

        public String getClassFeature() {
            return classFeature;
        }

        public void setClassFeature(String classFeature) {
            this.classFeature = classFeature;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassInfoDescription() {
            return classInfoDescription;
        }

        public void setClassInfoDescription(String classInfoDescription) {
            this.classInfoDescription = classInfoDescription;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getClassOrder() {
            return classOrder;
        }

        public void setClassOrder(int classOrder) {
            this.classOrder = classOrder;
        }

        public String getClassPeople() {
            return classPeople;
        }

        public void setClassPeople(String classPeople) {
            this.classPeople = classPeople;
        }

        public String getClassPic() {
            return classPic;
        }

        public void setClassPic(String classPic) {
            this.classPic = classPic;
        }

        public float getClassPrice() {
            return classPrice;
        }

        public void setClassPrice(float classPrice) {
            this.classPrice = classPrice;
        }

        public String getClassPromise() {
            return classPromise;
        }

        public void setClassPromise(String classPromise) {
            this.classPromise = classPromise;
        }

        public int getClassTeacher() {
            return classTeacher;
        }

        public void setClassTeacher(int classTeacher) {
            this.classTeacher = classTeacher;
        }

        public String getClassTeacherDescription() {
            return classTeacherDescription;
        }

        public void setClassTeacherDescription(String classTeacherDescription) {
            this.classTeacherDescription = classTeacherDescription;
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

        /**
         * Returns the raw field, possibly null, unlike getDetailUrl which never returns null.
         */
        public String getDeatilUrl() {
            return deatilUrl;
        }

        public void setDeatilUrl(String deatilUrl) {
            this.deatilUrl = deatilUrl;
        }

        public int getIsAudition() {
            return isAudition;
        }

        public void setIsAudition(int isAudition) {
            this.isAudition = isAudition;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getIsClosed() {
            return isClosed;
        }

        public void setIsClosed(int isClosed) {
            this.isClosed = isClosed;
        }

        public int getIsRecommond() {
            return isRecommond;
        }

        public void setIsRecommond(int isRecommond) {
            this.isRecommond = isRecommond;
        }

        public int getMaxDiscountFee() {
            return maxDiscountFee;
        }

        public void setMaxDiscountFee(int maxDiscountFee) {
            this.maxDiscountFee = maxDiscountFee;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getTotalSectionNum() {
            return totalSectionNum;
        }

        public void setTotalSectionNum(int totalSectionNum) {
            this.totalSectionNum = totalSectionNum;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing through the returned
         * reference changes this bean's contents too, and so does later mutation of a list passed
         * to the setter.
         */
        public List<ClassTagListBean> getClassTagList() {
            return classTagList;
        }

        public void setClassTagList(List<ClassTagListBean> classTagList) {
            this.classTagList = classTagList;
        }

        public List<ClassTeacherListBean> getClassTeacherList() {
            return classTeacherList;
        }

        public void setClassTeacherList(List<ClassTeacherListBean> classTeacherList) {
            this.classTeacherList = classTeacherList;
        }

        /**
         * Because of the wildcard type, elements read from this list are Object and must be cast
         * by the caller after checking their runtime type.
         */
        public List<?> getLbOfferClassList() {
            return lbOfferClassList;
        }

        public void setLbOfferClassList(List<?> lbOfferClassList) {
            this.lbOfferClassList = lbOfferClassList;
        }

        /**
         * The only list in DataBean whose element type is Parcelable, so each element can be
         * handed across a Parcel on its own, with its full category, chapter and section subtree.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<?> getOfferClassList() {
            return offerClassList;
        }

        public void setOfferClassList(List<?> offerClassList) {
            this.offerClassList = offerClassList;
        }

        /**
         * Tag entry; it does not implement Parcelable, so unlike ListBean it cannot be written to
         * a Parcel directly.
         */
        public static class ClassTagListBean {
            private int categoryId;
            private String categoryName;
            /**
             * Declared as Object, so no particular type is enforced. Callers must check the
             * runtime type before casting, and the field is null when nothing set it.
             */
            private Object createTime;
            private int id;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Teacher entry with an id, a name and a picture string. It is not Parcelable, and ints
         * default to 0 and strings to null when unset.
         */
        public static class ClassTeacherListBean {
            private int teacherId;
            private String teacherName;
            private String teacherPic;

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherPic() {
                return teacherPic;
            }

            public void setTeacherPic(String teacherPic) {
                this.teacherPic = teacherPic;
            }
        }

        /**
         * One purchasable resource with its own prices and an isBuy flag separate from DataBean's,
         * plus its course categories. The only declared constructor takes a Parcel, so there is no
         * no-argument constructor; code outside the package and subclasses obtains instances
         * through CREATOR.
         */
        public static class ListBean implements Parcelable{
            private int chapterNum;
            private int isBuy;
            private float resourseDiscountPrice;
            private int resourseId;
            private String resourseName;
            private float resoursePrice;
            private String resourseTeacherName;
            private int sectionNum;
            private List<CourseCategoryListBean> courseCategoryList;

            /**
             * Reads fields in exactly the order writeToParcel writes them. A Parcel is positional
             * and stores no field names. If writeToParcel wrote resourseId before
             * resourseDiscountPrice while this kept its order, the int's bits would be read back
             * as the float and the float's bits as the int, and every later field would be taken
             * from the wrong slot.
             */
            protected ListBean(Parcel in) {
                chapterNum = in.readInt();
                isBuy = in.readInt();
                resourseDiscountPrice = in.readFloat();
                resourseId = in.readInt();
                resourseName = in.readString();
                resoursePrice = in.readFloat();
                resourseTeacherName = in.readString();
                sectionNum = in.readInt();
                // createTypedArrayList reads the element count written by writeTypedList, then
                // rebuilds each element through CourseCategoryListBean.CREATOR. A list written as
                // null comes back as null, and an empty list comes back as an empty ArrayList.
                courseCategoryList = in.createTypedArrayList(CourseCategoryListBean.CREATOR);
            }

            /**
             * Android's Parcelable contract looks up a public static final field named CREATOR to
             * rebuild instances. Renaming it or making it non-static breaks reading ListBean from
             * a Parcel.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public int getChapterNum() {
                return chapterNum;
            }

            public void setChapterNum(int chapterNum) {
                this.chapterNum = chapterNum;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public float getResourseDiscountPrice() {
                return resourseDiscountPrice;
            }

            public void setResourseDiscountPrice(float resourseDiscountPrice) {
                this.resourseDiscountPrice = resourseDiscountPrice;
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

            public float getResoursePrice() {
                return resoursePrice;
            }

            public void setResoursePrice(float resoursePrice) {
                this.resoursePrice = resoursePrice;
            }

            public String getResourseTeacherName() {
                return resourseTeacherName;
            }

            public void setResourseTeacherName(String resourseTeacherName) {
                this.resourseTeacherName = resourseTeacherName;
            }

            public int getSectionNum() {
                return sectionNum;
            }

            public void setSectionNum(int sectionNum) {
                this.sectionNum = sectionNum;
            }

            public List<CourseCategoryListBean> getCourseCategoryList() {
                return courseCategoryList;
            }

            public void setCourseCategoryList(List<CourseCategoryListBean> courseCategoryList) {
                this.courseCategoryList = courseCategoryList;
            }

            /**
             * Returns 0 because no field holds a file descriptor, so the contents need no special
             * marshalling flag.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(chapterNum);
                dest.writeInt(isBuy);
                dest.writeFloat(resourseDiscountPrice);
                dest.writeInt(resourseId);
                // writeString accepts null, and the matching readString in the constructor returns
                // null, so a missing name survives the round trip as null.
                dest.writeString(resourseName);
                dest.writeFloat(resoursePrice);
                dest.writeString(resourseTeacherName);
                dest.writeInt(sectionNum);
                // writeTypedList writes the size, or a null marker, then calls each
                // CourseCategoryListBean's writeToParcel. Those calls in turn write their chapters
                // and sections, so the whole four-level subtree ends up in this one Parcel.
                dest.writeTypedList(courseCategoryList);
            }

            /**
             * Course category inside a ListBean, holding its own chapterNum and sectionNum counts
             * and the chapters beneath it. These counts are stored as received and are not
             * recomputed from chapterList.
             */
            public static class CourseCategoryListBean implements Parcelable {
                private String categoryName;
                private int chapterNum;
                private int courseId;
                private String courseName;
                private int id;
                private int isVisible;
                private int sectionNum;
                private List<ChapterListBean> chapterList;

                /**
                 * Reads two strings and five ints in the same interleaved order as writeToParcel:
                 * categoryName, chapterNum, courseId, courseName, id, isVisible, sectionNum.
                 * Reordering either side alone corrupts every field read after the change.
                 */
                protected CourseCategoryListBean(Parcel in) {
                    categoryName = in.readString();
                    chapterNum = in.readInt();
                    courseId = in.readInt();
                    courseName = in.readString();
                    id = in.readInt();
                    isVisible = in.readInt();
                    sectionNum = in.readInt();
                    // Rebuilds chapters through ChapterListBean.CREATOR, mirroring the final
                    // writeTypedList call in writeToParcel.
                    chapterList = in.createTypedArrayList(ChapterListBean.CREATOR);
                }

                /**
                 * Must remain public static final and named CREATOR, because the parent ListBean
                 * passes it to createTypedArrayList when rebuilding its category list.
                 */
                public static final Creator<CourseCategoryListBean> CREATOR = new Creator<CourseCategoryListBean>() {
                    @Override
                    public CourseCategoryListBean createFromParcel(Parcel in) {
                        return new CourseCategoryListBean(in);
                    }

                    @Override
                    public CourseCategoryListBean[] newArray(int size) {
                        return new CourseCategoryListBean[size];
                    }
                };

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public int getChapterNum() {
                    return chapterNum;
                }

                public void setChapterNum(int chapterNum) {
                    this.chapterNum = chapterNum;
                }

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

                /**
                 * id and courseId are distinct fields, and both are copied through the Parcel
                 * independently.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIsVisible() {
                    return isVisible;
                }

                public void setIsVisible(int isVisible) {
                    this.isVisible = isVisible;
                }

                public int getSectionNum() {
                    return sectionNum;
                }

                public void setSectionNum(int sectionNum) {
                    this.sectionNum = sectionNum;
                }

                public List<ChapterListBean> getChapterList() {
                    return chapterList;
                }

                public void setChapterList(List<ChapterListBean> chapterList) {
                    this.chapterList = chapterList;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Write order must stay identical to the read order in the Parcel constructor
                    // above; adding a field means inserting it at the same position on both sides.
                    dest.writeString(categoryName);
                    dest.writeInt(chapterNum);
                    dest.writeInt(courseId);
                    dest.writeString(courseName);
                    dest.writeInt(id);
                    dest.writeInt(isVisible);
                    dest.writeInt(sectionNum);
                    // Writes the nested chapter list last, after all scalar fields, matching the
                    // constructor's final createTypedArrayList call.
                    dest.writeTypedList(chapterList);
                }

                /**
                 * Chapter inside a course category, holding eight display strings, an id and the
                 * sections beneath it.
                 */
                public static class ChapterListBean implements Parcelable {
                    private String chapterCategoryName;
                    private String chapterCourseName;
                    private int chapterId;
                    private String chapterName;
                    private String chapterPurposeName;
                    private String chapterTeacherDescription;
                    private String chapterTeacherName;
                    private String chapterTeacherPic;
                    private String courseCategoryName;
                    private List<SectionListBean> sectionList;

                    /**
                     * Reads eight strings and one int in the write order, with chapterId third;
                     * any null string written is read back as null. The section list comes last.
                     */
                    protected ChapterListBean(Parcel in) {
                        chapterCategoryName = in.readString();
                        chapterCourseName = in.readString();
                        chapterId = in.readInt();
                        chapterName = in.readString();
                        chapterPurposeName = in.readString();
                        chapterTeacherDescription = in.readString();
                        chapterTeacherName = in.readString();
                        chapterTeacherPic = in.readString();
                        courseCategoryName = in.readString();
                        // Rebuilds sections through SectionListBean.CREATOR. A null section list
                        // comes back as null rather than empty, so callers iterating
                        // getSectionList() still need a null check after unparceling.
                        sectionList = in.createTypedArrayList(SectionListBean.CREATOR);
                    }

                    /**
                     * ChapterListBean.CREATOR is referenced by the parent's constructor. It must
                     * keep this exact name and modifiers for the Parcelable machinery.
                     */
                    public static final Creator<ChapterListBean> CREATOR = new Creator<ChapterListBean>() {
                        @Override
                        public ChapterListBean createFromParcel(Parcel in) {
                            return new ChapterListBean(in);
                        }

                        @Override
                        public ChapterListBean[] newArray(int size) {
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

                    /**
                     * Returns the live list, so edits through it affect this chapter and anything
                     * that later writes it to a Parcel.
                     */
                    public List<SectionListBean> getSectionList() {
                        return sectionList;
                    }

                    public void setSectionList(List<SectionListBean> sectionList) {
                        this.sectionList = sectionList;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Mirrors the constructor order exactly: two strings, the int chapterId,
                        // six more strings, then the typed section list.
                        dest.writeString(chapterCategoryName);
                        dest.writeString(chapterCourseName);
                        dest.writeInt(chapterId);
                        dest.writeString(chapterName);
                        dest.writeString(chapterPurposeName);
                        dest.writeString(chapterTeacherDescription);
                        dest.writeString(chapterTeacherName);
                        dest.writeString(chapterTeacherPic);
                        dest.writeString(courseCategoryName);
                        dest.writeTypedList(sectionList);
                    }

                    /**
                     * Leaf of the tree: one section with media URLs, a handout, a picture, names,
                     * a video-times value and a study time. It has no nested list, so its Parcel
                     * form is flat.
                     */
                    public static class SectionListBean implements Parcelable {
                        private int sectionId;
                        private int isAudition;
                        private String sectionChapterName;
                        private String sectionDocUrl;
                        private String sectionHandout;
                        private String sectionName;
                        private String sectionPic;
                        private String sectionPurposeName;
                        private String sectionTeacherName;
                        private String sectionVideoUrl1;
                        private String sectionVideoUrl2;
                        private String sectionVideoUrl3;
                        private int sectionVideoTimes;
                        /**
                         * studyTime has a getter but no setter, so after construction it only
                         * changes by being read from a Parcel. Otherwise it stays 0.
                         */
                        private int studyTime;

                        public int getStudyTime() {
                            return studyTime;
                        }

                        /**
                         * sectionVideoTimes is read and written in the Parcel as the
                         * second-to-last int, just before studyTime.
                         */
                        public int getSectionVideoTimes() {
                            return sectionVideoTimes;
                        }

                        public void setSectionVideoTimes(int sectionVideoTimes) {
                            this.sectionVideoTimes = sectionVideoTimes;
                        }

                        /**
                         * Reads two ints, ten strings and then two more ints, matching
                         * writeToParcel slot for slot. For example, studyTime is read last because
                         * writeToParcel writes it last; swapping those two reads would exchange
                         * sectionVideoTimes and studyTime on every round trip.
                         */
                        protected SectionListBean(Parcel in) {
                            sectionId = in.readInt();
                            isAudition = in.readInt();
                            sectionChapterName = in.readString();
                            sectionDocUrl = in.readString();
                            sectionHandout = in.readString();
                            sectionName = in.readString();
                            sectionPic = in.readString();
                            sectionPurposeName = in.readString();
                            sectionTeacherName = in.readString();
                            sectionVideoUrl1 = in.readString();
                            sectionVideoUrl2 = in.readString();
                            sectionVideoUrl3 = in.readString();
                            sectionVideoTimes = in.readInt();
                            studyTime=in.readInt();
                        }

                        /**
                         * Used by ChapterListBean's constructor through createTypedArrayList to
                         * rebuild each section, so its name and modifiers must not change.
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

                        /**
                         * getId and setId read and write the sectionId field. The accessor name
                         * and the field name differ, but they refer to the same value written
                         * first in the Parcel.
                         */
                        public int getId() {
                            return sectionId;
                        }

                        public void setId(int id) {
                            this.sectionId = id;
                        }

                        public int getIsAudition() {
                            return isAudition;
                        }

                        public void setIsAudition(int isAudition) {
                            this.isAudition = isAudition;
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

                        /**
                         * sectionVideoUrl1, sectionVideoUrl2 and sectionVideoUrl3 are independent
                         * fields. Each one may be null on its own and is kept in its own Parcel
                         * slot in this fixed order.
                         */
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

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(sectionId);
                            dest.writeInt(isAudition);
                            dest.writeString(sectionChapterName);
                            dest.writeString(sectionDocUrl);
                            dest.writeString(sectionHandout);
                            dest.writeString(sectionName);
                            dest.writeString(sectionPic);
                            dest.writeString(sectionPurposeName);
                            dest.writeString(sectionTeacherName);
                            dest.writeString(sectionVideoUrl1);
                            dest.writeString(sectionVideoUrl2);
                            dest.writeString(sectionVideoUrl3);
                            dest.writeInt(sectionVideoTimes);
                            // The final slot of a section's Parcel form. A new field must be
                            // appended here and read at the matching point in the constructor, or
                            // every later read shifts.
                            dest.writeInt(studyTime);
                        }
                    }
                }
            }
        }
    }
}
