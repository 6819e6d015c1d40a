/*
 * Lets the user pick an identity type, saves it on the server and then either routes onwards or
 * reports the change back to the caller. setupViews preselects the radio button matching
 * DSApplication.userInfo's type and only then listens for changes. A change maps the button to a
 * type code and sends a set_user_info request through HttpHelper tagged "set_user_type". The reply
 * comes back over EventBus on the main thread, and on success saveAndNavigate copies the code into
 * the shared user info. The "type" extra, compared against "fromLogin" and "fromMain", decides
 * back behaviour and where the screen goes after saving.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.RadioGroup;

import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择身份
 * 1.登录或主页进入时选择身份
 * 2.修改身份
 */

@EActivity(R.layout.act_select_identity_base)
public class SelectIdentityActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewById(R.id.rg_identity_group)
    RadioGroup identityGroup;
    @ViewById(R.id.tv_right_btn)
    DSTextView rightButtonText;
    @ViewById(R.id.tv_title)
    DSTextView titleText;
    @ViewById(R.id.rb_guanlizhe)
    RadioButton managerRadio;
    @ViewById(R.id.rb_hushi)
    RadioButton nurseRadio;
    @ViewById(R.id.rb_yaoshi)
    RadioButton pharmacistRadio;
    @ViewById(R.id.rb_yisheng)
    RadioButton doctorRadio;
    @ViewById(R.id.rb_yixuesheng)
    RadioButton managerRadioUnused;
    @ViewById(R.id.rb_qita)
    RadioButton otherRadio;
    @ViewById(R.id.bt_back)
    ImageButton backButton;
    private Dao userDao;
    /**
     * Codes used here: 1 rb_yisheng, 2 rb_guanlizhe, 3 rb_yaoshi, 4 rb_hushi, 5 rb_yixuesheng, 6
     * rb_qita; setupViews and onCheckedChanged keep the same mapping.
     */
    private int userType;//用户身份类型
    private String sourceType;
    /**
     * False from the moment a request is sent until its "set_user_type" reply arrives, whatever
     * the result, so checks made in between send nothing.
     */
    private boolean requestIdle = true;

    @AfterViews
    void setupViews() {

        userDao = DBhelper.getHelper().getDao(UserInfo.class);
        // Every caller must pass a "type" extra: it is dereferenced here, in saveAndNavigate and
        // in onBackPressed.
        sourceType = getIntent().getStringExtra("type");

        // Entries from login or the main screen hide the back button; onBackPressed applies
        // matching rules for the hardware key.
        if (sourceType.equals("fromLogin") || sourceType.equals("fromMain")) {
            backButton.setVisibility(View.GONE);
        }

        setSwipeBackEnabled(false);
        titleText.setText("选择身份");

        userType = DSApplication.userInfo.getType();
        // A type outside 1 to 6, such as 0, leaves every button unchecked.
        switch (userType) {
            case 1:
                doctorRadio.setChecked(true);
                break;
            case 2:
                managerRadio.setChecked(true);
                break;
            case 3://yaoshi
                pharmacistRadio.setChecked(true);
                break;
            case 4://hushi
                nurseRadio.setChecked(true);
                break;
            case 5:
                managerRadioUnused.setChecked(true);
                break;
            case 6://其他
                otherRadio.setChecked(true);
                break;


        }
        // Set after the preselection, so only the user's own choice sends a request.
        identityGroup.setOnCheckedChangeListener(this);
        // Registered so onEventMainThread receives the request's reply; onDestroy unregisters.
        EventBus.getDefault().register(this);

    }


    //监听返回按钮
    @Click(R.id.bt_back)
    void onBackClicked(View v) {
        // Delegates to onBackPressed so the button follows the same per-source rules as the
        // hardware key.
        switch (v.getId()) {
            case R.id.bt_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        LogUtils.logc("=================== checked");
        // While a request is pending, the new check stays on screen but no type code is computed
        // or sent.
        if (requestIdle) {

            // For example, checking rb_hushi sets userType to 4, and the body becomes prop "role",
            // type 4 and the user's current department.
            switch (i) {
                case R.id.rb_guanlizhe:
                    userType = 2;
                    break;
                case R.id.rb_hushi:
                    userType = 4;
                    break;
                case R.id.rb_yaoshi:
                    userType = 3;
                    break;
                case R.id.rb_yisheng:
                    userType = 1;
                    break;
                case R.id.rb_qita:
                    userType = 6;
                    break;
                case R.id.rb_yixuesheng:
                    userType = 5;
                    break;
            }

            requestIdle = false;
            EncryptedCommand encryptedCommand = new EncryptedCommand("user_user", "set_user_info") {
                @Override
                public Object buildBody() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("prop", "role");
                        jsonObject.put("type", userType);
                        jsonObject.put("department", DSApplication.userInfo.department);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }
            };
            // The tag must equal the one onEventMainThread filters on, or the reply is ignored and
            // requestIdle stays false.
            HttpHelper httpHelper = new HttpHelper(encryptedCommand, this, "set_user_type");
            httpHelper.setShouldShowDlg(true);
            httpHelper.fetchData();
        }


    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(Object event) {
        if (event instanceof BaseNetEvent) {
            BaseNetEvent baseNetEvent = (BaseNetEvent) event;
            // Only replies tagged "set_user_type" are handled; requestIdle is restored for every
            // result, so a failed request can be retried by checking again.
            if (baseNetEvent.getTag().equals("set_user_type")) {
                requestIdle = true;
                // Result 0 is success and 10 reports a network problem. 20 and any other value
                // show the same server message, and userInfo keeps its old type.
                switch (((BaseNetEvent) event).getResult()) {
                    case 0:

                        saveAndNavigate();
                        break;
                    case 10:
                        ToastUtil.showToast(this, "请检查网络");
                        break;
                    case 20:
                        ToastUtil.showToast(this, "服务器正在开小差，请稍后再试...");
                        break;
                    default:
                        ToastUtil.showToast(this, "服务器正在开小差，请稍后再试...");
                        break;
                }
            }
        }
    }

    private void saveAndNavigate() {
        // The shared user info takes the new code only here, after the server accepted it.
        DSApplication.userInfo.type = userType;

        if (sourceType.equals("fromLogin") || sourceType.equals("fromMain")) {//医生还要选择科室 非医生设置关注领域

            // Posted with request code 1 and tag "close_dialog"; onBackPressed posts the same
            // pair.
            EventBus.getDefault().post(new BaseResultEvent(1, "close_dialog"));

            try {
                // A failed database update is only printed; navigation continues.
                userDao.update(DSApplication.userInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Doctors (code 1) go to department selection with mType set to the source; is_first
            // is forwarded only from login.
            if (userType == 1) {
                //选择医生时选择科室 就不设置兴趣领域了
                if (sourceType.equals("fromLogin")) {
                    startActivity(new Intent(this, SelectDepartmentActivity.class).putExtra("mType", sourceType).putExtra("is_first", getIntent().getBooleanExtra("is_first", false)));
                } else {
                    startActivity(new Intent(this, SelectDepartmentActivity.class).putExtra("mType", sourceType));
                }
                finish();
            } else {
                //尚未设置领域时进入领域设置
                if (DSApplication.FOCUS_CATS == null || DSApplication.FOCUS_CATS.size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("type", sourceType);
                    intent.putExtra("isFromIdentity", true);
                    if (sourceType.equals("fromLogin")) {
                        intent.putExtra("is_first", getIntent().getBooleanExtra("is_first", false));
                    }
                    intent.setClass(this, ProfileFocusActivity_.class);
                    startActivity(intent);
                    finish();
                } else {
                    //已经设置过领域 不需要重复设置
                    finish();
                }
            }


        } else {//正常修改身份

            // Other sources get RESULT_OK with the display text for the new type and whether
            // authFlag equals 1.
            Intent intent = new Intent().putExtra("newValue", DSUtils.getIdentityByType(DSApplication.userInfo.type));
            intent.putExtra("isChangeAuth", DSApplication.userInfo.authFlag == 1);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {

        if (sourceType.equals("fromMain")) {
            // From the main screen, back only works once a type other than 0 is set, and it also
            // closes the dialog; from login it is ignored.
            if (DSApplication.userInfo.type != 0) {
                BaseResultEvent closeDialogEvent = new BaseResultEvent();
                closeDialogEvent.requestCode = 1;
                closeDialogEvent.tag = "close_dialog";
                EventBus.getDefault().post(closeDialogEvent);
                finish();
            }
        } else if (!sourceType.equals("fromLogin")) {
            //从登录进入时返回键无效 其他入口正常返回
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
