/*
 * Binds RankingListActivity to its layout. The constructor looks up the empty view and seven
 * statistic text views by id and writes them into the activity. It then installs one click handler
 * on each of four icons, back plus the three ranking buttons, and all of them forward the tapped
 * view to onViewClicked, which tells them apart by id. Each clickable view is also kept in its own
 * field, so unbind can null the activity's fields and detach all four listeners.
 */
package com.example.administrator.livezhengren.project.extra.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.livezhengren.R;
import com.ralvalor.mingui.widget.qumui.MimgUIEmptyView;

public class RankingListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses a null value to detect a repeated
     * call.
     */
    private RankingListActivity target;

    /**
     * These four are held only so unbind can remove the listeners it set, and they are null after
     * unbind.
     */
    private View ivBackView;
    private View ivStudytimeRankingView;
    private View ivLoginnumRankingView;
    private View ivDoexamnumRankingView;

    @UiThread
    public RankingListActivity_ViewBinding(RankingListActivity target) {
        // The decor view is the search root, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws at bind time, and the quoted text names the field
        // in the message.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", MimgUIEmptyView.class);
        target.tvStudytimeDay = Utils.findRequiredViewAsType(source, R.id.tv_studytime_day, "field 'tvStudytimeDay'", TextView.class);
        target.tvStudytimeWeek = Utils.findRequiredViewAsType(source, R.id.tv_studytime_week, "field 'tvStudytimeWeek'", TextView.class);
        target.tvStudytimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_studytime_total, "field 'tvStudytimeTotal'", TextView.class);
        target.tvLoginnumTotal = Utils.findRequiredViewAsType(source, R.id.tv_loginnum_total, "field 'tvLoginnumTotal'", TextView.class);
        target.tvDoexamnumDay = Utils.findRequiredViewAsType(source, R.id.tv_doexamnum_day, "field 'tvDoexamnumDay'", TextView.class);
        target.tvDoexamnumWeek = Utils.findRequiredViewAsType(source, R.id.tv_doexamnum_week, "field 'tvDoexamnumWeek'", TextView.class);
        target.tvDoexamnumTotal = Utils.findRequiredViewAsType(source, R.id.tv_doexamnum_total, "field 'tvDoexamnumTotal'", TextView.class);
        // The shared local is reused for each clickable icon, so its value is copied into a
        // dedicated field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the previous one has
        // been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing the clicked view lets one activity method serve all four icons by
                // switching on its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_studytime_ranking, "method 'onViewClicked'");
        ivStudytimeRankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_loginnum_ranking, "method 'onViewClicked'");
        ivLoginnumRankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_doexamnum_ranking, "method 'onViewClicked'");
        ivDoexamnumRankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingListActivity target = this.target;
        // Clearing target first means a second unbind fails here instead of running on nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which the list screen's reply handler
        // checks before touching them.
        target.emptyLayout = null;
        target.tvStudytimeDay = null;
        target.tvStudytimeWeek = null;
        target.tvStudytimeTotal = null;
        target.tvLoginnumTotal = null;
        target.tvDoexamnumDay = null;
        target.tvDoexamnumWeek = null;
        target.tvDoexamnumTotal = null;

        // Detaching each listener releases the anonymous classes' references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivStudytimeRankingView.setOnClickListener(null);
        ivStudytimeRankingView = null;
        ivLoginnumRankingView.setOnClickListener(null);
        ivLoginnumRankingView = null;
        ivDoexamnumRankingView.setOnClickListener(null);
        ivDoexamnumRankingView = null;
    }
}
