/*
 * Builds a dialog showing the user's sign-in count, a Monday-to-Sunday strip for the current week
 * with signed days marked, and one action button. setSignData must be called before the view is
 * built, because builderView reads signData without a null check; the setter replaces null with an
 * empty bean. Signed days are found by matching "yyyy-MM-dd" strings from getDateString against
 * the sign list. The action button dismisses the dialog and then forwards the click to the
 * external listener, and a tag on the button tells whether today is already in the list.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseSignResultEntity;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.AOP.click.SingleClick;
import com.ralvalor.mingui.widget.qumui.dialog.MingUIBaseDialogBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignInDialogBuilder extends MingUIBaseDialogBuilder<SignInDialogBuilder> {
    /**
     * Its sign list is a raw list of date strings, and each date's position in it gives the
     * running count shown under that day.
     */
    ResponseSignResultEntity.DataBean signData;
    public SignInDialogBuilder(Context context) {
        super(context);
    }

    public SignInDialogBuilder setSignData(ResponseSignResultEntity.DataBean signData){
        // Null becomes an empty bean, so later calls reach getSignList on a real object; a null
        // list there is treated as empty.
        if (signData == null){
            signData = new ResponseSignResultEntity.DataBean();
        }
        this.signData = signData;
        return this;
    }

    /*** 按钮点击 **/
    View.OnClickListener externalClickListener;
    public SignInDialogBuilder setOnSignClickListener(View.OnClickListener listener){
        this.externalClickListener = listener;
        return this;
    }
    /**
     * Dismisses before forwarding, so the external listener runs after the dialog is closed and
     * receives the button itself as v.
     */
    View.OnClickListener internalClickListener = new View.OnClickListener() {
        @Override
        @SingleClick
        public void onClick(View v) {
            if (mDialog != null){
                mDialog.dismiss();
            }
            if(externalClickListener != null){
                externalClickListener.onClick(v);
            }
        }
    };

    @Override
    protected View builderView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_signin_dialog,null);
        mView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null){
                    mDialog.dismiss();
                }
            }
        });

        TextView tvSignNum = (TextView) mView.findViewById(R.id.tvSignNum);
        // The count shown is the size of the whole list, covering every recorded date and not just
        // those in the current week.
        if (signData.getSignList() != null){
            TextViewUtils.setTextSafely(tvSignNum, signData.getSignList().size());
        }else {
            TextViewUtils.setTextSafely(tvSignNum, 0);
        }

        LinearLayout ll_seven_flag = (LinearLayout) mView.findViewById(R.id.ll_seven_flag_container);
        addSevenDayFlags(ll_seven_flag);

        /*** 签到/已答题 **/
        TextView tvSingOrKnow = (TextView) mView.findViewById(R.id.tvSign);
        // False by default and set to true only when today's date string is in the list; the
        // external listener can read it back from the clicked view. In that case the button also
        // turns grey with the alternate label.
        tvSingOrKnow.setTag(false);
        if (signData.getSignList() != null && signData.getSignList().contains(getDateString(0))){
            tvSingOrKnow.setTag(true);
            tvSingOrKnow.setBackgroundResource(R.drawable.shape_gray_raduis_5_bg);
            tvSingOrKnow.setTextColor(Color.parseColor("#999999"));
            tvSingOrKnow.setText("重新做题");
        }
        tvSingOrKnow.setOnClickListener(internalClickListener);
        return mView;
    }

    /*** 添加本周七天的签到标记**/
    private void addSevenDayFlags(LinearLayout ll_seven){
        // Returns with an empty strip when no data is set.
        if (signData == null){
            return;
        }
        List signDatas = signData.getSignList();
        if (signDatas == null){
            signDatas = new ArrayList();
        }
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; subtracting one gives Monday=1 through
        // Saturday=6 and Sunday=0, and Sunday is then remapped to 7 so the week starts on Monday.
        int currentDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) -1;
        // 周日为一周的第七天
        if (currentDayIndex == 0){
            currentDayIndex = 7;
        }
        // i runs 1 to 7 for Monday to Sunday, and dIndex = i - currentDayIndex is that day's
        // offset from today. Example: on a Wednesday currentDayIndex is 3, so i=1 gives -2
        // (Monday) and i=7 gives +4 (Sunday).
        for (int i = 1; i < 8; i++) {
            View flagView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_signin_seven_flag, ll_seven, false);
            TextView tvDayUpper = (TextView) flagView.findViewById(R.id.tvDayUpper);
            TextViewUtils.setTextSafely(tvDayUpper, getWeekdayName(i));

            TextView tvDayLower = (TextView) flagView.findViewById(R.id.tvDayLower);
            int dayOfMonth = getDayOfMonth(i);
            // Pads single-digit days to two characters, so 5 shows as "05".
            TextViewUtils.setTextSafely(tvDayLower, dayOfMonth < 10 ? ("0" + dayOfMonth): (dayOfMonth + ""));

            ImageView ivSigninFlag = (ImageView) flagView.findViewById(R.id.ivSigninFlag);
            View viewCircle = (View) flagView.findViewById(R.id.viewCircle);

            TextView tvSignDayNum = (TextView) flagView.findViewById(R.id.tvSigninDayNum);

            int dIndex = i - currentDayIndex;
            String dayDate = getDateString(dIndex);
            // Order matters: the signed/unsigned branch below runs after this one and overrides
            // the text colour, and for an unsigned day it also overrides the circle background.
            if (dIndex == 0){//今天
                tvDayLower.setTextColor(Color.parseColor("#FFFFFF"));
                viewCircle.setBackgroundResource(R.drawable.shape_signin_circle_focus);
            }else{
                tvDayLower.setTextColor(Color.parseColor("#333333"));
                tvDayLower.setBackgroundResource(R.drawable.shape_white_bg);
            }

            if (signDatas.contains(dayDate)){//已签到
                ivSigninFlag.setVisibility(View.VISIBLE);
                tvDayLower.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayLower.setBackgroundResource(R.drawable.shape_signin_today_bg);

                tvSignDayNum.setVisibility(View.VISIBLE);
                // Shows the date's position in the list plus one, so a date at index 2 shows "3天";
                // this reads as a running count only if the list is in sign-in order.
                TextViewUtils.setTextSafely(tvSignDayNum, (signDatas.indexOf(dayDate) + 1) + "天");
            }else{//尚未签到
                ivSigninFlag.setVisibility(View.INVISIBLE);
                viewCircle.setBackgroundResource(R.drawable.shape_signin_circle_normal);
                tvSignDayNum.setVisibility(View.INVISIBLE);
            }
            // Width 0 with weight 1 splits the container's width equally among the seven flags.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.weight = 1;
            params.width = 0;
            ll_seven.addView(flagView, params);
            // The outermost flags hide their outer side views: Monday hides its left one and
            // Sunday its right one.
            if (i == 1){
                flagView.findViewById(R.id.viewLeft).setVisibility(View.INVISIBLE);
            }

            if (i == 7){
                flagView.findViewById(R.id.viewRight).setVisibility(View.INVISIBLE);
            }
        }

    }

    /*** 获取当前时间前后dateIndex天日期 yyyy-MM-dd **/
    private String getDateString(int dateIndex) {
        // Returns the date dateIndex days from today as "yyyy-MM-dd", the same form matched
        // against the sign list; 0 gives today and -1 gives yesterday.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        Date date = null;

        Calendar ca = Calendar.getInstance();
        ca.setTime(d);
        // Calendar is lenient by default, so out-of-range days roll into the next month or year.
        // Example: on the 1st with dateIndex -2, DATE becomes -1, which lands on the
        // second-to-last day of the previous month.
        ca.set(Calendar.DATE, ca.get(Calendar.DATE) + dateIndex);
        try {
            date = fmt.parse(fmt.format(ca.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fmt.format(date);
    }

    /*** 获取dayOfWeek对应本周日期中的日 **/
    private int getDayOfMonth(int dayOfWeek) {
        // Repeats the Monday-first mapping used in addSevenDayFlags, so dayOfWeek 1 to 7 maps onto
        // this week's dates. Example: on Wednesday the 10th, dayOfWeek 1 returns 8 and 7 returns
        // 14, and lenient rollover handles month ends.
        Calendar calendar = Calendar.getInstance();
        int currentDayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (currentDayIndex == 0){
            currentDayIndex = 7;
        }
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + (dayOfWeek - currentDayIndex));
        return calendar.get(Calendar.DATE);
    }

    private String getWeekdayName(int dayOfWeek){
        // Returns null for any value outside 1 to 7; the strip only ever passes 1 to 7. Sunday is
        // labelled with the numeral seven, matching the Monday-first order.
        String result = null;
        switch (dayOfWeek){
            case 1:
            result = "一";
            break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            case 7:
                result = "七";
                break;
        }
        return result;
    }
}
