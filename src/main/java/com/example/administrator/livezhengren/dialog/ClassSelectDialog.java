/*
 * Shows a bottom sheet where the user picks course resources from a three-column grid, sees the
 * price update, and confirms after accepting a purchase agreement. setInfo must be called before
 * the view is built, because buildView reads the info fields and seeds the selection. The grid's
 * click handler and the adapter's binding both work on the shared selected list: taps change the
 * list, then a full redraw restyles every cell from it. The confirm button passes that list to the
 * listener, but only while the agreement checkbox is ticked.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.extra.activity.HtmlActivity;
import com.example.administrator.livezhengren.project.video.activity.ClassDetailActivity;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.span.clickspan.QMUITouchableSpan;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;
import com.ralvalor.mingui.widget.qumui.textview.QMUISpanTouchFixTextView;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectDialog extends QMUIBaseBottomSheetBuilder {
    /**
     * Shared by the click handler, the adapter's binding and the confirm callback. setInfo seeds
     * it with the first item, and the click rules keep it from ending up empty after a tap.
     */
    ArrayList<ClassDetailActivity.ClassDetailItem> selected = new ArrayList<>();//当前选中资源
    OnClassSelectListener listener;
    ClassSelectData info;
    TextView priceView;

    public ClassSelectDialog(Context context) {
        super(context);
    }

    /**
     * Must run before the sheet's view is built, since buildView reads the fields of info. A null
     * argument is replaced by an empty data object so those reads still work. A default selection
     * is only made when the item list is non-empty.
     */
    public ClassSelectDialog setInfo(ClassSelectData info) {
        if (info == null) {
            info = new ClassSelectData(new ArrayList<>(), "", "", 0, "", 0, "", false);
        }
        this.info = info;
        if (info.items.size() > 0) {
            selected.add(info.items.get(0));//默认选中第一项
        }
        return this;
    }

    public ClassSelectDialog setListener(OnClassSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_classdetail_selectres_dialog, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        ImageView ivCover = view.findViewById(R.id.ivCover);
        ImageLoaderUtil.loadRounderImage(ivCover, info.cover, ivCover, 5, RoundedCornersTransformation.CornerType.ALL);
        TextViewUtils.setTextSafely((TextView) view.findViewById(R.id.tvName), info.name);
        // Kept in a field so the item click handler can rewrite the total after each selection
        // change.
        priceView = view.findViewById(R.id.tvPrice);
        TextViewUtils.setTextSafely(priceView, "￥" + info.price);
        RecyclerView rvContent = view.findViewById(R.id.rvContent);
        // Lays the resource items out three per row.
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        ClassSelectAdapter adapter = new ClassSelectAdapter(info.items);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassDetailActivity.ClassDetailItem item = (ClassDetailActivity.ClassDetailItem) adapter.getData().get(position);
                // Items with isBuy other than 0 ignore taps, so they never enter selected through
                // this handler.
                if (item.getIsBuy() == 0) {//未购买的资源
                    // Position 0 acts as an exclusive choice: tapping it replaces any combination
                    // with itself alone.
                    if (position == 0) {//点击的是第一项
                        selected.clear();
                        selected.add(item);
                    } else {//点击的是其它项
                        ClassDetailActivity.ClassDetailItem firstItem = (ClassDetailActivity.ClassDetailItem) adapter.getData().get(0);//第一项
                        // A tap on any other item first drops the first item, then toggles the
                        // tapped one. So after such a tap, the first item and other items are not
                        // left selected together unless the collapse below applies.
                        selected.remove(firstItem);
                        if (selected.contains(item)) {
                            selected.remove(item);
                        } else {
                            selected.add(item);
                        }
                        //除第一项外已全部选中时，改为只选第一项
                        if (selected.size() == adapter.getData().size() - 1) {
                            // With four items, picking positions 1 and 2 leaves two selected.
                            // Picking 3 makes three, which equals 4 - 1, so the selection
                            // collapses to the first item alone.
                            selected.clear();
                            selected.add(firstItem);
                        }
                        // Toggling off the last chosen item would leave nothing, so the first item
                        // is restored as the fallback.
                        if (selected.size() == 0) {
                            selected.add(firstItem);
                        }
                    }
                    // Redraws every cell because bindItemView reads selected for each one, not
                    // just the tapped cell.
                    adapter.notifyDataSetChanged();
                    if (selected.size() == 1 && selected.get(0).getResourceId() == 0) {//只选中了resourceId为0的一项
                        TextViewUtils.setTextSafely(priceView, "￥" + info.price);
                    } else {
                        // Otherwise the total is the sum of discount prices. For example, items at
                        // 30 and 49.5 show ￥79.5. Float concatenation keeps a decimal, so 30 + 50
                        // shows ￥80.0.
                        float price = 0;
                        for (int index = 0; index < selected.size(); index++) {
                            price += selected.get(index).getDiscountPrice();
                        }
                        TextViewUtils.setTextSafely(priceView, "￥" + price);
                    }
                }
            }
        });
        // Without a protocol URL the agreement row is hidden; the agreement text below is still
        // built.
        if (TextUtils.isEmpty(info.protocolUrl)) {
            ViewUtils.setVisibilityValue((LinearLayout) view.findViewById(R.id.llProtocol), View.GONE);
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("关于").append(info.organization).append(info.name).append("政策，请仔细阅读")
                .append('《').append(info.courseNo).append(info.name).append("购课协议》");
        String html = stringBuffer.toString();
        // The clickable span runs from the opening 《 through the closing 》, and indexEnd adds one
        // because the span end is exclusive. With organization A, name B and courseNo 12, the text
        // is 关于AB政策，请仔细阅读《12B购课协议》 and only 《12B购课协议》 opens the protocol URL.
        int indexStart = html.indexOf('《');
        int indexEnd = html.indexOf('》') + 1;
        QMUISpanTouchFixTextView priceDesc = view.findViewById(R.id.tv_buy_protocol);
        SpannableString ss = new SpannableString(html);
        ss.setSpan(new QMUITouchableSpan(Color.parseColor("#333333"), Color.parseColor("#333333"), 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                HtmlActivity.openUrl(mContext, info.protocolUrl, "购课协议");
            }
        }, indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceDesc.setMovementMethodDefault();
        priceDesc.setText(ss);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        ((TextView) view.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation requires the agreement checkbox. The listener receives the selected
                // list itself, not a copy.
                if (checkBox.isChecked()) {
                    if (listener != null) {
                        listener.onSelected(selected);
                    }
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else {
                    ToastUtils.show(R.string.msg_buy_protocol);
                }
            }
        });
        return view;
    }

    /**
     * Input for the sheet. items fills the grid, and price is shown at first and whenever only the
     * resourceId 0 item is chosen. organization, name and courseNo build the agreement sentence,
     * while protocolUrl both shows that row and is opened by the span.
     */
    public static final class ClassSelectData {
        ArrayList<ClassDetailActivity.ClassDetailItem> items;
        String cover;
        String name;
        float price;
        String organization;//机构名称
        int courseNo;//课程编号
        String protocolUrl;//购课协议
        boolean enabled;

        public ClassSelectData(ArrayList<ClassDetailActivity.ClassDetailItem> items, String cover, String name, float price,
                               String organization, int courseNo, String protocolUrl, boolean enabled) {
            this.items = items;
            this.cover = cover;
            this.name = name;
            this.price = price;
            this.organization = organization;
            this.courseNo = courseNo;
            this.protocolUrl = protocolUrl;
            this.enabled = enabled;
        }
    }

    public interface OnClassSelectListener {
        void onSelected(ArrayList<ClassDetailActivity.ClassDetailItem> items);
    }

    /**
     * An inner class so binding can read the outer dialog's selected list.
     */
    class ClassSelectAdapter extends BaseQuickAdapter<ClassDetailActivity.ClassDetailItem, BaseViewHolder> {

        public ClassSelectAdapter(@Nullable List<ClassDetailActivity.ClassDetailItem> data) {
            super(R.layout.item_class_detail_selectres_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassDetailActivity.ClassDetailItem item) {
            bindItemView(helper, item);
        }

        protected void bindItemView(BaseViewHolder helper, ClassDetailActivity.ClassDetailItem item) {
            // Casts the root view, so the item layout's root must be a TextView.
            TextView textView = (TextView) helper.itemView;
            TextViewUtils.setTextSafely(textView, item.getResourceName());
            // Bought state is checked first, so a bought item gets the bought style even if it is
            // in selected.
            if (item.getIsBuy() == 1) {//已购买
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setBackgroundResource(R.drawable.shape_classdetail_selectres_item_bg);
            } else if (selected.contains(item)) {//选中状态
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.shape_maincolor_radius_15_bg);
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.shape_classdetail_selectres_item_bg);
            }
        }
    }
}
