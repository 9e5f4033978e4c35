/*
 * Shows a bottom sheet where the user writes a comment on a circle post, either at top level or as
 * a reply to an existing comment. Callers pass the post and an optional reply target through
 * setTarget before the sheet's view is built, because buildView reads the target to set the hint.
 * Tapping the launch button checks the trimmed text and posts a request with the post id, the
 * stored user id and the content. When the response has status 200, it builds a local comment from
 * the stored user name and avatar, posts it on the default EventBus and dismisses the dialog.
 */
package com.example.administrator.livezhengren.dialog.circle;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.DateFormatUtils;
import com.example.administrator.livezhengren.util.InputFilters;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.model.request.RequestCircleReplyEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSCommentEntity;
import com.example.administrator.livezhengren.model.response.ResponseBBSEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.QMUIKeyboardHelper;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class CircleCommentDialog extends QMUIBaseBottomSheetBuilder {
    public CircleCommentDialog(Context context) {
        super(context);
    }

    /**
     * The post being commented on. While it is null, tapping the launch button does nothing.
     */
    ResponseBBSEntity.DataBean.PageInfoBean.ListBean pageItem;
    /**
     * The comment being replied to. A null value or an id of 0 means a top-level comment, and the
     * same check is repeated in buildView, in the request and in the success bean.
     */
    ResponseBBSCommentEntity.DataBean.ListBean replyTarget;
    /**
     * Returns this so the call can be chained with the builder. It must run before buildView, or
     * the reply hint is never set.
     */
    public CircleCommentDialog setTarget(ResponseBBSEntity.DataBean.PageInfoBean.ListBean item,ResponseBBSCommentEntity.DataBean.ListBean target) {
        pageItem = item;
        replyTarget=target;
        return this;
    }

    EditText contentInput;
    TextView launchButton;
    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_circle_comment, null);
        contentInput = view.findViewById(R.id.etContent);
        // Replaces any filters the layout set on the field with the single shared content filter.
        contentInput.setFilters(new InputFilter[]{InputFilters.CONTENT_FILTER});
        if (replyTarget!=null&&replyTarget.getId()!=0){
            contentInput.setHint("回复"+replyTarget.getStudentName());
        }
        QMUIKeyboardHelper.showKeyboard(contentInput, 300);
        launchButton = view.findViewById(R.id.tvLaunch);
        launchButton.setOnClickListener(launchClickListener);
        return view;
    }

    View.OnClickListener launchClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (pageItem!=null){
                // Only the trimmed text is checked and sent, so input of just spaces counts as
                // empty, and "  hi  " is sent as "hi".
                String content = contentInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入评论内容");
                    return;
                } else if (content.length() > 1800) {
                    ToastUtils.show("评论内容不能超过1800个字符");
                    return;
                }
                // The user id is read from the same preferences file that later supplies the name
                // and avatar.
                int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
                RequestCircleReplyEntity request=new RequestCircleReplyEntity(pageItem.getId(),userId,content);
                // When replying to an existing comment, link the new one to it
                if (replyTarget!=null&&replyTarget.getId()!=0){
                    request.setParentId(replyTarget.getId());
                }
                HttpRequester.postJson(request, new ResultCallback() {
                    @Override
                    public void onStart() {
                        // Turns the button off while the request runs, so repeated taps cannot
                        // send duplicate comments.
                        ViewUtils.setEnabledState(launchButton,false);
                    }

                    @Override
                    public void onSuccess(String result) {
                        ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                        // A response that fails to parse and one with a status other than 200 both
                        // fall through to the same failure toast.
                        if (entity!=null&&entity.getStatusCode()==200){
                            ToastUtils.show("评论成功");
                            // The local comment carries the reply name, author, content and time,
                            // but no server id. EventBus subscribers receive it as soon as the
                            // request succeeds.
                            ResponseBBSCommentEntity.DataBean.ListBean bean=new ResponseBBSCommentEntity.DataBean.ListBean();
                            if (replyTarget!=null&&replyTarget.getId()!=0){
                                bean.setReplyNameDesc(replyTarget.getStudentName());
                            }
                            String userSpName = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERNAME");
                            String userheadPic = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERAVATAR");
                            bean.setStudentName(userSpName);
                            bean.setStudentHeadPic(userheadPic);
                            bean.setContent(content);
                            // The time comes from the device clock, not from the server.
                            bean.setCreateTime(DateFormatUtils.formatDate(new Date(),"yyyy-MM-dd HH:mm:ss"));
                            EventBus.getDefault().post(bean);
                            // The null check on mDialog skips the dismiss when the builder holds
                            // no dialog.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }else {
                            ToastUtils.show("评论失败");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The exception message is added to the toast text.
                        ToastUtils.show("评论失败,"+e.getMessage());
                    }
                    @Override
                    public void onCancel() {
                        // The button is turned back on only in this callback. onSuccess and
                        // onFailure leave it as it is.
                        ViewUtils.setEnabledState(launchButton,true);
                    }
                });
            }
        }
    };
}
