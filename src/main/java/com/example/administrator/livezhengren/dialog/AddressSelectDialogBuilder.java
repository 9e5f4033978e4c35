/*
 * Builds a bottom sheet listing provinces, cities or counties from a list the caller supplies, and
 * highlights the entry matching an earlier choice. setAddressData must run before the sheet is
 * built, because buildView reads addressList and selectedItem to pick the title and fill the inner
 * adapter. Tapping a row hands that row's item to the select listener and then dismisses the
 * sheet, while the close icon only dismisses. The list and the selected item are expected to share
 * one entity type, because the adapter casts selectedItem to the type of each row.
 */
package com.example.administrator.livezhengren.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.model.response.ResponseCityEntity;
import com.example.administrator.livezhengren.model.response.ResponseCountyEntity;
import com.example.administrator.livezhengren.model.response.ResponseProvinceEntity;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.ralvalor.mingui.widget.qumui.dialog.bottom.QMUIBaseBottomSheetBuilder;

import java.util.List;

public class AddressSelectDialogBuilder extends QMUIBaseBottomSheetBuilder {
    /**
     * Raw list of row items, handed to the adapter as is; each element's runtime type decides
     * which of the three entity branches its row takes.
     */
    List addressList;
    /**
     * The earlier choice, or null; its runtime type sets the sheet title and its id marks the
     * highlighted row.
     */
    Object selectedItem;

    public AddressSelectDialogBuilder(Context context) {
        super(context);
    }

    /*** 省市区数据 **/
    public AddressSelectDialogBuilder setAddressData(List datas, Object selectedItem){
        // Keeps references without copying them; both are read only when buildView runs, so
        // replacing them after the sheet is built does not change the rows shown.
        this.addressList = datas;
        this.selectedItem = selectedItem;
        return this;
    }


    public interface OnAddressSelectListener{
        void onSelect(Object select);
    }
    /**
     * Read when a row is clicked, not at build time, so it can be set before or after buildView.
     */
    OnAddressSelectListener selectListener;
    public AddressSelectDialogBuilder setOnAddressSelectListener(OnAddressSelectListener listener){
        this.selectListener = listener;
        return this;
    }


    @Override
    protected View buildView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_select_address_dialog,null);
        mView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        TextView tv_title = (TextView) mView.findViewById(R.id.tv_title);
        // The title follows selectedItem's type; with a null or other selected item, the layout's
        // own title text stays.
        if (selectedItem instanceof ResponseProvinceEntity.DataBean){
            tv_title.setText("选择省份");
        }else if (selectedItem instanceof ResponseCityEntity.DataBean){
            tv_title.setText("选择城市");
        }else if (selectedItem instanceof ResponseCountyEntity.DataBean){
            tv_title.setText("选择区县");
        }
        RecyclerView rvContent = (RecyclerView) mView.findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is an inner class, so its convert reads this builder's selectedItem
        // directly.
        AddressAdapter addressAdapter = new AddressAdapter(addressList);
        rvContent.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectListener != null){
                    // The item passed back is the same object taken from addressList, so the
                    // caller can cast it to the entity type it supplied.
                    selectListener.onSelect(adapter.getItem(position));
                }
                if (mDialog != null){
                    mDialog.dismiss();
                }
            }
        });
        return mView;
    }

    /**
     * Binds one row per address item, showing its name and colouring it green when its id equals
     * the selected item's id, otherwise dark grey.
     */
    class AddressAdapter extends BaseQuickAdapter<Object, BaseViewHolder>{

        public AddressAdapter(@Nullable List<Object> data) {
            super(R.layout.item_dialog_address, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Stays false for an item of none of the three types, so such a row gets no name set
            // and the grey colour.
            boolean isSelected = false;
            TextView tvTitle = (TextView) helper.getView(R.id.tvName);
            if (item instanceof ResponseProvinceEntity.DataBean){
                ResponseProvinceEntity.DataBean bean = (ResponseProvinceEntity.DataBean) item;
                ResponseProvinceEntity.DataBean selectData = (ResponseProvinceEntity.DataBean) selectedItem;
                TextViewUtils.setTextSafely(tvTitle, bean.getProvinceName());
                // Matches by id rather than by object identity, so a selected object that is not
                // the list's own entry still highlights the entry with the same id.
                if (selectData != null && selectData.getId() == bean.getId()){
                    isSelected = true;
                }
            }else if (item instanceof ResponseCityEntity.DataBean){
                ResponseCityEntity.DataBean bean = (ResponseCityEntity.DataBean) item;
                ResponseCityEntity.DataBean selectData = (ResponseCityEntity.DataBean) selectedItem;
                TextViewUtils.setTextSafely(tvTitle, bean.getCityName());
                if (selectData != null && bean.getId() == selectData.getId()){
                    isSelected = true;
                }
            }else if (item instanceof ResponseCountyEntity.DataBean){
                ResponseCountyEntity.DataBean bean = (ResponseCountyEntity.DataBean) item;
                ResponseCountyEntity.DataBean selectData = (ResponseCountyEntity.DataBean) selectedItem;
                TextViewUtils.setTextSafely(tvTitle, bean.getCountyName());
                if (selectData != null && bean.getId() == selectData.getId()){
                    isSelected = true;
                }
            }
            // Both branches set a colour because rows are recycled; without the else, a reused row
            // could keep the green of an earlier selection.
            if (isSelected){
                tvTitle.setTextColor(Color.parseColor("#02C260"));
            }else{
                tvTitle.setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
