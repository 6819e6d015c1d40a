/*
 * First registration step: it validates an 11-digit phone number and asks the server whether it is
 * already registered. It then makes sure a valid guid is stored, requests a registration
 * verification code and announces the phone by posting a BaseFragmentEvent tagged with this
 * class's simple name. Each server reply comes back as a BaseNetEvent whose tag selects the next
 * step, so control moves from onButtonClick through checkPhoneExist and the tag branches of
 * onEventMainThread. The phone field shared by these steps is set on each click of the next
 * button.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.manager.AppServerManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.activity.RegisterActivity;
import cn.org.dalrifen.solterex.view.activity.WebViewActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入手机号页面
 */
@EFragment(R.layout.fragment_register_1)
public class PhoneNumFragment extends Fragment {

    @ViewById
    EditText phoneInput;

    /**
     * Holds the last value submitted with the next button; the later steps send this field rather
     * than re-reading the input.
     */
    String phone;

    @Click({R.id.bt_next,R.id.tv_term})
    void onButtonClick(View v){
        switch (v.getId()){
            case R.id.bt_next:
                phone = phoneInput.getText().toString().trim();

                // After trim, empty input gets the empty-username dialog, and any length other
                // than 11 gets the second dialog; for example, 10 digits is rejected without a
                // request.
                if (StringUtil.isEmpty(phone)){
                    ((BaseActivity)getActivity()).showFailDialog(getString(R.string.empty_username));
                    return;
                }

                if (phone.length()==11){


                    // Casts the host to RegisterActivity, so this fragment relies on running
                    // inside it. If its inputPhone equals the entered number, the server check and
                    // code request are skipped and the phone is posted at once.
                    String inputPhone = ((RegisterActivity) getActivity()).inputPhone;
                    if (inputPhone!=null&&inputPhone.equals(phone)){
                        BaseFragmentEvent baseFragmentEvent = new BaseFragmentEvent();
                        // The tag is the runtime class's simple name, so an instance of a subclass
                        // posts that subclass's name.
                        baseFragmentEvent.setTag(this.getClass().getSimpleName());
                        baseFragmentEvent.setData(phone);
                        EventBus.getDefault().post(baseFragmentEvent);

                    }else {
                        checkPhoneExist(phone);
                    }
                }else {
                    ((BaseActivity)getActivity()).showFailDialog("请输入11位手机号");
                }

                break;

            case R.id.tv_term:
                //跳转到协议页面
                Intent intent = new Intent(getActivity(),WebViewActivity.class);
                intent.putExtra("taget_url","http://www.medportal.example/agreement.html");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
        }


    }
    @AfterViews
    void registerEventBus(){
        EventBus.getDefault().register(this);
    }

    //校验phone是否存在
    private void checkPhoneExist(final String phoneNumber) {

        // The number is captured from the parameter; a JSONException is only printed and the
        // request still goes out.
        EncryptedCommand encryptCommand = new EncryptedCommand("user_user","phone_exist") {
            @Override
            public Object buildBody() {
                return null;
            }

            @Override
            public void changeEncypt(JSONObject encryptObject) {

                try {
                    encryptObject.put("phone",phoneNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        HttpHelper httpHelper = new HttpHelper(encryptCommand,"register1_check_phone_exist");
        httpHelper.fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event){

        // Tags separate the three replies this fragment waits for, since all of them arrive at
        // this one method.
        if (event.getTag().equals("register1_check_phone_exist")){
            switch (event.getResult()){

                case 0:

                    try {
                        // A result of 0 carries an exist flag. True ends the flow with a toast;
                        // false moves on to the verification code, first fetching a guid if the
                        // stored one is not valid.
                        boolean exist = event.getObj().getBoolean("exist");
                        if (exist){
                            ToastUtil.show(getActivity(),"您的账号已经注册，请返回登录");
                        }else {

                            boolean validGuid = StringUtil.isGuidValid(DSUtils.getGuidFromLocal());
                            // With an invalid guid the code request waits for the get_guid branch,
                            // which stores the guid and then calls getVCode with the same
                            // arguments as the branch below.
                            if (!validGuid) {//没有获取保存guid，重新获取

                                EncryptedCommand encryptCommand = new EncryptedCommand("app_context","get_guid") {
                                    @Override
                                    public Object buildBody() {
                                        return null;
                                    }

                                };
                                HttpHelper httpHelper = new HttpHelper(encryptCommand,"get_guid");
                                httpHelper.fetchData();

                            }else {

                                ServiceLocator.get(AppServerManager.class).getVCode(phone,"register","register1_getVcode",getActivity(),1);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                default:
                    ToastUtil.show(getActivity(),event.getFailedMsg());
                    break;

            }
        }else if (event.getTag().equals("register1_getVcode")){
            switch (event.getResult()){

                case 0:

                    try {
                        // The next step is announced only when the server reports success; the
                        // event's data is the phone string.
                        boolean success = event.getObj().getBoolean("success");
                        if (success){
                            BaseFragmentEvent baseFragmentEvent = new BaseFragmentEvent();
                            baseFragmentEvent.setTag(getClass().getSimpleName());
                            baseFragmentEvent.setData(phone);
                            EventBus.getDefault().post(baseFragmentEvent);
                        }else {
                            ToastUtil.show(getActivity(),"获取验证码失败,请重试！");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case 10:
                    ToastUtil.show(getActivity(),event.getFailedMsg());
                    break;

                default:
                    ToastUtil.show(getActivity(),event.getFailedMsg());
                    break;

            }
        }else if (event.getTag().equals("get_guid")){

            switch (event.getResult()){

                case 0:

                    try {
                        String guid = event.getObj().getString("guid");
                        // getVCode is called here only after a guid is present and stored through
                        // AppEngine.setGuid.
                        if (guid != null) {

                            AppEngine.setGuid(guid);
                            ServiceLocator.get(AppServerManager.class).getVCode(phone,"register","register1_getVcode",getActivity(),1);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;

                case 10:
                    ToastUtil.show(getActivity(),event.getFailedMsg());
                    break;

                default:
                    ToastUtil.show(getActivity(),event.getFailedMsg());
                    break;

            }

            }

    }

    @Override
    public void onDestroy() {
        // The instance is unregistered only on destroy, so replies still arrive while the view is
        // torn down and rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
