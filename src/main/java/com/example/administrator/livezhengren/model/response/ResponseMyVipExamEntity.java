/*
 * Holds the nested result of a chapter-and-section query: a status code and message around one
 * DataBean, which carries two separate lists. The first list holds chapter entries, each with its
 * own list of sections. The second holds resource entries, each with a chapter list whose chapters
 * hold their own section lists. Every class here is a mutable holder with no logic: values enter
 * only through setters, and getters hand back the stored references, so changing a returned list
 * changes the entity. Until set, object fields are null and numeric fields are 0, so readers must
 * null-check data, each list and each sectionList before walking down.
 */
package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * 我的VIP章节
 */

public class ResponseMyVipExamEntity {

    /**
     * Null until setData is called; it is stored apart from statusCode and message, so a non-null
     * data implies nothing about statusCode.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to 0 when never set; nothing in this class compares it with any value or checks it
     * before data is read.
     */
    private int statusCode;

    /**
     * Returns the stored DataBean itself, not a copy, so edits made through it change this entity.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, with no null check; passing null makes later getData calls
     * return null.
     */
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
     * Groups the two top-level lists; either may be null or empty on its own, and nothing here
     * keeps them in step or links entries across them.
     */
    public static class DataBean {
        /**
         * Each element carries its own sectionList, so walking this list is two levels deep:
         * chapter, then section.
         */
        private List<ChapterListBean> chapterList;
        /**
         * Each element nests chapters that nest sections, so walking this list is three levels
         * deep: resource, chapter, section.
         */
        private List<ResourcesListBean> resourcesList;

        /**
         * Returns the list reference itself; adding, removing or sorting through it changes this
         * DataBean for every holder.
         */
        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        /**
         * Keeps the caller's list without copying, so later changes the caller makes to that list
         * show up here too.
         */
        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        public List<ResourcesListBean> getResourcesList() {
            return resourcesList;
        }

        public void setResourcesList(List<ResourcesListBean> resourcesList) {
            this.resourcesList = resourcesList;
        }

        /**
         * One chapter entry with scalar fields and a section list. It shares its field names with
         * ResourseChaptersBean but is a separate type, so an instance of one can't be assigned to
         * a variable of the other.
         */
        public static class ChapterListBean {

            private String chapterCategoryName;
            private String chapterCourseName;
            /**
             * A double, while chapterPrice below is an int; arithmetic mixing the two widens the
             * int to double before computing.
             */
            private double chapterDiscountPrice;
            /**
             * Kept as text; nothing in this class parses or limits its values.
             */
            private String chapterHard;
            /**
             * Defaults to 0 when unset, so this field alone can't tell an id of 0 from a missing
             * one.
             */
            private int chapterId;
            private String chapterName;
            /**
             * An int here but a double in ResourseChaptersBean, so copying that value into this
             * field needs an explicit cast that drops the fraction, e.g. 19.9 becomes 19.
             */
            private int chapterPrice;
            private String chapterPurposeName;
            private String chapterTeacherName;
            /**
             * A plain int; no constants or checks here restrict which values it may hold.
             */
            private int chapterType;
            /**
             * Null when unset; code walking from chapters into sections must check it before
             * iterating.
             */
            private List<SectionListBean> sectionList;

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

            public double getChapterDiscountPrice() {
                return chapterDiscountPrice;
            }

            public void setChapterDiscountPrice(double chapterDiscountPrice) {
                this.chapterDiscountPrice = chapterDiscountPrice;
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

            public int getChapterPrice() {
                return chapterPrice;
            }

            public void setChapterPrice(int chapterPrice) {
                this.chapterPrice = chapterPrice;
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

            public int getChapterType() {
                return chapterType;
            }

            public void setChapterType(int chapterType) {
                this.chapterType = chapterType;
            }

            /**
             * Returns the live list, so sorting or filtering it in place reorders this chapter's
             * sections for every holder of the entity.
             */
            public List<SectionListBean> getSectionList() {
                return sectionList;
            }

            public void setSectionList(List<SectionListBean> sectionList) {
                this.sectionList = sectionList;
            }

            /**
             * One section under a chapter. It repeats the owning chapter's and course's names as
             * strings rather than holding a reference to its ChapterListBean, so nothing here
             * keeps those names in line with the parent's.
             */
            public static class SectionListBean {

                private String sectionChapterName;
                private String sectionCourseName;
                /**
                 * This count and sectionExamTimes below are plain ints with 0 as the unset value;
                 * nothing here relates one to the other or keeps either non-negative.
                 */
                private int sectionExamNum;
                private int sectionExamTimes;
                private int sectionId;
                private String sectionName;
                private String sectionPurposeName;
                /**
                 * Only stored; nothing in this class orders sections by it, so list order is the
                 * order in which the list was filled.
                 */
                private int sectionRankNum;
                /**
                 * Wildcard-typed, so elements read back only as Object and nothing but null can be
                 * added through this reference; code needing typed items must cast each element.
                 */
                private List<?> examList;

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

                public int getSectionExamTimes() {
                    return sectionExamTimes;
                }

                public void setSectionExamTimes(int sectionExamTimes) {
                    this.sectionExamTimes = sectionExamTimes;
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

                /**
                 * Returns the stored wildcard list; a caller casting an element to the wrong type
                 * gets a ClassCastException at that cast.
                 */
                public List<?> getExamList() {
                    return examList;
                }

                public void setExamList(List<?> examList) {
                    this.examList = examList;
                }
            }
        }

        /**
         * One resource entry with descriptive strings, counts and its own chapter tree. It holds
         * no reference to DataBean's chapterList, and its chapters use a different class, so a
         * chapter found in both lists exists as two unrelated objects.
         */
        public static class ResourcesListBean {

            private String campDesc;
            private String campName;
            /**
             * An int, so this field can't hold a fractional value.
             */
            private int minDiscount;
            private int resourseBuyNum;
            private String resourseCategoryName;
            /**
             * Stored as given; nothing recomputes it from the size of resourseChapters, so the two
             * can differ and code should pick one source on purpose.
             */
            private int resourseChapterNum;
            private String resourseCourseName;
            /**
             * Held as an unparsed String; any ordering or comparison on it must parse it first.
             */
            private String resourseDeadline;
            private String resourseDescription;
            /**
             * Like the chapter count, this is stored as given and not derived from the nested
             * sections' sectionExamNum values.
             */
            private int resourseExamNum;
            /**
             * Stored with no format check; a null or empty value reaches the caller unchanged.
             */
            private String resourseIcon;
            private int resourseId;
            private String resourseName;
            private String resoursePic;
            private String resoursePurchase;
            private String resoursePurposeName;
            /**
             * Plain int, 0 when unset; nothing here relates it to the exam counts.
             */
            private int testPaperNum;
            /**
             * Null until set; when present, each element nests its own sectionList that needs a
             * separate null check.
             */
            private List<ResourseChaptersBean> resourseChapters;

            public String getCampDesc() {
                return campDesc;
            }

            public void setCampDesc(String campDesc) {
                this.campDesc = campDesc;
            }

            public String getCampName() {
                return campName;
            }

            public void setCampName(String campName) {
                this.campName = campName;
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

            public String getResoursePic() {
                return resoursePic;
            }

            public void setResoursePic(String resoursePic) {
                this.resoursePic = resoursePic;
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

            public int getTestPaperNum() {
                return testPaperNum;
            }

            public void setTestPaperNum(int testPaperNum) {
                this.testPaperNum = testPaperNum;
            }

            /**
             * Returns the live list; changes made through it alter this resource's chapters in
             * place.
             */
            public List<ResourseChaptersBean> getResourseChapters() {
                return resourseChapters;
            }

            public void setResourseChapters(List<ResourseChaptersBean> resourseChapters) {
                this.resourseChapters = resourseChapters;
            }

            /**
             * Mirrors ChapterListBean field for field except that chapterPrice is a double here
             * and sections use SectionListBeanX instead of SectionListBean.
             */
            public static class ResourseChaptersBean {

                private String chapterCategoryName;
                private String chapterCourseName;
                private double chapterDiscountPrice;
                private String chapterHard;
                private int chapterId;
                private String chapterName;
                /**
                 * A double here, unlike the int in ChapterListBean; moving a price between the two
                 * types needs a conversion.
                 */
                private double chapterPrice;
                private String chapterPurposeName;
                private String chapterTeacherName;
                private int chapterType;
                /**
                 * Typed with SectionListBeanX, so these sections can't be placed in a
                 * ChapterListBean's list without copying each field.
                 */
                private List<SectionListBeanX> sectionList;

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

                public double getChapterDiscountPrice() {
                    return chapterDiscountPrice;
                }

                public void setChapterDiscountPrice(double chapterDiscountPrice) {
                    this.chapterDiscountPrice = chapterDiscountPrice;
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

                public double getChapterPrice() {
                    return chapterPrice;
                }

                public void setChapterPrice(double chapterPrice) {
                    this.chapterPrice = chapterPrice;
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

                public int getChapterType() {
                    return chapterType;
                }

                public void setChapterType(int chapterType) {
                    this.chapterType = chapterType;
                }

                /**
                 * Returns the stored list itself; null until setSectionList is called.
                 */
                public List<SectionListBeanX> getSectionList() {
                    return sectionList;
                }

                public void setSectionList(List<SectionListBeanX> sectionList) {
                    this.sectionList = sectionList;
                }

                /**
                 * Has the same nine fields as SectionListBean but is a distinct class, so code
                 * handling both kinds of section needs two paths or a field-by-field copy.
                 */
                public static class SectionListBeanX {

                    private String sectionChapterName;
                    private String sectionCourseName;
                    private int sectionExamNum;
                    private int sectionExamTimes;
                    private int sectionId;
                    private String sectionName;
                    private String sectionPurposeName;
                    private int sectionRankNum;
                    /**
                     * Same wildcard rule as in SectionListBean: reads yield Object, and only null
                     * can be added through this reference.
                     */
                    private List<?> examList;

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

                    public int getSectionExamTimes() {
                        return sectionExamTimes;
                    }

                    public void setSectionExamTimes(int sectionExamTimes) {
                        this.sectionExamTimes = sectionExamTimes;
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

                    public List<?> getExamList() {
                        return examList;
                    }

                    public void setExamList(List<?> examList) {
                        this.examList = examList;
                    }
                }
            }
        }
    }
}
