package com.example.administrator.livezhengren.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.UserTap;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The list screens' empty view: loading, "no content" with retry, no button, hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyViewUtilsTest {

    @Test
    public void statesShowTheirPartsOnly() {
        MimgUIEmptyView emptyView = new MimgUIEmptyView(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.setupActivity(Activity.class);
        screen.setContentView(emptyView);
        View loading = emptyView.findViewById(R.id.mingui_empty_view_loading);
        View image = emptyView.findViewById(R.id.mingui_empty_view_image);
        TextView detail = emptyView.findViewById(R.id.mingui_empty_view_detail);
        TextView button = emptyView.findViewById(R.id.mingui_empty_view_button);

        EmptyViewUtils.showLoading(emptyView);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.GONE, button.getVisibility());

        final int[] retries = {0};
        EmptyViewUtils.showNoContent(emptyView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries[0]++;
            }
        });
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals("暂无内容，请逛逛其他栏目", detail.getText().toString());
        assertEquals("点击重试", button.getText().toString());
        UserTap.tap(button);
        assertEquals(1, retries[0]);

        EmptyViewUtils.showNoContentNoButton(emptyView, null);
        assertEquals(View.GONE, button.getVisibility());

        EmptyViewUtils.hideEmptyView(emptyView);
        assertEquals(View.GONE, emptyView.getVisibility());
    }
}
