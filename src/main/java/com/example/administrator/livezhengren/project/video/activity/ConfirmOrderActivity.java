/*
 * Shows the order confirmation screen for the products passed in an OrderInfo extra, lets the user
 * pick a coupon and, for books, a receiver address, and then pays. Submit opens a pay-way dialog;
 * with no order ID the order is created first, then payOrder fetches payment data for the chosen
 * method and hands it to the WeChat, Alipay or account-balance handler. All paths that succeed end
 * in finishPaymentFlow. The fields orderInfo, totalPrice, selectedCoupon, orderId and receiverInfo
 * are shared across these steps. The WeChat result comes back through an EventBus event, so
 * registration in initListeners is paired with unregistration in onDestroy.
 */
package com.example.administrator.livezhengren.project.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.example.administrator.livezhengren.dialog.CouponSelectDialog;
import com.example.administrator.livezhengren.dialog.PayWaySelectDialog;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusRefreshOrderListEntity;
import com.example.administrator.livezhengren.model.eventbus.EventBusWxPayEntity;
import com.example.administrator.livezhengren.model.normal.AliPayResult;
import com.example.administrator.livezhengren.model.normal.PayWay;
import com.example.administrator.livezhengren.model.request.RequestCreatOrderEntity;
import com.example.administrator.livezhengren.model.request.RequestPayOrderThirdInfoEntity;
import com.example.administrator.livezhengren.model.request.RequestProductMyCouponEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseCreatOrderEntity;
import com.example.administrator.livezhengren.model.response.ResponsePayOrderAliInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponsePayOrderWeInfoEntity;
import com.example.administrator.livezhengren.model.response.ResponseProductMyCouponEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.project.exam.activity.MyVipExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.VipExamActivity;
import com.example.administrator.livezhengren.project.exam.activity.VipExamDetailActivity;
import com.example.administrator.livezhengren.project.person.activity.EditAddressActivity;
import com.example.administrator.livezhengren.project.person.activity.MyOrderActivity;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件介绍：确认订单页面
 */
public class ConfirmOrderActivity extends MyActivity {

    /**
     * Used as the tag for every HTTP request this screen posts, so onDestroy can cancel them all
     * with one call.
     */
    public static final String TAG = "ConfirmOrderActivity";

    //订单模式
    public static final int MODE_NORMAL = 0;
    /**
     * MODE_ONLY_PAY is for paying an existing order. It locks the address row, fills in the
     * receiver from OrderInfo and hides the coupon row. After payment it posts an order-list
     * refresh instead of navigating to a learning screen.
     */
    public static final int MODE_ONLY_PAY = 1;
    //订单类型
    public static final int TYPE_CLASS = 1;
    /**
     * The TYPE_ values decide which sections show, and createOrder maps them to server product
     * codes. The two NO_COUPON types hide the coupon row. TYPE_BOOK is the only type that shows
     * the address card and requires a receiver before submit.
     */
    public static final int TYPE_CLASS_NO_COUPON = 2;
    public static final int TYPE_LIVE = 3;
    public static final int TYPE_VIP_EXAM = 4;
    public static final int TYPE_VIP_EXAM_NO_COUPON = 5;
    public static final int TYPE_BOOK = 6;

    @BindView(R.id.llAddress)
    LinearLayout llAddress;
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
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_reduced)
    TextView tvReduced;
    @BindView(R.id.llTotalCoupon)
    LinearLayout llTotalCoupon;
    @BindView(R.id.tv_bottom_total)
    TextView tvBottomTotal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tvAddAddress)
    TextView tvAddAddress;
    @BindView(R.id.viewAddress)
    View viewAddress;

    /**
     * Read from the intent. When it is null or has no products, every click handler and
     * createOrder return early.
     */
    OrderInfo orderInfo;
    /**
     * Starts as the sum of product prices and is replaced by the coupon-adjusted value when a
     * coupon is chosen. It is shown at the bottom and passed to the pay-way dialog.
     */
    float totalPrice;
    /**
     * Cached after the first successful fetch, so later coupon taps open the dialog without a new
     * request.
     */
    List<ResponseProductMyCouponEntity.DataBean> coupons;

    ResponseProductMyCouponEntity.DataBean selectedCoupon;//优惠券
    /**
     * 0 means no server order exists yet, so submit creates one first. startWithId passes a
     * nonzero ID so an existing order is paid directly.
     */
    int orderId;//订单ID
    /**
     * Set from OrderInfo in only-pay book mode or from the address editor result. A book order
     * cannot be submitted while it is null.
     */
    EditAddressActivity.ReciverInfo receiverInfo;//收货信息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initListeners() {

        //初始化StatusBar
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // Needed so onMessageEvent receives the WeChat payment result; removed again in onDestroy.
        EventBus.getDefault().register(this);

        // Defaults to 0 when the screen was opened through start(), which means a new order will
        // be created.
        orderId = getIntent().getIntExtra("TRANSMIT_ID", 0);
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("TRANSMIT_ENTITY");

        // On invalid data the screen stays open with only a toast, and the views keep their layout
        // defaults.
        if (orderInfo == null || orderInfo.products == null || orderInfo.products.size() == 0) {
            ToastUtils.show("未知错误");
            return;

        } else {
            // A book order first shows the address card in its "add address" state, with the
            // receiver fields hidden until an address is returned.
            if (orderInfo.type == TYPE_BOOK) {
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
            // The reduction row stays hidden until a coupon with a nonzero discountId is chosen.
            llTotalCoupon.setVisibility(View.GONE);

            //部分类型不显示优惠券
            if (orderInfo.type == TYPE_CLASS_NO_COUPON || orderInfo.type == TYPE_VIP_EXAM_NO_COUPON) {
                llCoupon.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
            }

            if (orderInfo.type == TYPE_BOOK) {
                // Only the first product is rendered for books, using the book layout; the count
                // and total below still cover all products.
                OrderProduct p = orderInfo.products.get(0);

                View itemView = LayoutInflater.from(this).inflate(R.layout.layout_confirmorder_book, llProductContainer, false);
                ImageView ivCover = (ImageView) itemView.findViewById(R.id.ivCover);
                ImageLoaderUtil.loadRounderImage(this, p.coverUrl, ivCover, R.drawable.shape_gray_raduis_5_bg, R.drawable.icon_no_image, MingToolDisplayHelper.dp2px(this, 5), RoundedCornersTransformation.CornerType.ALL);
                TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvName), p.name);
                TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvPrice), "￥" + p.price);

                llProductContainer.addView(itemView);

            } else {
                for (int i = 0; i < orderInfo.products.size(); i++) {
                    OrderProduct p = orderInfo.products.get(i);

                    View itemView = LayoutInflater.from(this).inflate(R.layout.layout_confirmorder_normal, llProductContainer, false);

                    ImageView ivCover = (ImageView) itemView.findViewById(R.id.ivCover);

                    // Normal items hide the cover when the URL is empty, while the book layout
                    // always tries to load it.
                    if (TextUtils.isEmpty(p.coverUrl)) {
                        ivCover.setVisibility(View.GONE);
                    } else {
                        ivCover.setVisibility(View.VISIBLE);
                        ImageLoaderUtil.loadRounderImage(this, p.coverUrl, ivCover, R.drawable.shape_gray_raduis_5_bg, R.drawable.icon_no_image, MingToolDisplayHelper.dp2px(this, 5), RoundedCornersTransformation.CornerType.ALL);
                    }
                    TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvName), p.name);
                    TextViewUtils.setTextSafely((TextView) itemView.findViewById(R.id.tvPrice), "￥" + p.price);

                    llProductContainer.addView(itemView);
                }
            }
            // For example, two products priced 30.0 and 20.0 give "共2件商品  合计：" and a totalPrice of
            // 50.0. The sum starts from the field default of 0.
            TextViewUtils.setTextSafely(tvProductNum, "共" + orderInfo.products.size() + "件商品  合计：");
            for (int i = 0; i < orderInfo.products.size(); i++) {
                totalPrice += orderInfo.products.get(i).price;
            }
            TextViewUtils.setTextSafely(tvContentTotal, "￥" + totalPrice);
            TextViewUtils.setTextSafely(tvBottomTotal, totalPrice);

            // Only-pay mode overrides the coupon visibility chosen above, whatever the type.
            if (orderInfo.mode == MODE_ONLY_PAY) {
                //只支付
                llAddress.setEnabled(false);
                if (orderInfo.type == TYPE_BOOK) {
                    tvAddAddress.setVisibility(View.GONE);
                    tvReceiverName.setVisibility(View.VISIBLE);
                    tvPhone.setVisibility(View.VISIBLE);
                    tvAddressDetail.setVisibility(View.VISIBLE);

                    TextViewUtils.setTextSafely(tvReceiverName, orderInfo.receiverName);
                    TextViewUtils.setTextSafely(tvPhone, orderInfo.receiverPhone);
                    TextViewUtils.setTextSafely(tvAddressDetail, orderInfo.receiverAddress);

                    // Province, city and county are null here, so createOrder sends the stored
                    // address string unchanged.
                    receiverInfo = new EditAddressActivity.ReciverInfo(orderInfo.receiverName, orderInfo.receiverPhone, null, null, null, orderInfo.receiverAddress);
                }

                //不显示优惠券
                llCoupon.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.llAddress, R.id.tv_coupon, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回鍵
                finish();
                break;

            case R.id.llAddress:
                // Keeps the address row inert when the order data was invalid.
                if (orderInfo == null || orderInfo.products == null || orderInfo.products.size() == 0) {
                    return;
                }

                // Opens the address editor filled with the current receiverInfo, which is null on
                // first use; the edited address comes back through onActivityResult.
                EditAddressActivity.startWithReceiver(this, 1, receiverInfo);
                break;

            case R.id.tv_coupon://选择优惠券
                if (orderInfo == null || orderInfo.products == null || orderInfo.products.size() == 0) {
                    return;
                } else {
                    // Uses the cached list when it has entries; only a missing or empty list
                    // triggers a fetch. The fetch receives the tapped view so it can disable it
                    // during the request.
                    if (coupons != null && coupons.size() > 0) {
                        showCouponDialog();
                    } else {
                        requestCoupons(view);
                    }
                }
                break;

            case R.id.tv_submit://提交
                if (orderInfo == null || orderInfo.products == null || orderInfo.products.size() == 0) {
                    return;
                }

                // Book orders need a receiver before the pay dialog can open.
                if(orderInfo.type == TYPE_BOOK && receiverInfo == null){
                    ToastUtils.show("请添加收货信息");
                    return;
                }

                showPayWayDialog();
                break;
        }
    }

    private void showPayWayDialog() {
        // The dialog shows the current totalPrice, which already includes any coupon reduction.
        new PayWaySelectDialog(this).setPrice(totalPrice).setListener(new PayWaySelectDialog.OnPayWaySelectListener() {
            @Override
            public void onSelected(PayWay payWay) {
                // After createOrder succeeds, orderId is nonzero, so a later submit pays the same
                // order instead of creating another.
                if (orderId == 0) {
                    createOrder(payWay);
                } else {
                    payOrder(payWay);
                }
            }
        }).build().show();
    }

    private void createOrder(PayWay payWay) {
        if (orderInfo == null || orderInfo.products == null || orderInfo.products.size() == 0) {
            return;
        }

        //type
        StringBuffer types = new StringBuffer();
        for (int i = 0; i < orderInfo.products.size(); i++) {
            types.append(orderInfo.products.get(i).productType);
            if (i != orderInfo.products.size() - 1) {
                types.append(",");
            }
        }
        //userid
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        //num
        int num = orderInfo.products.size();
        //productType
        int productType = 0;
        // Maps the screen type to the server code, which is not always the same number: TYPE_BOOK
        // (6) becomes 4, TYPE_VIP_EXAM (4) becomes 5 and TYPE_VIP_EXAM_NO_COUPON (5) becomes 6.
        // Any other type sends 0.
        switch (orderInfo.type) {
            case TYPE_CLASS:
                productType = 1;
                break;
            case TYPE_CLASS_NO_COUPON:
                productType = 2;
                break;
            case TYPE_LIVE:
                productType = 3;
                break;
            case TYPE_VIP_EXAM:
                productType = 5;
                break;
            case TYPE_VIP_EXAM_NO_COUPON:
                productType = 6;
                break;
            case TYPE_BOOK:
                productType = 4;
                break;
        }
        //discountId
        int discountId = 0;
        if (selectedCoupon != null) {
            discountId = selectedCoupon.getDiscountId();
        }
        String receiverName = null;
        String receiverPhone = null;
        String receiverAddress = null;
        if(receiverInfo != null){
            receiverName = receiverInfo.name;
            receiverPhone = receiverInfo.phone;
            // With all three region parts present, the address is province + city + county +
            // detail joined without separators. Otherwise only detailAddress is sent, as happens
            // with the only-pay prefill.
            if(receiverInfo.province != null && receiverInfo.city != null && receiverInfo.county != null){
                StringBuffer address = new StringBuffer();
                address.append(receiverInfo.province.getProvinceName())
                        .append(receiverInfo.city.getCityName())
                        .append(receiverInfo.county.getCountyName())
                        .append(receiverInfo.detailAddress);
                receiverAddress = address.toString();
            }else{
                receiverAddress = receiverInfo.detailAddress;
            }
        }

        RequestCreatOrderEntity p = new RequestCreatOrderEntity(types.toString(), userId, num, productType, discountId, receiverName, receiverPhone, receiverAddress);

        HttpRequester.postJson(p, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(String result) {
                // The response can arrive after the screen has closed; this check skips parsing
                // and UI work in that case.
                if (ActivityUtils.isActivityFinishing(ConfirmOrderActivity.this) || ViewUtils.isNull(tvSubmit)) {
                    return;
                }

                ResponseCreatOrderEntity r = MingToolGsonHelper.toBean(result, ResponseCreatOrderEntity.class);
                if (r != null) {
                    if (r.getStatusCode() == 200) {
                        if (r.getData() != null) {
                            // orderId is stored before paying so a failed or cancelled payment can
                            // be retried against the same order.
                            orderId = r.getData().getOrderId();

                            payOrder(payWay);
                        } else {
                            ToastUtils.show("生成订单信息失败");
                        }
                    } else {
                        ToastUtils.show(r.getMessage());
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
                hideLoading();
            }
        });

    }

    private void payOrder(PayWay payWay) {
        // Each payment method is a different server method name. A PayWay outside these three
        // leaves p null, and nothing is sent.
        RequestPayOrderThirdInfoEntity p = null;
        if (payWay == PayWay.WePay) {
            p = new RequestPayOrderThirdInfoEntity(orderId, "GetWeixinOrderInfo");
        } else if (payWay == PayWay.AliPay) {
            p = new RequestPayOrderThirdInfoEntity(orderId, "GetAlipayOrderInfo");
        } else if (payWay == PayWay.AccountSumPay) {
            p = new RequestPayOrderThirdInfoEntity(orderId, "PayByCardFee");
        }

        if (p != null) {
            HttpRequester.postJson(p, TAG, new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    if (ActivityUtils.isActivityFinishing(ConfirmOrderActivity.this) || ViewUtils.isNull(tvSubmit)) {
                        return;
                    }

                    // The payWay argument captured by the callback picks the parser for the
                    // response, since each method returns a different body.
                    if (payWay == PayWay.WePay) {
                        //微信支付
                        onWeChatPayResponse(result);

                    } else if (payWay == PayWay.AliPay) {
                        //支付宝支付
                        onAliPayResponse(result);

                    }else if(payWay == PayWay.AccountSumPay){
                        //账户总额支付
                        onAccountPayResponse(result);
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
     * 账户总额支付
     */
    private void onAccountPayResponse(String result) {
        // Only status code and message are read; 200 means the balance payment went through.
        final ResponseCodeAndMsgEntity r = MingToolGsonHelper.toBean(result, ResponseCodeAndMsgEntity.class);
        if(r != null){
            if(r.getStatusCode() == 200){
                ToastUtils.show("购买成功");
                finishPaymentFlow();
            }else{
                ToastUtils.show(r.getMessage());
            }
        }else{
            ToastUtils.show(R.string.response_parse_error);
        }
    }

    /**
     * 支付宝支付
     */
    private void onAliPayResponse(String result) {
        final ResponsePayOrderAliInfoEntity r = MingToolGsonHelper.toBean(result, ResponsePayOrderAliInfoEntity.class);
        if (r != null) {
            if (r.getStatusCode() == 200) {

                if (!TextUtils.isEmpty(r.getData())) {
                    // payV2 blocks while the Alipay flow runs, so it runs on the io scheduler and
                    // the result is delivered on the main thread for toasts and finishing. A
                    // single onNext is emitted and onComplete is never called.
                    Observable.create(new ObservableOnSubscribe<AliPayResult>() {
                        @Override
                        public void subscribe(ObservableEmitter<AliPayResult> e) throws Exception {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> r2 = alipay.payV2(r.getData(), true);

                            AliPayResult result = new AliPayResult(r2);
                            e.onNext(result);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<AliPayResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(AliPayResult r) {
                                    handleAliPayResult(r);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show(e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }

                                public void handleAliPayResult(AliPayResult r) {
                                    String resultStatus = r.getResultStatus();

                                    // 判断resultStatus 为9000则代表支付成功
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        finishPaymentFlow();
                                    } else {
                                        ToastUtils.show("支付失败，请您稍后再试。");
                                    }
                                }
                            });

                } else {
                    ToastUtils.show(r.getMessage());
                }

            } else {
                ToastUtils.show(r.getMessage());
            }
        } else {
            ToastUtils.show(R.string.response_parse_error);
        }
    }

    /**
     * 调起微信支付
     */
    private void onWeChatPayResponse(String result) {
        final ResponsePayOrderWeInfoEntity r = MingToolGsonHelper.toBean(result, ResponsePayOrderWeInfoEntity.class);
        if (r != null) {
            if (r.getStatusCode() == 200) {
                if (r.getData() != null) {
                    ResponsePayOrderWeInfoEntity.DataBean data = r.getData();

                    // The app ID from the response is registered before sending. Every PayReq
                    // field except the fixed packageValue comes from the server data.
                    IWXAPI api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, null);
                    api.registerApp(data.getAppid());

                    PayReq req = new PayReq();
                    req.appId = data.getAppid();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = data.getTimestamp();
                    req.sign = data.getSign();

                    // sendReq returning true only means the request was handed off; the payment
                    // outcome arrives later as an EventBusWxPayEntity in onMessageEvent.
                    if (!api.sendReq(req)) {
                        ToastUtils.show("支付订单错误，请稍后重试");
                    }
                } else {
                    ToastUtils.show(r.getMessage());
                }
            } else {
                ToastUtils.show(r.getMessage());
            }
        } else {
            ToastUtils.show(R.string.response_parse_error);
        }
    }

    /**
     * Runs on the main thread so toasts and finishing are safe. Code 0 completes the flow, -1 and
     * -2 show failure or cancel toasts, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusWxPayEntity payResp) {

        if (payResp.erorrCode == 0) {
            finishPaymentFlow();

        } else if (-1 == payResp.erorrCode) {
            ToastUtils.show("支付失败，请您稍后再试。");
        } else if (-2 == payResp.erorrCode) {
            ToastUtils.show("支付失败，支付取消。");
        }
    }

    private void finishPaymentFlow() {
        // Finishes each of these screens if ActivityStack still holds it, so pressing back after
        // payment does not return into the purchase flow. Each lookup is independent, and absent
        // screens are skipped.
        Activity activity = ActivityStack.getInstance().findActivity(SelectClassCenterActivity.class);
        if (activity != null) {
            activity.finish();
        }

        activity = ActivityStack.getInstance().findActivity(ClassDetailActivity.class);
        if (activity != null) {
            activity.finish();
        }

        activity = ActivityStack.getInstance().findActivity(LiveDetailActivity.class);
        if (activity != null) {
            activity.finish();
        }

        activity = ActivityStack.getInstance().findActivity(VipExamActivity.class);
        if (activity != null) {
            activity.finish();
        }

        activity = ActivityStack.getInstance().findActivity(VipExamDetailActivity.class);
        if (activity != null) {
            activity.finish();
        }

        activity = ActivityStack.getInstance().findActivity(MyOrderActivity.class);
        if (activity != null) {
            activity.finish();
        }

        // Only-pay mode just asks the order list to refresh. Normal mode navigates by type: the
        // class types go to learning center tab 0, live goes to tab 1, and the VIP exam types go
        // to MyVipExamActivity. TYPE_BOOK navigates nowhere.
        if(orderInfo != null) {
            if (orderInfo.mode == MODE_ONLY_PAY) {
                //刷新订单列表
                EventBus.getDefault().post(new EventBusRefreshOrderListEntity());

            } else if (orderInfo.mode == MODE_NORMAL) {
                if (orderInfo.type == TYPE_CLASS) {
                    MyLearnCenterActivity.start(this, 0);//跳转到我的学习中心
                } else if (orderInfo.type == TYPE_CLASS_NO_COUPON) {
                    MyLearnCenterActivity.start(this, 0);//跳转到我的学习中心
                } else if (orderInfo.type == TYPE_LIVE) {
                    MyLearnCenterActivity.start(this, 1);//跳转到我的学习中心
                } else if (orderInfo.type == TYPE_VIP_EXAM || orderInfo.type == TYPE_VIP_EXAM_NO_COUPON) {
                    MyVipExamActivity.start(this);
                }
            }
        }

        // This general refresh is posted in every mode, and in both the null and non-null
        // orderInfo cases, before this screen closes.
        EventBus.getDefault().post(new EventBusRefreshEntity());

        finish();
    }

    private void requestCoupons(final View view) {
        int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        // The coupon query uses the productType of the first product only.
        int productType = orderInfo.products.get(0).productType;

        RequestProductMyCouponEntity p = new RequestProductMyCouponEntity(userId, productType);

        HttpRequester.postJson(p, TAG, new ResultCallback() {
            @Override
            public void onStart() {
                showLoading();
                // Disabling the tapped view blocks duplicate requests while one is in flight;
                // onCancel enables it again.
                view.setEnabled(false);
            }

            @Override
            public void onSuccess(String result) {
                if (ActivityUtils.isActivityFinishing(ConfirmOrderActivity.this) || ViewUtils.isNull(tvSubmit)) {
                    return;
                }

                ResponseProductMyCouponEntity r = MingToolGsonHelper.toBean(result, ResponseProductMyCouponEntity.class);
                if (r != null) {
                    if (r.getStatusCode() == 200) {
                        if (r.getData() != null && r.getData().size() > 0) {
                            coupons = r.getData();

                            showCouponDialog();
                        } else {
                            ToastUtils.show("没有可用优惠券");
                        }
                    } else {
                        // Any non-200 status shows the generic no-data string rather than the
                        // server message.
                        ToastUtils.show(R.string.response_no_data);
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
                hideLoading();
                view.setEnabled(true);
            }
        });
    }

    private void showCouponDialog() {
        new CouponSelectDialog(this).setCoupons(coupons, selectedCoupon).setListener(new CouponSelectDialog.OnCouponSelectListener() {
            @Override
            public void onSelected(ResponseProductMyCouponEntity.DataBean coupon) {
                // A null selection leaves the previous coupon and price unchanged.
                if (coupon != null) {
                    selectedCoupon = coupon;
                    //按商品原价计算，避免重复扣减
                    float productsTotal = 0;
                    for (int i = 0; i < orderInfo.products.size(); i++) {
                        productsTotal += orderInfo.products.get(i).price;
                    }
                    // A discountId of 0 marks the "no coupon" entry, which restores the plain
                    // product total and hides the reduction row.
                    if (coupon.getDiscountId() != 0) {
                        //显示优惠券
                        TextViewUtils.setTextSafely(tvCoupon, coupon.getFee() + "元优惠卷");

                        llTotalCoupon.setVisibility(View.VISIBLE);
                        TextViewUtils.setTextSafely(tvReduced, "-￥" + coupon.getFee());
                        TextViewUtils.setTextSafely(tvReduced, "-￥" + coupon.getFee());

                        totalPrice = productsTotal - coupon.getFee();
                        if (totalPrice < 0) {
                            totalPrice = 0;
                        }
                        TextViewUtils.setTextSafely(tvBottomTotal, totalPrice);

                    } else {
                        //设置成：不使用优惠券
                        TextViewUtils.setTextSafely(tvCoupon, "不使用优惠券");
                        llTotalCoupon.setVisibility(View.GONE);
                        totalPrice = productsTotal;
                        TextViewUtils.setTextSafely(tvBottomTotal, totalPrice);
                    }
                }
            }

        }).setOnBottomDialogDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (coupons != null && coupons.size() > 0) {
                    coupons.remove(coupons.size() - 1);
                }
            }
        }).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with request code 1001, result code 1002 and non-null data is taken; any
        // other result leaves receiverInfo as it was.
        if (requestCode == 1001
                && resultCode == 1002
                && data != null) {
            //编辑后的收货信息
            receiverInfo = data.getParcelableExtra("TRANSMIT_ENTITY");

            if (receiverInfo != null) {
                tvAddAddress.setVisibility(View.GONE);
                tvReceiverName.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
                tvAddressDetail.setVisibility(View.VISIBLE);

                TextViewUtils.setTextSafely(tvReceiverName, receiverInfo.name);
                TextViewUtils.setTextSafely(tvPhone, receiverInfo.phone);
                // Builds the displayed address from the province, city and county names followed
                // by the detail, joined without separators.
                StringBuffer address = new StringBuffer();
                address.append(receiverInfo.province.getProvinceName())
                        .append(receiverInfo.city.getCityName())
                        .append(receiverInfo.county.getCountyName())
                        .append(receiverInfo.detailAddress);
                TextViewUtils.setTextSafely(tvAddressDetail, address.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and cancels any pending requests posted under TAG before the
        // activity is torn down.
        EventBus.getDefault().unregister(this);
        HttpRequester.cancel(TAG);
        super.onDestroy();
    }

    /**
     * Opens the screen without an order ID, so submit creates a new order before paying.
     */
    public static void start(Context context, OrderInfo orderInfo) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", orderInfo);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for an order that already exists, so submit skips creation and pays orderId
     * directly.
     */
    public static void startWithId(Context context, OrderInfo orderInfo, int orderId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", orderInfo);
        intent.putExtra("TRANSMIT_ID", orderId);
        context.startActivity(intent);
    }

    /**
     * Carries the order to this screen as a Serializable intent extra. The products list is
     * declared as an ArrayList and the receiver fields are read only in only-pay mode.
     */
    public static final class OrderInfo implements Serializable {
        String receiverName;
        String receiverPhone;
        String receiverAddress;
        int flag;
        int type;
        ArrayList<OrderProduct> products;
        int mode;

        /**
         * New instances are always MODE_NORMAL until setMode is called.
         */
        public OrderInfo(int type, ArrayList<OrderProduct> products) {
            this.type = type;
            this.products = products;
            this.mode = MODE_NORMAL;
        }

        /**
         * Sets mode (MODE_NORMAL or MODE_ONLY_PAY).
         */
        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setReceiverName(String receiverName) {
            // A null input is stored as an empty string, so the text shown in only-pay mode is
            // never null.
            this.receiverName = receiverName == null ? "" : receiverName;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone == null ? "" : receiverPhone;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress == null ? "" : receiverAddress;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }

    /**
     * productType is the per-product server code that createOrder joins and the coupon query
     * sends. price is summed into the displayed and payable totals.
     */
    public static final class OrderProduct implements Serializable {

        int productType;
        String name;
        String coverUrl;
        float price;

        public OrderProduct(int productType, String name, String coverUrl, float price) {
            this.productType = productType;
            this.name = name;
            this.coverUrl = coverUrl;
            this.price = price;
        }
    }
}
