/*
 * Maps PlayTimeVedio objects to rows of the SQLite table PLAY_TIME_VEDIO through greenDAO's
 * AbstractDao, with a Long primary key. Properties lists the 18 columns with their ordinals, and
 * createTable and dropTable build and remove the schema. On write, bindValues copies entity fields
 * into statement parameters 1 to 18. On read, readKey and the readEntity methods take cursor
 * columns offset+0 to offset+17 back into an entity. Column order must agree in four places: the
 * Properties ordinals, the CREATE TABLE column list, the bind indices (ordinal + 1) and the cursor
 * offsets (offset + ordinal). Changing any one of them alone misplaces values.
 */
package cn.zalnoza.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalnoza.entity.PlayTimeVedio;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "PLAY_TIME_VEDIO".
*/
public class PlayTimeVedioDao extends AbstractDao<PlayTimeVedio, Long> {

    /**
     * The same table name is also written out literally inside the SQL strings of createTable and
     * dropTable, so a rename has to touch all three.
     */
    public static final String TABLENAME = "PLAY_TIME_VEDIO";

    /**
     * Properties of entity PlayTimeVedio.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity adds to the cursor offset, and
         * bind indices are this ordinal plus one. Id is the only property flagged as primary key,
         * and it maps to the column "_id" rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property VedioId = new Property(2, String.class, "vedioId", false, "VEDIO_ID");
        public final static Property VedioUrl = new Property(3, String.class, "vedioUrl", false, "VEDIO_URL");
        public final static Property Teacher = new Property(4, String.class, "teacher", false, "TEACHER");
        public final static Property Hantout = new Property(5, String.class, "hantout", false, "HANTOUT");
        public final static Property ChapterId = new Property(6, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ChapterName = new Property(7, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ChapterOrder = new Property(8, String.class, "chapterOrder", false, "CHAPTER_ORDER");
        public final static Property SectionOrder = new Property(9, String.class, "sectionOrder", false, "SECTION_ORDER");
        public final static Property Year = new Property(10, String.class, "year", false, "YEAR");
        /**
         * PlayTime and JoinTime are held as String and stored as TEXT, so comparisons and ordering
         * in queries on them are textual: "9" sorts after "10".
         */
        public final static Property PlayTime = new Property(11, String.class, "playTime", false, "PLAY_TIME");
        public final static Property JoinTime = new Property(12, String.class, "joinTime", false, "JOIN_TIME");
        public final static Property CoursePic = new Property(13, String.class, "coursePic", false, "COURSE_PIC");
        public final static Property CourseId = new Property(14, String.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(15, String.class, "courseName", false, "COURSE_NAME");
        public final static Property ResId = new Property(16, String.class, "resId", false, "RES_ID");
        public final static Property ResName = new Property(17, String.class, "resName", false, "RES_NAME");
    }


    /**
     * Builds the DAO from table and column metadata alone, with no session attached.
     */
    public PlayTimeVedioDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the session to AbstractDao.
     */
    public PlayTimeVedioDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS
        // "PLAY_TIME_VEDIO""; with false, running it against an existing table makes SQLite report
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it the SQLite rowid. Inserting a row whose
        // id is NULL therefore gets a new id, which updateKeyAfterInsert copies back into the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_TIME_VEDIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"VEDIO_ID\" TEXT," + // 2: vedioId
                "\"VEDIO_URL\" TEXT," + // 3: vedioUrl
                "\"TEACHER\" TEXT," + // 4: teacher
                "\"HANTOUT\" TEXT," + // 5: hantout
                "\"CHAPTER_ID\" TEXT," + // 6: chapterId
                "\"CHAPTER_NAME\" TEXT," + // 7: chapterName
                "\"CHAPTER_ORDER\" TEXT," + // 8: chapterOrder
                "\"SECTION_ORDER\" TEXT," + // 9: sectionOrder
                "\"YEAR\" TEXT," + // 10: year
                "\"PLAY_TIME\" TEXT," + // 11: playTime
                "\"JOIN_TIME\" TEXT," + // 12: joinTime
                "\"COURSE_PIC\" TEXT," + // 13: coursePic
                "\"COURSE_ID\" TEXT," + // 14: courseId
                "\"COURSE_NAME\" TEXT," + // 15: courseName
                "\"RES_ID\" TEXT," + // 16: resId
                "\"RES_NAME\" TEXT);"); // 17: resName
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // For example, ifExists true produces DROP TABLE IF EXISTS "PLAY_TIME_VEDIO", which does
        // nothing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_TIME_VEDIO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayTimeVedio entity) {
        // Clearing comes first because a null field skips its bind call. Without clearing, that
        // parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indices are 1-based and equal the property ordinal plus one, so id binds
            // at 1 and resName at 18.
            stmt.bindLong(1, id.longValue());
        }
 
        // Each string field follows the same rule: a non-null value is bound at its index, and a
        // null leaves the cleared parameter as SQL NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String vedioId = entity.getVedioId();
        if (vedioId != null) {
            stmt.bindString(3, vedioId);
        }
 
        String vedioUrl = entity.getVedioUrl();
        if (vedioUrl != null) {
            stmt.bindString(4, vedioUrl);
        }
 
        String teacher = entity.getTeacher();
        if (teacher != null) {
            stmt.bindString(5, teacher);
        }
 
        String hantout = entity.getHantout();
        if (hantout != null) {
            stmt.bindString(6, hantout);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(7, chapterId);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(8, chapterName);
        }
 
        String chapterOrder = entity.getChapterOrder();
        if (chapterOrder != null) {
            stmt.bindString(9, chapterOrder);
        }
 
        String sectionOrder = entity.getSectionOrder();
        if (sectionOrder != null) {
            stmt.bindString(10, sectionOrder);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(11, year);
        }
 
        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(12, playTime);
        }
 
        String joinTime = entity.getJoinTime();
        if (joinTime != null) {
            stmt.bindString(13, joinTime);
        }
 
        String coursePic = entity.getCoursePic();
        if (coursePic != null) {
            stmt.bindString(14, coursePic);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(15, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(16, courseName);
        }
 
        String resId = entity.getResId();
        if (resId != null) {
            stmt.bindString(17, resId);
        }
 
        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(18, resName);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayTimeVedio entity) {
        // Does the same binding for Android's SQLiteStatement instead of greenDAO's
        // DatabaseStatement. Its indices and null handling must stay identical to the other
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The Long is auto-unboxed here, which is safe only because the null check above runs
            // first.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String vedioId = entity.getVedioId();
        if (vedioId != null) {
            stmt.bindString(3, vedioId);
        }
 
        String vedioUrl = entity.getVedioUrl();
        if (vedioUrl != null) {
            stmt.bindString(4, vedioUrl);
        }
 
        String teacher = entity.getTeacher();
        if (teacher != null) {
            stmt.bindString(5, teacher);
        }
 
        String hantout = entity.getHantout();
        if (hantout != null) {
            stmt.bindString(6, hantout);
        }
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(7, chapterId);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(8, chapterName);
        }
 
        String chapterOrder = entity.getChapterOrder();
        if (chapterOrder != null) {
            stmt.bindString(9, chapterOrder);
        }
 
        String sectionOrder = entity.getSectionOrder();
        if (sectionOrder != null) {
            stmt.bindString(10, sectionOrder);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(11, year);
        }
 
        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(12, playTime);
        }
 
        String joinTime = entity.getJoinTime();
        if (joinTime != null) {
            stmt.bindString(13, joinTime);
        }
 
        String coursePic = entity.getCoursePic();
        if (coursePic != null) {
            stmt.bindString(14, coursePic);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(15, courseId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(16, courseName);
        }
 
        String resId = entity.getResId();
        if (resId != null) {
            stmt.bindString(17, resId);
        }
 
        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(18, resName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first entity column, at offset+0. The offset lets this entity's
        // columns start partway into a row, and an SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlayTimeVedio readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the entity's constructor
        // exactly. Each isNull check turns SQL NULL into a Java null, so a missing value never
        // comes back as whatever getLong or getString would return.
        PlayTimeVedio entity = new PlayTimeVedio( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vedioId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vedioUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // teacher
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hantout
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chapterId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chapterName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chapterOrder
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sectionOrder
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // year
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // playTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // joinTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // coursePic
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // courseId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // courseName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // resId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // resName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayTimeVedio entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructing readEntity. Fields whose column is NULL are set to null, not left
        // unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVedioId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVedioUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeacher(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHantout(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChapterId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChapterName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChapterOrder(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSectionOrder(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYear(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPlayTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setJoinTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCoursePic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCourseId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCourseName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setResId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setResName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlayTimeVedio entity, long rowId) {
        // Right after an insert, rowId is the SQLite rowid, which equals "_id" because of the
        // INTEGER PRIMARY KEY declaration. A row inserted with a null id therefore leaves with
        // that generated value set.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlayTimeVedio entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PlayTimeVedio entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity raises
        // NullPointerException. An entity with a null id counts as keyless until an insert assigns
        // one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity may be updated and refreshed
        // in place.
        return true;
    }
    
}
