package cn.zalnoza.entity;

/**
 * 考场笔记实体类
 */
public class OutLineNote {
    /**
     * This is a boxed Long, so null can stand for an id that has not been assigned yet.
     */
    private Long id;
    private String examId;//考试ID
    private String noteContent;//保存笔记内容
    private String unitId;

    public OutLineNote() {
    }

    /**
     * Only the id is set; every other field stays null.
     */
    public OutLineNote(Long id) {
        this.id = id;
    }

    /**
     * The values are stored as given, and none of them is checked.
     */
    public OutLineNote(Long id, String examId, String noteContent, String unitId) {
        this.id = id;
        this.examId = examId;
        this.noteContent = noteContent;
        this.unitId = unitId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
