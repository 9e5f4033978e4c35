/*
 * Sets up the greenDAO database layer for four entity tables. The constructor registers each DAO
 * class under schema version 8, and newSession wraps the shared connection and the registered
 * configs in a DaoSession. createAllTables and dropAllTables call each DAO's static table helper
 * in the same fixed order. The nested OpenHelper creates every table when the database file is
 * first made. DevOpenHelper rebuilds the schema by dropping and recreating all tables when the
 * stored version is older, so stored rows are lost on an upgrade.
 */
package cn.zalnoza.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 
 * @描述: 数据库封装
 */
public class DaoMaster extends AbstractDaoMaster {
	/**
	 * This value goes both to the base class and to OpenHelper. Raising it sends an existing
	 * database through onUpgrade, which in DevOpenHelper wipes all four tables.
	 */
	public static final int SCHEMA_VERSION = 8;

	/**
	 * 创建数据库
	 * 
	 * @描述：生成的版本所有表都执行一次创建操作
	 * @param ifNotExists
	 *            如果表不存在是否创建表
	 */
	public static void createAllTables(org.greenrobot.greendao.database.Database db,
			boolean ifNotExists) {
		// The create list here and the drop list below name the same four tables. A new entity
		// needs its DAO added to both lists and to the constructor's registrations.
		vediodownDao.createTable(db, ifNotExists);
		DownExamDao.createTable(db, ifNotExists);
		OutLineNoteDao.createTable(db, ifNotExists);
		PlayTimeVedioDao.createTable(db, ifNotExists);
	}

	/**
	 * 删除表
	 * 
	 * @描述：通过数据库连接删除里面的表
	 */
	public static void dropAllTables(org.greenrobot.greendao.database.Database db,
			boolean ifExists) {
		vediodownDao.dropTable(db, ifExists);
		DownExamDao.dropTable(db, ifExists);
		OutLineNoteDao.dropTable(db, ifExists);
		PlayTimeVedioDao.dropTable(db, ifExists);
	}

	/**
	 * 
	 * @描述：生成的版本提供快捷键返回创建的session
	 */
	public static DaoSession newDevSession(Context context, String name) {
		// getWritableDb opens or creates the file, and that runs onCreate or onUpgrade first. So
		// the tables exist before the session is built.
		org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name)
				.getWritableDb();
		DaoMaster daoMaster = new DaoMaster(db);
		return daoMaster.newSession();
	}

	/**
	 * 构造函数，直接传入SQLiteDatabase
	 */
	public DaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	/**
	 * 构造函数
	 * 
	 * @param db
	 *            数据库连接对象
	 */
	public DaoMaster(org.greenrobot.greendao.database.Database db) {
		// Every DAO class must be registered here, because DaoSession looks up each config in
		// daoConfigMap by class and fails on a missing entry.
		super(db, SCHEMA_VERSION);
		// 将Dao类注册到Map
		registerDaoClass(vediodownDao.class);
		registerDaoClass(DownExamDao.class);
		registerDaoClass(OutLineNoteDao.class);
		registerDaoClass(PlayTimeVedioDao.class);
	}

	/**
	 * 创建Session
	 */
	@Override
	public DaoSession newSession() {
		// The default Session scope caches loaded entities by key for the life of each session.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	/**
	 * 创建Session
	 * 
	 * @描述：需要传递标识级别scope
	 */
	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}

	/**
	 * 
	 * @描述：如果旧版本和新版本不一致，删除所有表后重新创建
	 */
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name) {
			super(context, name);
		}

		public DevOpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion,
				int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion
					+ " to " + newVersion + " by dropping all tables");
			// Dropping with ifExists true keeps a table missing from the old schema from aborting
			// the upgrade. onCreate then recreates all four tables empty.
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	/**
	 * 
	 * @描述：当版本更新，或者表没有创建的时候调用这个类，执行更新或者创建操作
	 */
	public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
		public OpenHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		public OpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(org.greenrobot.greendao.database.Database db) {
			Log.i("greenDAO", "Creating tables for schema version "
					+ SCHEMA_VERSION);
			// ifNotExists is false because this runs only for a newly created database, where no
			// table can exist yet.
			createAllTables(db, false);
		}
	}
}
