/*
 * Maps the OutLineNote entity to the OUT_LINE_NOTE table: an INTEGER primary key and three TEXT
 * columns. It follows the same positional scheme as DownExamDao. The Properties ordinals, the
 * createTable column order, the bind indexes (ordinal plus one) and the cursor positions (offset
 * plus ordinal) must stay aligned. The base class drives inserts through bindValues and
 * updateKeyAfterInsert, and loads through readKey and readEntity.
 */
package cn.zalnoza.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalnoza.entity.OutLineNote;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * 
 * @描述: 提纲笔记
 */
public class OutLineNoteDao extends AbstractDao<OutLineNote, Long> {

	public static final String TABLENAME = "OUT_LINE_NOTE";

	/**
	 * Properties of entity OutLineNote.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 with the primary-key flag set is the key that getKey reads and
		 * updateKeyAfterInsert writes.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true,
				"_id");
		public final static Property ExamId = new Property(1, String.class,
				"examId", false, "EXAM_ID");
		public final static Property NoteContent = new Property(2, String.class,
				"noteContent", false, "NOTE_CONTENT");
		public final static Property UnitId = new Property(3, String.class,
				"unitId", false, "UNIT_ID");
	};

	public OutLineNoteDao(org.greenrobot.greendao.internal.DaoConfig config) {
		super(config);
	}

	public OutLineNoteDao(org.greenrobot.greendao.internal.DaoConfig config,
			DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(org.greenrobot.greendao.database.Database db,
			boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\""
				+ TABLENAME
				+ "\" (" + //
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
				"\"EXAM_ID\" TEXT," + // 1: examId
				"\"NOTE_CONTENT\" TEXT," + // 2: noteContent
				"\"UNIT_ID\" TEXT);"); // 3: unitId
	}

	/** Drops the underlying database table. */
	public static void dropTable(org.greenrobot.greendao.database.Database db,
			boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
				+ "\"" + TABLENAME + "\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt,
			OutLineNote entity) {
		// Clearing first keeps a null field of this entity from inheriting the value bound for the
		// previous entity on the reused statement.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String examId = entity.getExamId();
		if (examId != null) {
			stmt.bindString(2, examId);
		}

		String noteContent = entity.getNoteContent();
		if (noteContent != null) {
			stmt.bindString(3, noteContent);
		}

		// unitId is ordinal 3, so it binds at index 4. If it is null, the column stays NULL.
		String UNIT_ID = entity.getUnitId();
		if (UNIT_ID != null) {
			stmt.bindString(4, UNIT_ID);
		}
	}

	/**
	 * This must match the DatabaseStatement overload above, index for index.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt,
			OutLineNote entity) {
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String examId = entity.getExamId();
		if (examId != null) {
			stmt.bindString(2, examId);
		}

		String noteContent = entity.getNoteContent();
		if (noteContent != null) {
			stmt.bindString(3, noteContent);
		}

		String UNIT_ID = entity.getUnitId();
		if (UNIT_ID != null) {
			stmt.bindString(4, UNIT_ID);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// A NULL key column gives null rather than a number.
		return cursor.isNull(offset + 0) ? null : cursor
				.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public OutLineNote readEntity(Cursor cursor, int offset) {
		// With offset 0, id, examId, noteContent and unitId are read from positions 0 to 3. A
		// nonzero offset shifts all four by the same amount.
		OutLineNote entity = new OutLineNote( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset
						+ 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset
						+ 1), // examId
				cursor.isNull(offset + 2) ? null : cursor.getString(offset
						+ 2), // noteContent
				cursor.isNull(offset + 3) ? null : cursor.getString(offset
						+ 3) // unitId
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, OutLineNote entity,
			int offset) {
		// Every field is set, so a reused instance keeps no value from an earlier row.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor
				.getLong(offset + 0));
		entity.setExamId(cursor.isNull(offset + 1) ? null : cursor
				.getString(offset + 1));
		entity.setNoteContent(cursor.isNull(offset + 2) ? null : cursor
				.getString(offset + 2));
		entity.setUnitId(cursor.isNull(offset + 3) ? null : cursor
				.getString(offset + 3));
	}

	@Override
	protected final Long updateKeyAfterInsert(OutLineNote entity,
			long rowId) {
		// Writes the row id back, so the object now holds the key of its row.
		entity.setId(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(OutLineNote entity) {
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	public boolean hasKey(OutLineNote entity) {
		// Dereferences entity without a null check. A null id means the entity has not been
		// inserted yet.
		return entity.getId() != null;
	}

	/** @inheritdoc */
	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

}
