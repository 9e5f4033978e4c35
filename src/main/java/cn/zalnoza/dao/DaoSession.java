package cn.zalnoza.dao;

import cn.zalnoza.entity.DownExam;
import cn.zalnoza.entity.OutLineNote;
import cn.zalnoza.entity.PlayTimeVedio;
import cn.zalnoza.entity.vediodown;

import java.util.Map;

import org.greenrobot.a.c_2;
import org.greenrobot.a.e.d;
import org.greenrobot.a.f.a_2;

/**
 * 
 * @描述: 封装会话
 */
public class DaoSession extends c_2 {

	private final a_2 vediodownDaoConfig;
	private final a_2 downExamDaoConfig;
	private final a_2 outLineNoteDaoConfig;
	private final a_2 playTimeVedioDaoConfig;

	private final vediodownDao vediodownDao;
	private final DownExamDao downExamDao;
	private final OutLineNoteDao outLineNoteDao;
	private final PlayTimeVedioDao playTimeVedioDao;

	public DaoSession(org.greenrobot.a.d.a_2 db,
			d type,
			Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, a_2> daoConfigMap) {
		super(db);

		// Each config must be fetched and given the session type before its DAO is built from it.
		// A DAO class missing from daoConfigMap throws NullPointerException here.
		vediodownDaoConfig = daoConfigMap.get(vediodownDao.class).a();
		vediodownDaoConfig.a(type);
		downExamDaoConfig = daoConfigMap.get(DownExamDao.class).a();
		downExamDaoConfig.a(type);
		outLineNoteDaoConfig = daoConfigMap.get(OutLineNoteDao.class).a();
		outLineNoteDaoConfig.a(type);
		playTimeVedioDaoConfig = daoConfigMap.get(PlayTimeVedioDao.class).a();
		playTimeVedioDaoConfig.a(type);

		vediodownDao = new vediodownDao(vediodownDaoConfig, this);
		downExamDao = new DownExamDao(downExamDaoConfig, this);
		outLineNoteDao = new OutLineNoteDao(outLineNoteDaoConfig, this);
		playTimeVedioDao = new PlayTimeVedioDao(playTimeVedioDaoConfig, this);

		// One entry per entity class, mapping it to its DAO.
		registerDao(vediodown.class, vediodownDao);
		registerDao(DownExam.class, downExamDao);
		registerDao(OutLineNote.class, outLineNoteDao);
		registerDao(PlayTimeVedio.class, playTimeVedioDao);

	}

	public void clear() {
		// A DAO added to this session must be handled here as well as in the constructor.
		vediodownDaoConfig.c();
		downExamDaoConfig.c();
		outLineNoteDaoConfig.c();
		playTimeVedioDaoConfig.c();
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
