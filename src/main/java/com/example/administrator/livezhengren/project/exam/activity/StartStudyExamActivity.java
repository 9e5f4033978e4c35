/*
 * Runs the entry screen of the entrance test (入学测试). On setup it reads the user and course ids
 * from shared preferences, posts them, and fills in the test name, duration and attempt count. The
 * response sets exactly one of two ids: recordId if the test was already taken, sectionId if not.
 * The confirm button label follows that choice. A click then either fetches the report and opens
 * StartStudyResultExamActivity, or fetches the questions, stores them in ExamData and opens
 * DoExamActivity. Every request carries TAG, so onDestroy can cancel any that are still pending.
 */
package com.example.administrator.livezhengren.project.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestExamEntity;
import com.example.administrator.livezhengren.model.request.RequestExamReportEntity;
import com.example.administrator.livezhengren.model.request.RequestStartStudyInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamReportEntity;
import com.example.administrator.livezhengren.model.response.ResponseStartStudyInfoEntity;
import com.example.administrator.livezhengren.project.exam.ExamData;
import com.example.administrator.livezhengren.project.exam.model.ExamQuestion;
import com.example.administrator.livezhengren.project.exam.parser.ExamListConverter;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;

//"入学测试"模块的功能划分为主界面和考试界面，主界面由本Activity实现
public class StartStudyExamActivity extends MyActivity{
    /**
     * Serves as the request tag for all three postJson calls and as the key that
     * HttpRequester.cancel uses in onDestroy.
     */
    public static final String TAG = "StartStudyExamActivity";

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDoNum)
    TextView tvDoNum;
    @BindView(R.id.ivReportStatus)
    ImageView ivReportStatus;
    @BindView(R.id.tvReportStatus)
    TextView tvReportStatus;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Both ids start at 0 and a successful load assigns only one of them, so onViewClicked can
     * tell the two states apart by which one is non-zero.
     */
    int sectionId;//未答题时用于"开始测试"
    int recordId;//已答题时用于"查看报告"

    /**
     * Runs as the base activity's setup hook: the status bar becomes translucent with dark text,
     * then the title bar is pushed down by the bar height so it is not drawn underneath. After
     * that the first info request starts.
     */
    @Override
    protected void initListeners() {
        //设置沉浸式状态栏
        MingToolStatusBarHelper.translucent(this);
        //状态栏深色字体
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        //处理沉浸式状态栏和toolbar
        if(MingToolStatusBarHelper.supportTranslucent()) {
            int statusBarHeight = MingToolStatusBarHelper.getStatusbarHeight(this);
            // This cast requires rlTitle's parent in the layout to be a LinearLayout; any other
            // parent makes it throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            rlTitle.setLayoutParams(layoutParams);
        }

        loadStudyInfo();
    }

    /**
     * Each outcome maps to one empty-view state: unparsable JSON or a status other than 200 shows
     * a service error, a 200 with no data shows no content, and a transport failure shows a
     * network error. Every one of these is given retryListener so the user can reload.
     */
    private void loadStudyInfo() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        int courseId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");

        HttpRequester.postJson(new RequestStartStudyInfoEntity(userId, courseId),TAG,new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                // The reply can arrive after the activity is finishing or after unbind has cleared
                // the views, so the callback returns here without touching any view.
                if(ActivityUtils.isActivityUnusable(StartStudyExamActivity.this)||ViewUtils.isNull(tvConfirm)) {
                    return;
                }
                ResponseStartStudyInfoEntity responseEntity = MingToolGsonHelper.toBean(json, ResponseStartStudyInfoEntity.class);
                if(responseEntity != null) {
                    // 200: success
                    if(responseEntity.getStatusCode() == 200) {
                        if(responseEntity.getData() != null) {
                            //隐藏emptyLayout
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            TextViewUtils.setTextSafely(tvName, responseEntity.getData().getTestName());
                            TextViewUtils.setTextSafely(tvTime, "时长" + responseEntity.getData().getTestTime() + "分钟");
                            TextViewUtils.setTextSafely(tvDoNum, responseEntity.getData().getTotalTest() + "人已做过");
                            // A true flag means a report exists, and only recordId is stored. For
                            // example, recordId 57 with sectionId left at 0 turns the button into
                            // "查看报告".
                            if(responseEntity.getData().isTest()) {
                                recordId = responseEntity.getData().getRecordId();
                                TextViewUtils.setTextSafely(tvConfirm, "查看报告");
                                TextViewUtils.setTextSafely(tvReportStatus, "报告已生成");
                                ivReportStatus.setImageResource(R.drawable.icon_enter_exam_has_report);
                            }else {//未答题
                                sectionId = responseEntity.getData().getSectionId();
                                TextViewUtils.setTextSafely(tvConfirm, "开始测试");
                                TextViewUtils.setTextSafely(tvReportStatus, "报告未生成");
                                ivReportStatus.setImageResource(R.drawable.icon_enter_exam_no_report);
                            }
                        }else {
                            ToastUtils.show(R.string.response_no_data);
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, retryListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, retryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The exception message is shown as-is in the toast before the network-error view
                // replaces the content.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_study_exam;
    }

    /**
     * Clicks reach this method from the binding class through debouncing listeners.
     */
    @OnClick({R.id.tvConfirm, R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // The action depends on which id is non-zero. recordId 57 with sectionId 0 opens
                // the report, and recordId 0 with sectionId 12 starts the test. With both at 0,
                // because info has not loaded yet, the click is ignored.
                if(sectionId == 0 && recordId != 0) {
                    //查看报告
                    submitReport(view);
                }else if(recordId == 0 && sectionId != 0) {
                    //开始测试
                    startExam(view);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    //重试按钮点击监听
    View.OnClickListener retryListener = new View.OnClickListener(){
        // Switches the empty view to its loading state first, then repeats the same request that
        // setup made.
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadStudyInfo();
        }
    };

    /**
     * The clicked button is passed in so onStart can disable it and show the loading indicator.
     * onCancel re-enables it and hides the indicator again.
     */
    private void submitReport(final View view) {
        HttpRequester.postJson(new RequestExamReportEntity(recordId), TAG, new ResultCallback() {
            @Override
            public void onStart() {
                ViewUtils.setEnabledState(view, false);
                showLoading();
            }

            @Override
            public void onSuccess(String json) {
                if(ActivityUtils.isActivityUnusable(StartStudyExamActivity.this)||ViewUtils.isNull(tvConfirm)) {
                    return;
                }
                ResponseExamReportEntity responseEntity = MingToolGsonHelper.toBean(json, ResponseExamReportEntity.class);
                if(responseEntity != null) {
                    //200: success
                    if(responseEntity.getStatusCode() == 200) {
                        // With status 200 but no data body, only a toast is shown and the user
                        // stays on this screen.
                        if(responseEntity.getData() == null) {
                            ToastUtils.show(R.string.response_no_data);
                            return;
                        }
                        //跳转到StartStudyResultExamActivity页面
                        ExamResultActivity.ExamResultEntity examResultEntity = new ExamResultActivity.ExamResultEntity(null,
                                responseEntity.getData().getScore(),
                                responseEntity.getData().getTotalNum(),
                                responseEntity.getData().getTotalNum(),
                                responseEntity.getData().getRightNum(),
                                responseEntity.getData().getLengthTime());
                        // The result screen fills its total field from totalNum.
                        examResultEntity.setTotalNum(responseEntity.getData().getTotalNum());
                        // FROM_REPORT makes the result screen hide its analysis buttons. The
                        // entity travels in the intent as a Serializable extra.
                        StartStudyResultExamActivity.start(StartStudyExamActivity.this, StartStudyResultExamActivity.FROM_REPORT, examResultEntity);
                    }else {
                        ToastUtils.show(R.string.response_300_error);
                    }
                }else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                ViewUtils.setEnabledState(view, true);
                hideLoading();
            }
        });
    }

    /**
     * Follows the same button and loading handling as submitReport, but asks for the test
     * questions using the stored sectionId and the current user id.
     */
    private void startExam(final View view) {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestExamEntity(sectionId, userId), TAG, new ResultCallback() {
            @Override
            public void onStart() {
                ViewUtils.setEnabledState(view, false);
                showLoading();
            }

            @Override
            public void onSuccess(String json) {
                if(ActivityUtils.isActivityUnusable(StartStudyExamActivity.this)||ViewUtils.isNull(tvConfirm)) {
                    return;
                }
                ResponseExamEntity responseEntity = MingToolGsonHelper.toBean(json,ResponseExamEntity.class);
                if(responseEntity != null) {
                    //200: success
                    if(responseEntity.getStatusCode() == 200) {
                        // The raw list must be non-empty before conversion. The converted list is
                        // checked again because conversion may yield null or an empty list.
                        if(responseEntity.getData() != null && responseEntity.getData().getExamList() != null && responseEntity.getData().getExamList().size() > 0) {
                            ArrayList<ExamQuestion> questions = ExamListConverter.convertExamList(responseEntity.getData().getExamList());
                            if(questions != null && questions.size() > 0) {
                                //保存转换结果到静态变量中
                                ExamData.questions = questions;
                                //跳转到DoExamActivity进行考试
                                DoExamActivity.ExamTransmitEntity transEntity = new DoExamActivity.ExamTransmitEntity(sectionId, "入学测试",responseEntity.getData().getSectionExamTime());
                                // The questions reach DoExamActivity through the static
                                // ExamData.questions set above, not through the intent. finish
                                // removes this entry screen, so it is not on the back stack during
                                // the test.
                                DoExamActivity.startWithEntity(StartStudyExamActivity.this, 9, transEntity);
                                finish();
                            }else {
                                ToastUtils.show("解析试题失败");
                            }
                        }else {
                            ToastUtils.show(R.string.response_no_data);
                        }
                    }else {
                        ToastUtils.show(R.string.response_300_error);
                    }
                }else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                ViewUtils.setEnabledState(view, true);
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling by TAG stops pending callbacks from running against this activity once it is
        // destroyed.
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StartStudyExamActivity.class);
        context.startActivity(intent);
    }
}
