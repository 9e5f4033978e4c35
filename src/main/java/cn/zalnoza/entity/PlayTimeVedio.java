package cn.zalnoza.entity;

/**
 * 视频播放时间实体类 (table PLAY_TIME_VEDIO, mapped by PlayTimeVedioDao)
 */
public class PlayTimeVedio {
    private Long id;
    private String name;
    private String vedioId;
    private String vedioUrl;
    private String teacher;
    private String hantout;
    private String chapterId;
    private String chapterName;
    private String chapterOrder;
    private String sectionOrder;
    private String year;
    private String playTime;
    private String joinTime;
    private String coursePic;
    private String courseId;
    private String courseName;
    private String resId;
    private String resName;

    public PlayTimeVedio() {
    }

    public PlayTimeVedio(Long id) {
        this.id = id;
    }

    public PlayTimeVedio(Long id, String name, String vedioId, String vedioUrl, String teacher,
            String hantout, String chapterId, String chapterName, String chapterOrder,
            String sectionOrder, String year, String playTime, String joinTime, String coursePic,
            String courseId, String courseName, String resId, String resName) {
        this.id = id;
        this.name = name;
        this.vedioId = vedioId;
        this.vedioUrl = vedioUrl;
        this.teacher = teacher;
        this.hantout = hantout;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterOrder = chapterOrder;
        this.sectionOrder = sectionOrder;
        this.year = year;
        this.playTime = playTime;
        this.joinTime = joinTime;
        this.coursePic = coursePic;
        this.courseId = courseId;
        this.courseName = courseName;
        this.resId = resId;
        this.resName = resName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }
}
