package com.example.administrator.livezhengren.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.example.administrator.livezhengren.model.response.ResponseExamNoteDetailEntity;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.note.activity.NoteContentActivity;
import com.example.administrator.livezhengren.project.person.activity.EditAddressActivity;
import com.example.administrator.livezhengren.project.person.activity.LoginActivity;
import com.example.administrator.livezhengren.project.video.VideoTestSupport;
import com.example.administrator.livezhengren.project.video.activity.BookAppreciationActivity;
import com.example.administrator.livezhengren.project.video.activity.ClassDetailActivity;
import com.example.administrator.livezhengren.project.video.activity.ConfirmOrderActivity;
import com.example.administrator.livezhengren.project.exam.activity.VipExamDetailActivity;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The core dialogs as their screens open them: claiming a coupon (CORE-26), mailing a note (CORE-27), the
 * checkout's coupon and payment pickers (CORE-28), the purchase pickers (CORE-29), the book activation code
 * (CORE-30) and the address picker (CORE-31).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreDialogsTest extends VideoTestSupport {

    private static void click(View view) {
        UserTap.tap(view);
    }

    private static Dialog awaitDialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The i-th row of the dialog's list, scrolled to as a user does. */
    private static View row(Dialog dialog, int i) {
        RecyclerView list = dialog.findViewById(R.id.rvContent);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        return UserTap.row(list, i, 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private ClassDetailActivity classDetail() {
        Intent intent = new Intent(app, ClassDetailActivity.class);
        intent.putExtra("TRANSMIT_ID", 101);
        ClassDetailActivity detail = open(ClassDetailActivity.class, intent);
        await(() -> text(detail, R.id.tv_name).length() > 0);
        return detail;
    }

    /**
     * The screen's own view with the id: the order rows hold hidden views under the screen's ids
     * (tv_coupon, tv_submit), which findViewById would meet first.
     */
    private static View button(Activity activity, int id) {
        ArrayList<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        for (View view : found) {
            if (view.hasOnClickListeners()) {
                return view;
            }
        }
        throw new AssertionError("no tappable view " + id);
    }

    private static void collect(View view, int id, ArrayList<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void core26_claimAProductCoupon() {
        logIn(1002);
        ClassDetailActivity detail = classDetail();
        assertEquals("￥100", text(detail, R.id.tv_least_coupon));
        tap(detail, R.id.tv_getCoupon);
        Dialog sheet = awaitDialog();
        View first = row(sheet, 0);
        assertEquals("50.0", text(first, R.id.tvFee));
        assertEquals("订单金额满300.0元可用", text(first, R.id.tvUserule));
        assertEquals("有效期 2026-12-01-2027-06-30", text(first, R.id.tvValidDate));
        assertEquals("100.0", text(row(sheet, 1), R.id.tvFee));

        click(first.findViewById(R.id.tvGetCoupon));
        awaitToast("领取成功");
        assertFalse(sheet.isShowing());

        // the server keeps the claim: the same coupon is refused the second time, and the sheet stays
        tap(detail, R.id.tv_getCoupon);
        Dialog again = awaitDialog();
        click(row(again, 0).findViewById(R.id.tvGetCoupon));
        awaitToast("您已领取过该优惠券");
        assertTrue(again.isShowing());

        // logged out: the login screen instead of a claim
        MingToolSPHelper.getInstance("SP_NAME_USER").clear();
        click(row(again, 1).findViewById(R.id.tvGetCoupon));
        assertEquals(app.getString(R.string.msg_no_login), toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void core27_emailANoteToMyself() {
        logIn(1001);
        ResponseExamNoteDetailEntity.DataBean.ExamNoteBean note = new ResponseExamNoteDetailEntity.DataBean.ExamNoteBean();
        note.setId(401);
        Intent intent = new Intent(app, NoteContentActivity.class);
        intent.putExtra("TRANSMIT_ENTITY", note);
        NoteContentActivity content = open(NoteContentActivity.class, intent);
        tap(content, R.id.tv_print);
        Dialog dialog = awaitDialog();
        TextView email = dialog.findViewById(R.id.etEmail);
        click(dialog.findViewById(R.id.tvConfirm));
        assertEquals("请输入邮箱地址", toast());
        email.setText("zhang.example.com");
        click(dialog.findViewById(R.id.tvConfirm));
        assertEquals("请输入正确格式的邮箱", toast());
        assertTrue(dialog.isShowing());
        email.setText(" zhang@mail.example.com ");
        click(dialog.findViewById(R.id.tvConfirm));
        assertFalse(dialog.isShowing());
        awaitToast("发送成功");
    }

    @Test
    public void core28_checkoutCouponAndPaymentPickers() throws Exception {
        logIn(1002);
        ask("{\"method\":\"FetchDiscount\",\"studentId\":1002,\"discountId\":801}");
        ClassDetailActivity detail = classDetail();
        tap(detail, R.id.tv_buy);
        Dialog buy = awaitDialog();
        click(buy.findViewById(R.id.checkbox));
        click(buy.findViewById(R.id.tv_confirm));
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, nextStarted());
        assertEquals("1680.0", text(order, R.id.tv_bottom_total));

        // coupons: the one claimed, then "none", which is chosen until another row is tapped
        click(button(order, R.id.tv_coupon));
        Dialog coupons = awaitDialog();
        assertEquals("选择优惠券", text(coupons.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("50.0元优惠卷", text(row(coupons, 0), R.id.tvName));
        assertEquals("不使用优惠券", text(row(coupons, 1), R.id.tvName));
        assertEquals(View.VISIBLE, row(coupons, 1).findViewById(R.id.ivSelectFlag).getVisibility());
        click(row(coupons, 0));
        assertEquals(View.VISIBLE, row(coupons, 0).findViewById(R.id.ivSelectFlag).getVisibility());
        assertEquals(View.INVISIBLE, row(coupons, 1).findViewById(R.id.ivSelectFlag).getVisibility());
        click(coupons.findViewById(R.id.tvConfirm));
        assertFalse(coupons.isShowing());
        assertEquals("50.0元优惠卷", ((TextView) button(order, R.id.tv_coupon)).getText().toString());
        assertEquals("1630.0", text(order, R.id.tv_bottom_total));

        // payment: nothing chosen is refused; one mark at a time; the choice goes on to payment
        click(button(order, R.id.tv_submit));
        Dialog pay = awaitDialog();
        assertEquals("￥1630.0", text(pay.getWindow().getDecorView(), R.id.tvPrice));
        assertEquals(View.GONE, pay.findViewById(R.id.tvScore).getVisibility());
        click(pay.findViewById(R.id.tvConfirm));
        assertEquals("请选择支付方式", toast());
        click(pay.findViewById(R.id.rlAliPay));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ivAliPay).getVisibility());
        click(pay.findViewById(R.id.rlAccountSumPay));
        assertEquals(View.GONE, pay.findViewById(R.id.ivAliPay).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ivAccountSumPay).getVisibility());
        click(pay.findViewById(R.id.tvConfirm));
        assertFalse(pay.isShowing());
        awaitToast("账户余额不足");
    }

    @Test
    public void core29_purchasePickers() {
        logIn(1002);
        ClassDetailActivity detail = classDetail();
        tap(detail, R.id.tv_buy);
        Dialog sheet = awaitDialog();
        TextView price = sheet.findViewById(R.id.tvPrice);
        assertEquals("￥1680.0", price.getText().toString());
        assertEquals("药学专业知识一", ((TextView) row(sheet, 1)).getText().toString());
        assertEquals(Color.WHITE, ((TextView) row(sheet, 0)).getCurrentTextColor());
        click(row(sheet, 1));
        assertEquals("￥980.0", price.getText().toString());
        // every single subject chosen is the whole course again
        click(row(sheet, 2));
        assertEquals("￥1680.0", price.getText().toString());
        assertEquals(Color.WHITE, ((TextView) row(sheet, 0)).getCurrentTextColor());
        click(row(sheet, 2));
        assertEquals("￥980.0", price.getText().toString());

        UserTap.tapText(sheet.findViewById(R.id.tv_buy_protocol), "购课协议");
        Intent agreement = nextStarted();
        assertEquals(HtmlActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("购课协议", agreement.getStringExtra("TRANSMIT_STRING"));
        click(sheet.findViewById(R.id.tv_confirm));
        assertEquals(app.getString(R.string.msg_buy_protocol), toast());
        click(sheet.findViewById(R.id.checkbox));
        assertTrue(((CheckBox) sheet.findViewById(R.id.checkbox)).isChecked());
        click(sheet.findViewById(R.id.tv_confirm));
        assertFalse(sheet.isShowing());
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, nextStarted());
        assertEquals("980.0", text(order, R.id.tv_bottom_total));

        // the VIP bank's picker: confirm orders and leaves the sheet open
        Intent intent = new Intent(app, VipExamDetailActivity.class);
        intent.putExtra("TRANSMIT_ID", 701);
        VipExamDetailActivity vip = open(VipExamDetailActivity.class, intent);
        await(() -> text(vip, R.id.tv_name).length() > 0);
        tap(vip, R.id.tv_buy);
        Dialog chapters = awaitDialog();
        // a bank of one chapter is sold whole only
        assertEquals("￥99.0", text(chapters.getWindow().getDecorView(), R.id.tvPrice));
        assertEquals("全套课程", ((TextView) row(chapters, 0)).getText().toString());
        click(chapters.findViewById(R.id.tv_confirm));
        assertTrue(chapters.isShowing());
        assertEquals(ConfirmOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void core30_bookActivationCode() throws Exception {
        logIn(1001);
        BookAppreciationActivity books = open(BookAppreciationActivity.class, new Intent(app, BookAppreciationActivity.class));
        Dialog dialog = awaitDialog();
        TextView code = dialog.findViewById(R.id.etVerficationCode);
        click(dialog.findViewById(R.id.tvSubmit));
        assertEquals("请输入激活码", toast());
        code.setText("NOSUCHCODE");
        click(dialog.findViewById(R.id.tvSubmit));
        awaitToast("激活码无效或已被使用");
        assertTrue(dialog.isShowing());

        // a device with a dialer: the phone link dials the number it shows
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "DialtactsActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-123-4567")), dialer);
        UserTap.tapText(dialog.findViewById(R.id.tvWayTwo), "400-123-4567");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-123-4567", dial.getDataString());

        code.setText("  BOOK2027 ");
        click(dialog.findViewById(R.id.tvSubmit));
        awaitToast("绑定成功");
        assertFalse(dialog.isShowing());

        // bound on the server: the next visit asks for no code; closing an unbound visit leaves the page
        ShadowDialog.reset();
        BookAppreciationActivity again = open(BookAppreciationActivity.class, new Intent(app, BookAppreciationActivity.class));
        Fragment free = again.getSupportFragmentManager().findFragmentById(R.id.flContent);
        java.lang.reflect.Field bound = free.getClass().getDeclaredField("isBound");
        bound.setAccessible(true);
        await(() -> bound.getBoolean(free));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        logIn(1002);
        BookAppreciationActivity other = open(BookAppreciationActivity.class, new Intent(app, BookAppreciationActivity.class));
        Dialog unbound = awaitDialog();
        click(unbound.findViewById(R.id.ivClose));
        assertTrue(other.isFinishing());
        assertNotNull(books);
    }

    @Test
    public void core31_provinceCityCountyPicker() {
        logIn(1001);
        Intent intent = new Intent(app, EditAddressActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", 1);
        EditAddressActivity edit = open(EditAddressActivity.class, intent);
        tap(edit, R.id.llProvince);
        Dialog provinces = awaitDialog();
        assertEquals("河南省", text(row(provinces, 1), R.id.tvName));
        click(row(provinces, 1));
        assertFalse(provinces.isShowing());
        assertEquals("河南省", text(edit, R.id.tvProvince));

        tap(edit, R.id.llCity);
        Dialog cities = awaitDialog();
        assertEquals("郑州市", text(row(cities, 0), R.id.tvName));
        click(row(cities, 1));
        assertEquals("洛阳市", text(edit, R.id.tvCity));

        // reopened, each level is titled by its kind and marks the current choice
        tap(edit, R.id.llCity);
        Dialog again = awaitDialog();
        assertEquals("选择城市", text(again.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(Color.parseColor("#02C260"), ((TextView) row(again, 1).findViewById(R.id.tvName)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) row(again, 0).findViewById(R.id.tvName)).getCurrentTextColor());
        click(again.findViewById(R.id.iv_close));
        tap(edit, R.id.llProvince);
        Dialog province = awaitDialog();
        assertEquals("选择省份", text(province.getWindow().getDecorView(), R.id.tv_title));
        click(row(province, 0));
        assertEquals("北京市", text(edit, R.id.tvProvince));
        assertEquals("请选择城市", text(edit, R.id.tvCity));

        tap(edit, R.id.llCity);
        click(row(awaitDialog(), 0));
        tap(edit, R.id.llCounty);
        Dialog counties = awaitDialog();
        assertEquals("海淀区", text(row(counties, 1), R.id.tvName));
        click(row(counties, 1));
        assertEquals("海淀区", text(edit, R.id.tvCounty));
    }
}
