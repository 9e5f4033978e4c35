/*
 * Lets the user edit their real name and send it to the server. start opens the screen for a
 * result with the current name as an extra, and initListeners prefills the edit box from that
 * extra. The save button trims the text, rejects an empty value and posts a modify-user-info
 * request for the stored user id. On a 200 status the name is written to the user preferences and
 * returned to the caller with RESULT_CODE before the screen closes; other outcomes show a toast
 * and leave the screen open. Requests carry TAG so onDestroy can cancel them.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestModifyUserInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

public class ModifyNameActivity extends MyActivity {
    public static final String TAG = "ModifyNameActivity";
    @BindView(R.id.etContent) EditText etContent;
    @BindView(R.id.tvSave)TextView tvSave;

    /**
     * REQUEST_CODE is what start passes to startActivityForResult; RESULT_CODE is set only after a
     * successful save, with the new name in the TRANSMIT_STRING extra, so a caller should check
     * both.
     */
    public static final int REQUEST_CODE = 1534;
    public static final int RESULT_CODE = 1535;

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        Intent intent = getIntent();
        String trasnmitStr = intent.getStringExtra("TRANSMIT_STRING");
        // A null or empty extra leaves the box as the layout defines it.
        if (!TextUtils.isEmpty(trasnmitStr)) {
            etContent.setText(trasnmitStr);
        }

        // setFilters replaces any filters from the layout, and because it runs after setText the
        // prefilled name does not pass through NAME_FILTER; only later edits do.
        etContent.setFilters(new InputFilter[]{InputFilters.NAME_FILTER});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @OnClick({R.id.iv_back,
            R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSave:
                saveName();
                break;
        }
    }

    private void saveName() {
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and gets the
        // fill-in prompt instead of a request.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请填写后再保存");
        } else {
            requestModifyName(content);
        }
    }

    private void requestModifyName(final String realName) {
        // The user id comes from the SP_NAME_USER preferences; the value returned when no id is
        // stored is decided by MingToolSPHelper.
        MingToolSPHelper sp = MingToolSPHelper.getInstance("SP_NAME_USER");
        int userid = sp.getInt("SP_USERID");
        RequestModifyUserInfoEntity requestBean = new RequestModifyUserInfoEntity(userid);
        requestBean.setStudentRealName(realName);
        HttpRequester.postJson(requestBean, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // Disables save while the request is in flight so a second tap cannot post a
                // duplicate change.
                ViewUtils.setEnabledState(tvSave, false);
            }

            @Override
            public void onSuccess(String response) {
                // The reply can arrive after the screen is gone; these checks stop it from
                // touching a destroyed activity or unbound views.
                if (ActivityUtils.isDestroyed(ModifyNameActivity.this)) {
                    return;
                }
                if (ViewUtils.isNull(tvSave)) {
                    return;
                }
                ResponseCodeAndMsgEntity responseBean = MingToolGsonHelper.toBean(response, ResponseCodeAndMsgEntity.class);
                if (responseBean != null) {
                    int statusCode = responseBean.getStatusCode();
                    // Only 200 counts as success; the name is stored under SP_USERREALNAME before
                    // finishing, so readers of that preference see the new value.
                    if (statusCode == 200) {
                        MingToolSPHelper sp = MingToolSPHelper.getInstance("SP_NAME_USER");
                        sp.put("SP_USERREALNAME", realName);
                        Intent intent = new Intent();
                        intent.putExtra("TRANSMIT_STRING", realName);
                        setResult(RESULT_CODE, intent);
                        finish();
                    } else {
                        // Any other status shows the server's own message; a body that Gson could
                        // not parse falls to the generic failure toast below.
                        ToastUtils.show(responseBean.getMessage());
                    }
                } else {
                    ToastUtils.show("操作失败");
                }
            }

            @Override
            public void onFailure(Exception error) {
                // Shows the exception's message as it is.
                ToastUtils.show(error.getMessage());
            }

            @Override
            public void onCancel() {
                // Re-enables save when the request is cancelled.
                ViewUtils.setEnabledState(tvSave, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels requests posted under TAG before the activity is torn down.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    public static void start(Activity activity, String transmitString) {
        Intent intent = new Intent(activity, ModifyNameActivity.class);
        intent.putExtra("TRANSMIT_STRING", transmitString);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
