package com.example.administrator.livezhengren.view.bottom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The main screen's tab bar: one child per tab (home, learn center, circle, question bank, mine),
 * built here when the layout gives none. selectItem marks one child selected; a tap on a child
 * tells the listener its position.
 */
public class BottomNavigatorView extends LinearLayout {
    static final String[] TAB_TITLES = {"首页", "学习中心", "圈子", "题库", "我的"};
    static final int COLOR_NORMAL = Color.parseColor("#999999");
    static final int COLOR_SELECTED = Color.parseColor("#0DA357");

    private OnBottomNavigatorItemClickListener listener;

    public BottomNavigatorView(Context context) {
        this(context, null);
    }

    public BottomNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureTabs();
    }

    private void ensureTabs() {
        if (getChildCount() > 0) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (String title : TAB_TITLES) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setTextColor(COLOR_NORMAL);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnBottomNavigatorViewItemClickListener(OnBottomNavigatorItemClickListener listener) {
        this.listener = listener;
        ensureTabs();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BottomNavigatorView.this.listener != null) {
                        BottomNavigatorView.this.listener.onItemClick(position, v);
                    }
                }
            });
        }
    }

    public void selectItem(int position) {
        ensureTabs();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }
}
