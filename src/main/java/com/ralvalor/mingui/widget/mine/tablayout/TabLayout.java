package com.ralvalor.mingui.widget.mine.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 顶部 tab 栏，setupWithViewPager 后 tab 取 adapter 的 getPageTitle，随 ViewPager 切换。
 * Hands on to the design library's TabLayout, which does all of this.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
