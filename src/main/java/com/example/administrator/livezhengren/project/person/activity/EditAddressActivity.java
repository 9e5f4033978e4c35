/*
 * Lets the user either fill in a full delivery contact (name, phone, province, city, county and
 * street detail) or only complete the street detail of a region chosen elsewhere, chosen by the
 * TRANSMIT_FROMWHERE extra. initListeners reads the mode and prefills the views. Clicks on the
 * province, city and county rows open a picker from data already held, or else start a request
 * whose success callback stores the list and then opens the picker. Picker choices cascade
 * downward: a new province clears city and county, and a new city clears county. submit validates
 * the input, then either hands a ReciverInfo back to the caller or posts the detail address and
 * returns it after a 200 answer; onDestroy cancels every request sharing requestTag.
 */
package com.example.administrator.livezhengren.project.person.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.example.administrator.livezhengren.dialog.AddressSelectDialogBuilder;
import com.example.administrator.livezhengren.model.request.RequestCityEntity;
import com.example.administrator.livezhengren.model.request.RequestCountyEntity;
import com.example.administrator.livezhengren.model.request.RequestModifyUserInfoEntity;
import com.example.administrator.livezhengren.model.request.RequestOnlyMethodEntity;
import com.example.administrator.livezhengren.model.response.ResponseCityEntity;
import com.example.administrator.livezhengren.model.response.ResponseCodeAndMsgEntity;
import com.example.administrator.livezhengren.model.response.ResponseCountyEntity;
import com.example.administrator.livezhengren.model.response.ResponseProvinceEntity;
import com.example.administrator.livezhengren.net.HttpRequester;
import com.example.administrator.livezhengren.net.ResultCallback;
import com.example.administrator.livezhengren.util.ActivityUtils;
import com.example.administrator.livezhengren.util.InputFilters;
import com.example.administrator.livezhengren.util.TextViewUtils;
import com.example.administrator.livezhengren.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.mine.MingToolRegexHelper;
import com.ralvalor.mingui.util.mine.MingToolSPHelper;
import com.ralvalor.mingui.util.mine.gson.MingToolGsonHelper;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 编辑收货信息，或完善地址（只需详细地址）
 */
public class EditAddressActivity extends MyActivity {

    /**
     * Tag attached to every request this screen posts, so onDestroy can cancel all of them with
     * one HttpRequester.cancel call.
     */
    public static final String requestTag = "EditAddressActivity";

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.llUserInfo) LinearLayout llUserInfo;
    @BindView(R.id.etRealName) EditText etRealName;
    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.tvProvince) TextView tvProvince;
    @BindView(R.id.tvCity) TextView tvCity;
    @BindView(R.id.tvCounty) TextView tvCounty;
    @BindView(R.id.etAddressDetail) EditText etAddressDetail;
    @BindView(R.id.llProvince) LinearLayout llProvince;
    @BindView(R.id.llCity) LinearLayout llCity;
    @BindView(R.id.llCounty) LinearLayout llCounty;
    @BindView(R.id.tvSave) TextView tvSave;

    /**
     * Request code used by both start helpers. RESULT_CODE_OK is set only after a successful save,
     * so callers should check both codes in onActivityResult.
     */
    public static final int REQUEST_CODE_EDIT = 1001;
    public static final int RESULT_CODE_OK = 1002;

    /**
     * Mode values read from TRANSMIT_FROMWHERE. Any other value, including the default 0 when the
     * extra is missing, leaves the title and visibility as laid out, and makes submit do nothing
     * once the detail address passes its checks.
     */
    public static final int FROM_RECEIVER = 1;// 收货地址进来
    public static final int FROM_PERFECT_ADDRESS = 2;// 完善地址进来

    int fromWhere;
    /**
     * Set only in receiver mode, when an existing entry is passed in; null on first setup.
     */
    ReciverInfo reciverInfo;

    /**
     * Fetched once and reused for later province clicks, unlike cities and counties, which are
     * cached per parent id.
     */
    List<ResponseProvinceEntity.DataBean> provinces;
    /**
     * A null value means that level is not chosen. This blocks opening the next level's picker
     * and, in receiver mode, blocks submit.
     */
    ResponseProvinceEntity.DataBean selectedProvince;
    ResponseCityEntity.DataBean selectedCity;
    ResponseCountyEntity.DataBean selectedCounty;

    /**
     * Lists keyed by parent province id and city id, so going back to an earlier province reuses
     * its cities instead of asking again. Entries are added only after a successful response with
     * data.
     */
    HashMap<Integer, List<ResponseCityEntity.DataBean>> cityCache = new HashMap<>();
    HashMap<Integer, List<ResponseCountyEntity.DataBean>> countyCache = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    /**
     * Besides listeners, this prepares the whole screen: status bar, launch mode, prefilled values
     * and input filters.
     */
    @Override
    protected void initListeners() {
        // 状态栏适配
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarLightMode(this);

        // 初始化界面
        fromWhere = this.getIntent().getIntExtra("TRANSMIT_FROMWHERE", 0);
        // Receiver mode shows the contact fields and keeps all three region rows clickable.
        if (fromWhere == FROM_RECEIVER) {
            tvTitle.setText("收货信息");
            llUserInfo.setVisibility(View.VISIBLE);

            // Present when startWithReceiver got an existing ReciverInfo. The stored beans are put
            // back as the current choices, so the cascade and the submit checks treat them as
            // already picked.
            reciverInfo = this.getIntent().getParcelableExtra("TRANSMIT_ENTITY");
            // First setup takes name and phone from the values stored under SP_NAME_USER. Each is
            // written only when non-empty, so otherwise the field hint stays visible.
            if (reciverInfo == null) {
                // 第一次设置，从个人信息带过来：姓名、电话
                String userRealName = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERREALNAME");
                if (!TextUtils.isEmpty(userRealName))
                    etRealName.setText(userRealName);

                String phone = MingToolSPHelper.getInstance("SP_NAME_USER").getString("SP_USERPHONE");
                if (!TextUtils.isEmpty(phone))
                    etPhone.setText(phone);
            }
            else {
                TextViewUtils.setTextSafely(etRealName, reciverInfo.name);
                TextViewUtils.setTextSafely(etPhone, reciverInfo.phone);
                TextViewUtils.setTextSafely(etAddressDetail, reciverInfo.detailAddress);
                selectedProvince = reciverInfo.province;
                TextViewUtils.setTextSafely(tvProvince, selectedProvince.getProvinceName());
                selectedCity = reciverInfo.city;
                TextViewUtils.setTextSafely(tvCity, selectedCity.getCityName());
                selectedCounty = reciverInfo.county;
                TextViewUtils.setTextSafely(tvCounty, selectedCounty.getCountyName());
            }
        }
        else if (fromWhere == FROM_PERFECT_ADDRESS) {
            // Perfect-address mode hides the contact fields and disables the three region rows, so
            // only the street detail can change. The region labels just show the strings passed
            // in, and no selected beans are set.
            tvTitle.setText("完善地址");
            llUserInfo.setVisibility(View.GONE);
            ViewUtils.setEnabledState(llProvince, false);
            ViewUtils.setEnabledState(llCity, false);
            ViewUtils.setEnabledState(llCounty, false);

            // These extras exist only when startWithAddress got non-empty values, so a missing one
            // reads as null here.
            String addr1 = this.getIntent().getStringExtra("TRANSMIT_STRING");
            TextViewUtils.setTextSafely(tvProvince, addr1);

            String addr2 = this.getIntent().getStringExtra("TRANSMIT_STRING2");
            TextViewUtils.setTextSafely(tvCity, addr2);

            String addr3 = this.getIntent().getStringExtra("TRANSMIT_STRING3");
            TextViewUtils.setTextSafely(tvCounty, addr3);

            String addr4 = this.getIntent().getStringExtra("TRANSMIT_STRING4");
            TextViewUtils.setTextSafely(etAddressDetail, addr4);
        }

        //设置过滤器
        InputFilter[] filters = new InputFilter[]{InputFilters.emojiFilter};
        // Emoji input is blocked in the name and detail fields; the phone field gets no filter.
        etRealName.setFilters(filters);
        etAddressDetail.setFilters(filters);
    }

    /**
     * A region row opens its picker at once when its list is already held. Otherwise it starts a
     * request, and that request's success path opens the picker.
     */
    @OnClick({R.id.iv_back, R.id.llProvince, R.id.llCity, R.id.llCounty, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // 选择地址信息
            case R.id.llProvince:
                // A null or empty list means the fetch never ran or did not succeed, so each click
                // tries the request again.
                if (provinces != null && provinces.size() > 0) {
                    showPicker(provinces, selectedProvince);
                }
                else {
                    requestProvinces();
                }
                break;
            case R.id.llCity:
                // The city list depends on the province id, so nothing is shown until a province
                // is chosen.
                if (selectedProvince == null) {
                    ToastUtils.show("请先选择省份");
                }
                else {
                    // Example: after choosing a province with id 5, the first click requests its
                    // cities and stores them under key 5. Later clicks while province 5 is
                    // selected open the picker straight from the cache.
                    List<ResponseCityEntity.DataBean> cities = cityCache.get(selectedProvince.getId());
                    if (cities != null && cities.size() > 0) {
                        showPicker(cities, selectedCity);
                    }
                    else {
                        requestCities();
                    }
                }
                break;
            case R.id.llCounty:
                // Same dependency one level down: counties need a chosen city id.
                if (selectedCity == null) {
                    ToastUtils.show("请先选择城市");
                }
                else {
                    List<ResponseCountyEntity.DataBean> counties = countyCache.get(selectedCity.getId());
                    if (counties != null && counties.size() > 0) {
                        showPicker(counties, selectedCounty);
                    }
                    else {
                        requestCounties();
                    }
                }
                break;
            // 保存地址
            case R.id.tvSave:
                submit();
                break;
        }
    }

    // 【接口】获取区县列表
    private void requestCounties() {
        // Posts the selected city's id. On a 200 answer with data, it caches the counties under
        // that city and opens the picker with the current county marked. Empty data, a non-200
        // status and an unparsable body each show a different toast and leave the cache unchanged.
        RequestCountyEntity entity = new RequestCountyEntity(selectedCity.getId());
        HttpRequester.postJson(entity, requestTag, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // The answer may arrive after the screen has closed or been unbound. tvSave is
                // null once unbound, so the early return keeps the code from touching views that
                // are gone.
                if (ActivityUtils.isActivityInvalid(EditAddressActivity.this) || ViewUtils.isNull(tvSave))
                    return;

                ResponseCountyEntity responseEntity = MingToolGsonHelper.toBean(response, ResponseCountyEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                            List<ResponseCountyEntity.DataBean> dataBeans = responseEntity.getData();
                            // 缓存
                            if (selectedCity != null) {
                                countyCache.put(selectedCity.getId(), dataBeans);
                            }
                            // 选择
                            showPicker(dataBeans, selectedCounty);
                        }
                        else {
                            ToastUtils.show(R.string.response_no_data);
                        }
                    }
                    else {
                        ToastUtils.show(R.string.response_300_error);
                    }
                }
                else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Only the exception message is shown; the next click on the row sends the request
                // again.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    // 【接口】获取城市列表
    private void requestCities() {
        // Same flow as requestCounties one level up: posts the selected province id, caches the
        // cities under that province on success, and opens the picker with the current city
        // marked.
        RequestCityEntity entity = new RequestCityEntity(selectedProvince.getId());
        HttpRequester.postJson(entity, requestTag, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                if (ActivityUtils.isActivityInvalid(EditAddressActivity.this) || ViewUtils.isNull(tvSave))
                    return;

                ResponseCityEntity responseEntity = MingToolGsonHelper.toBean(response, ResponseCityEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                            List<ResponseCityEntity.DataBean> dataBeans = responseEntity.getData();
                            // 缓存
                            if (selectedProvince != null) {
                                cityCache.put(selectedProvince.getId(), dataBeans);
                            }
                            // 选择
                            showPicker(dataBeans, selectedCity);
                        }
                        else {
                            ToastUtils.show(R.string.response_no_data);
                        }
                    }
                    else {
                        ToastUtils.show(R.string.response_300_error);
                    }
                }
                else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    // 【接口】获取省份列表
    private void requestProvinces() {
        // The province request carries no parent id, only the method name. The result goes into
        // provinces rather than a keyed cache.
        RequestOnlyMethodEntity entity = new RequestOnlyMethodEntity("Province");
        HttpRequester.postJson(entity, requestTag, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                if (ActivityUtils.isActivityInvalid(EditAddressActivity.this) || ViewUtils.isNull(tvSave))
                    return;

                ResponseProvinceEntity responseEntity = MingToolGsonHelper.toBean(response, ResponseProvinceEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getStatusCode() == 200) {
                        if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                            provinces = responseEntity.getData();
                            // 选择
                            showPicker(provinces, selectedProvince);
                        }
                        else {
                            ToastUtils.show(R.string.response_no_data);
                        }
                    }
                    else {
                        ToastUtils.show(R.string.response_300_error);
                    }
                }
                else {
                    ToastUtils.show(R.string.response_parse_error);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Opens the selection dialog over a raw list of province, city or county beans, with
     * lastPicker as the previous choice, which may be null. The listener tells the level apart by
     * the selected bean's runtime type, so one method serves all three levels.
     */
    private void showPicker(List datas, Object lastPicker) {
        AddressSelectDialogBuilder builder = new AddressSelectDialogBuilder(this);
        builder.setAddressData(datas, lastPicker)
                .setOnAddressSelectListener(new AddressSelectDialogBuilder.OnAddressSelectListener() {
                    @Override
                    public void onSelect(Object selectedData) {
                        if (selectedData != null) {
                            if (selectedData instanceof ResponseProvinceEntity.DataBean) {
                                ResponseProvinceEntity.DataBean data = (ResponseProvinceEntity.DataBean) selectedData;
                                // Picking the same province id again changes nothing. A different
                                // id resets city and county to their prompts, because the old
                                // choices belong to another province.
                                if (selectedProvince == null || selectedProvince.getId() != data.getId()) {
                                    selectedProvince = data;
                                    TextViewUtils.setTextSafely(tvProvince, selectedProvince.getProvinceName());

                                    selectedCity = null;
                                    TextViewUtils.setTextSafely(tvCity, "请选择城市");

                                    selectedCounty = null;
                                    TextViewUtils.setTextSafely(tvCounty, "请选择区县");
                                }
                            }
                            else if (selectedData instanceof ResponseCityEntity.DataBean) {
                                ResponseCityEntity.DataBean data = (ResponseCityEntity.DataBean) selectedData;
                                // Same rule one level down: only a new city id clears the county.
                                if (selectedCity == null || selectedCity.getId() != data.getId()) {
                                    selectedCity = data;
                                    TextViewUtils.setTextSafely(tvCity, selectedCity.getCityName());

                                    selectedCounty = null;
                                    TextViewUtils.setTextSafely(tvCounty, "请选择区县");
                                }
                            }
                            else if (selectedData instanceof ResponseCountyEntity.DataBean) {
                                ResponseCountyEntity.DataBean data = (ResponseCountyEntity.DataBean) selectedData;
                                // A county has no lower level, so a new choice only updates its
                                // label.
                                if (selectedCounty == null || selectedCounty.getId() != data.getId()) {
                                    selectedCounty = data;
                                    TextViewUtils.setTextSafely(tvCounty, selectedCounty.getCountyName());
                                }
                            }
                        }
                    }
                })
                .build().show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The detail address
     * is checked first in both modes; receiver mode then checks name, phone, province, city and
     * county.
     */
    private void submit() {
        String detailAddress = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.show("请输入详细地址");
        }
        else if (detailAddress.length() > 200) {
            ToastUtils.show("详细地址不得超过200个字符");
        }
        else {
            if (fromWhere == FROM_RECEIVER) {
                String name = etRealName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入真实姓名");
                }
                else if (name.length() > 30) {
                    ToastUtils.show("真实姓名不得超过30个字符");
                }
                else {
                    String phone = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show("请输入手机号");
                    }
                    else if (!MingToolRegexHelper.isMobileNO(phone)) {
                        ToastUtils.show("手机号格式不正确");
                    }
                    else if (selectedProvince == null) {
                        ToastUtils.show("请选择省份");
                    }
                    else if (selectedCity == null) {
                        ToastUtils.show("请选择城市");
                    }
                    else if (selectedCounty == null) {
                        ToastUtils.show("请选择区县");
                    }
                    else {
                        // 传递结果
                        Intent intent = new Intent();
                        // Receiver mode saves nothing to the server. The caller gets a new
                        // ReciverInfo under TRANSMIT_ENTITY, the same key startWithReceiver uses,
                        // so it can be passed back in for the next edit.
                        intent.putExtra("TRANSMIT_ENTITY", new ReciverInfo(name, phone, selectedProvince, selectedCity, selectedCounty, detailAddress));
                        setResult(RESULT_CODE_OK, intent);
                        finish();
                    }
                }
            }
            else if (fromWhere == FROM_PERFECT_ADDRESS) {
                // Perfect-address mode sends only the detail address for the stored user id; the
                // region labels are not part of the request.
                int userId = MingToolSPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
                RequestModifyUserInfoEntity entity = new RequestModifyUserInfoEntity(userId);
                entity.setStudentAddress(detailAddress);
                HttpRequester.postJson(entity, requestTag, new ResultCallback() {
                    @Override
                    public void onStart() {
                        // Disabled while the request runs so repeated taps don't post twice;
                        // onCancel below turns it back on.
                        ViewUtils.setEnabledState(tvSave, false);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (ActivityUtils.isActivityInvalid(EditAddressActivity.this) || ViewUtils.isNull(tvSave))
                            return;

                        ResponseCodeAndMsgEntity responseEntity = MingToolGsonHelper.toBean(response, ResponseCodeAndMsgEntity.class);
                        if (responseEntity != null) {
                            // Only a 200 status closes the screen, handing back the saved detail
                            // address under TRANSMIT_STRING. Any other status shows the server's
                            // message and keeps the screen open.
                            if (responseEntity.getStatusCode() == 200) {
                                Intent intent1 = new Intent();
                                intent1.putExtra("TRANSMIT_STRING", detailAddress);
                                EditAddressActivity.this.setResult(RESULT_CODE_OK, intent1);
                                EditAddressActivity.this.finish();
                            }
                            else {
                                ToastUtils.show(responseEntity.getMessage());
                            }
                        }
                        else {
                            ToastUtils.show("操作失败");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCancel() {
                        ViewUtils.setEnabledState(tvSave, true);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request tagged requestTag before teardown, so pending region or
        // save requests don't report back to this screen.
        HttpRequester.cancel(requestTag);
        super.onDestroy();
    }

    /**
     * Launcher for perfect-address mode. Empty strings are left out of the intent, so
     * initListeners reads null for them. The result returns to from with REQUEST_CODE_EDIT.
     */
    public static void startWithAddress(Activity from, int fromWhere, String province, String city, String county, String addressDetail) {
        Intent intent = new Intent(from, EditAddressActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        if (!TextUtils.isEmpty(province))
            intent.putExtra("TRANSMIT_STRING", province);
        if (!TextUtils.isEmpty(city))
            intent.putExtra("TRANSMIT_STRING2", city);
        if (!TextUtils.isEmpty(county))
            intent.putExtra("TRANSMIT_STRING3", county);
        if (!TextUtils.isEmpty(addressDetail))
            intent.putExtra("TRANSMIT_STRING4", addressDetail);
        from.startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * Launcher for receiver mode. A null reciverInfo means first setup, in which name and phone
     * are prefilled from stored user data.
     */
    public static void startWithReceiver(Activity from, int fromWhere, ReciverInfo reciverInfo) {
        Intent intent = new Intent(from, EditAddressActivity.class);
        intent.putExtra("TRANSMIT_FROMWHERE", fromWhere);
        if (reciverInfo != null)
            intent.putExtra("TRANSMIT_ENTITY", reciverInfo);
        from.startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * Parcelable bundle holding one delivery contact, passed into and out of this screen under
     * TRANSMIT_ENTITY.
     */
    public static class ReciverInfo implements Parcelable {

        public String name;
        public String phone;
        public ResponseProvinceEntity.DataBean province;
        public ResponseCityEntity.DataBean city;
        public ResponseCountyEntity.DataBean county;
        public String detailAddress;

        public ReciverInfo(String name, String phone, ResponseProvinceEntity.DataBean province, ResponseCityEntity.DataBean city,
                           ResponseCountyEntity.DataBean county, String detailAddress) {
            this.name = name;
            this.phone = phone;
            this.province = province;
            this.city = city;
            this.county = county;
            this.detailAddress = detailAddress;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other mixes up the values. Each region bean is read with its own class's loader so
         * the nested Parcelable type can be found.
         */
        protected ReciverInfo(Parcel in) {
            name = in.readString();
            phone = in.readString();
            province = in.readParcelable(ResponseProvinceEntity.DataBean.class.getClassLoader());
            city = in.readParcelable(ResponseCityEntity.DataBean.class.getClassLoader());
            county = in.readParcelable(ResponseCountyEntity.DataBean.class.getClassLoader());
            detailAddress = in.readString();
        }

        public static final Creator<ReciverInfo> CREATOR = new Creator<ReciverInfo>() {
            @Override
            public ReciverInfo createFromParcel(Parcel in) {
                return new ReciverInfo(in);
            }

            @Override
            public ReciverInfo[] newArray(int size) {
                return new ReciverInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(phone);
            // Region beans are written as nested Parcelables, so their classes must implement
            // Parcelable themselves.
            dest.writeParcelable(province, flags);
            dest.writeParcelable(city, flags);
            dest.writeParcelable(county, flags);
            dest.writeString(detailAddress);
        }
    }

}
