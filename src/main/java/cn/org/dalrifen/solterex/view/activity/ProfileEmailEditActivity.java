/*
 * Edits one profile property through an email auto-complete field, saves it with a set_user_info
 * request and returns the saved value to the caller. initViews applies the length limit, title and
 * prefilled value from the extras. The save button sends prop and value, and getNetData, matched
 * by NET_PROFILE_USER_TAG, finishes with RESULT_OK on success or shows the failure message.
 * Leaving by the back button or the system back key ends with RESULT_CANCELED.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.EmailAutoCompleteTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_profile_email_edit)
public class ProfileEmailEditActivity extends BaseActivity {
    public static final String NET_PROFILE_USER_TAG = "net_profile_user_tag";
    /**
     * Kept in a field because the request body, changeEncypt and the success result all read the
     * same trimmed text captured when save was tapped.
     */
    private String inputValue;
    @ViewById
    TextView titleView;
    @ViewById
    Button saveButton;
    @ViewById
    Button cleanButton;
    @ViewById
    EmailAutoCompleteTextView emailInput;

    //intent传递进来的参数
    @Extra("请输入")
    String hintText;
    @Extra("请填写个人信息")
    String originalValue;
    @Extra("修改属性")
    String propName;
    @Extra("输入字符长度")
    int maxLength;
    @Extra("修改个人资料")
    String pageTitle;

    /**
     * 初始化AutoCompleteTextView
     */
    @AfterViews
    public void initViews(){
        EventBus.getDefault().register(this);
        // The limit comes from the maxLength extra; a value of 0 admits no characters.
        emailInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        emailInput.setSaveEnabled(true);
        // With save-from-parent off, the activity's automatic view-state saving does not store or
        // restore this field's text.
        emailInput.setSaveFromParentEnabled(false);
        titleView.setText(pageTitle);
        // A null original or the placeholder "未填写" leaves the field empty; otherwise the cursor is
        // placed after the prefilled text.
        if(originalValue != null && !originalValue.equals("未填写")){
            emailInput.setText(originalValue);
            emailInput.setSelection(originalValue.length());
        }
    }
    @Click({R.id.bt_save,R.id.bt_clean,R.id.bt_back})
    public void btnClick(View v){
        // When isFastDoubleClick returns true the tap is ignored for every button, not only save.
        if(DimenUtils.isFastDoubleClick()){
            return;
        }
        Intent intent;
        switch (v.getId()){
            case R.id.bt_save:
                // Trimmed before sending, so surrounding spaces are not saved; an empty field
                // still sends an empty value.
                inputValue = emailInput.getText().toString().trim();
                EncryptedCommand command = new EncryptedCommand("user_user", "set_user_info") {
                    @Override
                    public Object buildBody() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("prop",propName);
                            object.put("value",inputValue);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return object;
                    }

                    @Override
                    public void changeEncypt(JSONObject encyptObject) {
                        try {
                            // Also writes the same trimmed value into the object handed to
                            // changeEncypt, so both objects carry identical text.
                            encyptObject.put("value",inputValue);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                HttpHelper helper = new HttpHelper(command,NET_PROFILE_USER_TAG);
                helper.fetchData();
                break;
            case R.id.bt_clean:
                emailInput.setText("");
                break;
            case R.id.bt_back:
                intent = new Intent();
                // Back returns the unchanged original value with RESULT_CANCELED.
                intent.putExtra("newValue",originalValue);
                setResult(RESULT_CANCELED,intent);
                finish();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getNetData(BaseNetEvent event){
        // Only replies with this tag are handled; other events on the bus are ignored.
        if(event.getTag().equals(NET_PROFILE_USER_TAG)){
            switch (event.result){
                case 0:
                    Intent intent = new Intent();
                    intent.putExtra("newValue",inputValue);
                    // isChangeAuth is true only when the global user info has authFlag 1 at the
                    // moment the reply arrives.
                    intent.putExtra("isChangeAuth",(DSApplication.userInfo.authFlag == 1));
                    // RESULT_OK carries the saved value back to the caller.
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
                default:
                    // Any non-zero result keeps the screen open with the server's failure message,
                    // so the user can save again.
                    ToastUtil.showToast(this,event.failedMsg);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // System back returns RESULT_CANCELED with no data, unlike the back button, which also
        // returns the original value.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

}
