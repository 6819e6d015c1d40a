/*
 * Lets the user view and edit a delivery address (name, phone, province and city, and street
 * detail) kept on the server. initViews registers with EventBus and requests the saved address;
 * the reply arrives in onNetEvent, which fills the fields, records the loaded values and sets
 * loaded. Text edits and a location picked in LocationChooseActivity then decide whether Save is
 * enabled. The save reply comes back through the same onNetEvent, told apart by tag. Back compares
 * the current values with the loaded ones and asks before discarding edits. The EventBus
 * registration lasts from initViews to onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.CityInfoBean;
import cn.org.dalrifen.solterex.engine.bean.ProvinceInfoBean;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_profile_goodsaddress_edit)
public class ProfileGoodsAddressEditActivity extends BaseActivity {

    /**
     * The two tags let onNetEvent tell the load reply from the save reply, since both arrive as
     * BaseNetEvent.
     */
    private static final String requestTag = "TAG_REQUEST_GOODS_ADDRESS";
    private static final String saveTag = "TAG_SAVE_GOODS_ADDRESS";

    /**
     * Matched in onActivityResult to accept only results from the location chooser.
     */
    private static final int locationRequestCode = 1000;

    @ViewById
    EditText nameEdit;

    @ViewById
    EditText phoneEdit;

    @ViewById
    ProfileTxtItemView addressItem;

    @ViewById
    EditText detailEdit;

    @ViewById
    DSButton saveButton;

    @ViewById
    DSTextView titleView;

    @ViewById
    RelativeLayout contentLayout;

    /**
     * The loaded fields keep the server's values for the change check in onBackPressed.
     * provinceId, cityId, provinceName and cityName hold the current selection that saveAddress
     * sends.
     */
    private String loadedName = "";
    private String loadedPhone = "";
    private String loadedProvince = "";
    private String loadedCity = "";
    private String loadedDetail = "";
    private int loadedProvinceId;
    private int loadedCityId;
    private int provinceId;
    private int cityId;

    private String provinceName = "";
    private String cityName = "";
    /**
     * Stays false until a load succeeds, so neither text set from the reply nor typing before then
     * toggles the Save button.
     */
    private boolean loaded = false;

    @AfterViews
    public void initViews() {
        // Save starts disabled, and only onAddressTextChanged can enable it, once loading is done.
        saveButton.setEnabled(false);
        titleView.setText("收货地址");
        nameEdit.clearFocus();
        EventBus.getDefault().register(this);
        requestAddress();
    }

    /**
     * @description:请求收货地址
     */

    private void requestAddress() {
        // The fetch has no body; its reply is delivered to onNetEvent under requestTag.
        EncryptedCommand encryptedGetCommand = new EncryptedCommand("app_context", "get_user_addr") {
            @Override
            public Object buildBody() throws JSONException {
                return null;
            }
        };
        HttpHelper httpGetHelper = new HttpHelper(encryptedGetCommand, requestTag);
        httpGetHelper.fetchData();
    }

    /**
     * @description:再次定位地址，保存地址
     */

    @Click({2131821262, 2131821266, 2131822133, 2131821031, 2131821268})
    public void btnClick(View view) {
        // Rapid repeat taps are dropped. Ids without a case reach default and do nothing.
        if (!DimenUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.bt_back:
                    onBackPressed();
                    break;
                case R.id.ptv_goods_address:
                    openLocationChooser();
                    break;
                case R.id.bt_save:
                    saveAddress();
                    break;
                default:
                    break;
            }
        }
    }

    private void openLocationChooser() {
        Intent intent = new Intent();
        intent.setClass(ProfileGoodsAddressEditActivity.this, LocationChooseActivity.class);
        startActivityForResult(intent, locationRequestCode);
    }

    private void saveAddress() {
        EncryptedCommand encryptedSaveCommand = new EncryptedCommand("app_context", "save_user_addr") {
            @Override
            public Object buildBody() throws JSONException {
                // The body uses the current field values and the chosen ids and names, under the
                // same keys (ctyId, ctyName, detailaddrShort) that the load reply is read with.
                JSONObject address = new JSONObject();
                address.put("name", nameEdit.getText().toString());
                address.put("phone", phoneEdit.getText().toString());
                address.put("provinceId", provinceId);
                address.put("provinceName", provinceName);
                address.put("ctyId", cityId);
                address.put("ctyName", cityName);
                address.put("detailaddrShort", detailEdit.getText().toString());
                return address;
            }
        };
        HttpHelper httpSaveHelper = new HttpHelper(encryptedSaveCommand, saveTag);
        httpSaveHelper.fetchData();
    }


    /**
     * 接收网络事件
     *
     * @param netEvent 网络事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent netEvent) {
        if (netEvent.tag.equals(requestTag)) {
            // Result 0 is success and 10 shows a network toast. Any other code is ignored without
            // feedback.
            if (netEvent.result == 0) {
                loadedName = netEvent.obj.optString("name", "");
                nameEdit.setText(loadedName);
                loadedPhone = netEvent.obj.optString("phone", "");
                phoneEdit.setText(loadedPhone);
                loadedProvince = netEvent.obj.optString("provinceName", "");
                // Loaded and current province and city start equal, so onBackPressed sees no
                // change until a different location is picked.
                provinceName = loadedProvince;
                loadedProvinceId = netEvent.obj.optInt("provinceId", 0);
                provinceId = loadedProvinceId;
                loadedCity = netEvent.obj.optString("ctyName", "");
                cityName = loadedCity;
                loadedCityId = netEvent.obj.optInt("ctyId", 0);
                cityId = loadedCityId;
                // Province and city are shown joined without a separator; for example, names A and
                // B display as AB.
                addressItem.setContent(loadedProvince + loadedCity);
                loadedDetail = netEvent.obj.optString("detailaddrShort");
                detailEdit.setText(loadedDetail);
                // Set only after every setText call, so the text filled in here does not run the
                // enable check. Save stays disabled until the user edits a field or picks a new
                // location.
                loaded = true;
            } else if (10 == netEvent.result) {
                ToastUtil.show(this, "请检查网络");
            }
        } else if (netEvent.tag.equals(saveTag)) {
            if (netEvent.result == 0) {
                // A successful save just closes the screen.
                finish();
            } else if (10 == netEvent.result) {
                ToastUtil.show(this, "请检查网络");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no further network events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @description:监听输入，控制保存按钮是否可用
     */

    @AfterTextChange(value = {R.id.et_goods_name, R.id.et_goods_phone, R.id.et_goods_address})
    public void onAddressTextChanged(TextView textView, Editable editable) {

        // Save is enabled only when the name is non-empty, the phone has exactly 11 characters,
        // the address item is neither empty nor the "请选择" placeholder, and the detail has at least
        // 5 characters. For example, a 10-digit phone keeps it disabled even when everything else
        // is filled.
        if (loaded) {
            boolean isSave;
            isSave = nameEdit.getText().toString().length() > 0;
            isSave = phoneEdit.getText().toString().length() == 11 && isSave;
            isSave = !addressItem.getContent().equals("请选择") && !addressItem.getContent().isEmpty() && isSave;
            isSave = detailEdit.getText().toString().length() >= 5 && isSave;
            saveButton.setEnabled(isSave);
        }
    }


    @Override
    public void onBackPressed() {
        // Any name, phone, province, city or detail that differs from its loaded value counts as
        // an unsaved edit. The ids are not compared.
        boolean isChanged = false;
        isChanged = !nameEdit.getText().toString().equals(loadedName) || isChanged;
        isChanged = !phoneEdit.getText().toString().equals(loadedPhone) || isChanged;
        isChanged = !loadedProvince.equals(provinceName) || isChanged;
        isChanged = !loadedCity.equals(cityName) || isChanged;
        isChanged = !detailEdit.getText().toString().equals(loadedDetail) || isChanged;
        if (isChanged) {
            // Cancel only dismisses the dialog, and so does a tap outside it. Confirm dismisses
            // and then exits without saving.
            final MaterialDialog dialog = new MaterialDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_ok_cancel, null);
            ((DSTextView) view.findViewById(R.id.tv_tips)).setText("修改信息尚未保存,确认现在返回吗?");
            ((DSButton) view.findViewById(R.id.bt_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            DSButton confirmButton = ((DSButton) view.findViewById(R.id.bt_confirm));
            confirmButton.setText("确认");
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    ProfileGoodsAddressEditActivity.this.exitWithoutSave();
                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            exitWithoutSave();
        }
    }

    public void exitWithoutSave() {
        // Calls the superclass onBackPressed directly, which bypasses the change check in this
        // class's override.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the location chooser is handled, and data is then read for
        // the province and city extras.
        if (requestCode == locationRequestCode && resultCode == RESULT_OK) {
            boolean isChanged = false;
            ProvinceInfoBean provinceBean = data.getParcelableExtra(LocationChooseActivity.EXTRA_PROVINCE);
            CityInfoBean cityBean = data.getParcelableExtra(LocationChooseActivity.EXTRA_CITY);
            // A null bean or name becomes an empty string, and an empty name never replaces the
            // current one. The id is overwritten regardless, and becomes 0 when the bean is null.
            String province = provinceBean == null || provinceBean.name == null ? "" : provinceBean.name;
            if (!provinceName.equals(province) && !province.isEmpty()) {
                provinceName = province;
                isChanged = true;
            }
            provinceId = provinceBean == null ? 0 : provinceBean.pvcid;
            String city = cityBean == null || cityBean.name == null ? "" : cityBean.name;
            if (!cityName.equals(city) && !city.isEmpty()) {
                cityName = city;
                isChanged = true;
            }

            cityId = cityBean == null ? 0 : cityBean.ctyid;
            addressItem.setContent(provinceName + cityName);
            // The enable check runs only when a name actually changed. Null arguments are passed
            // because the handler never reads them.
            if (isChanged)
                onAddressTextChanged(null, null);
        }
    }
}
