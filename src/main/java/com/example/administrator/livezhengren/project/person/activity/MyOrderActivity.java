/*
 * Shows the signed-in user's orders and lets the user cancel, pay for or rate an order.
 * initListeners starts the first load. loadOrders posts a request tagged with TAG and parses the
 * reply. It then either fills the RecyclerView through showOrders or switches the empty view to a
 * no-content, server-error or network-error state whose retry reloads. OrderAdapter draws each
 * order with its sub-orders and wires the row buttons: cancel goes through cancelOrder, pay opens
 * ConfirmOrderActivity, and rate stores the row in appraisePosition so onActivityResult can mark
 * it rated. An EventBus event reloads the list, and onDestroy unregisters and cancels the requests
 * sharing TAG.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshOrderListEntity;
import com.example.administrator.livezhengren.model.request.RequestCancelOrderEntity;
import com.example.administrator.livezhengren.model.request.RequestMyOrderEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseMyOrderEntity;
import com.example.administrator.livezhengren.project.video.activity.ConfirmOrderActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends MyActivity {

    /**
     * Tags every HTTP request from this screen so onDestroy can cancel them together.
     */
    public static final String TAG = "MyOrderActivity";
    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    /**
     * Attached to the error and no-content states; it puts the empty view back into loading before
     * fetching again.
     */
    View.OnClickListener emptyRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadOrders();
        }
    };

    OrderAdapter adapter;
    /**
     * Adapter position of the order whose rating page was last opened; -1 means none is pending.
     */
    int appraisePosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // Paired with unregister in onDestroy; without it onMessageEvent never receives refresh
        // events.
        EventBus.getDefault().register(this);
        loadOrders();

    }

    private void loadOrders() {
        // The user id is read from shared preferences and sent with the literal 1 as the request's
        // second argument.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestMyOrderEntity(userId, 1), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive after the activity has gone, so nothing is touched once it
                // is destroyed or its bound list view is cleared.
                if (ActivityUtils.isDestroyed(MyOrderActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseMyOrderEntity entity = MingToolGsonHelper.toBean(result, ResponseMyOrderEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        // A 200 reply with a null or empty list counts as no content and shows no
                        // retry button. A non-200 status and an unparseable body both show the
                        // server-error state with retry.
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showOrders(entity.getData());
                        } else {
                            EmptyViewUtils.showNoContentNoButton(emptyLayout, emptyRetryListener);
                        }
                    } else {
                        ToastUtils.show(R.string.response_300_error);
                        EmptyViewUtils.showServiceError(emptyLayout, emptyRetryListener);
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                    EmptyViewUtils.showServiceError(emptyLayout, emptyRetryListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A network failure toasts the exception's message and shows the network-error
                // state, whose retry reloads.
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, emptyRetryListener);
            }
        });
    }

    private void showOrders(List<ResponseMyOrderEntity.DataBean> orders) {
        // The layout manager and adapter are created once, on the first non-empty load; later
        // loads, including EventBus refreshes, only replace the data.
        if (adapter == null) {
            rvContent.setLayoutManager(new LinearLayoutManager(this));
            rvContent.setAdapter(adapter = new OrderAdapter());
        }
        adapter.setNewData(orders);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair updates a row. The row is marked rated locally,
        // without a reload, using the position saved when its rating button was tapped.
        if (requestCode == 1001 && resultCode == 1002) {
            if (adapter != null && adapter.getItem(appraisePosition) != null) {
                adapter.getItem(appraisePosition).setAppraiseContent("已评价");
                adapter.notifyItemChanged(appraisePosition);
                // Reset so that a later result cannot mark the same row again.
                appraisePosition = -1;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusRefreshOrderListEntity event) {
        // Delivered on the main thread, so the reload's UI updates stay on that thread; the whole
        // list is fetched again.
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and cancels all requests tagged TAG before the activity is
        // torn down.
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    class OrderAdapter extends BaseQuickAdapter<ResponseMyOrderEntity.DataBean, BaseViewHolder> {

        public OrderAdapter() {
            // Each order uses one row layout; its products are added as child views inside that
            // row rather than as separate list items.
            super(R.layout.item_video_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseMyOrderEntity.DataBean item) {
            convertOrder(helper, item);
        }

        protected void convertOrder(final BaseViewHolder helper, final ResponseMyOrderEntity.DataBean order) {
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvOrderNum), "订单号：" + order.getTradeOrder());
            LinearLayout llProductContainer = helper.getView(R.id.llProductContainer);
            // Rows are recycled, so product views left from the order last drawn in this row are
            // removed before this order's are added.
            llProductContainer.removeAllViews();
            if (order.getSubOrderList() != null && order.getSubOrderList().size() > 0) {
                for (int i = 0; i < order.getSubOrderList().size(); i++) {
                    ResponseMyOrderEntity.DataBean.SubOrderListBean productByParam = order.getSubOrderList().get(i);
                    // Null sub-orders are skipped, so fewer product views can appear than the
                    // count shown in tvProductNum.
                    if (productByParam != null) {
                        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_order_product_item, llProductContainer, false);

                        ImageView ivCover = itemView.findViewById(R.id.ivCover);
                        // Without a picture the cover is hidden. With one, sub-order type 4 gets a
                        // 71 by 71 dp square and every other type a 71 by 40 dp frame, loaded with
                        // 5 dp rounded corners.
                        if (TextUtils.isEmpty(productByParam.getOrderProductPic())) {
                            ivCover.setVisibility(View.GONE);
                        } else {
                            ivCover.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams lp = ivCover.getLayoutParams();
                            if (productByParam.getOrderType() == 4) {
                                lp.height = lp.width = MingToolDisplayHelper.dpToPx(71);
                            } else {
                                lp.width = MingToolDisplayHelper.dpToPx(71);
                                lp.height = MingToolDisplayHelper.dpToPx(40);
                            }
                            ivCover.setLayoutParams(lp);
                            ImageLoaderUtil.loadRounderImage(MyOrderActivity.this, productByParam.getOrderProductPic(), ivCover, R.drawable.shape_gray_raduis_5_bg, R.drawable.icon_no_image, MingToolDisplayHelper.dpToPx(5), RoundedCornersTransformation.CornerType.ALL);
                        }

                        TextView tvName = itemView.findViewById(R.id.tvName);
                        TextViewUtils.setTextSafely(tvName, productByParam.getOrderProductName());

                        TextView tvProductPrice = itemView.findViewById(R.id.tvProductPrice);
                        TextViewUtils.setTextSafely(tvProductPrice, "￥" + productByParam.getOrderPrice());
                        llProductContainer.addView(itemView);
                    }
                }
            }
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvOrderCreateTime), order.getCreatetime());
            // The count is the raw sub-order list size, including null entries, and 0 when the
            // list is null.
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvProductNum), order.getSubOrderList() == null ? 0 : order.getSubOrderList().size());
            TextViewUtils.setTextSafely((TextView) helper.getView(R.id.tvPrice), order.getOrderMoney());
            TextView tvPayStatus = helper.getView(R.id.tvPayStatus);
            TextView tvCancel = helper.getView(R.id.tvCancel);
            TextView tvPay = helper.getView(R.id.tvPay);
            TextView tvEvaluate = helper.getView(R.id.tvEvaluate);

            // Statuses 0 and 1 set the status text and the buttons. Any other status clears them.
            if (order.getOrderStatus() == 0) {

                TextViewUtils.setTextSafely(tvPayStatus, "未支付");
                tvEvaluate.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
            } else if (order.getOrderStatus() == 1) {
                TextViewUtils.setTextSafely(tvPayStatus, "已支付");
                tvEvaluate.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                // A paid order can be rated only while it has no appraisal text. Once any text is
                // present the button shows the rated label and is disabled, the same state
                // onActivityResult sets locally.
                if (TextUtils.isEmpty(order.getAppraiseContent())) {
                    TextViewUtils.setTextSafely(tvEvaluate, "去评价");
                    ViewUtils.setEnabledState(tvEvaluate, true);
                } else {
                    TextViewUtils.setTextSafely(tvEvaluate, "已评价");
                    ViewUtils.setEnabledState(tvEvaluate, false);
                }
            } else {
                TextViewUtils.setTextSafely(tvPayStatus, "");
                tvEvaluate.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
            }

            // Listeners are set on every bind so they capture this row's order. cancelOrder finds
            // the row again by order id; the position it is passed is not read.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //  取消订单
                    cancelOrder(v, order.getOrderId(), helper.getAdapterPosition());
                }
            });

            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //  确认订单
                    int orderType = 2;
                    // Nothing opens for an order without sub-orders. Otherwise the first
                    // sub-order's type alone sets the page type, overwriting the initial 2: types
                    // 1 to 3 pass through, 4 becomes 6, 5 becomes 4, 6 becomes 5 and any other
                    // value becomes -1. For example, a first sub-order of type 5 opens the page
                    // with type 4, whatever the later sub-orders are.
                    if (order.getSubOrderList() == null || order.getSubOrderList().size() == 0) {
                        return;
                    }
                    // map the first sub-order's type to the confirm page's order type
                    if (order.getSubOrderList().get(0).getOrderType() == 1) {
                        orderType = 1;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 2) {
                        orderType = 2;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 3) {
                        orderType = 3;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 4) {
                        orderType = 6;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 5) {
                        orderType = 4;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 6) {
                        orderType = 5;
                    } else {
                        orderType = -1;
                    }
                    ArrayList<ConfirmOrderActivity.OrderProduct> productList = new ArrayList<>();
                    // Every sub-order, in list order, becomes one product on the confirm page.
                    for (int i = 0; i < order.getSubOrderList().size(); i++) {
                        ResponseMyOrderEntity.DataBean.SubOrderListBean productByParam = order.getSubOrderList().get(i);
                        ConfirmOrderActivity.OrderProduct product = new ConfirmOrderActivity.OrderProduct(productByParam.getOrderProductId(), productByParam.getOrderProductName(), productByParam.getOrderProductPic(), productByParam.getOrderPrice());
                        productList.add(product);
                    }
                    ConfirmOrderActivity.OrderInfo info = new ConfirmOrderActivity.OrderInfo(orderType, productList);

                    // The page opens in pay-only mode with the stored receiver details and the
                    // existing order id. When a discount exists, its fee is passed as the flag.
                    info.setMode(ConfirmOrderActivity.MODE_ONLY_PAY);
                    info.setReceiverName(order.getOrderReceiver());
                    info.setReceiverPhone(order.getOrderPhone());
                    info.setReceiverAddress(order.getOrderAddress());
                    if (order.getDiscountInfo() != null) {
                        info.setFlag(order.getDiscountInfo().getFee());
                    }
                    ConfirmOrderActivity.startWithId(mContext, info, order.getOrderId());
                }
            });

            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //  跳转到订单评价
                    appraisePosition = helper.getAdapterPosition();
                    EvaluateOderActivity.start(MyOrderActivity.this, order.getOrderId());
                }
            });
        }
    }

    private void cancelOrder(View view, int orderId, int adapterPosition) {
        // The request shares TAG with the list load, so onDestroy cancels it as well.
        HttpRequester.postJson(new RequestCancelOrderEntity(orderId), TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // The tapped cancel button is disabled and the loading indicator shown; onCancel
                // restores both.
                view.setEnabled(false);
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                ResponseCodeAndMsgEntity entity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                if (entity != null) {
                    if (entity.getStatusCode() == 200) {
                        // The row is looked up by order id, so removal is skipped if the order
                        // is no longer in the list.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getOrderId() == orderId) {
                                adapter.remove(i);
                                break;
                            }
                        }
                    } else {
                        // A non-200 reply shows the server's own message and leaves the row in
                        // place.
                        ToastUtils.show(entity.getMessage());
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                view.setEnabled(true);
                hideLoading();
            }
        });
    }
}
