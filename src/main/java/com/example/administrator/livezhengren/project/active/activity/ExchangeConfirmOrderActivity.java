/*
 * Confirms a points-exchange order for a single product and carries it through payment.
 * initListeners reads a ConfirmOrderEntity and an optional existing order id from the intent,
 * renders one product row and the total, and shows an address section for live items. Submitting
 * opens a pay-way dialog: with no order id, createOrder posts a create request and stores the
 * returned id before requestPayInfo fetches payment data for WeChat, Alipay or account balance;
 * with an id, it goes straight to requestPayInfo. Account payment finishes on the server reply,
 * Alipay runs PayTask off the main thread, and WeChat reports back through an EventBus event
 * handled by onMessageEvent, all converging on finishPayFlow. The activity registers with EventBus
 * during init and, on destroy, unregisters and cancels every request tagged with REQUEST_TAG.
 */
package com.example.administrator.livezhengren.project.active.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.livezhengren.ActivityStack;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.dialog.PayWaySelectDialog;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshOrderListEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusWxPayEntity;
import com.example.administrator.livezhengren.model.normal.AliPayResult;
import com.example.administrator.livezhengren.model.normal.PayWay;
import com.example.administrator.livezhengren.model.request.ReqeustExchangeCreateOrderEntity;
import com.example.administrator.livezhengren.model.request.RequestPayOrderThirdInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseCreatOrderEntity;
import com.example.administrator.livezhengren.model.response.ResponsePayOrderAliInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponsePayOrderWeInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponseProductMyCouponEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.exam.activity.MyVipExamActivity;
import com.example.administrator.livezhengren.project.person.activity.EditAddressActivity;
import com.example.administrator.livezhengren.project.video.activity.MyLearnCenterActivity;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolDisplayHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeConfirmOrderActivity extends MyActivity {

    /**
     * Type codes compared against ConfirmOrderEntity.type. TYPE_LIVE alone shows the address
     * section and requires a receiver before paying, while TYPE_BOOK, TYPE_COURSE and TYPE_EXAM
     * choose where finishPayFlow navigates after a pending order is paid.
     */
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_EXAM = 3;
    public static final int TYPE_LIVE = 4;

    /**
     * Status codes for ConfirmOrderEntity.status. New entities start as STATUS_PENDING;
     * STATUS_PAID locks the address row, shows the stored receiver, and makes finishPayFlow post
     * an order-list refresh instead of navigating.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_PAID = 1;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvAddAddress)
    TextView tvAddAddress;
    @BindView(R.id.tvReceiverName)
    TextView tvReceiverName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.llProductContainer)
    LinearLayout llProductContainer;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_content_total)
    TextView tvContentTotal;
    @BindView(R.id.tv_bottom_total)
    TextView tvBottomTotal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.viewAddress)
    View viewAddress;

    /**
     * Every HTTP request here is posted with this tag so that onDestroy can cancel all of them at
     * once.
     */
    public final static String REQUEST_TAG = "ConfirmOrderActivity";
    ConfirmOrderEntity orderEntity; // 订单信息
    EditAddressActivity.ReciverInfo receiverInfo; // 收货地址
    List<ResponseProductMyCouponEntity.DataBean> couponList;
    ResponseProductMyCouponEntity.DataBean selectedCoupon; // 使用的优惠券
    /**
     * Accumulated once in initListeners from a starting value of 0, so it equals the single
     * product's price, e.g. 19.9f displays as "￥19.9". The same value is passed to the pay-way
     * dialog.
     */
    float totalPrice = 0;
    /**
     * 0 means no server order exists yet. It is set from the TRANSMIT_ID extra or from the
     * create-order response, and it decides whether a payment choice creates an order first or
     * pays this one directly.
     */
    int orderId; // 订单ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_confirm_order;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);
        // Registration is needed so onMessageEvent receives WeChat pay results; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

        // launch does not put this extra, so getIntExtra returns the default 0 and the
        // create-order path is used.
        orderId = getIntent().getIntExtra("TRANSMIT_ID", 0);
        orderEntity = (ConfirmOrderEntity) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
        // After this early return nothing is rendered, and the submit and address clicks also do
        // nothing because they re-check the same condition.
        if (orderEntity == null || orderEntity.product == null) {
            ToastUtils.show("未知错误。");
            return;
        }

        // Live items start with only the "add address" prompt visible until a receiver is chosen
        // or restored; every other type hides the whole address section.
        if (orderEntity.type == TYPE_LIVE) {
            llAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.VISIBLE);
            tvReceiverName.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            tvAddressDetail.setVisibility(View.GONE);
        } else {
            llAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.GONE);
        }

        // 当前仅显示单个商品
        if (orderEntity.type == TYPE_LIVE) {
            // Live items reuse the book layout and always request the cover with a placeholder, an
            // error image and 5dp rounded corners, even when the URL is empty.
            final ProductInfo productInfo = orderEntity.product;
            View view = LayoutInflater.from(this).inflate(R.layout.layout_confirmorder_book, llProductContainer, false);
            ImageView ivCover = view.findViewById(R.id.ivCover);
            ImageLoaderUtil.loadRounderImage(this, productInfo.coverUrl, ivCover, R.drawable.shape_gray_raduis_5_bg, R.drawable.icon_no_image, MingToolDisplayHelper.dp2px(this, 5), RoundedCornersTransformation.CornerType.ALL);
            TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tvName), productInfo.productName);
            // Price is prefixed with the yuan sign and the score is shown as "+ n", e.g. score 50
            // gives "+ 50".
            TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tvPrice), "￥" + productInfo.price);

            TextView tvScore = view.findViewById(R.id.tvScore);
            tvScore.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(tvScore, "+ " + productInfo.score);

            View tvScoreUnit = view.findViewById(R.id.tvScoreUnit);
            tvScoreUnit.setVisibility(View.VISIBLE);

            llProductContainer.addView(view);
        } else {
            final ProductInfo productInfo = orderEntity.product;
            // Other types use the normal layout, where TextUtils.isEmpty hides the cover for both
            // null and "" URLs instead of loading a placeholder.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_confirmorder_normal, llProductContainer, false);
            ImageView ivCover = view.findViewById(R.id.ivCover);
            if (TextUtils.isEmpty(productInfo.coverUrl)) {
                ivCover.setVisibility(View.GONE);
            } else {
                ivCover.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadRounderImage(this, productInfo.coverUrl, ivCover, R.drawable.shape_gray_raduis_5_bg, R.drawable.icon_no_image, MingToolDisplayHelper.dp2px(this, 5), RoundedCornersTransformation.CornerType.ALL);
            }
            TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tvName), productInfo.productName);
            TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tvPrice), "￥" + productInfo.price);

            TextView tvScore = view.findViewById(R.id.tvScore);
            tvScore.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(tvScore, "+ " + productInfo.score);

            View tvScoreUnit = view.findViewById(R.id.tvScoreUnit);
            tvScoreUnit.setVisibility(View.VISIBLE);

            llProductContainer.addView(view);
        }
        // The count is fixed at 1, matching the single product row and the quantity of 1 sent by
        // createOrder.
        TextViewUtils.setTextSafely(tvProductNum, "共" + 1 + "件商品  合计：");
        totalPrice += orderEntity.product.price;

        TextViewUtils.setTextSafely(tvContentTotal, "￥" + totalPrice);
        TextViewUtils.setTextSafely(tvBottomTotal, totalPrice);

        // For an already-paid order, disabling the row stops it opening the address editor. For
        // live items, the stored receiver is shown and receiverInfo is rebuilt from it, which also
        // lets the submit check pass.
        if (orderEntity.status == STATUS_PAID) {
            llAddress.setEnabled(false);
            if (orderEntity.type == TYPE_LIVE) {
                tvAddAddress.setVisibility(View.GONE);
                tvReceiverName.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
                tvAddressDetail.setVisibility(View.VISIBLE);

                TextViewUtils.setTextSafely(tvReceiverName, orderEntity.receiverName);
                TextViewUtils.setTextSafely(tvPhone, orderEntity.receiverPhone);
                TextViewUtils.setTextSafely(tvAddressDetail, orderEntity.receiverAddress);

                receiverInfo = new EditAddressActivity.ReciverInfo(orderEntity.receiverName, orderEntity.receiverPhone, null, null, null, orderEntity.receiverAddress);
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.llAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Only live orders need a receiver before the dialog; every other type goes straight
            // to payment selection.
            case R.id.tv_submit: // 结算
                // 未创建订单
                if (orderEntity == null || orderEntity.product == null) {
                    return;
                }

                if (orderEntity.type == TYPE_LIVE) {
                    if (receiverInfo == null) {
                        ToastUtils.show("请添加收货信息");
                        return;
                    }

                }
                showPayWayDialog();
                break;
            case R.id.llAddress:// 添加地址
                // 未创建订单
                if (orderEntity == null || orderEntity.product == null) {
                    return;
                }
                // Opens the address editor with request code 1 and the current receiverInfo. The
                // chosen receiver comes back through onActivityResult.
                EditAddressActivity.startWithReceiver(ExchangeConfirmOrderActivity.this, 1, receiverInfo);
                break;
            default:
                break;
        }
    }

    /**
     * 选择支付方式的弹窗
     */
    private void showPayWayDialog() {

        // Once the first create succeeds, orderId is non-zero, so choosing a way again pays that
        // same order instead of creating a second one.
        new PayWaySelectDialog(this)
                .setPrice(totalPrice).setScore(orderEntity.product.score)
                .setListener(new PayWaySelectDialog.OnPayWaySelectListener() {
                    @Override
                    public void onSelected(PayWay way) {
                        if (orderId == 0) { // 创建订单
                            createOrder(way);
                        } else { // 已创建订单，支付指定订单
                            requestPayInfo(way);
                        }
                    }
                }).build().show();
    }

    /**
     * 创建订单
     */
    private void createOrder(final PayWay way) {
        // 未创建订单
        if (orderEntity == null || orderEntity.product == null) {
            return;
        }

        // The user id comes from shared preferences. name, phone and address stay null when no
        // receiver was set, which is the normal case for non-live items.
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        String name = null, phone = null, address = null;
        if (receiverInfo != null) {
            name = receiverInfo.name;
            phone = receiverInfo.phone;
            // When all three region parts are present they are joined with the detail and no
            // separators, e.g. "A", "B", "C", "D" gives "ABCD". Otherwise only detailAddress is
            // sent.
            if (receiverInfo.province != null && receiverInfo.city != null && receiverInfo.county != null) {
                StringBuffer sb = new StringBuffer();
                sb.append(receiverInfo.province.getProvinceName()).append(receiverInfo.city.getCityName())
                        .append(receiverInfo.county.getCountyName()).append(receiverInfo.detailAddress);
                address = sb.toString();
            } else {
                address = receiverInfo.detailAddress;
            }
        }
        // The quantity is always 1, since only one product is confirmed here.
        ReqeustExchangeCreateOrderEntity entity = new ReqeustExchangeCreateOrderEntity(userId, orderEntity.product.productId, 1, name, phone, address);
        HttpRequester.postJson(entity, REQUEST_TAG, new ResultCallback() {

            // The loading indicator appears when the request starts and is hidden in onCancel.
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                // 防止回调时Activity已死
                if (ActivityUtils.isActivityDestroyed(ExchangeConfirmOrderActivity.this) || ViewUtils.isNull(tvBottomTotal)) {
                    return;
                }
                // A null parse result shows the generic parse-error toast and stops there.
                ResponseCreatOrderEntity wrapper = MingToolGsonHelper.toBean(result, ResponseCreatOrderEntity.class);
                if (wrapper == null) {
                    ToastUtils.show(R.string.response_parse_error);
                    return;
                }

                // Only status 200 with data continues. orderId is stored before chaining
                // requestPayInfo with the same way, so a failed payment can later be retried
                // without creating another order.
                if (wrapper.getStatusCode() == 200) {
                    if (wrapper.getData() != null) {
                        orderId = wrapper.getData().getOrderId();
                        requestPayInfo(way);
                    } else {
                        ToastUtils.show("生成订单信息失败");
                    }
                } else {
                    ToastUtils.show(wrapper.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onCancel() {
                hideLoading();
            }
        });
    }

    /**
     * @param way 支付方式{@link PayWay}
     */
    private void requestPayInfo(final PayWay way) {
        // Maps the pay way to a server action name for the same orderId. Any other PayWay leaves
        // entity null, so no request is sent and nothing is shown.
        RequestPayOrderThirdInfoEntity entity = null;
        if (way == PayWay.WePay) {
            entity = new RequestPayOrderThirdInfoEntity(orderId, "GetWeixinOrderInfo");
        } else if (way == PayWay.AliPay) {
            entity = new RequestPayOrderThirdInfoEntity(orderId, "GetAlipayOrderInfo");
        } else if (way == PayWay.AccountSumPay) {
            entity = new RequestPayOrderThirdInfoEntity(orderId, "PayByCardFee");
        }

        if (entity != null) {
            HttpRequester.postJson(entity, REQUEST_TAG, new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    // 防止回调时Activity已死
                    if (ActivityUtils.isActivityDestroyed(ExchangeConfirmOrderActivity.this) || ViewUtils.isNull(tvBottomTotal)) {
                        return;
                    }

                    // The way captured from the caller picks which parser handles the response,
                    // since each action returns a different body.
                    if (way == PayWay.WePay) {
                        handleWeChatPayResult(result);
                    } else if (way == PayWay.AliPay) {
                        handleAliPayResult(result);
                    } else if (way == PayWay.AccountSumPay) {
                        handleAccountPayResult(result);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            });
        }
    }

    /**
     * The account-balance payment is settled by the server call itself, so status 200 ends the
     * flow immediately. Any other status shows the server message.
     */
    private void handleAccountPayResult(String result) {
        ResponseCodeAndMsgEntity wrapper = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
        if (wrapper == null) {
            ToastUtils.show(R.string.response_parse_error);
            return;
        }

        if (wrapper.getStatusCode() == 200) {
            finishPayFlow();
        } else {
            ToastUtils.show(wrapper.getMessage());
        }
    }

    /**
     * Alipay needs a non-empty order string from the server. PayTask.payV2 blocks while the Alipay
     * UI runs, so it is executed on the io scheduler and its result is delivered back on the main
     * thread.
     */
    private void handleAliPayResult(String result) {
        final ResponsePayOrderAliInfoEntity wrapper = MingToolGsonHelper.toBean(result, ResponsePayOrderAliInfoEntity.class);
        if (wrapper == null) {
            ToastUtils.show(R.string.response_parse_error);
            return;
        }

        if (wrapper.getStatusCode() == 200) {
            if (!TextUtils.isEmpty(wrapper.getData())) {
                Observable.create(new ObservableOnSubscribe<AliPayResult>() {
                            @Override
                            public void subscribe(ObservableEmitter<AliPayResult> e) throws Exception {
                                PayTask payTask = new PayTask(ExchangeConfirmOrderActivity.this);
                                Map<String, String> stringStringMap = payTask.payV2(wrapper.getData(), true);
                                AliPayResult payResult = new AliPayResult(stringStringMap);
                                // Any exception thrown in this block reaches onError, which shows
                                // its message as a toast.
                                e.onNext(payResult);
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AliPayResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(final AliPayResult aliPayResult) {
                                onPayResult(aliPayResult);
                            }

                            @Override
                            public void onError(final Throwable e) {
                                ToastUtils.show(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }else {
                ToastUtils.show(wrapper.getMessage());
            }
        } else {
            ToastUtils.show(wrapper.getMessage());
        }
    }

    /**
     * 支付宝支付
     *
     * @param info
     */
    private void onPayResult(AliPayResult info) {
        // Only the exact status string compared below counts as success. Any other value,
        // including null, shows the failure toast and leaves the activity open.
        String resultStatus = info.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            finishPayFlow();
        } else {
            ToastUtils.show("支付失败，请您稍后再试。");
        }
    }

    /**
     * The WeChat request is built from server-signed fields, and the app id is registered before
     * sending. A true return from sendReq only means the request was handed to WeChat; the actual
     * result arrives later as an EventBusWxPayEntity handled by onMessageEvent.
     */
    private void handleWeChatPayResult(String result) {
        ResponsePayOrderWeInfoEntity wrapper = MingToolGsonHelper.toBean(result, ResponsePayOrderWeInfoEntity.class);
        if (wrapper == null) {
            ToastUtils.show(R.string.response_parse_error);
            return;
        }

        if (wrapper.getStatusCode() == 200) {
            if (wrapper.getData() != null) {
                ResponsePayOrderWeInfoEntity.DataBean bean = wrapper.getData();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
                msgApi.registerApp(bean.getAppid());

                PayReq request = new PayReq();
                request.appId = bean.getAppid();
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                // The package value is the fixed string that the WeChat SDK expects for app
                // payments; the server does not supply it.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.sign = bean.getSign();
                // 调起支付
                if (!msgApi.sendReq(request)) {
                    ToastUtils.show("支付订单错误，请稍后重试");
                }

            } else {
                ToastUtils.show(wrapper.getMessage());
            }
        } else {
            ToastUtils.show(wrapper.getMessage());
        }
    }

    /**
     * 支付结果
     *
     * @param entity 支付成功：{@link EventBusWxPayEntity#erorrCode} 为0
     *               支付失败：{@link EventBusWxPayEntity#erorrCode} 为-1
     *               支付取消：{@link EventBusWxPayEntity#erorrCode} 为-2
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusWxPayEntity entity) {// 支付结果
        // Codes other than the three handled here are ignored without any message.
        if (entity.erorrCode == 0) {
            finishPayFlow();
        } else if (-1 == entity.erorrCode) {
            ToastUtils.show("支付失败，请您稍后再试。");
        } else if (-2 == entity.erorrCode) {
            ToastUtils.show("支付失败，支付取消。");
        }
    }


    /**
     * Each of the five exchange screens is looked up in ActivityStack on its own and finished if
     * found, and absent ones are skipped. Paid orders then post an order-list refresh. Pending
     * orders open the learn center (tab 0 for books, tab 1 for courses) or the VIP exam screen for
     * exams, while live orders do not navigate. Every call posts EventBusRefreshEntity and
     * finishes this screen.
     */
    private void finishPayFlow() {

        Activity activity = ActivityStack.getInstance().find(ExchangeExamDetailActivity.class);
        if (activity != null) {
            activity.finish();
        }
        activity = ActivityStack.getInstance().find(ExchangeClassDetailActivity.class);
        if (activity != null) {
            activity.finish();
        }
        activity = ActivityStack.getInstance().find(ExchangeLiveDetailActivity.class);
        if (activity != null) {
            activity.finish();
        }
        activity = ActivityStack.getInstance().find(ExchangeBookDetailActivity.class);
        if (activity != null) {
            activity.finish();
        }
        activity = ActivityStack.getInstance().find(ExchangeProductActivity.class);
        if (activity != null) {
            activity.finish();
        }
        if (orderEntity != null) {
            if (orderEntity.status == STATUS_PAID) {
                EventBus.getDefault().post(new EventBusRefreshOrderListEntity());
            } else if (orderEntity.status == STATUS_PENDING) {
                if (orderEntity.type == ExchangeConfirmOrderActivity.TYPE_BOOK) {
                    MyLearnCenterActivity.start(this, 0);
                } else if (orderEntity.type == ExchangeConfirmOrderActivity.TYPE_COURSE) {
                    MyLearnCenterActivity.start(this, 1);
                } else if (orderEntity.type == ExchangeConfirmOrderActivity.TYPE_EXAM) {
                    MyVipExamActivity.start(this);
                }
            }
        }
        EventBus.getDefault().post(new EventBusRefreshEntity());
        ExchangeConfirmOrderActivity.this.finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request/result code pair 1001/1002 with a non-null intent is handled. A null
        // receiver extra clears receiverInfo but leaves the displayed views unchanged.
        if (requestCode == 1001 && resultCode == 1002 && data != null) {
            receiverInfo = data.getParcelableExtra("TRANSMIT_ENTITY");
            if (receiverInfo != null) {
                tvAddAddress.setVisibility(View.GONE);
                tvReceiverName.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
                tvAddressDetail.setVisibility(View.VISIBLE);

                TextViewUtils.setTextSafely(tvReceiverName, receiverInfo.name);
                TextViewUtils.setTextSafely(tvPhone, receiverInfo.phone);

                // Uses the same separator-free concatenation as createOrder, so the displayed
                // address matches what would be sent.
                StringBuffer sb = new StringBuffer();
                sb.append(receiverInfo.province.getProvinceName()).append(receiverInfo.city.getCityName())
                        .append(receiverInfo.county.getCountyName()).append(receiverInfo.detailAddress);
                TextViewUtils.setTextSafely(tvAddressDetail, sb.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling all REQUEST_TAG requests happen before super.onDestroy.
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(REQUEST_TAG);
        super.onDestroy();
    }

    /**
     * Starts without an order id, so the chosen payment creates the order first.
     */
    public static void launch(Context context, ConfirmOrderEntity entity) {
        Intent intent = new Intent(context, ExchangeConfirmOrderActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", entity);
        context.startActivity(intent);
    }

    /**
     * Starts with an existing order id, so payment goes directly to requestPayInfo for that order.
     */
    public static void launchWithId(Context context, ConfirmOrderEntity entity, int orderId) {
        Intent intent = new Intent(context, ExchangeConfirmOrderActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", entity);
        intent.putExtra("TRANSMIT_ID", orderId);
        context.startActivity(intent);
    }

    // ---------------------------  传递实体 -------------------------------

    public static final class ConfirmOrderEntity implements Serializable {
        /**
         * Serializable so it can travel as the TRANSMIT_ENTITY intent extra; the receiver fields
         * are filled only through the setters below.
         */
        int type;
        int status;
        String receiverName;
        String receiverPhone;
        String receiverAddress;
        ProductInfo product;

        /**
         * Status defaults to STATUS_PENDING, and the receiver fields stay null until the setters
         * run.
         */
        public ConfirmOrderEntity(int type, ProductInfo product) {
            this.type = type;
            this.product = product;
            status = STATUS_PENDING;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReceiverName(String receiverName) {
            // Each receiver setter stores "" instead of null, so a paid order shows empty text
            // rather than nothing being set.
            this.receiverName = receiverName == null ? "" : receiverName;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone == null ? "" : receiverPhone;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress == null ? "" : receiverAddress;
        }
    }

    /**
     * Serialized together with ConfirmOrderEntity. productId goes into the create request, price
     * is added into totalPrice, and score is both displayed and passed to the pay-way dialog.
     */
    public static final class ProductInfo implements Serializable {
        int productId;
        String productName;
        String coverUrl;
        float price;
        int score;

        public ProductInfo(int productId, String productName, String coverUrl, float price, int score) {
            this.productId = productId;
            this.productName = productName;
            this.coverUrl = coverUrl;
            this.price = price;
            this.score = score;
        }
    }
}
