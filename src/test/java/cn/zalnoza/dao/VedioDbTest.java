package cn.zalnoza.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import cn.zalnoza.entity.DownExam;
import cn.zalnoza.entity.OutLineNote;
import cn.zalnoza.entity.PlayTimeVedio;
import cn.zalnoza.entity.vediodown;

import org.greenrobot.greendao.query.WhereCondition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * The "vedio_db" database (greenDAO 3.2.2, SCHEMA_VERSION 8), opened the way
 * LiveZalnozaApplicationLike opens it: DevOpenHelper, getWritableDatabase, DaoMaster, newSession.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VedioDbTest {

    private DaoMaster.DevOpenHelper helper;

    private DaoSession open() {
        helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "vedio_db", null);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        return new DaoMaster(writableDatabase).newSession();
    }

    @Test
    public void fourTablesInsertQueryDelete() {
        DaoSession session = open();

        // VEDIODOWN: saved when a download is queued, marked done by URL, deleted, cleared.
        vediodownDao videoDao = session.getVediodownDao();
        vediodown queued = new vediodown();
        queued.setClassName("班级");
        queued.setClassId("12");
        queued.setName("第一节");
        queued.setVedioUrl("vid-1");
        videoDao.save(queued);
        vediodown other = new vediodown();
        other.setVedioUrl("vid-2");
        videoDao.save(other);
        vediodown found = videoDao.queryBuilder()
                .where(vediodownDao.Properties.VedioUrl.eq((Object) "vid-1"), new WhereCondition[0]).unique();
        assertEquals("第一节", found.getName());
        found.setIsDone(true);
        found.setTotalSize(5);
        videoDao.save(found);
        session.clear();
        vediodown reread = videoDao.queryBuilder()
                .where(vediodownDao.Properties.VedioUrl.eq((Object) "vid-1"), new WhereCondition[0]).unique();
        assertTrue(reread.getIsDone());
        assertEquals(Integer.valueOf(5), reread.getTotalSize());
        assertEquals(2, videoDao.loadAll().size());
        videoDao.delete(reread);
        assertEquals(1, videoDao.loadAll().size());
        assertNull(videoDao.queryBuilder()
                .where(vediodownDao.Properties.VedioUrl.eq((Object) "vid-1"), new WhereCondition[0]).unique());
        videoDao.deleteAll();
        assertEquals(0, videoDao.loadAll().size());

        // DOWN_EXAM: inserted with the exam JSON in MOCK_NAME and the section id in UNIT_ID.
        DownExamDao examDao = session.getDownExamDao();
        long rowId = examDao.insert(new DownExam("", "", "", "", "", "3", "第三章", "{\"q\":1}", 0, "77", "第七节", 0, 90));
        session.clear();
        List<DownExam> exams = examDao.loadAll();
        assertEquals(1, exams.size());
        assertEquals(Long.valueOf(rowId), exams.get(0).getId());
        assertEquals("77", exams.get(0).getUnitId());
        assertEquals("{\"q\":1}", exams.get(0).getMockName());
        assertEquals(Integer.valueOf(90), exams.get(0).getTime());
        examDao.delete(exams.get(0));
        assertEquals(0, examDao.loadAll().size());

        // OUT_LINE_NOTE and PLAY_TIME_VEDIO
        OutLineNoteDao noteDao = session.getOutLineNoteDao();
        noteDao.insert(new OutLineNote(null, "5", "笔记", "77"));
        assertEquals("笔记", noteDao.queryBuilder()
                .where(OutLineNoteDao.Properties.ExamId.eq("5")).unique().getNoteContent());
        noteDao.deleteAll();
        assertEquals(0, noteDao.loadAll().size());

        PlayTimeVedioDao playDao = session.getPlayTimeVedioDao();
        PlayTimeVedio played = new PlayTimeVedio();
        played.setVedioId("vid-9");
        played.setPlayTime("120");
        playDao.insert(played);
        session.clear();
        assertEquals("120", playDao.loadAll().get(0).getPlayTime());
        playDao.delete(playDao.loadAll().get(0));
        assertEquals(0, playDao.loadAll().size());
        helper.close();
    }

    @Test
    public void olderSchemaVersionIsWipedAndRecreated() {
        DaoSession session = open();
        vediodown row = new vediodown();
        row.setVedioUrl("vid-1");
        session.getVediodownDao().save(row);
        session.getOutLineNoteDao().insert(new OutLineNote(null, "5", "笔记", "77"));
        helper.close();

        // A file left by an older build: version 7 and no DOWN_EXAM table.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("vedio_db");
        SQLiteDatabase old = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DROP TABLE \"DOWN_EXAM\"");
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        session = open();
        assertEquals(DaoMaster.SCHEMA_VERSION, helper.getWritableDatabase().getVersion());
        assertEquals(0, session.getVediodownDao().loadAll().size());
        assertEquals(0, session.getOutLineNoteDao().loadAll().size());
        assertEquals(0, session.getDownExamDao().loadAll().size());
        assertEquals(0, session.getPlayTimeVedioDao().loadAll().size());
        session.getDownExamDao().insert(new DownExam(null));
        assertEquals(1, session.getDownExamDao().loadAll().size());
        helper.close();
    }
}
