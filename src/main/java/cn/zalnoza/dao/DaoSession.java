/*
 * Builds the DAOs for one session. For each of the four DAO classes it clones the shared config
 * from DaoMaster and gives the clone its own identity scope of the requested type. It then creates
 * the DAO over that clone and registers the DAO under its entity class, so the base session's
 * generic entity methods can find it. clear empties all four identity scopes at once.
 */
package cn.zalnoza.dao;

import cn.zalnoza.entity.DownExam;
import cn.zalnoza.entity.OutLineNote;
import cn.zalnoza.entity.PlayTimeVedio;
import cn.zalnoza.entity.vediodown;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 
 * @描述: 封装会话
 */
public class DaoSession extends AbstractDaoSession {

	private final DaoConfig vediodownDaoConfig;
	private final DaoConfig downExamDaoConfig;
	private final DaoConfig outLineNoteDaoConfig;
	private final DaoConfig playTimeVedioDaoConfig;

	private final vediodownDao vediodownDao;
	private final DownExamDao downExamDao;
	private final OutLineNoteDao outLineNoteDao;
	private final PlayTimeVedioDao playTimeVedioDao;

	public DaoSession(org.greenrobot.greendao.database.Database db,
			IdentityScopeType type,
			Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// Cloning keeps this session's identity scope apart from other sessions built from the
		// same map. If DaoMaster did not register the class, get returns null and the clone call
		// throws.
		vediodownDaoConfig = daoConfigMap.get(vediodownDao.class).clone();
		vediodownDaoConfig.initIdentityScope(type);
		downExamDaoConfig = daoConfigMap.get(DownExamDao.class).clone();
		downExamDaoConfig.initIdentityScope(type);
		outLineNoteDaoConfig = daoConfigMap.get(OutLineNoteDao.class).clone();
		outLineNoteDaoConfig.initIdentityScope(type);
		playTimeVedioDaoConfig = daoConfigMap.get(PlayTimeVedioDao.class).clone();
		playTimeVedioDaoConfig.initIdentityScope(type);

		vediodownDao = new vediodownDao(vediodownDaoConfig, this);
		downExamDao = new DownExamDao(downExamDaoConfig, this);
		outLineNoteDao = new OutLineNoteDao(outLineNoteDaoConfig, this);
		playTimeVedioDao = new PlayTimeVedioDao(playTimeVedioDaoConfig, this);

		registerDao(vediodown.class, vediodownDao);
		registerDao(DownExam.class, downExamDao);
		registerDao(OutLineNote.class, outLineNoteDao);
		registerDao(PlayTimeVedio.class, playTimeVedioDao);

	}

	public void clear() {
		// This drops only cached entities; database rows are untouched. Later loads build fresh
		// objects from the cursor.
		vediodownDaoConfig.clearIdentityScope();
		downExamDaoConfig.clearIdentityScope();
		outLineNoteDaoConfig.clearIdentityScope();
		playTimeVedioDaoConfig.clearIdentityScope();
	}

	public vediodownDao getVediodownDao() {
		return vediodownDao;
	}

	public DownExamDao getDownExamDao() {
		return downExamDao;
	}

	public OutLineNoteDao getOutLineNoteDao() {
		return outLineNoteDao;
	}

	public PlayTimeVedioDao getPlayTimeVedioDao() {
		return playTimeVedioDao;
	};

}
