package cn.zalnoza.entity;

/**
 * 下载的试题实体类 (table DOWN_EXAM, mapped by DownExamDao)
 */
public class DownExam {
    private Long id;
    private String mockBaseId;
    private String courseTypeId;
    private String courseTypeName;
    private String courseResourceTypeId;
    private String courseResourceTypeName;
    private String mockTypeId;
    private String mockTypeName;
    private String mockName;
    private Integer year;
    private String unitId;
    private String unitName;
    private Integer score;
    private Integer time;

    public DownExam() {
    }

    public DownExam(Long id) {
        this.id = id;
    }

    public DownExam(Long id, String mockBaseId, String courseTypeId, String courseTypeName,
            String courseResourceTypeId, String courseResourceTypeName, String mockTypeId,
            String mockTypeName, String mockName, Integer year, String unitId, String unitName,
            Integer score, Integer time) {
        this.id = id;
        this.mockBaseId = mockBaseId;
        this.courseTypeId = courseTypeId;
        this.courseTypeName = courseTypeName;
        this.courseResourceTypeId = courseResourceTypeId;
        this.courseResourceTypeName = courseResourceTypeName;
        this.mockTypeId = mockTypeId;
        this.mockTypeName = mockTypeName;
        this.mockName = mockName;
        this.year = year;
        this.unitId = unitId;
        this.unitName = unitName;
        this.score = score;
        this.time = time;
    }

    public DownExam(String mockBaseId, String courseTypeId, String courseTypeName,
            String courseResourceTypeId, String courseResourceTypeName, String mockTypeId,
            String mockTypeName, String mockName, Integer year, String unitId, String unitName,
            Integer score, Integer time) {
        this.mockBaseId = mockBaseId;
        this.courseTypeId = courseTypeId;
        this.courseTypeName = courseTypeName;
        this.courseResourceTypeId = courseResourceTypeId;
        this.courseResourceTypeName = courseResourceTypeName;
        this.mockTypeId = mockTypeId;
        this.mockTypeName = mockTypeName;
        this.mockName = mockName;
        this.year = year;
        this.unitId = unitId;
        this.unitName = unitName;
        this.score = score;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMockBaseId() {
        return mockBaseId;
    }

    public void setMockBaseId(String mockBaseId) {
        this.mockBaseId = mockBaseId;
    }

    public String getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(String courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public String getCourseResourceTypeId() {
        return courseResourceTypeId;
    }

    public void setCourseResourceTypeId(String courseResourceTypeId) {
        this.courseResourceTypeId = courseResourceTypeId;
    }

    public String getCourseResourceTypeName() {
        return courseResourceTypeName;
    }

    public void setCourseResourceTypeName(String courseResourceTypeName) {
        this.courseResourceTypeName = courseResourceTypeName;
    }

    public String getMockTypeId() {
        return mockTypeId;
    }

    public void setMockTypeId(String mockTypeId) {
        this.mockTypeId = mockTypeId;
    }

    public String getMockTypeName() {
        return mockTypeName;
    }

    public void setMockTypeName(String mockTypeName) {
        this.mockTypeName = mockTypeName;
    }

    public String getMockName() {
        return mockName;
    }

    public void setMockName(String mockName) {
        this.mockName = mockName;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
