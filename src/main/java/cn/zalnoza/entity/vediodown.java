package cn.zalnoza.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order. A new field must be added at the same position in both.
 */
public class vediodown implements Parcelable {
    private Long id;
    private String className;//班级名
    private String classId;//班级ID
    private String resName;//资源名称
    private String resID;//资源ID
    private String vedioId;//视频ID
    private String vedioUrl;//视频url
    /**
     * Boxed so that null survives the round trip through a Parcel.
     */
    private Integer totalSize;//视频大小
    private Integer overDownSize;//已下载大小
    private String locationurl;//本地url
    private Boolean isDone;//是否下载完成
    private Boolean isPause;//暂停状态
    private String downTime;//下载时间

    private String name;//视频名

    private String teacher;//老师
    private String chapterId;
    private String chapterName;
    private String chapterOrder;
    private String sectionOrder;
    private String year;
    private String hantout;
    private Boolean isEncode;

    public vediodown() {
    }

    public vediodown(Long id) {
        this.id = id;
    }

    /**
     * The parameter order differs from the field declaration order. isPause, name, teacher and
     * hantout come before locationurl and isDone, which matches the parcel order. Positional
     * callers must follow it.
     */
    public vediodown(Long id, String className, String classId, String resName, String resID, String vedioId,
                     String vedioUrl, Integer totalSize, Integer overDownSize, Boolean isPause, String name,
                     String teacher, String hantout, String locationurl, Boolean isDone, String chapterId,
                     String chapterName, String chapterOrder, String sectionOrder, String year, Boolean isEncode, String downTime) {
        this.id = id;
        this.className = className;
        this.classId = classId;
        this.resName = resName;
        this.resID = resID;
        this.vedioId = vedioId;
        this.vedioUrl = vedioUrl;
        this.totalSize = totalSize;
        this.overDownSize = overDownSize;
        this.isPause = isPause;
        this.name = name;
        this.teacher = teacher;
        this.hantout = hantout;
        this.locationurl = locationurl;
        this.isDone = isDone;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterOrder = chapterOrder;
        this.sectionOrder = sectionOrder;
        this.year = year;
        this.isEncode = isEncode;
        this.downTime = downTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes. One misplaced read shifts every later
     * field.
     */
    protected vediodown(Parcel in) {
        // A presence byte comes before each nullable number. 0 means null and no value follows;
        // any other byte means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        className = in.readString();
        classId = in.readString();
        resName = in.readString();
        resID = in.readString();
        vedioId = in.readString();
        vedioUrl = in.readString();
        // Same presence-byte rule, followed by an int. overDownSize below uses it as well.
        if (in.readByte() == 0) {
            totalSize = null;
        } else {
            totalSize = in.readInt();
        }
        if (in.readByte() == 0) {
            overDownSize = null;
        } else {
            overDownSize = in.readInt();
        }
        byte tmpIsPause = in.readByte();
        // Tri-state: 0 is null, 1 is true, and any other byte, 2 as written, is false.
        isPause = tmpIsPause == 0 ? null : tmpIsPause == 1;
        name = in.readString();
        teacher = in.readString();
        hantout = in.readString();
        locationurl = in.readString();
        byte tmpIsDone = in.readByte();
        isDone = tmpIsDone == 0 ? null : tmpIsDone == 1;
        chapterId = in.readString();
        chapterName = in.readString();
        chapterOrder = in.readString();
        sectionOrder = in.readString();
        year = in.readString();
        byte tmpIsEncode = in.readByte();
        isEncode = tmpIsEncode == 0 ? null : tmpIsEncode == 1;
        // downTime is the last field. A field added after it must also be written last.
        downTime = in.readString();
    }

    /**
     * Required by Parcelable. newArray returns an array of nulls of the given size.
     */
    public static final Creator<vediodown> CREATOR = new Creator<vediodown>() {
        @Override
        public vediodown createFromParcel(Parcel in) {
            return new vediodown(in);
        }

        @Override
        public vediodown[] newArray(int size) {
            return new vediodown[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte must match what the constructor expects. Writing 1 with no long after
        // it would shift every later read.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(className);
        dest.writeString(classId);
        dest.writeString(resName);
        dest.writeString(resID);
        dest.writeString(vedioId);
        dest.writeString(vedioUrl);
        if (totalSize == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(totalSize);
        }
        if (overDownSize == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(overDownSize);
        }
        // null is written as 0, true as 1, false as 2, so the reader can tell null from false.
        dest.writeByte((byte) (isPause == null ? 0 : isPause ? 1 : 2));
        dest.writeString(name);
        dest.writeString(teacher);
        dest.writeString(hantout);
        dest.writeString(locationurl);
        dest.writeByte((byte) (isDone == null ? 0 : isDone ? 1 : 2));
        dest.writeString(chapterId);
        dest.writeString(chapterName);
        dest.writeString(chapterOrder);
        dest.writeString(sectionOrder);
        dest.writeString(year);
        // Same tri-state encoding as isPause and isDone.
        dest.writeByte((byte) (isEncode == null ? 0 : isEncode ? 1 : 2));
        dest.writeString(downTime);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public String getVedioId() {
        return vedioId;
    }

    public void setVedioId(String vedioId) {
        this.vedioId = vedioId;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    public Integer getOverDownSize() {
        return overDownSize;
    }

    public void setOverDownSize(Integer overDownSize) {
        this.overDownSize = overDownSize;
    }


    public Boolean getIsPause() {
        return isPause;
    }


    public void setIsPause(Boolean pause) {
        isPause = pause;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getHantout() {
        return hantout;
    }

    public void setHantout(String hantout) {
        this.hantout = hantout;
    }

    public String getLocationurl() {
        return locationurl;
    }

    public void setLocationurl(String locationurl) {
        this.locationurl = locationurl;
    }


    public Boolean getIsDone() {
        return isDone;
    }


    public void setIsDone(Boolean done) {
        isDone = done;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(String chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public String getSectionOrder() {
        return sectionOrder;
    }

    public void setSectionOrder(String sectionOrder) {
        this.sectionOrder = sectionOrder;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }


    public Boolean getIsEncode() {
        return isEncode;
    }


    public void setIsEncode(Boolean encode) {
        isEncode = encode;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

}
