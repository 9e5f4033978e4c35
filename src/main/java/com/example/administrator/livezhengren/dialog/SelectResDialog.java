/*
 * Bottom sheet for choosing which chapters of a class to buy, showing the cover, the name and a
 * live price. The first data item acts as the whole-class choice. It is selected by default, and
 * selecting all other items, or none, falls back to it. selectedItems is shared by the click
 * handler, the adapter's rendering and the confirm callback, so every change is followed by a full
 * refresh. setContent must be called before buildView, which reads content without a null check.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.project.exam.activity.VipExamDetailActivity;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.image.glide.ImageLoaderUtil;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;

import java.util.ArrayList;
import java.util.List;

public class SelectResDialog extends QMUIBaseBottomSheetBuilder{

    /**
     * Not null once setContent has run; a null argument is replaced by an empty entity with price
     * 0.
     */
    SelectResContentEntity content;
    /**
     * Kept as a field so the item click handler can rewrite the total.
     */
    TextView priceView;
    SelectResConfirmListener confirmListener;
    /**
     * The current choice handed to the confirm listener; it holds either item 0 alone or one or
     * more other items, never both.
     */
    ArrayList<VipExamDetailActivity.ChapterItem> selectedItems = new ArrayList<VipExamDetailActivity.ChapterItem>();

    public SelectResDialog(Context context) {
        super(context);
    }

    public SelectResDialog setConfirmListener(SelectResConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public SelectResDialog setContent(SelectResContentEntity content) {
        this.content = content == null? new SelectResContentEntity(new ArrayList<>(),"","",0,false) : content;
        // Item 0 is preselected so the sheet opens with the whole class chosen; an empty list
        // leaves nothing selected.
        if(this.content.datas.size()>0){
            selectedItems.add(this.content.datas.get(0));
        }
        return this;
    }

    public interface SelectResConfirmListener{
        public void onConfirm(ArrayList<VipExamDetailActivity.ChapterItem> items);
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_examdetail_selectres_dialog,null);
        View ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        ImageView iv = view.findViewById(R.id.ivCover);
        ImageLoaderUtil.loadRounderImage(iv, this.content.classCover, iv, 5, RoundedCornersTransformation.CornerType.ALL);
        TextView tvName = view.findViewById(R.id.tvName);
        TextViewUtils.setTextSafely(tvName, this.content.className);
        priceView = view.findViewById(R.id.tvPrice);
        TextViewUtils.setTextSafely(priceView,"￥"+this.content.classPrice);
        RecyclerView recyclerView = view.findViewById(R.id.rvContent);
        // Items are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        SelectResAdapter selectResAdapter = new SelectResAdapter(this.content.datas);
        recyclerView.setAdapter(selectResAdapter);
        selectResAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                VipExamDetailActivity.ChapterItem item = (VipExamDetailActivity.ChapterItem)baseQuickAdapter.getData().get(position);
                // Taps on items whose isBuy is not 0 are ignored, and the adapter greys those
                // items out.
                if(item.getIsBuy() == 0){
                    // Tapping item 0 replaces any chapter selection with the whole class.
                    if(position == 0){
                        selectedItems.clear();
                        selectedItems.add(item);
                    }else{
                        VipExamDetailActivity.ChapterItem zeroItem = (VipExamDetailActivity.ChapterItem) baseQuickAdapter.getData().get(0);
                        // A chapter tap first drops item 0, then toggles the tapped chapter in or
                        // out.
                        selectedItems.remove(zeroItem);
                        if(selectedItems.contains(item)){
                            selectedItems.remove(item);
                        }else{
                            selectedItems.add(item);
                        }
                        // Choosing every item except item 0 collapses the selection to item 0. For
                        // example, with four items, selecting items 1, 2 and 3 gives size 3 == 4 -
                        // 1, so the list becomes just item 0.
                        if(selectedItems.size() == baseQuickAdapter.getData().size()-1){
                            selectedItems.clear();
                            selectedItems.add(zeroItem);
                        }
                        // Deselecting the last chapter falls back to item 0, so the selection is
                        // never left empty.
                        if(selectedItems.size() == 0){
                            selectedItems.add(zeroItem);
                        }
                    }
                    // A full refresh is needed because one tap can change the look of several
                    // cells, not just the tapped one.
                    baseQuickAdapter.notifyDataSetChanged();
                    // A single item with chapter id 0 shows the class price. Otherwise the chapter
                    // prices are summed as a float; for example, 10 and 20.5 show "￥30.5".
                    if(selectedItems.size() == 1 && selectedItems.get(0).getChapterId() == 0){
                        TextViewUtils.setTextSafely(priceView,"￥"+content.classPrice);
                    }else{
                        float price =0;
                        for(int i=0;i<selectedItems.size();i++){
                            price += selectedItems.get(i).getPrice();
                        }
                        TextViewUtils.setTextSafely(priceView,"￥"+price);
                    }
                }
            }
        });
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(confirmListener != null){
                    // Hands over the list object itself, so later taps in the sheet change what
                    // the listener holds.
                    confirmListener.onConfirm(selectedItems);
                }
            }
        });
        return view;
    }

    /**
     * Renders each chapter name in a cell whose colours show the bought, selected or plain state,
     * reading the dialog's selectedItems.
     */
    class SelectResAdapter extends BaseQuickAdapter<VipExamDetailActivity.ChapterItem,BaseViewHolder> {

        public SelectResAdapter(@Nullable List<VipExamDetailActivity.ChapterItem> data) {
            super(R.layout.item_class_detail_selectres_dialog,data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VipExamDetailActivity.ChapterItem item) {
            renderItem(baseViewHolder,item);
        }

        protected void renderItem(BaseViewHolder helper, VipExamDetailActivity.ChapterItem item) {
            TextView itemView = (TextView) helper.itemView;
            TextViewUtils.setTextSafely(itemView,item.getName());
            // Bought state is checked first, so a bought item never shows as selected.
            if(item.getIsBuy() == 1){//已经购买
                itemView.setTextColor(Color.parseColor("#999999"));
                itemView.setBackgroundResource(R.drawable.shape_classdetail_selectres_item_bg);
            }else{
                if(selectedItems.contains(item)){
                    itemView.setTextColor(Color.WHITE);
                    itemView.setBackgroundResource(R.drawable.shape_vipexamchapter_radius_15_bg);
                }else{
                    itemView.setTextColor(Color.parseColor("#333333"));
                    itemView.setBackgroundResource(R.drawable.shape_classdetail_selectres_item_bg);
                }
            }
        }
    }

    /**
     * Holds the sheet's data; datas lists the choosable items, and item 0 is treated as the
     * whole-class choice.
     */
    public static final class SelectResContentEntity{
        ArrayList<VipExamDetailActivity.ChapterItem> datas;
        String classCover;
        String className;
        float classPrice;
        boolean overBuyRes;

        public SelectResContentEntity(ArrayList<VipExamDetailActivity.ChapterItem> datas, String classCover, String className, float classPrice,boolean overBuyRes) {
            this.datas = datas;
            this.classCover = classCover;
            this.className = className;
            this.classPrice = classPrice;
            this.overBuyRes = overBuyRes;
        }

        @Override
        public String toString() {
            return "SelectResContentEntity{" +
                    "datas=" + datas +
                    ", classCover='" + classCover + '\'' +
                    ", className='" + className + '\'' +
                    ", classPrice=" + classPrice +
                    ", isOverBuyRes=" + overBuyRes +
                    '}';
        }
    }
}
