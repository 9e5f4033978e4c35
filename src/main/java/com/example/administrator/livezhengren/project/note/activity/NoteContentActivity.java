/*
 * Shows a single note in an X5 web view, with a read-count label and actions for settings, sharing
 * and sending. start writes the note as a serializable intent extra, and initListeners reads it
 * back under the same key. If the extra is absent, no page loads and the share and print actions
 * skip their note-specific steps. The web view is handed to ViewUtils for release in onDestroy.
 */
package com.example.administrator.livezhengren.project.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyShareActivity;
import com.example.administrator.livezhengren.dialog.ExamNoteOperationDialog;
import com.example.administrator.livezhengren.dialog.ExamNoteSendDialog;
import com.example.administrator.livezhengren.model.response.ResponseExamNoteDetailEntity;
import com.example.administrator.livezhengren.view.X5WebView;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/***
 * 笔记正文
 * 干货详情界面
 */
public class NoteContentActivity extends MyShareActivity {

    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.tv_readNum)
    TextView tvReadNum;
    @BindView(R.id.empty_view_loading)
    LottieAnimationView emptyViewLoading;
    /**
     * Null when the intent carries no entity; each use below checks for that.
     */
    ResponseExamNoteDetailEntity.DataBean.ExamNoteBean note;

    @Override
    protected void initListeners() {
        //设置全屏状态
        MingToolStatusBarHelper.translucent(this);
        //暗色调
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // The key must match the one used in start.
        note = (ResponseExamNoteDetailEntity.DataBean.ExamNoteBean) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
        if (note != null) {
            //刷新阅读人数
            TextViewUtils.setTextSafely(tvReadNum, note.getBasicNum() + note.getTotalCount() + "人阅读");
            webView.loadUrl(note.getUrl());
            // The client only adds logging around page start and finish; the super calls keep the
            // default handling.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                    super.onPageStarted(webView, url, bitmap);
                    MingToolLogHelper.i("===============onPageStarted==============" + url + "====" + bitmap);
                }

                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    MingToolLogHelper.i("===============onPageFinished==============" + url);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_content;
    }

    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.iv_share, R.id.tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                // Opens a new dialog on every tap, and nothing from the note is passed to it.
                new ExamNoteOperationDialog(NoteContentActivity.this).build().show();
                break;
            case R.id.iv_share:
                // The share fields are set from the note before showShareDialog runs, so the
                // dialog gets this note's title, introduction, URL and icon.
                if (note != null) {
                    setShareTitle(note.getTitle());
                    setShareDesc(note.getIntroductions());
                    setShareUrl(note.getShareUrl());
                    setShareIconRes(R.drawable.icon_share_note);
                }
                showShareDialog();
                break;
            case R.id.tv_print:
                if (note != null) {
                    // Only the note id is passed to the send dialog.
                    new ExamNoteSendDialog(NoteContentActivity.this).setNoteId(note.getId()).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the webView field is still set.
        ViewUtils.releaseX5WebView(webView);
        super.onDestroy();
    }

    /***
     * 进入干货正文详情
     */
    public static void start(Context context, ResponseExamNoteDetailEntity.DataBean.ExamNoteBean note) {
        Intent intent = new Intent(context, NoteContentActivity.class);
        // The note goes in as a Serializable extra and is read back with getSerializableExtra
        // under the same key.
        intent.putExtra("TRANSMIT_ENTITY", note);
        context.startActivity(intent);
    }
}
