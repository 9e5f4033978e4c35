/*
 * Lists the user's exchange orders and lets the user act on them by order state. loadOrders sends
 * the user id and gets the order list. showOrders builds or refills the adapter, and OrderAdapter
 * renders each order, its sub-product rows and its status buttons. Cancel sends a request and
 * removes the matching row on success. Pay opens the confirm page with a mapped product type.
 * Evaluate stores the row position, which onActivityResult later uses to mark the row as
 * evaluated. The activity registers with EventBus in initListeners and unregisters in onDestroy,
 * where it also cancels every request sent with TAG.
 */
package com.example.administrator.livezhengren.project.active.activity;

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
import com.example.administrator.livezhengren.project.person.activity.EvaluateOderActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 我的兑换
 */

public class MyExchangeOrderActivity extends MyActivity {

    /**
     * The same tag is used for the list request and for cancel requests, so
     * HttpRequester.cancel(TAG) in onDestroy covers both.
     */
    public static final String TAG = "MyOrderActivity";

    @BindView(R.id.emptyLayout)
    MimgUIEmptyView emptyLayout;

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stays null until the first non-empty result reaches showOrders, and onActivityResult checks
     * it for that reason.
     */
    OrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyExchangeOrderActivity.class));
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // Registration is paired with the unregister call in onDestroy; without that call, refresh
        // events would keep reaching a destroyed activity.
        EventBus.getDefault().register(this);
        tvTitle.setText("兑换记录");
        loadOrders();
    }

    /**
     * This retry listener is shared by every error state; it shows loading before it calls
     * loadOrders again.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EmptyViewUtils.showLoading(emptyLayout);
            loadOrders();
        }
    };

    private void loadOrders() {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        HttpRequester.postJson(new RequestMyOrderEntity(userId, 2), TAG, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Drops late responses once the activity is invalid or the list view is gone.
                if (ActivityUtils.isActivityInvalid(MyExchangeOrderActivity.this) || ViewUtils.isNull(rvContent)) {
                    return;
                }
                ResponseMyOrderEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseMyOrderEntity.class);
                // There are four outcomes. Status 200 with a non-empty list shows the orders.
                // Status 200 with a null or empty list shows the no-content state. Any other
                // status shows a toast and the service-error state. A response that cannot be
                // parsed shows the parse-error toast and the service-error state.
                if (null != responseEntity) {
                    if (responseEntity.getStatusCode() == 200) {
                        if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                            EmptyViewUtils.hideEmptyView(emptyLayout);
                            showOrders(responseEntity.getData());
                        } else {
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
                ToastUtils.show(e.getMessage());
                EmptyViewUtils.showNetError(emptyLayout, retryListener);
            }
        });
    }

    /**
     * The first call sets up the layout manager and the adapter; later calls only replace the
     * adapter's data.
     */
    private void showOrders(List<ResponseMyOrderEntity.DataBean> data) {
        if (adapter == null) {
            rvContent.setLayoutManager(new LinearLayoutManager(this));
            adapter = new OrderAdapter();
            rvContent.setAdapter(adapter);
        }
        adapter.setNewData(data);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * A value of -1 means no evaluation is pending; the evaluate click sets it and
     * onActivityResult uses it and resets it.
     */
    int clickedPosition = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 1001 and result code 1002 is handled. The stored row is
        // updated in place rather than by reloading, and only when the adapter exists and returns
        // an item at clickedPosition.
        if (requestCode == 1001 && resultCode == 1002) {
            //请求评价结果，返回来之后，刷新数据
            if (adapter != null && adapter.getItem(clickedPosition) != null) {
                adapter.getItem(clickedPosition).setAppraiseContent("已评价");
                adapter.notifyItemChanged(clickedPosition);
                clickedPosition = -1;
            }

        }
    }

    /**
     * A refresh event, delivered on the main thread, reloads the whole list from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusRefreshOrderListEntity eventBusRefreshOrderListEntity) {
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        // The activity unregisters and cancels pending requests before super.onDestroy, so no
        // callback arrives after teardown starts.
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Binds one order per row using the item_video_order layout; convert passes each row to
     * bindOrder.
     */
    class OrderAdapter extends BaseQuickAdapter<ResponseMyOrderEntity.DataBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.item_video_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseMyOrderEntity.DataBean item) {
            bindOrder(helper, item);
        }

        protected void bindOrder(BaseViewHolder holder, ResponseMyOrderEntity.DataBean order) {


            TextView tvOrderNum = holder.getView(R.id.tvOrderNum);

            TextViewUtils.setTextSafely(tvOrderNum, "订单号：" + order.getTradeOrder());

            LinearLayout llContainer = holder.getView(R.id.llProductContainer);
            // Holders are reused, so rows left from a previously bound order must be cleared
            // before new ones are added.
            llContainer.removeAllViews();
            if (order.getSubOrderList() != null && order.getSubOrderList().size() > 0) {

                // Each non-null sub-order adds one inflated product row; null entries are skipped
                // but are still counted in the size shown by tvProductNum.
                for (int i = 0; i < order.getSubOrderList().size(); i++) {
                    ResponseMyOrderEntity.DataBean.SubOrderListBean item = order.getSubOrderList().get(i);
                    if (item != null) {

                        View productView = LayoutInflater.from(mContext).inflate(R.layout.layout_order_product_item, llContainer, false);

                        ImageView ivCover = (ImageView) productView.findViewById(R.id.ivCover);
                        // When the product picture is empty, the cover is hidden and no image is
                        // loaded.
                        if (TextUtils.isEmpty(item.getOrderProductPic())) {
                            ivCover.setVisibility(View.GONE);
                        } else {
                            ivCover.setVisibility(View.VISIBLE);

                            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                            // Sub-orders of type 4 get a square 71x71 dp cover, and every other
                            // type gets 71x40 dp.
                            if (item.getOrderType() == 4) {
                                layoutParams.width = MingToolDisplayHelper.dpToPx(71);
                                layoutParams.height = MingToolDisplayHelper.dpToPx(71);

                            } else {
                                layoutParams.width = MingToolDisplayHelper.dpToPx(71);
                                layoutParams.height = MingToolDisplayHelper.dpToPx(40);
                            }
                            ivCover.setLayoutParams(layoutParams);

                            ImageLoaderUtil.loadRounderImage(MyExchangeOrderActivity.this, item.getOrderProductPic(), ivCover,
                                    R.drawable.shape_gray_raduis_5_bg, R.drawable.icon_no_image,
                                    MingToolDisplayHelper.dpToPx(5), RoundedCornersTransformation.CornerType.ALL);
                        }

                        TextView tvName = productView.findViewById(R.id.tvName);
                        TextViewUtils.setTextSafely(tvName, item.getOrderProductName());

                        TextView tvProductPrice = productView.findViewById(R.id.tvProductPrice);
                        TextViewUtils.setTextSafely(tvProductPrice, "￥" + item.getOrderPrice());


                        llContainer.addView(productView);
                    }
                }

            }

            TextView tvOrderCreateTime = holder.getView(R.id.tvOrderCreateTime);
            TextViewUtils.setTextSafely(tvOrderCreateTime, order.getCreatetime());

            TextView tvProductNum = holder.getView(R.id.tvProductNum);
            // The count shows 0 when the sub-order list is null; otherwise it shows the list size.
            TextViewUtils.setTextSafely(tvProductNum, order.getSubOrderList() == null ? 0 : order.getSubOrderList().size());

            TextView tvPrice = holder.getView(R.id.tvPrice);
            TextViewUtils.setTextSafely(tvPrice, order.getOrderMoney());

            TextView tvPayStatus = holder.getView(R.id.tvPayStatus);
            TextView tvCancel = holder.getView(R.id.tvCancel);
            TextView tvPay = holder.getView(R.id.tvPay);
            TextView tvEvaluate = holder.getView(R.id.tvEvaluate);
            // The buttons depend on the status. Status 0 shows cancel and pay. Status 1 shows only
            // evaluate, which is enabled while the appraise content is empty. Any other status
            // shows a blank label and hides all three buttons.
            if (order.getOrderStatus() == 0) {
                TextViewUtils.setTextSafely(tvPayStatus, "未兑换");

                tvEvaluate.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);

            } else if (order.getOrderStatus() == 1) {
                TextViewUtils.setTextSafely(tvPayStatus, "兑换成功");

                tvEvaluate.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);

                //根据是否评论设置按钮状态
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

            // The listeners are replaced on every bind because holders are reused. cancelOrder
            // finds the row again by order id, so earlier removals are taken into account.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order id is captured from this bind and the position is read at click
                    // time.
                    cancelOrder(v, order.getOrderId(), holder.getAdapterPosition());
                }
            });

            //支付订单
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Paying needs at least one sub-order, and only the first one is used for the
                    // type and the product info.
                    if (order.getSubOrderList() == null ||
                            order.getSubOrderList().size() == 0) {
                        return;
                    }

                    int type = -1;

                    //把订单的商品类型转换为确认订单页的类型
                    if (order.getSubOrderList().get(0).getOrderType() == 1) {
                        type = 1;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 2) {
                        type = -1;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 3) {
                        type = 2;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 4) {
                        type = 4;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 5) {
                        type = 3;
                    } else if (order.getSubOrderList().get(0).getOrderType() == 6) {
                        type = -1;
                    } else {
                        type = -1;
                    }

                    ResponseMyOrderEntity.DataBean.SubOrderListBean subOrderListBean = order.getSubOrderList().get(0);
                    ExchangeConfirmOrderActivity.ProductInfo productInfo = new ExchangeConfirmOrderActivity.ProductInfo(subOrderListBean.getOrderProductId(),
                            subOrderListBean.getOrderProductName(),
                            subOrderListBean.getOrderProductPic(), subOrderListBean.getOrderPrice(), order.getOrderScore());


                    ExchangeConfirmOrderActivity.ConfirmOrderEntity entity = new ExchangeConfirmOrderActivity.ConfirmOrderEntity(type, productInfo);
                    // Status 1 and the order's receiver name, phone and address are copied in, and
                    // launchWithId passes the existing order id to the confirm page.
                    entity.setStatus(1);
                    entity.setReceiverName(order.getOrderReceiver());
                    entity.setReceiverPhone(order.getOrderPhone());
                    entity.setReceiverAddress(order.getOrderAddress());
                    ExchangeConfirmOrderActivity.launchWithId(mContext, entity, order.getOrderId());
                }
            });

            //去评价
            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position at click time is stored so that onActivityResult can
                    // update this row when evaluation returns.
                    clickedPosition = holder.getAdapterPosition();
                    EvaluateOderActivity.start(MyExchangeOrderActivity.this, order.getOrderId());
                }
            });
        }
    }

    /**
     * position is not read. On success the row is looked up by orderId, so rows removed before
     * the response arrives do no harm.
     */
    private void cancelOrder(View view, int orderId, int position) {
        HttpRequester.postJson(new RequestCancelOrderEntity(orderId), TAG, new ResultCallback() {
            @Override
            public void onStart() {
                // The clicked button stays disabled and the loading view stays up until onCancel
                // reverses both.
                view.setEnabled(false);
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                // On status 200 the matching row is removed. Any other status shows the server's
                // message, and an unparsable response shows the parse-error toast. Neither of
                // these changes the list.
                ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
                if (null != responseEntity) {
                    if (responseEntity.getStatusCode() == 200) {

                        // Removes the row that currently holds this order, if it is still listed.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getOrderId() == orderId) {
                                // The loop stops at the first match, so at most one row is removed
                                // per cancel.
                                adapter.remove(i);
                                break;
                            }
                        }

                    } else {
                        ToastUtils.show(responseEntity.getMessage());
                    }
                } else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A network failure only shows a toast; the list is left unchanged.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                // Undoes the setup done in onStart by re-enabling the clicked button and hiding
                // the loading view.
                view.setEnabled(true);
                hideLoading();
            }
        });
    }

}
