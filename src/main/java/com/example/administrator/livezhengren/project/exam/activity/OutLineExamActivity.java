package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.app.LiveZalnozaApplication;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.parser.ExamListConverter;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

import cn.zalnoza.dao.DaoSession;
import cn.zalnoza.dao.OutLineNoteDao;
import cn.zalnoza.entity.DownExam;
import cn.zalnoza.entity.OutLineNote;

/**
 * 线下考试：在试卷目录里下载的单元（表 DOWN_EXAM）按章节列出，离线打开做限时考试；
 * 每个单元可记考场笔记（表 OUT_LINE_NOTE），也可删除已下载的单元。
 */
public class OutLineExamActivity extends MyActivity {

    public static final int NOTE_MAX_LENGTH = 200;

    MimgUIEmptyView emptyLayout;
    RecyclerView rvContent;
    OutLineAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OutLineExamActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_simple_list;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        emptyLayout = findViewById(R.id.emptyLayout);
        rvContent = findViewById(R.id.rvContent);
        TextViewUtils.setTextSafely((TextView) findViewById(R.id.tv_title), "线下考试");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OutLineAdapter();
        rvContent.setAdapter(adapter);
        loadDownExams();
    }

    DaoSession daoSession() {
        return LiveZalnozaApplication.getInstance().getDaoSession();
    }

    /**
     * 已下载的单元，同一章节的排在一起（按下载顺序）
     */
    void loadDownExams() {
        List<DownExam> all = daoSession().getDownExamDao().loadAll();
        List<DownExam> grouped = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            DownExam first = all.get(i);
            if (grouped.contains(first)) {
                continue;
            }
            for (int j = i; j < all.size(); j++) {
                if (TextUtils.equals(all.get(j).getMockTypeId(), first.getMockTypeId())) {
                    grouped.add(all.get(j));
                }
            }
        }
        adapter.setNewData(grouped);
        if (grouped.size() == 0) {
            EmptyViewUtils.showNoContentNoButton(emptyLayout, null);
        } else {
            EmptyViewUtils.hideEmptyView(emptyLayout);
        }
    }

    /**
     * 解析下载时保存的试题（整段返回的 JSON），进入限时考试
     */
    void openExam(DownExam item) {
        ResponseExamEntity entity = MingToolGsonHelper.toBean(item.getMockName(), ResponseExamEntity.class);
        if (entity == null || entity.getData() == null || entity.getData().getExamList() == null) {
            ToastUtils.show("试卷数据已损坏，请删除后重新下载");
            return;
        }
        ArrayList<ExamQuestion> questions = ExamListConverter.convertExamList(entity.getData().getExamList());
        if (questions.size() == 0) {
            ToastUtils.show("解析试题失败");
            return;
        }
        ExamData.questions = questions;
        int unitId = TextUtils.isEmpty(item.getUnitId()) ? 0 : Integer.parseInt(item.getUnitId());
        int minutes = item.getTime() == null ? 0 : item.getTime();
        DoExamActivity.startWithEntity(this, 2, new DoExamActivity.ExamTransmitEntity(unitId, item.getUnitName(), minutes));
    }

    OutLineNote findNote(DownExam item) {
        List<OutLineNote> notes = daoSession().getOutLineNoteDao().queryBuilder()
                .where(OutLineNoteDao.Properties.UnitId.eq(item.getUnitId())).list();
        return notes.size() > 0 ? notes.get(0) : null;
    }

    /**
     * 保存考场笔记：空内容删除笔记，超过200字不保存
     *
     * @return 是否保存
     */
    boolean saveNote(DownExam item, String content) {
        String text = content == null ? "" : content.trim();
        if (text.length() > NOTE_MAX_LENGTH) {
            ToastUtils.show("最多输入200个字符");
            return false;
        }
        OutLineNote note = findNote(item);
        if (TextUtils.isEmpty(text)) {
            if (note != null) {
                daoSession().getOutLineNoteDao().delete(note);
            }
        } else if (note == null) {
            daoSession().getOutLineNoteDao().insert(new OutLineNote(null, String.valueOf(item.getId()), text, item.getUnitId()));
        } else {
            note.setNoteContent(text);
            daoSession().getOutLineNoteDao().update(note);
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    void showNoteDialog(final DownExam item) {
        final EditText etContent = new EditText(this);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NOTE_MAX_LENGTH)});
        OutLineNote note = findNote(item);
        if (note != null) {
            etContent.setText(note.getNoteContent());
        }
        new AlertDialog.Builder(this)
                .setTitle("考场笔记")
                .setView(etContent)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveNote(item, etContent.getText().toString());
                    }
                })
                .show();
    }

    void confirmDelete(final DownExam item) {
        new AlertDialog.Builder(this)
                .setTitle("删除提醒")
                .setMessage("确定删除" + item.getUnitName() + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteDownExam(item);
                    }
                })
                .show();
    }

    void deleteDownExam(DownExam item) {
        OutLineNote note = findNote(item);
        if (note != null) {
            daoSession().getOutLineNoteDao().delete(note);
        }
        daoSession().getDownExamDao().delete(item);
        loadDownExams();
    }

    class OutLineAdapter extends BaseQuickAdapter<DownExam, BaseViewHolder> {

        OutLineAdapter() {
            super(R.layout.item_outline_exam);
        }

        @Override
        protected void convert(BaseViewHolder helper, DownExam item) {
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            boolean firstOfChapter = position <= 0
                    || !TextUtils.equals(getData().get(position - 1).getMockTypeId(), item.getMockTypeId());
            helper.setText(R.id.tvChapterName, item.getMockTypeName());
            helper.getView(R.id.tvChapterName).setVisibility(firstOfChapter ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tvName, item.getUnitName());
            helper.setText(R.id.tvTime, "时长" + (item.getTime() == null ? 0 : item.getTime()) + "分钟");
            OutLineNote note = findNote(item);
            helper.setText(R.id.tvNote, note == null ? "" : "考场笔记：" + note.getNoteContent());
            helper.getView(R.id.tvNote).setVisibility(note != null ? View.VISIBLE : View.GONE);
            final DownExam downExam = item;
            helper.getView(R.id.llContent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExam(downExam);
                }
            });
            helper.getView(R.id.tvEditNote).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNoteDialog(downExam);
                }
            });
            helper.getView(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(downExam);
                }
            });
        }
    }
}
