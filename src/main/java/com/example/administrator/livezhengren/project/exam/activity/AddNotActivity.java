/*
 * Screen for writing a note of up to 200 characters for an item whose int id arrives in the
 * intent, optionally prefilled with existing text. A text watcher keeps a length counter up to
 * date. Submit trims and validates the text, then posts a JSON request with the user id from
 * shared preferences. A 200 status broadcasts an EventBus event with the id and content and closes
 * the screen. Both the back icon and the system back go through confirmExit, and onDestroy cancels
 * any request tagged with TAG.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.InputFilters;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.dialog.NotifyDialog2;
import com.example.administrator.livezhengren.model.eventbus.EventBusAddNoteEntity;
import com.example.administrator.livezhengren.model.request.RequestExamAddNoteEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public class AddNotActivity extends MyActivity {

    /**
     * Also used as the request tag, so onDestroy can cancel this screen's pending requests with
     * HttpRequester.cancel(TAG).
     */
    public static final String TAG = "AddNotActivity";

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvTxtNum)
    TextView tvTxtNum;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Read from TRANSMIT_ID with a default of 0 when the extra is absent; passed unchanged into
     * the request entity and the success event.
     */
    int transmitId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_addnote;
    }

    @Override
    protected void initListeners() {

        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        Intent intent = getIntent();
        this.transmitId = intent.getIntExtra("TRANSMIT_ID", 0);
        String transmitString = intent.getStringExtra("TRANSMIT_STRING");
        // The watcher is attached only below, so prefilling the text here does not fire it; that
        // is why the counter is set by hand, e.g. "35/200" for 35 characters.
        if (!TextUtils.isEmpty(transmitString)) {
            TextViewUtils.setTextSafely(etContent, transmitString);
            TextViewUtils.setTextSafely(tvTxtNum, transmitString.length() + "/200");
        }

        etContent.setFilters(new InputFilter[]{InputFilters.defaultFilter});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw, untrimmed length: 201 characters turn the counter red, exactly
                // 200 turn it green, and anything shorter turns it grey.
                tvTxtNum.setText(s.length() + "/200");
                if (s.length() > 200) {
                    tvTxtNum.setTextColor(Color.RED);
                } else if (s.length() == 200) {
                    tvTxtNum.setTextColor(Color.GREEN);
                } else {
                    tvTxtNum.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                confirmExit();
                break;
            case R.id.tvSubmit:
                submitNote();
                break;
        }
    }

    private void submitNote() {
        // Trimming comes first, so whitespace-only input counts as empty and edge spaces do not
        // count toward 200. For example, 198 characters plus two trailing spaces show red at 202
        // in the counter but still pass here.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入笔记内容");
        } else if (content.length() > 200) {
            ToastUtils.show("最多输入200个字符");
        } else {
            addNote(transmitId, content);
        }
    }

    public void addNote(final int transmitId, final String content) {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        RequestExamAddNoteEntity entity = new RequestExamAddNoteEntity(transmitId, userId, content);
        HttpRequester.postJson(entity, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // Disables submit for the duration of the request to block a second send; only
                // onCancel re-enables it.
                ViewUtils.setEnabledState(tvSubmit, false);
            }

            @Override
            public void onSuccess(String result) {
                // The response can arrive after the activity is destroyed, so all UI work and
                // finish() are skipped in that case.
                if (!ActivityUtils.isDestroyed(AddNotActivity.this) && !ViewUtils.isNull(tvSubmit)) {
                    ResponseCodeAndMsgEntity resultEntity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                    if (resultEntity != null) {
                        // Only status 200 counts as success; any other code shows the generic
                        // error string, and a body that fails to parse shows the parse error
                        // string.
                        if (resultEntity.getStatusCode() == 200) {
                            ToastUtils.show("添加成功");
                            // Subscribers receive the same id and trimmed content that were sent,
                            // so they can tell which item the note belongs to.
                            EventBus.getDefault().post(new EventBusAddNoteEntity(transmitId, content));
                            finish();
                        } else {
                            ToastUtils.show(R.string.response_300_error);
                        }
                    } else {
                        ToastUtils.show(R.string.response_parse_error);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                ViewUtils.setEnabledState(tvSubmit, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same confirmation as the back icon.
        confirmExit();
    }

    private void confirmExit() {
        String content = etContent.getText().toString().trim();
        // Empty or whitespace-only text exits at once; otherwise the screen closes only when the
        // dialog is confirmed.
        if (TextUtils.isEmpty(content)) {
            finish();
        } else {
            new NotifyDialog2(this).setTitle("退出提示").setContent("是否放弃添加，继续退出？").setListener(new NotifyDialog2.NotifyListener() {
                @Override
                public void onConfirm(View v) {
                    finish();
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels this screen's in-flight request before teardown so its callbacks no longer run
        // against a finished activity.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * The extra keys must match those read in initListeners; a null transmitString leaves the
     * editor empty.
     */
    public static void start(Context context, int transmitId, String transmitString) {
        Intent intent = new Intent(context, AddNotActivity.class);
        intent.putExtra("TRANSMIT_ID", transmitId);
        intent.putExtra("TRANSMIT_STRING", transmitString);
        context.startActivity(intent);
    }
}
