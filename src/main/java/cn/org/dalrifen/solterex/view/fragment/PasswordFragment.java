/*
 * Final registration step: it takes a password and an optional invite code and sends them as an
 * encrypted user_user/register request, together with the phone and verification code from an
 * earlier step, then signs the user in when the server accepts. Its state arrives through
 * EventBus. A BaseFragmentEvent fills vcode and phone and starts an invite-code lookup, and
 * BaseNetEvent replies are routed by tag to the register or invite-code handling. The instance
 * must be registered with the bus before those events arrive, and submitRegister reads phone and
 * vcode, so it relies on that event having come first.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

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
 *
 * 设置密码页面
 */
@EFragment(R.layout.fragment_register_3)
public class PasswordFragment extends BaseFragment {

    @ViewById
    EditText passwordInput;
    @ViewById
    EditText inviteCodeInput;
    @ViewById
    DSTextView showToggle;

    /**
     * vcode and phone are filled together from the String array of the event tagged with
     * VCodeFragment_'s simple name (index 0 and 1) and are then read by both network requests and
     * by signIn.
     */
    String vcode;
    String phone;
    @ViewById
    DSButton registerButton;
    /**
     * Kept as a field so the register-success handler passes the same trimmed password to signIn.
     */
    String password;

    @AfterViews
    void registerEventBus(){
        EventBus.getDefault().register(this);
    }

    @Click
    void togglePasswordVisibility(){
        // The toggle's own label is the state: 显示 switches to plain text and relabels, 隐藏 switches
        // back to masked, and any other label leaves everything unchanged.
        String sign = showToggle.getText().toString().trim();

        if (sign.equals("显示")){
            showToggle.setText("隐藏");
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Puts the cursor at the end of the text so typing continues after the existing
            // characters once the display mode changes.
            passwordInput.setSelection(passwordInput.getText().length());
        }else if (sign.equals("隐藏")){
            showToggle.setText("显示");
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordInput.setSelection(passwordInput.getText().length());
        }

    }


    @Click
    void submitRegister(){
        password = passwordInput.getText().toString().trim();
        final String inviteCode = inviteCodeInput.getText().toString().trim();

        // Length is counted after trim, and 6 to 20 characters inclusive pass. For example, 5
        // characters shows the first dialog and returns, 21 shows the second, and 6 or 20 go on to
        // the request.
        if (password.length()<6){
            ((BaseActivity)getActivity()).showFailDialog("密码长度不能小于六位");
            return;
        }else if (password.length()>20){
            ((BaseActivity)getActivity()).showFailDialog("密码长度不能大于二十位");
            return;
        }

        // phone, password and vcode are fields read when changeEncypt runs, while inviteCode is a
        // final local captured here. A JSONException is only printed, so the request still goes
        // out with whatever keys were put before it.
        EncryptedCommand encryptCommand = new EncryptedCommand("user_user","register") {
            @Override
            public void changeEncypt(JSONObject encryptObject) {

                try {
                    encryptObject.put("phone", phone);
                    encryptObject.put("pwd", password);
                    encryptObject.put("vcode",vcode);
                    encryptObject.put("invCode",inviteCode);
                    encryptObject.put("isInvalid", DSUtils.checkIsEmulator());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public Object buildBody() {
                return null;
            }
        };
        // The tag register3_register is how the reply is recognised in onEventMainThread; this
        // helper gets the activity and is set to show a dialog, unlike the invite lookup.
        HttpHelper helper = new HttpHelper(encryptCommand,getActivity(),"register3_register");
        helper.setShouldShowDlg(true);
        helper.fetchData();
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event){

        // Replies to other requests reach this method too, so the tag decides which one this is.
        if (event.getTag().equals("register3_register")){
            switch (event.getResult()){

                case 0:
                    // Result 0 means registered, and signIn gets the same phone and password that
                    // were just sent; every other result only shows the text from getFailedMsg.
                    ServiceLocator.get(UserServerManager.class).signIn(phone,password,getActivity(),true);

                    break;

                case 10:
                    ToastUtil.show(getActivity(),event.getFailedMsg());

                    break;

                case 20:
                    ToastUtil.show(getActivity(),event.getFailedMsg());

                    break;

                default:
                    ToastUtil.show(getActivity(),event.getFailedMsg());

                    break;

            }
        }else if (event.getTag().equals("auto_get_invite_vcode")){

            switch (event.getResult()){
                case 0:

                    try {
                        String code = event.getObj().getString("vcode");
                        // The invite code fills the input only when it has exactly six characters,
                        // so a five-character value is ignored; non-zero results of this lookup do
                        // nothing.
                        if (code!=null&&code.length()==6){
                            inviteCodeInput.setText(code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseFragmentEvent event){
        // The data is cast to a String array, so the poster must send at least two elements, vcode
        // then phone.
        if (event.getTag().equals(VCodeFragment_.class.getSimpleName())){
            String[] vc = (String[]) event.getData();
            vcode = vc[0];
            phone = vc[1];

            // The invite lookup runs only after phone is known, since its request sends that
            // field.
            fetchInviteCode();
        }

    }

    private void fetchInviteCode() {
        EncryptedCommand encryptedCommand = new EncryptedCommand("user_user","select_invite") {
            @Override
            public Object buildBody() {
                return null;
            }

            @Override
            public void changeEncypt(JSONObject encryptObject) throws JSONException {
                encryptObject.put("phone",phone);
            }
        };

        HttpHelper httpHelper = new HttpHelper(encryptedCommand,"auto_get_invite_vcode");
        httpHelper.fetchData();
    }


    @Override
    public void onDestroy() {
        // Unregistering happens only here and not when the view is destroyed, so the instance
        // keeps receiving events while its view is rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
