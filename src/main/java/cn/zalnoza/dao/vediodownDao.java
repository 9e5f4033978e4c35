/*
 * Maps the vediodown entity to and from the SQLite table VEDIODOWN through greenDAO's AbstractDao,
 * with the Long id column as the key. Properties gives each field an ordinal and a column name,
 * and createTable and dropTable build and remove the schema. On writes, bindValues places each
 * non-null field at position ordinal + 1 of a prepared statement; on reads, readEntity takes each
 * field from cursor column offset + ordinal. After an insert, updateKeyAfterInsert stores the new
 * row id in the entity. Column order must agree across Properties, the CREATE TABLE text, both
 * bindValues overloads and both readEntity methods, or values land in the wrong fields.
 */
package cn.zalnoza.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalnoza.entity.vediodown;

/**
 * DAO for vediodown rows keyed by a Long; the base class owns the statements and calls the
 * binding, reading and key methods below.
 */
public class vediodownDao extends org.greenrobot.greendao.AbstractDao<vediodown, Long> {

    /**
     * Same table name that createTable and dropTable write out in quotes.
     */
    public static final String TABLENAME = "VEDIODOWN";

    /**
     * Properties of entity vediodown.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key column "_id"; every other
         * property's ordinal equals its cursor position relative to offset and is one less than
         * its bind position.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property ClassName = new org.greenrobot.greendao.Property(1, String.class, "className", false, "CLASS_NAME");
        public final static org.greenrobot.greendao.Property ClassId = new org.greenrobot.greendao.Property(2, String.class, "classId", false, "CLASS_ID");
        public final static org.greenrobot.greendao.Property ResName = new org.greenrobot.greendao.Property(3, String.class, "resName", false, "RES_NAME");
        public final static org.greenrobot.greendao.Property ResID = new org.greenrobot.greendao.Property(4, String.class, "resID", false, "RES_ID");
        public final static org.greenrobot.greendao.Property VedioId = new org.greenrobot.greendao.Property(5, String.class, "vedioId", false, "VEDIO_ID");
        public final static org.greenrobot.greendao.Property VedioUrl = new org.greenrobot.greendao.Property(6, String.class, "vedioUrl", false, "VEDIO_URL");
        /**
         * Integer fields are stored as SQLite INTEGER and bound with bindLong.
         */
        public final static org.greenrobot.greendao.Property TotalSize = new org.greenrobot.greendao.Property(7, Integer.class, "totalSize", false, "TOTAL_SIZE");
        public final static org.greenrobot.greendao.Property OverDownSize = new org.greenrobot.greendao.Property(8, Integer.class, "overDownSize", false, "OVER_DOWN_SIZE");
        /**
         * Boolean fields are stored as INTEGER 1 or 0, or NULL when the field is null.
         */
        public final static org.greenrobot.greendao.Property IsPause = new org.greenrobot.greendao.Property(9, Boolean.class, "isPause", false, "IS_PAUSE");
        public final static org.greenrobot.greendao.Property Name = new org.greenrobot.greendao.Property(10, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.Property Teacher = new org.greenrobot.greendao.Property(11, String.class, "teacher", false, "TEACHER");
        public final static org.greenrobot.greendao.Property Hantout = new org.greenrobot.greendao.Property(12, String.class, "hantout", false, "HANTOUT");
        public final static org.greenrobot.greendao.Property Locationurl = new org.greenrobot.greendao.Property(13, String.class, "locationurl", false, "LOCATIONURL");
        public final static org.greenrobot.greendao.Property IsDone = new org.greenrobot.greendao.Property(14, Boolean.class, "isDone", false, "IS_DONE");
        public final static org.greenrobot.greendao.Property ChapterId = new org.greenrobot.greendao.Property(15, String.class, "chapterId", false, "CHAPTER_ID");
        public final static org.greenrobot.greendao.Property ChapterName = new org.greenrobot.greendao.Property(16, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static org.greenrobot.greendao.Property ChapterOrder = new org.greenrobot.greendao.Property(17, String.class, "chapterOrder", false, "CHAPTER_ORDER");
        public final static org.greenrobot.greendao.Property SectionOrder = new org.greenrobot.greendao.Property(18, String.class, "sectionOrder", false, "SECTION_ORDER");
        public final static org.greenrobot.greendao.Property Year = new org.greenrobot.greendao.Property(19, String.class, "year", false, "YEAR");
        public final static org.greenrobot.greendao.Property IsEncode = new org.greenrobot.greendao.Property(20, Boolean.class, "isEncode", false, "IS_ENCODE");
        /**
         * The last ordinal is 21, so an entity spans 22 columns: bind positions 1 to 22 and cursor
         * columns offset to offset + 21.
         */
        public final static org.greenrobot.greendao.Property DownTime = new org.greenrobot.greendao.Property(21, String.class, "downTime", false, "DOWN_TIME");
    }


    /**
     * Builds the DAO from its table config alone, with no session passed to the base class.
     */
    public vediodownDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor, but also hands the owning DaoSession to the base class.
     */
    public vediodownDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: with true the text reads CREATE TABLE IF
        // NOT EXISTS "VEDIODOWN" (, with false CREATE TABLE "VEDIODOWN" (.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's row id, so inserting with no bound
        // id gets a number chosen by SQLite. No column is declared NOT NULL, so any field may be
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VEDIODOWN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLASS_NAME\" TEXT," + // 1: className
                "\"CLASS_ID\" TEXT," + // 2: classId
                "\"RES_NAME\" TEXT," + // 3: resName
                "\"RES_ID\" TEXT," + // 4: resID
                "\"VEDIO_ID\" TEXT," + // 5: vedioId
                "\"VEDIO_URL\" TEXT," + // 6: vedioUrl
                "\"TOTAL_SIZE\" INTEGER," + // 7: totalSize
                "\"OVER_DOWN_SIZE\" INTEGER," + // 8: overDownSize
                "\"IS_PAUSE\" INTEGER," + // 9: isPause
                "\"NAME\" TEXT," + // 10: name
                "\"TEACHER\" TEXT," + // 11: teacher
                "\"HANTOUT\" TEXT," + // 12: hantout
                "\"LOCATIONURL\" TEXT," + // 13: locationurl
                "\"IS_DONE\" INTEGER," + // 14: isDone
                "\"CHAPTER_ID\" TEXT," + // 15: chapterId
                "\"CHAPTER_NAME\" TEXT," + // 16: chapterName
                "\"CHAPTER_ORDER\" TEXT," + // 17: chapterOrder
                "\"SECTION_ORDER\" TEXT," + // 18: sectionOrder
                "\"YEAR\" TEXT," + // 19: year
                "\"IS_ENCODE\" INTEGER," + // 20: isEncode
                "\"DOWN_TIME\" TEXT);"); // 21: downTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "VEDIODOWN", which SQLite rejects when
        // the table is absent; with true that case does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEDIODOWN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, vediodown entity) {
        // Prepared statements keep their bindings between uses, and null fields below are skipped
        // rather than bound. Clearing first makes each skipped position NULL instead of a value
        // left over from the entity bound before.
        stmt.clearBindings();

        // Positions are one-based, so the id goes to 1. A null id leaves "_id" NULL, and SQLite
        // then assigns the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }

        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(4, resName);
        }

        String resID = entity.getResID();
        if (resID != null) {
            stmt.bindString(5, resID);
        }

        String vedioId = entity.getVedioId();
        if (vedioId != null) {
            stmt.bindString(6, vedioId);
        }

        String vedioUrl = entity.getVedioUrl();
        if (vedioUrl != null) {
            stmt.bindString(7, vedioUrl);
        }

        Integer totalSize = entity.getTotalSize();
        if (totalSize != null) {
            // The Integer is widened to long for bindLong; a null total size leaves the column
            // NULL.
            stmt.bindLong(8, totalSize);
        }

        Integer overDownSize = entity.getOverDownSize();
        if (overDownSize != null) {
            stmt.bindLong(9, overDownSize);
        }

        Boolean isPause = entity.getIsPause();
        if (isPause != null) {
            // Maps true to 1 and false to 0; together with NULL for a null Boolean, the field has
            // three storable states.
            stmt.bindLong(10, isPause ? 1L : 0L);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }

        String teacher = entity.getTeacher();
        if (teacher != null) {
            stmt.bindString(12, teacher);
        }

        String hantout = entity.getHantout();
        if (hantout != null) {
            stmt.bindString(13, hantout);
        }

        String locationurl = entity.getLocationurl();
        if (locationurl != null) {
            stmt.bindString(14, locationurl);
        }

        Boolean isDone = entity.getIsDone();
        if (isDone != null) {
            stmt.bindLong(15, isDone ? 1L : 0L);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(16, chapterId);
        }

        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(17, chapterName);
        }

        String chapterOrder = entity.getChapterOrder();
        if (chapterOrder != null) {
            stmt.bindString(18, chapterOrder);
        }

        String sectionOrder = entity.getSectionOrder();
        if (sectionOrder != null) {
            stmt.bindString(19, sectionOrder);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(20, year);
        }

        Boolean isEncode = entity.getIsEncode();
        if (isEncode != null) {
            // isEncode has ordinal 20, so it binds at 21 with the same 1/0 mapping as the other
            // Boolean fields.
            stmt.bindLong(21, isEncode ? 1L: 0L);
        }
 
        String downTime = entity.getDownTime();
        if (downTime != null) {
            // Position 22 is the last one and matches DOWN_TIME, the final column in the CREATE
            // TABLE text.
            stmt.bindString(22, downTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, vediodown entity) {
        // Android SQLiteStatement overload with the same positions and null handling as the
        // greenDAO DatabaseStatement overload. A change to one must be made in the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }

        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(4, resName);
        }

        String resID = entity.getResID();
        if (resID != null) {
            stmt.bindString(5, resID);
        }

        String vedioId = entity.getVedioId();
        if (vedioId != null) {
            stmt.bindString(6, vedioId);
        }

        String vedioUrl = entity.getVedioUrl();
        if (vedioUrl != null) {
            stmt.bindString(7, vedioUrl);
        }

        Integer totalSize = entity.getTotalSize();
        if (totalSize != null) {
            stmt.bindLong(8, totalSize);
        }

        Integer overDownSize = entity.getOverDownSize();
        if (overDownSize != null) {
            stmt.bindLong(9, overDownSize);
        }

        Boolean isPause = entity.getIsPause();
        if (isPause != null) {
            stmt.bindLong(10, isPause ? 1L : 0L);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }

        String teacher = entity.getTeacher();
        if (teacher != null) {
            stmt.bindString(12, teacher);
        }

        String hantout = entity.getHantout();
        if (hantout != null) {
            stmt.bindString(13, hantout);
        }

        String locationurl = entity.getLocationurl();
        if (locationurl != null) {
            stmt.bindString(14, locationurl);
        }

        Boolean isDone = entity.getIsDone();
        if (isDone != null) {
            stmt.bindLong(15, isDone ? 1L : 0L);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(16, chapterId);
        }

        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(17, chapterName);
        }

        String chapterOrder = entity.getChapterOrder();
        if (chapterOrder != null) {
            stmt.bindString(18, chapterOrder);
        }

        String sectionOrder = entity.getSectionOrder();
        if (sectionOrder != null) {
            stmt.bindString(19, sectionOrder);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(20, year);
        }

        Boolean isEncode = entity.getIsEncode();
        if (isEncode != null) {
            stmt.bindLong(21, isEncode ? 1L: 0L);
        }
 
        String downTime = entity.getDownTime();
        if (downTime != null) {
            stmt.bindString(22, downTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of the entity's block. offset lets that block start
        // anywhere in the row; for example, with offset 3 the id comes from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public vediodown readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 22 columns in ordinal order, so argument order must match
        // the vediodown constructor. Each isNull check keeps a NULL column as null, so it is not
        // read as a number. Boolean columns decode as getShort(...) != 0: 0 gives false, and 1 or
        // any other nonzero value gives true.
        vediodown entity = new vediodown(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // className
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // resID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vedioId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vedioUrl
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // totalSize
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // overDownSize
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isPause
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // teacher
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hantout
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // locationurl
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isDone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // chapterId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // chapterName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // chapterOrder
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // sectionOrder
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // year
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // isEncode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // downTime
        );
        // Returns a new object for each row; the base class decides whether to cache it against
        // its key.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, vediodown entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // path. Every field is overwritten, and a NULL column clears a field that held a value
        // before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVedioId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVedioUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A non-null column is read with getInt, so the value comes back as an Integer matching
        // the entity's field type.
        entity.setTotalSize(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setOverDownSize(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Same decoding as in the constructor path: NULL gives null, 0 gives false, and any
        // nonzero short gives true.
        entity.setIsPause(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTeacher(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHantout(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLocationurl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsDone(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setChapterId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setChapterName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChapterOrder(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSectionOrder(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setYear(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // isEncode is read from offset + 20, the same ordinal it was bound from at position 21.
        entity.setIsEncode(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        // offset + 21 is the last column of the entity's block; columns after it belong to
        // whatever else the query selected.
        entity.setDownTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(vediodown entity, long rowId) {
        // After an insert, the row id SQLite returns is copied into the entity, so an entity
        // inserted with a null id now holds its key. For example, rowId 42 sets id to 42, and 42
        // is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(vediodown entity) {
        // A null entity gives a null key; otherwise the result is the id as stored, which may
        // itself be null before the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(vediodown entity) {
        // True only once an id is set, whether by the caller, by updateKeyAfterInsert after an
        // insert, or by readEntity from a cursor.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that loaded entities may be updated or refreshed in
        // place by their key.
        return true;
    }
    
}
