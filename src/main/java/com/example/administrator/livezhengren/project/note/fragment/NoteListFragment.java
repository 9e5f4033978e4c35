/*
 * Shows one paged list of notes for the transmit type passed to newInstance, loaded from the
 * server and reloaded by pull-down, retry, login, category switch or scrolling to the footer.
 * initViews reads the type, builds the adapter and listeners and starts the first request, and
 * every path then funnels into loadNotes. The shared page field holds the next page to fetch.
 * Pull-down, login and category events reset page to 1 and reload with refresh set, which replaces
 * the adapter data, while load-more appends. The fragment stays registered on the default EventBus
 * from initViews until onDestroy, and purchase events flip the bought flag on matching rows in
 * place.
 */
package com.example.administrator.livezhengren.project.note.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.EmptyViewUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.example.administrator.livezhengren.base.MyLazyFragment;
import com.example.administrator.livezhengren.model.eventbus.EventBusLoginEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusNoteBuySucEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusNoteSwitchCategoryEntity;
import com.example.administrator.livezhengren.model.request.RequestExamNoteListEntity;
import com.example.administrator.livezhengren.model.response.ResponseExamNoteListEntity;
import com.example.administrator.livezhengren.project.note.activity.NoteActivity;
import com.example.administrator.livezhengren.project.note.activity.NoteDetailActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讲义列表
 */
public class NoteListFragment extends MyLazyFragment {

    /**
     * Filled by NoteListFragment_ViewBinding; hosts the loading, empty and error states that stand
     * in for the list when a refresh fails or returns nothing.
     */
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_refresh;
    }

    /**
     * Values a caller can pass to newInstance; the fragment itself only forwards whichever int it
     * receives to the server as transmitType.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    /**
     * Read from the arguments in initViews, so it is valid only after that call; it is sent with
     * every list request.
     */
    int transmitType;

    NoteListAdapter adapter;

    /**
     * The type goes into the arguments Bundle rather than a field so it survives the system
     * recreating the fragment; initViews reads it back under the same key.
     */
    public static NoteListFragment newInstance(int transmitType) {
        NoteListFragment fragment = new NoteListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TRANSMIT_TYPE", transmitType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy; the three @Subscribe methods below
        // receive events only in between.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();

        transmitType = bundle.getInt("TRANSMIT_TYPE");
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NoteListAdapter();
        // The adapter calls this when the list scrolls to its footer; passing rvContent attaches
        // the listener to that RecyclerView. It fetches the current value of page without
        // resetting it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNotes(false);
            }
        }, rvContent);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter.getItem returns null for an out-of-range position, hence the
                // check before opening the detail screen.
                ResponseExamNoteListEntity.DataBean.ListBean item = (ResponseExamNoteListEntity.DataBean.ListBean) adapter.getItem(position);
                if (item != null) {
                    NoteDetailActivity.start(activity, item.getId());
                }
            }
        });

        // The first load relies on page still holding its initial 1; the refresh listener below
        // resets page before each pull-down reload.
        loadNotes(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadNotes(true);
            }
        });
    }

    /**
     * Marks every loaded row whose id matches the purchased note as bought, then redraws the row
     * at the last matching index so its bought badge shows without reloading the list. Nothing
     * happens before the adapter exists or when no row matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBuySuc(EventBusNoteBuySucEntity entity) {
        if (entity != null) {
            if (adapter != null) {
                List<ResponseExamNoteListEntity.DataBean.ListBean> data = adapter.getData();
                int position = -1;
                for (int count = 0; count < data.size(); count++) {
                    ResponseExamNoteListEntity.DataBean.ListBean tempData = data.get(count);
                    if (tempData.getId() == entity.noteId) {
                        tempData.setIsBuy(1);
                        position = count;
                    }
                }
                if (position != -1) {
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLogin(EventBusLoginEntity entity){
        // loadNotes reads the user id from preferences on every request, so reloading from page 1
        // after this event sends whatever user id is stored at that moment.
        page = 1;
        loadNotes(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchCategory(EventBusNoteSwitchCategoryEntity entity) {
        // A null event is ignored; otherwise the list restarts at page 1, and loadNotes reads the
        // new category id from NoteActivity.
        if (entity != null) {
            page = 1;
            loadNotes(true);
        }
    }

    /**
     * Number of the next page to request: 1 before the first load, and incremented only after a
     * successful page that is not the last.
     */
    int page = 1;

    /**
     * Shared by every empty and error state; it shows the loading view and refetches with refresh
     * set, reusing the current page value.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadNotes(true);
        }
    };

    /**
     * Requests one page and routes the result. With refresh set, the list is replaced or an error
     * view is shown; without it, rows are appended or the load-more footer reports failure.
     * Load-more is switched off at the start of a refresh so a scroll-triggered request cannot
     * overlap it, and onCancel is the only place it is switched back on.
     */
    private void loadNotes(final boolean refresh) {
        if (refresh) {
            adapter.setEnableLoadMore(false);
        }
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        int majorId = MingToolSPHelper.getInstance("SP_NAME_APP").getInt("SP_SELECTMAJOR_COURSEID");
        // Stays 0 unless the host activity is a NoteActivity, whose selectedCategoryId is read
        // again on every request.
        int categoryId = 0;
        if (getActivity() instanceof NoteActivity) {
            categoryId = ((NoteActivity) getActivity()).selectedCategoryId;
        }
        HttpRequester.postJson(
                new RequestExamNoteListEntity(userId, categoryId, majorId, transmitType, page),
                tag, new ResultCallback() {
                    @Override
                    public void onSuccess(String content) {
                        // The response can arrive after the fragment has been destroyed or its
                        // views unbound, leaving rvContent null; in that case nothing is touched.
                        if(ActivityUtils.isDestroyedOrFinishing(NoteListFragment.this) || ViewUtils.isNull(rvContent)){
                            return;
                        }
                        ResponseExamNoteListEntity entity = MingToolGsonHelper.toBean(content, ResponseExamNoteListEntity.class);
                        if (entity != null) {
                            //正常从服务器上拿到了数据
                            if (entity.getStatusCode() == 200) {
                                //有数据
                                if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                                    EmptyViewUtils.hideEmptyView(emptyLayout);
                                    if (refresh) {
                                        adapter.setNewData(entity.getData().getList());
                                    } else {
                                        adapter.addData(entity.getData().getList());
                                    }
                                    // Footer handling by total page count: with pages 3, loading
                                    // page 1 calls loadMoreComplete and sets page to 2, page 2
                                    // moves it to 3, and page 3 matches pages and ends loading. A
                                    // single-page result passes true to loadMoreEnd, so no end
                                    // footer is shown at all.
                                    if (entity.getData().getPages() == 1) {
                                        adapter.loadMoreEnd(true);
                                    } else if (entity.getData().getPages() == page) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                        page++;
                                    }
                                }
                                //没数据
                                else {
                                    // An empty page on refresh shows the no-content state, while
                                    // an empty page during load-more is reported as a failed load
                                    // rather than as the end.
                                    if (refresh) {
                                        EmptyViewUtils.showNoContentNoButton(emptyLayout, retryClickListener);
                                    } else {
                                        adapter.loadMoreFail();
                                    }
                                }
                            }
                            //出现300错误
                            else {
                                // Any status other than 200 is handled as a server error: a toast,
                                // plus the service-error view on refresh.
                                ToastUtils.show(R.string.response_300_error);
                                if (refresh) {
                                    EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                                } else {
                                    adapter.loadMoreFail();
                                }
                            }
                        }
                        //返回数据解析发生了错误
                        else {
                            // A null result from toBean is handled as a parse error, with the same
                            // views as a server error.
                            ToastUtils.show(R.string.response_parse_error);
                            if (refresh) {
                                EmptyViewUtils.showServiceError(emptyLayout, retryClickListener);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The exception message is shown unchanged; a refresh failure gets the
                        // network-error view with retry.
                        ToastUtils.show(e.getMessage());
                        if (refresh) {
                            EmptyViewUtils.showNetError(emptyLayout, retryClickListener);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Ends the pull-down animation after a 1000 ms delay and re-enables the
                        // load-more that a refresh disabled. Both views are null-checked because
                        // this callback, unlike onSuccess, has no destroyed-state guard.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(1000);
                        }
                        if (adapter != null) {
                            adapter.setEnableLoadMore(true);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels requests sent with this fragment's tag and unregisters from EventBus, pairing
        // the register call in initViews.
        HttpRequester.cancel(tag);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Binds each note to item_note_list; BaseQuickAdapter calls convert for each row it binds.
     */
    class NoteListAdapter extends BaseQuickAdapter<ResponseExamNoteListEntity.DataBean.ListBean, BaseViewHolder> {
        public NoteListAdapter() {
            super(R.layout.item_note_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseExamNoteListEntity.DataBean.ListBean item) {
            convertItem(helper, item);
        }

        protected void convertItem(BaseViewHolder viewHolder, ResponseExamNoteListEntity.DataBean.ListBean data) {
            TextViewUtils.setTextSafely((TextView) viewHolder.getView(R.id.tvName), data.getTitle());

            TextViewUtils.setTextSafely((TextView) viewHolder.getView(R.id.tvDesc), data.getIntroductions());
            TextView tvNewest = (TextView) viewHolder.getView(R.id.tvNewest);

            // The newest tag is hidden for every row, whatever the data says.
            tvNewest.setVisibility(View.GONE);

            TextView tvQuality = (TextView) viewHolder.getView(R.id.tvQuality);
            // Flags use 0 for no and any other value for yes; eventBuySuc sets isBuy to 1, so the
            // bought badge appears when that row is rebound.
            if (data.getIsEssence() == 0) {
                tvQuality.setVisibility(View.GONE);
            } else {
                tvQuality.setVisibility(View.VISIBLE);
            }

            TextView tvIsBuy = (TextView) viewHolder.getView(R.id.tvIsBuy);
            if (data.getIsBuy() == 0) {
                tvIsBuy.setVisibility(View.GONE);
            } else {
                tvIsBuy.setVisibility(View.VISIBLE);
            }

            TextViewUtils.setTextSafely((TextView) viewHolder.getView(R.id.tvPayScore), data.getPrice());
            // The read count is the sum of two counters: totalCount 40 plus basicNum 100 renders
            // as 已有140人阅读.
            TextViewUtils.setTextSafely((TextView) viewHolder.getView(R.id.tvReadNum), "已有" + (data.getTotalCount() + data.getBasicNum()) + "人阅读");
        }
    }
}
