/*
 * Maps the DownExam entity to the DOWN_EXAM table of fourteen columns: an INTEGER primary key,
 * nine TEXT columns and four INTEGER columns. greenDAO moves data by position, not by name, so
 * four things must agree: the Properties ordinals, the column order in createTable, the bind
 * indexes in bindValues (ordinal plus one) and the cursor positions in readEntity (offset plus
 * ordinal). On insert the base class binds the entity, runs the statement and passes the new row
 * id to updateKeyAfterInsert. On load it reads the key and builds the entity from each row.
 */
package cn.zalnoza.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalnoza.entity.DownExam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * 
 * @描述: 下载的试题
 */
public class DownExamDao extends AbstractDao<DownExam, Long> {

	public static final String TABLENAME = "DOWN_EXAM";

	/**
	 * Properties of entity DownExam.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 with the primary-key flag set marks this as the key column. The column name
		 * _id follows the Android cursor convention.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true,
				"_id");
		public final static Property MockBaseId = new Property(1, String.class,
				"mockBaseId", false, "MOCK_BASE_ID");
		public final static Property CourseTypeId = new Property(2, String.class,
				"courseTypeId", false, "COURSE_TYPE_ID");
		public final static Property CourseTypeName = new Property(3, String.class,
				"courseTypeName", false, "COURSE_TYPE_NAME");
		public final static Property CourseResourceTypeId = new Property(4,
				String.class, "courseResourceTypeId", false,
				"COURSE_RESOURCE_TYPE_ID");
		public final static Property CourseResourceTypeName = new Property(5,
				String.class, "courseResourceTypeName", false,
				"COURSE_RESOURCE_TYPE_NAME");
		public final static Property MockTypeId = new Property(6, String.class,
				"mockTypeId", false, "MOCK_TYPE_ID");
		public final static Property MockTypeName = new Property(7, String.class,
				"mockTypeName", false, "MOCK_TYPE_NAME");
		public final static Property MockName = new Property(8, String.class,
				"mockName", false, "MOCK_NAME");
		/**
		 * Year, Score and Time are Integer, so a null is kept as SQL NULL. They are written with
		 * bindLong and read back with getInt.
		 */
		public final static Property Year = new Property(9, Integer.class,
				"year", false, "YEAR");
		public final static Property UnitId = new Property(10, String.class,
				"unitId", false, "UNIT_ID");
		public final static Property UnitName = new Property(11, String.class,
				"unitName", false, "UNIT_NAME");
		public final static Property Score = new Property(12, Integer.class,
				"score", false, "SCORE");
		public final static Property Time = new Property(13, Integer.class,
				"time", false, "TIME");
	};

	public DownExamDao(org.greenrobot.greendao.internal.DaoConfig config) {
		super(config);
	}

	public DownExamDao(org.greenrobot.greendao.internal.DaoConfig config,
			DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(org.greenrobot.greendao.database.Database db,
			boolean ifNotExists) {
		// With ifNotExists false, calling this on a database that already has the table makes
		// execSQL throw.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// _id is INTEGER PRIMARY KEY, which makes it an alias of SQLite's rowid. If an insert
		// binds no id, SQLite assigns the next row id.
		db.execSQL("CREATE TABLE " + constraint + "\""
				+ TABLENAME
				+ "\" (" + //
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
				"\"MOCK_BASE_ID\" TEXT," + // 1: mockBaseId
				"\"COURSE_TYPE_ID\" TEXT," + // 2: courseTypeId
				"\"COURSE_TYPE_NAME\" TEXT," + // 3: courseTypeName
				"\"COURSE_RESOURCE_TYPE_ID\" TEXT," + // 4:
														// courseResourceTypeId
				"\"COURSE_RESOURCE_TYPE_NAME\" TEXT," + // 5:
														// courseResourceTypeName
				"\"MOCK_TYPE_ID\" TEXT," + // 6: mockTypeId
				"\"MOCK_TYPE_NAME\" TEXT," + // 7: mockTypeName
				"\"MOCK_NAME\" TEXT," + // 8: mockName
				"\"YEAR\" INTEGER," + // 9: year
				"\"UNIT_ID\" TEXT," + // 10: unitId
				"\"UNIT_NAME\" TEXT," + // 11: unitName
				"\"SCORE\" INTEGER," + // 12: score
				"\"TIME\" INTEGER);"); // 13: time
	}

	/** Drops the underlying database table. */
	public static void dropTable(org.greenrobot.greendao.database.Database db,
			boolean ifExists) {
		// With ifExists true, dropping a missing table does nothing, which DevOpenHelper relies
		// on.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "\"" + TABLENAME + "\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt,
			DownExam entity) {
		// Statements are reused across inserts, so old bindings are cleared first. A null field
		// then stays unbound and is stored as NULL instead of taking the previous entity's value.
		// For example, if one entity had score 90 and the next has score null, without this the
		// second row would also get 90.
		stmt.clearBindings();

		// Bind indexes start at 1, so column ordinal 0 binds at index 1 and ordinal 13 (time) at
		// index 14.
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String mockBaseId = entity.getMockBaseId();
		if (mockBaseId != null) {
			stmt.bindString(2, mockBaseId);
		}

		String courseTypeId = entity.getCourseTypeId();
		if (courseTypeId != null) {
			stmt.bindString(3, courseTypeId);
		}

		String courseTypeName = entity.getCourseTypeName();
		if (courseTypeName != null) {
			stmt.bindString(4, courseTypeName);
		}

		String courseResourceTypeId = entity.getCourseResourceTypeId();
		if (courseResourceTypeId != null) {
			stmt.bindString(5, courseResourceTypeId);
		}

		String courseResourceTypeName = entity.getCourseResourceTypeName();
		if (courseResourceTypeName != null) {
			stmt.bindString(6, courseResourceTypeName);
		}

		String mockTypeId = entity.getMockTypeId();
		if (mockTypeId != null) {
			stmt.bindString(7, mockTypeId);
		}

		String mockTypeName = entity.getMockTypeName();
		if (mockTypeName != null) {
			stmt.bindString(8, mockTypeName);
		}

		String mockName = entity.getMockName();
		if (mockName != null) {
			stmt.bindString(9, mockName);
		}

		Integer year = entity.getYear();
		if (year != null) {
			// The Integer unboxes and widens to long, and SQLite stores it in the INTEGER column.
			stmt.bindLong(10, year);
		}

		String unitId = entity.getUnitId();
		if (unitId != null) {
			stmt.bindString(11, unitId);
		}

		String unitName = entity.getUnitName();
		if (unitName != null) {
			stmt.bindString(12, unitName);
		}

		Integer score = entity.getScore();
		if (score != null) {
			stmt.bindLong(13, score);
		}

		Integer time = entity.getTime();
		if (time != null) {
			stmt.bindLong(14, time);
		}
	}

	/**
	 * This binds the same values as the DatabaseStatement overload, but on the raw Android
	 * statement. The two must change together, or inserts would differ by code path.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt,
			DownExam entity) {
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String mockBaseId = entity.getMockBaseId();
		if (mockBaseId != null) {
			stmt.bindString(2, mockBaseId);
		}

		String courseTypeId = entity.getCourseTypeId();
		if (courseTypeId != null) {
			stmt.bindString(3, courseTypeId);
		}

		String courseTypeName = entity.getCourseTypeName();
		if (courseTypeName != null) {
			stmt.bindString(4, courseTypeName);
		}

		String courseResourceTypeId = entity.getCourseResourceTypeId();
		if (courseResourceTypeId != null) {
			stmt.bindString(5, courseResourceTypeId);
		}

		String courseResourceTypeName = entity.getCourseResourceTypeName();
		if (courseResourceTypeName != null) {
			stmt.bindString(6, courseResourceTypeName);
		}

		String mockTypeId = entity.getMockTypeId();
		if (mockTypeId != null) {
			stmt.bindString(7, mockTypeId);
		}

		String mockTypeName = entity.getMockTypeName();
		if (mockTypeName != null) {
			stmt.bindString(8, mockTypeName);
		}

		String mockName = entity.getMockName();
		if (mockName != null) {
			stmt.bindString(9, mockName);
		}

		Integer year = entity.getYear();
		if (year != null) {
			stmt.bindLong(10, year);
		}

		String unitId = entity.getUnitId();
		if (unitId != null) {
			stmt.bindString(11, unitId);
		}

		String unitName = entity.getUnitName();
		if (unitName != null) {
			stmt.bindString(12, unitName);
		}

		Integer score = entity.getScore();
		if (score != null) {
			stmt.bindLong(13, score);
		}

		Integer time = entity.getTime();
		if (time != null) {
			stmt.bindLong(14, time);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// Reads only the key column, so the base class can check its identity scope before
		// building a full entity. A NULL id gives null.
		return cursor.isNull(offset + 0) ? null : cursor
				.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public DownExam readEntity(Cursor cursor, int offset) {
		// offset is the index of this entity's first column, so the same row can hold other
		// columns before it. With offset 3, id is read from column 3 and time from column 16. Each
		// NULL column becomes a null field.
		DownExam entity = new DownExam( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset
						+ 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset
						+ 1), // mockBaseId
				cursor.isNull(offset + 2) ? null : cursor.getString(offset
						+ 2), // courseTypeId
				cursor.isNull(offset + 3) ? null : cursor.getString(offset
						+ 3), // courseTypeName
				cursor.isNull(offset + 4) ? null : cursor.getString(offset
						+ 4), // courseResourceTypeId
				cursor.isNull(offset + 5) ? null : cursor.getString(offset
						+ 5), // courseResourceTypeName
				cursor.isNull(offset + 6) ? null : cursor.getString(offset
						+ 6), // mockTypeId
				cursor.isNull(offset + 7) ? null : cursor.getString(offset
						+ 7), // mockTypeName
				cursor.isNull(offset + 8) ? null : cursor.getString(offset
						+ 8), // mockName
				cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // year
				cursor.isNull(offset + 10) ? null : cursor.getString(offset
						+ 10), // unitId
				cursor.isNull(offset + 11) ? null : cursor.getString(offset
						+ 11), // unitName
				cursor.isNull(offset + 12) ? null : cursor.getInt(offset
						+ 12), // score
				cursor.isNull(offset + 13) ? null : cursor.getInt(offset
						+ 13) // time
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, DownExam entity,
			int offset) {
		// Overwrites every field of an existing instance and sets a field to null for each NULL
		// column, so the object matches the row exactly.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor
				.getLong(offset + 0));
		entity.setMockBaseId(cursor.isNull(offset + 1) ? null : cursor
				.getString(offset + 1));
		entity.setCourseTypeId(cursor.isNull(offset + 2) ? null : cursor
				.getString(offset + 2));
		entity.setCourseTypeName(cursor.isNull(offset + 3) ? null
				: cursor.getString(offset + 3));
		entity.setCourseResourceTypeId(cursor.isNull(offset + 4) ? null
				: cursor.getString(offset + 4));
		entity.setCourseResourceTypeName(cursor.isNull(offset + 5) ? null
				: cursor.getString(offset + 5));
		entity.setMockTypeId(cursor.isNull(offset + 6) ? null : cursor
				.getString(offset + 6));
		entity.setMockTypeName(cursor.isNull(offset + 7) ? null : cursor
				.getString(offset + 7));
		entity.setMockName(cursor.isNull(offset + 8) ? null : cursor
				.getString(offset + 8));
		entity.setYear(cursor.isNull(offset + 9) ? null : cursor
				.getInt(offset + 9));
		entity.setUnitId(cursor.isNull(offset + 10) ? null : cursor
				.getString(offset + 10));
		entity.setUnitName(cursor.isNull(offset + 11) ? null : cursor
				.getString(offset + 11));
		entity.setScore(cursor.isNull(offset + 12) ? null : cursor
				.getInt(offset + 12));
		entity.setTime(cursor.isNull(offset + 13) ? null : cursor
				.getInt(offset + 13));
	}

	@Override
	protected final Long updateKeyAfterInsert(DownExam entity, long rowId) {
		// rowId is the value SQLite assigned or the id that was bound. Storing it back lets a
		// later update or delete find the same row.
		entity.setId(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(DownExam entity) {
		// Returns null for a null entity instead of throwing.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	public boolean hasKey(DownExam entity) {
		// A null id means the entity has not been inserted yet. Unlike getKey, this dereferences
		// entity, so entity must not be null.
		return entity.getId() != null;
	}

	/** @inheritdoc */
	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

}
