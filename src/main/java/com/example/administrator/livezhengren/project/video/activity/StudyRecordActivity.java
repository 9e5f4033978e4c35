/*
 * Shows one kind of study record (class, live or exam) for the stored user, with the kind chosen
 * by an int extra passed through start. initListeners reads that extra to build the request and
 * the title, onResume posts the request, and the success callback parses the reply into the
 * matching response type. The callback then either switches the empty view to an error or
 * no-content state or hands the record list to setupViews. setupViews turns each record's date
 * into a tab in a horizontal RecyclerView and pairs each tab with a ViewPager page whose fragment
 * receives its index. selectedPosition is shared by the tab click handler, the page change
 * listener and the tab renderer, which keeps the highlighted tab in step with the visible page.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.model.request.RequestStudyRecordEntity;
import com.example.administrator.livezhengren.model.response.ResponseClassStudyRecordEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamStudyRecordEntity;
import com.example.administrator.livezhengren.model.response.ResponseLiveStudyRecordEntity;
import com.example.administrator.livezhengren.project.video.fragment.ClassStudyRecordFragment;
import com.example.administrator.livezhengren.project.video.fragment.ExamStudyRecordFragment;
import com.example.administrator.livezhengren.project.video.fragment.LiveStudyRecordFragment;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.mine.MingUIViewPager;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordActivity extends MyActivity {
    public static final String TAG = "StudyRecordActivity";
    /**
     * These three codes are the values start accepts as fromWhere; recordType is compared against
     * them to pick the request method, the parser and the fragment class.
     */
    public static final int TRANSMIT_CLASS_TYPE = 0x01;
    public static final int TRANSMIT_LIVE_TYPE = 0x02;
    public static final int TRANSMIT_EXAM_TYPE = 0x03;

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;
    @BindView(R.id.vp_content)
    MingUIViewPager vpContent;

    /**
     * Holds the type read from the intent. 0, the default when the extra is missing, matches no
     * branch, so no method is set and success replies are ignored.
     */
    int recordType;
    /**
     * Built once in initListeners and reused for every request, including retries and each
     * onResume.
     */
    RequestStudyRecordEntity request;
    /**
     * Only the list for the current recordType is ever filled; the other two stay null.
     */
    List<ResponseLiveStudyRecordEntity.DataBean> liveRecords;
    List<ResponseClassStudyRecordEntity.DataBean> classRecords;
    List<ResponseExamStudyRecordEntity.DataBean> examRecords;


    /**
     * Shared by every error and empty state, so one tap shows the loading state and repeats the
     * same request.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            requestStudyRecords();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        recordType = getIntent().getIntExtra("TRANSMIT_FROMWHERE", 0);
        // The user id comes from shared preferences, not the intent, so the request is always for
        // the stored user.
        int userid = MingToolSPHelper.getInstance("SP_NAME_USER")
                .getInt("SP_USERID");

        request = new RequestStudyRecordEntity(userid);
        if (recordType == TRANSMIT_CLASS_TYPE) {
            request.setMethod("QueryStudyHistory");
            tvTitle.setText("\u7f51\u8bfe\u5b66\u4e60\u8bb0\u5f55");

        } else if (recordType == TRANSMIT_LIVE_TYPE) {
            request.setMethod("QueryCenterLiveBack");
            tvTitle.setText("\u76f4\u64ad\u5b66\u4e60\u8bb0\u5f55");

        } else if (recordType == TRANSMIT_EXAM_TYPE) {
            // Only exam records are narrowed by course; the id is read from the app preferences at
            // the moment the screen opens.
            request.setMethod("QueryOnlineExamHistory");
            int selectedCourseId = MingToolSPHelper.getInstance("SP_NAME_APP")
                    .getInt("SP_SELECTMAJOR_COURSEID");
            request.setCourseId(selectedCourseId);
            tvTitle.setText("\u8003\u8bd5\u8bb0\u5f55");

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting here rather than once at creation reloads the records each time the screen
        // comes back to the foreground, so setupViews can run many times in one lifetime.
        requestStudyRecords();
    }


    private void requestStudyRecords() {
        // The TAG groups this call so that onDestroy can cancel it with HttpRequester.cancel(TAG).
        HttpRequester.postJson(request, TAG, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                // The reply can arrive after the screen has been closed; returning here keeps the
                // callback from touching views that are gone.
                if (!ActivityUtils.isActivityAlive(StudyRecordActivity.this))
                    return;
                if (ViewUtils.isNull(rvIndicator))
                    return;

                // All three branches climb the same ladder. A null parse result means the JSON
                // could not be read, a status other than 200 means a server error, and a 200 with
                // a null or empty list means no content; only a non-empty list reaches a show
                // method.
                if (recordType == TRANSMIT_CLASS_TYPE) {
                    ResponseClassStudyRecordEntity classStudyRecordEntity =
                            MingToolGsonHelper.toBean(json, ResponseClassStudyRecordEntity.class);
                    if (classStudyRecordEntity != null) {
                        if (classStudyRecordEntity.getStatusCode() == 200) {
                            if (classStudyRecordEntity.getData() != null &&
                                    classStudyRecordEntity.getData().size() > 0) {
                                // Hiding the empty view uncovers the tabs and pager before they
                                // are filled.
                                EmptyViewUtils.hideEmptyView(emptyLayout);

                                showClassRecords(classStudyRecordEntity.getData());
                            } else {
                                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);

                            }
                        } else {
                            ToastUtils.show(R.string.response_300_error);
                            EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);

                        }
                    } else {
                        ToastUtils.show(R.string.response_parse_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);

                    }
                } else if (recordType == TRANSMIT_LIVE_TYPE) {
                    ResponseLiveStudyRecordEntity liveStudyRecordEntity =
                            MingToolGsonHelper.toBean(json, ResponseLiveStudyRecordEntity.class);
                    if (liveStudyRecordEntity != null) {
                        if (liveStudyRecordEntity.getStatusCode() == 200) {
                            if (liveStudyRecordEntity.getData() != null &&
                                    liveStudyRecordEntity.getData().size() > 0) {
                                EmptyViewUtils.hideEmptyView(emptyLayout);

                                showLiveRecords(liveStudyRecordEntity.getData());

                            } else {
                                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);

                            }
                        } else {
                            ToastUtils.show(R.string.response_300_error);
                            EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);

                        }
                    } else {
                        ToastUtils.show(R.string.response_parse_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);

                    }
                } else if (recordType == TRANSMIT_EXAM_TYPE) {
                    ResponseExamStudyRecordEntity examStudyRecordEntity =
                            MingToolGsonHelper.toBean(json, ResponseExamStudyRecordEntity.class);
                    if (examStudyRecordEntity != null) {
                        if (examStudyRecordEntity.getStatusCode() == 200) {
                            if (examStudyRecordEntity.getData() != null &&
                                    examStudyRecordEntity.getData().size() > 0) {
                                EmptyViewUtils.hideEmptyView(emptyLayout);

                                showExamRecords(examStudyRecordEntity.getData());

                            } else {
                                EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);

                            }
                        } else {
                            ToastUtils.show(R.string.response_300_error);
                            EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);

                        }
                    } else {
                        ToastUtils.show(R.string.response_parse_error);
                        EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);

                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A network failure toasts the exception message and switches to the network error
                // state with the retry listener.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryClickListener);

            }
        });
    }

    /**
     * Returns a fresh empty list when nothing has loaded, so callers can iterate without a null
     * check. Adding to that list changes nothing stored.
     */
    public List<ResponseLiveStudyRecordEntity.DataBean> getLiveRecords() {
        return liveRecords == null ? new ArrayList<>() : liveRecords;
    }

    public List<ResponseClassStudyRecordEntity.DataBean> getClassRecords() {
        return classRecords == null ? new ArrayList<>() : classRecords;
    }

    public List<ResponseExamStudyRecordEntity.DataBean> getExamRecords() {
        return examRecords == null ? new ArrayList<>() : examRecords;
    }

    /**
     * The field is set before setupViews, so this getter already returns the new data by the time
     * the pager builds its fragments.
     */
    private void showLiveRecords(List<ResponseLiveStudyRecordEntity.DataBean> liveRecords) {
        this.liveRecords = liveRecords;

        setupViews(liveRecords);
    }

    private void showClassRecords(List<ResponseClassStudyRecordEntity.DataBean> classRecords) {
        this.classRecords = classRecords;

        setupViews(classRecords);
    }

    private void showExamRecords(List<ResponseExamStudyRecordEntity.DataBean> examRecords) {
        this.examRecords = examRecords;

        setupViews(examRecords);
    }

    /**
     * count is fixed at construction, so each load creates a new adapter instead of updating this
     * one.
     */
    class StudyRecordPagerAdapter extends FragmentStatePagerAdapter {
        int count;

        public StudyRecordPagerAdapter(FragmentManager fm, int count) {
            super(fm);

            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment gets only its index. An unknown recordType yields an empty plain
            // Fragment.
            return recordType == TRANSMIT_CLASS_TYPE ? ClassStudyRecordFragment.newInstance(position) :
                    recordType == TRANSMIT_LIVE_TYPE ? LiveStudyRecordFragment.newInstance(position) :
                            recordType == TRANSMIT_EXAM_TYPE ? ExamStudyRecordFragment.newInstance(position) : new Fragment();
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    /**
     * Index of the highlighted tab. setupViews resets it to 0, so a reload highlights the first
     * tab again.
     */
    int selectedPosition = 0;

    /**
     * Kept in a field so setupViews can remove the previous listener before adding a new one;
     * without that, each reload would stack another listener on the pager.
     */
    ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Takes a raw List because the three record types share no common type here, and each item is
     * cast according to recordType. For example, a list of three records gives three date titles,
     * three tabs and a pager count of 3.
     */
    private void setupViews(List list) {
        List<String> indicatorTitles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (recordType == TRANSMIT_CLASS_TYPE) {
                indicatorTitles.add(((ResponseClassStudyRecordEntity.DataBean) item).getDate());
            } else if (recordType == TRANSMIT_LIVE_TYPE) {
                indicatorTitles.add(((ResponseLiveStudyRecordEntity.DataBean) item).getDate());
            } else if (recordType == TRANSMIT_EXAM_TYPE) {
                indicatorTitles.add(((ResponseExamStudyRecordEntity.DataBean) item).getDate());
            }
        }

        LinearLayoutManager indicatorManager = new LinearLayoutManager(this);
        indicatorManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIndicator.setLayoutManager(indicatorManager);

        selectedPosition = 0;
        StudyRecordIndicatorAdapter indicatorAdapter = new StudyRecordIndicatorAdapter(indicatorTitles);
        rvIndicator.setAdapter(indicatorAdapter);

        // The page count equals the record count, so tab i and page i refer to the same record.
        StudyRecordPagerAdapter pagerAdapter = new StudyRecordPagerAdapter(getSupportFragmentManager(), list.size());
        vpContent.setAdapter(pagerAdapter);

        indicatorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the tab that is already selected does nothing. The count check ignores
                // a tab index with no page, for example index 3 when the count is 3.
                if (position != selectedPosition && position < pagerAdapter.getCount()) {
                    vpContent.setCurrentItem(position);

                    selectedPosition = position;

                    // Redraws every tab so that renderIndicator clears the old highlight and sets
                    // the new one.
                    indicatorAdapter.notifyDataSetChanged();
                }
            }
        });

        if (pageChangeListener != null)
            vpContent.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the highlight as well, so tabs and pages stay in step in
                // both directions.
                selectedPosition = position;

                if(indicatorAdapter!=null)
                    indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        vpContent.addOnPageChangeListener(pageChangeListener);

    }

    @Override
    protected void onDestroy() {
        // Cancels any request still in flight under TAG before the activity is torn down.
        HttpRequester.cancel(TAG);

        super.onDestroy();
    }

    /**
     * Each row's root view is a TextView that shows one record date.
     */
    class StudyRecordIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public StudyRecordIndicatorAdapter(@Nullable List<String> data) {
            super(R.layout.item_study_record_indicator, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            renderIndicator(helper, item);

        }

        protected void renderIndicator(BaseViewHolder holder, String item) {
            TextView tvItem = (TextView) holder.itemView;

            TextViewUtils.setTextSafely(tvItem, item);

            // Compares against the shared selectedPosition, so a tab changes colour only when
            // notifyDataSetChanged rebinds it. The selected tab is drawn in green and the rest in
            // grey.
            if (selectedPosition == holder.getAdapterPosition())
                tvItem.setTextColor(Color.parseColor("#08B252"));
            else
                tvItem.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * The back icon closes the screen. Its click is routed here by the view binding class.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Starts the screen for one record kind. fromWhere should be one of the TRANSMIT_ codes; any
     * other value leaves the title and request method unset, and the reply is then ignored.
     */
    public static void start(Context ctx, int fromWhere) {
        Intent intent = new Intent(ctx, StudyRecordActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);

        ctx.startActivity(intent);
    }
}
