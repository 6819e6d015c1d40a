/*
 * Shows a profile form that is prefilled from the shared DSApplication.userInfo record and lets
 * the user edit each field through child activities or a date picker. It then runs one of several
 * submit flows, chosen by the "act_type" and "type" intent extras. Values edited in child
 * activities come back through onActivityResult, are copied into userInfo and saved with an
 * ORMLite Dao. A birth change goes to the server first and is saved only when its reply reports
 * success. Server replies arrive as BaseNetEvent objects on the EventBus and are routed by tag in
 * onEventMainThread, so the activity must stay registered from afterViews until it leaves.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.manager.VideoServerManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MyDatePickerDialog;

import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DrawableRes;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_complete_profile)
public class CompleteProfileActivity extends BaseActivity {
    @ViewById
    ImageButton backButton;
    @ViewById
    DSButton submitButton;
    @ViewById
    LinearLayout titleLayout, commonInfoLayout, departmentLayout, majorLayout;
    /**
     * These views both show the values and are read back by isProfileComplete and submitSignUp, so
     * the displayed text, not userInfo, is what gets validated and sent.
     */
    @ViewById
    DSTextView titleText, tipsText, sexText, educationText, birthText, hospitalText,
            departmentText, titleValueText, majorText, emailText, nameText;
    /**
     * Set on birthText only after the server has confirmed a birth change and it has been saved
     * locally.
     */
    @DrawableRes(R.drawable.et_bg_has_value)
    Drawable filledBackground;
    @ViewById
    LinearLayout invCodeLayout;
    /**
     * Optional invite code. A non-empty value makes nextStep send it through submitInvCode before
     * the auth screen opens.
     */
    @ViewById
    EditText invCodeInput;

    private static final String KEY_NAME = "name";
    /**
     * Each REQUEST_CODE_x is matched in onActivityResult to choose which userInfo field receives
     * the returned "newValue". The matching KEY_x travels to the editor as the "修改属性" extra.
     */
    private static final int REQUEST_CODE_NAME = 1;
    private static final String KEY_SEX = "sex";
    private static final int REQUEST_CODE_SEX = 2;
    private static final String KEY_EDUCATION = "education";
    private static final int REQUEST_CODE_EDUCATION = 3;
    private static final String KEY_HOSPITAL = "hospital";
    private static final int REQUEST_CODE_HOSPITAL = 4;
    private static final String KEY_DEPARTMENT = "department";
    private static final int REQUEST_CODE_DEPARTMENT = 5;
    private static final String KEY_TITLE = "title";
    private static final int REQUEST_CODE_TITLE = 6;
    private static final String KEY_MAJOR = "major";
    private static final int REQUEST_CODE_MAJOR = 7;
    private static final String KEY_EMAIL = "email";
    private static final int REQUEST_CODE_EMAIL = 8;
    /**
     * Birth has no request code because it is edited in place with a date picker rather than in a
     * child activity.
     */
    private static final String KEY_BIRTH = "birth";
    /**
     * Tag of the points request. It is given to HttpHelper and matched again in onEventMainThread.
     */
    public static final String EVENT_SET_POINTS = "CompleteProfileActivity_set_point";
    /**
     * Current form values, with the "未填写" placeholder turned into "". birth also holds a freshly
     * picked date until the server confirms it.
     */
    private String birth, education;
    /**
     * Set whenever userInfo is saved from this screen. onDestroy reads it to decide whether to
     * post "close_dialog".
     */
    private boolean infoChanged = false;
    /**
     * Obtained in afterViews and used only to save after a successful sign-up. The other saves use
     * the lazily fetched userInfoDao.
     */
    private Dao userDao;
    private int actType;
    /**
     * Read from the "type" extra. It is compared only with TYPE_COMPLETE_PROFILE_NO_AUTH.
     */
    public int ACT_FORM_TYPE;
    public static final String TITLE_NAME = "姓名", TITLE_EMAIL = "邮箱", TITLE_EDUCATION = "学历", TITLE_HOSPITAL = "医院", TITLE_DEPARTMENT = "科室", TITLE_TITLE = "职称", TITLE_MAJOR = "专业";
    static final String TITLE_SEX = "性别";
    /**
     * TYPE_SIGNUP and TYPE_COMPLETE_PROFILE are values of actType. TYPE_COMPLETE_PROFILE_NO_AUTH
     * (21) is a value of ACT_FORM_TYPE.
     */
    public static final int TYPE_SIGNUP = 1, TYPE_COMPLETE_PROFILE = 2,TYPE_COMPLETE_PROFILE_NO_AUTH=21;
    private VideoServerManager videoServerManager;
    /**
     * Read from the "vdoid" extra, and 0 when that extra is absent.
     */
    private long videoId;
    /**
     * Reads the same "type" extra as ACT_FORM_TYPE, but defaults to -1 instead of 0.
     */
    private int intentType;

    @AfterViews
    public void afterViews() {
        // Registers before any request can be sent, so no reply is missed. This is balanced by the
        // guarded unregister calls in onBackPressed and onDestroy.
        EventBus.getDefault().register(this);
        // A missing "act_type" defaults to 1, which is the sign-up form.
        actType = getIntent().getIntExtra("act_type", 1);
        ACT_FORM_TYPE = getIntent().getIntExtra("type", 0);
        // Sign-up hides the invite code. The complete-profile label depends on whether real-name
        // auth follows (ACT_FORM_TYPE other than 21).
        if (actType == TYPE_SIGNUP) {
            invCodeLayout.setVisibility(View.GONE);
            titleText.setText("报名信息");
            submitButton.setText("报名");
        } else if (actType == TYPE_COMPLETE_PROFILE) {
            tipsText.setText(DimenUtils.getString(R.string.complete_profile_tips));
            titleText.setText("完善资料");
            String invCode = getIntent().getStringExtra("invCode");
            if (invCode != null)
                invCodeInput.setText(invCode);
            if (ACT_FORM_TYPE == TYPE_COMPLETE_PROFILE_NO_AUTH) {
                invCodeLayout.setVisibility(View.GONE);
                submitButton.setText("完善资料");
            } else submitButton.setText("下一步,实名认证");
        }
        //默认显示信息
        nameText.setTextWithBg(DSApplication.userInfo.name.equals("未填写") ? "" : DSApplication.userInfo.name);
        emailText.setTextWithBg(DSApplication.userInfo.email);
        // A sex value of 0 shows 男, and any other value shows 女.
        sexText.setTextWithBg(DSApplication.userInfo.sex == 0 ? "男" : "女");
        education = DSApplication.userInfo.education;
        birth = DSApplication.userInfo.birth;
        // The "未填写" placeholder is blanked so that isProfileComplete treats the field as missing.
        if (TextUtils.isEmpty(education) || education.equals("未填写"))
            education = "";
        if (TextUtils.isEmpty(birth) || birth.equals("未填写"))
            birth = "";
        educationText.setTextWithBg(education);
        birthText.setTextWithBg(birth);
        // Must run after the common fields are set, because it fills the type-specific fields and
        // sets their visibility.
        applyTypeLayout(DSApplication.userInfo.type);//用户类型改变页面竖向部分布局

        // Fetched only if not already set.
        if (userDao == null) userDao = DBhelper.getHelper().getDao(UserInfo.class);
        videoServerManager = ServiceLocator.get(VideoServerManager.class);
        videoId = getIntent().getLongExtra("vdoid", 0);
        intentType = getIntent().getIntExtra("type", -1);
    }

    /**
     * One handler for every row and button. Both intents are built up front, but each case starts
     * at most one of them.
     */
    @Click({R.id.ll_name, R.id.ll_birth, R.id.ll_sex, R.id.ll_education, R.id.ll_hospital, R.id.ll_department, R.id.ll_title, R.id.ll_major, R.id.ll_email, R.id.btn_sign_up, R.id.bt_back})
    public void buttonClicked(View v) {
        Intent listEditIntent = new Intent(this, ProfileUserMsgEditListActivity.class);//修改列表
        Intent textEditIntent = new Intent(this, ProfileUserMsgEditActivity.class);//修改行
        switch (v.getId()) {
            case R.id.ll_name:
                // The editor reads the title, the property key, the current value and a
                // 40-character input limit from these Chinese-keyed extras.
                textEditIntent.putExtra("修改个人资料", TITLE_NAME);
                textEditIntent.putExtra("修改属性", KEY_NAME);
                textEditIntent.putExtra("请填写个人信息", nameText.getText());
                textEditIntent.putExtra("输入字符长度", 40);
                startActivityForResult(textEditIntent, REQUEST_CODE_NAME);
                break;
            case R.id.ll_sex:
                listEditIntent.putExtra("修改个人资料", TITLE_SEX);
                listEditIntent.putExtra("修改属性", KEY_SEX);
                listEditIntent.putExtra("请填写个人信息", sexText.getText().toString());
                // Passes the list index that matches the displayed sex text, so the list opens on
                // the current choice.
                listEditIntent.putExtra("修改列表ID", DSUtils.getSexByStr(sexText.getText().toString()));
                startActivityForResult(listEditIntent, REQUEST_CODE_SEX);
                break;
            case R.id.ll_education:
                listEditIntent.putExtra("修改个人资料", TITLE_EDUCATION);
                listEditIntent.putExtra("修改属性", KEY_EDUCATION);
                listEditIntent.putExtra("请填写个人信息", education);
                startActivityForResult(listEditIntent, REQUEST_CODE_EDUCATION);
                break;
            case R.id.ll_birth:
                // Reloads birth from userInfo, discarding any pick still waiting for the server.
                // An empty value starts the picker at 1980-01-01 (month 0 is January). A non-empty
                // value that does not match the pattern throws ParseException, which is caught,
                // and the picker then opens at today's date.
                birth = DSApplication.userInfo.getBirth();
                Calendar calendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(birth)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    try {
                        calendar.setTime(sdf.parse(birth));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    calendar.set(1980, 0, 1);
                }
                // These values are read out first because the same calendar is reused below for
                // the min and max dates.
                int year = calendar.get(Calendar.YEAR);
                int monthOfYear = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                MyDatePickerDialog dialog = new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // Builds the value without zero padding. For example, year 1990,
                        // monthOfYear 4 and day 3 give "1990年5月3日", since monthOfYear is
                        // zero-based.
                        CompleteProfileActivity.this.birth = year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日";
                        LogUtils.log("时间:" + CompleteProfileActivity.this.birth);
                        //通过服务器更新
                        EncryptedCommand encryptedCommand = new EncryptedCommand("user_user", "set_user_info") {
                            @Override
                            public Object buildBody() {
                                JSONObject body = new JSONObject();
                                try {
                                    body.put("prop", "birth");
                                    body.put("value", birth);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return body;
                            }
                        };
                        HttpHelper httpHelper = new HttpHelper(encryptedCommand, "signupAct_set_birth");
                        httpHelper.fetchData();
                    }
                }, year, monthOfYear, dayOfMonth);

                DatePicker datePicker = dialog.getDatePicker();
                // Reusing the calendar is harmless because the initial date was already captured.
                // The picker is limited to 1900-01-01 through 2050-12-31.
                calendar.set(1900, 0, 1);
                datePicker.setMinDate(calendar.getTimeInMillis());
                calendar.set(2050, 11, 31);
                datePicker.setMaxDate(calendar.getTimeInMillis());
                dialog.show();
                break;
            case R.id.ll_hospital:
                listEditIntent.putExtra("修改个人资料", TITLE_HOSPITAL);
                listEditIntent.putExtra("修改属性", KEY_HOSPITAL);
                startActivityForResult(listEditIntent, REQUEST_CODE_HOSPITAL);
                break;
            case R.id.ll_department:
                // The department comes back through onActivityResult under
                // REQUEST_CODE_DEPARTMENT.
                SelectDepartmentActivity.start(CompleteProfileActivity.this, REQUEST_CODE_DEPARTMENT);//选择科室
                break;
            case R.id.ll_title:
                listEditIntent.putExtra("修改个人资料", TITLE_TITLE);
                listEditIntent.putExtra("修改属性", KEY_TITLE);
                listEditIntent.putExtra("请填写个人信息", DSApplication.userInfo.title);
                startActivityForResult(listEditIntent, REQUEST_CODE_TITLE);
                break;
            case R.id.ll_major:
                startActivityForResult(new Intent(CompleteProfileActivity.this, SelectMajorActivity.class), REQUEST_CODE_MAJOR);
                break;
            case R.id.ll_email:
                // Email reuses the text-edit extras but swaps the target to the email editor.
                textEditIntent.setClass(this, ProfileEmailEditActivity_.class);
                textEditIntent.putExtra("修改个人资料", TITLE_EMAIL);
                textEditIntent.putExtra("修改属性", KEY_EMAIL);
                textEditIntent.putExtra("输入字符长度", 40);
                textEditIntent.putExtra("请填写个人信息", emailText.getText());
                startActivityForResult(textEditIntent, REQUEST_CODE_EMAIL);
                break;
            case R.id.btn_sign_up:
                getSharedPreferences("config", MODE_PRIVATE);
                // Only the complete-profile flow with auth goes straight to nextStep. Sign-up and
                // no-auth first call submitPointsRequest, and nextStep runs only when that points
                // event succeeds. For example, act_type 1 goes to submitPointsRequest, then a
                // result of 0 calls nextStep, which calls submitSignUp.
                if (actType == TYPE_COMPLETE_PROFILE &&ACT_FORM_TYPE != TYPE_COMPLETE_PROFILE_NO_AUTH) nextStep();
                else {
                    submitPointsRequest();
                }
                break;
            case R.id.bt_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Final step of each flow. For sign-up it sends the form, for no-auth it closes the screen,
     * and for complete-profile it moves on to real-name auth.
     */
    private void nextStep() {
        if (actType == TYPE_SIGNUP) {//报名信息
            submitSignUp();
        } else if (actType == TYPE_COMPLETE_PROFILE) {//注册跳转
            // Reached only after the points request succeeded, so nothing else remains to submit.
            if (ACT_FORM_TYPE == TYPE_COMPLETE_PROFILE_NO_AUTH) {

                onBackPressed();
                return;
            }
            if (isProfileComplete(DSApplication.userInfo.type)) {
                // When an invitation code was entered, opening AuthStep1Activity is delayed until
                // the "set_auth_inv_code" event succeeds.
                if (!TextUtils.isEmpty(invCodeInput.getText().toString())) submitInvCode();
                else {
                    Intent authIntent = new Intent(CompleteProfileActivity.this, AuthStep1Activity.class);
                    // An authFlag of 2 with a non-empty reason passes that reason on, so the auth
                    // screen can show why the earlier attempt failed.
                    if (DSApplication.userInfo.authFlag == 2 && !TextUtils.isEmpty(DSApplication.userInfo.reason)) {
                        authIntent.putExtra("failedMsg", DSApplication.userInfo.reason);
                    }

                    MobclickAgent.onEvent(this, "Enter_AuthPage");//umeng
                    startActivity(authIntent);
                    // Closes this screen, which also unregisters it, right after starting the auth
                    // screen.
                    onBackPressed();
                }
            } else ToastUtil.show(CompleteProfileActivity.this, "请完善个人资料后,再进行实名认证..");
        }
    }

    /**
     * 提交邀请码
     */

    private void submitInvCode() {
        // Sends the invite code as the "authCode" property. The reply, tagged "set_auth_inv_code",
        // decides whether the auth screen opens.
        EncryptedCommand command = new EncryptedCommand("user_user", "set_user_info") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("prop", "authCode");
                    body.put("value", invCodeInput.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        HttpHelper helper = new HttpHelper(command, CompleteProfileActivity.this, "set_auth_inv_code");
        helper.setShouldShowDlg(true);
        helper.fetchData();
    }

    @Override
    public void onBackPressed() {
        // Unregisters before finishing so no further replies reach a closing screen. The
        // isRegistered guard is needed because onDestroy unregisters too.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves userInfo and the views untouched.
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("newValue");
            //从其他页面获得值
            boolean changeAuthFlag = data.getBooleanExtra("isChangeAuth", false);
            if (changeAuthFlag)
                EventBus.getDefault().post(new BaseResultEvent(1, "auth_flag_change"));
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    DSApplication.userInfo.name = result;
                    nameText.setTextWithBg(result);
                    break;
                case REQUEST_CODE_SEX:
                    // The sex list returns its choice as a numeric string. A non-numeric value
                    // makes parseInt throw NumberFormatException.
                    int sex = Integer.parseInt(result);
                    DSApplication.userInfo.sex = sex;
                    sexText.setText(sex == 0 ? "男" : "女");
                    DSApplication.userInfo.setSex(sex);
                    break;
                case REQUEST_CODE_EDUCATION:
                    DSApplication.userInfo.education = result;
                    education = result;
                    educationText.setTextWithBg(result);
                    break;
                case REQUEST_CODE_HOSPITAL:
                    DSApplication.userInfo.hospital = result;
                    hospitalText.setTextWithBg(result);
                    break;
                case REQUEST_CODE_DEPARTMENT:
                    DSApplication.userInfo.department = result;
                    departmentText.setTextWithBg(result);
                    break;
                case REQUEST_CODE_TITLE:
                    DSApplication.userInfo.title = result;
                    titleValueText.setTextWithBg(result);
                    break;
                case REQUEST_CODE_MAJOR:
                    DSApplication.userInfo.major = result;
                    majorText.setTextWithBg(result);
                    break;
                case REQUEST_CODE_EMAIL:
                    DSApplication.userInfo.email = result;
                    emailText.setTextWithBg(result);
                    break;
            }
            // Runs for every OK result, whichever request code it had. It tells other screens to
            // refresh and then saves the whole userInfo. infoChanged is set before update, so it
            // stays true even if the save throws.
            EventBus.getDefault().post(new BaseResultEvent(1, "userinfo_act_refresh_view"));
            if (userInfoDao == null)
                userInfoDao = DBhelper.getHelper().getDao(UserInfo.class);
            try {
                infoChanged = true;
                userInfoDao.update(DSApplication.userInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提交个人信息报名
     */
    private void submitSignUp() {
        // The form must pass isProfileComplete first. The name and email are taken trimmed from
        // the views, together with the stored nickName.
        if (isProfileComplete(DSApplication.userInfo.type)) {
            EncryptedCommand encryptedCommand = new EncryptedCommand("user_user", "set_user_info") {
                @Override
                public Object buildBody() {
                    JSONObject body = new JSONObject();
                    try {
                        body.put("prop", "userInfo");
                        body.put("nickName", DSApplication.userInfo.nickName);
                        body.put("name", nameText.getText().toString().trim());
                        body.put("email", emailText.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                    return body;
                }
            };

            // The reply comes back in onEventMainThread under "set_sign_up_info".
            HttpHelper httpHelper =
                    new HttpHelper(encryptedCommand, CompleteProfileActivity.this, "set_sign_up_info");
            httpHelper.fetchData();
        } else ToastUtil.show(CompleteProfileActivity.this, "请完善个人资料后,再提交报名申请..");
    }

    /**
     * 确认资料是否完善
     *
     * @param userType 用户类型
     * @return 资料是否完善
     */
    private boolean isProfileComplete(int userType) {
        // The four common fields are trimmed before checking. The type-specific fields are checked
        // untrimmed.
        boolean complete = true;
        if (StringUtil.isEmpty(nameText.getText().toString().trim())) complete = false;
        else if (StringUtil.isEmpty(emailText.getText().toString().trim())) complete = false;
        else if (StringUtil.isEmpty(educationText.getText().toString().trim())) complete = false;
        else if (StringUtil.isEmpty(birthText.getText().toString().trim())) complete = false;
        else
            switch (userType) {
                // Type 1 needs hospital, department and title, and types 2, 3 and 6 need only
                // hospital. For example, a type 4 user with a hospital but no title is incomplete.
                case 1:
                    if (StringUtil.isEmpty(hospitalText.getText().toString()) || StringUtil.isEmpty(departmentText.getText().toString()) || StringUtil.isEmpty(titleValueText.getText().toString()))
                        complete = false;
                    break;
                case 2:
                case 3:
                case 6:
                    if (StringUtil.isEmpty(hospitalText.getText().toString())) complete = false;
                    break;
                case 4:
                    if (StringUtil.isEmpty(hospitalText.getText().toString()) || StringUtil.isEmpty(titleValueText.getText().toString()))
                        complete = false;
                    break;
                case 5:
                    if (StringUtil.isEmpty(majorText.getText().toString())) complete = false;
                    break;
                // Any other user type can never pass the check, so its flows stop at the toast.
                default:
                    complete = false;
                    break;
            }
        return complete;

    }

    private Dao<UserInfo, Integer> userInfoDao;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {

        // Routes by tag. The branches are written as two separate if chains, but the tags differ,
        // so at most one branch handles each event.
        if (event.getTag().equals("signupAct_set_birth")) {
            switch (event.getResult()) {
                case 0:
                    // Result 0: only now are the view, userInfo and database updated with the
                    // picked birth.
                    birthText.setTextWithBg(birth);

                    DSApplication.userInfo.setBirth(birth);
                    try {
                        infoChanged = true;
                        if (userInfoDao == null)
                            userInfoDao = DBhelper.getHelper().getDao(UserInfo.class);
                        userInfoDao.update(DSApplication.userInfo);
                        birthText.setBackgroundDrawable(filledBackground);
                    } catch (SQLException e) {
                        ToastUtil.show(this, "修改失败");
                    }
                    break;
                // These known failure codes show "修改失败", and any other code shows the server-busy
                // message.
                case 1:
                case 3:
                case 10:
                case 20:
                    ToastUtil.show(this, "修改失败");
                    break;
                default:
                    ToastUtil.show(this, "服务器正在开小差，请稍后再试...");
                    break;
            }
        } else if (event.tag.equals("set_auth_inv_code")) {
            switch (event.getResult()) {
                case 0:
                    // Invite code accepted: the auth screen opens and also receives the code.
                    Intent authIntent = new Intent(CompleteProfileActivity.this, AuthStep1Activity.class);
                    if (DSApplication.userInfo.authFlag == 2 && !TextUtils.isEmpty(DSApplication.userInfo.reason)) {
                        authIntent.putExtra("failedMsg", DSApplication.userInfo.reason);
                    }

                    MobclickAgent.onEvent(this, "Enter_AuthPage");//umeng
                    authIntent.putExtra("invCode", invCodeInput.getText().toString());
                    startActivity(authIntent);
                    onBackPressed();
                    break;
                case 10:
                    ToastUtil.show(this, "请检查网络");
                    break;
                case 20:
                    ToastUtil.show(this, "服务器开小差了,请稍后重试..");
                    break;
                default:
                    // Unlisted result codes show the failure message the server returned.
                    ToastUtil.show(this, event.getFailedMsg());
                    break;
            }
        }
        if (event.getTag().equals("set_sign_up_info")) {
            switch (event.getResult()) {
                case 0:
                    try {
                        // Copies from the views, which the user may have edited after the request
                        // was sent.
                        DSApplication.userInfo.name = nameText.getText().toString().trim();
                        DSApplication.userInfo.email = emailText.getText().toString().trim();
                        userDao.update(DSApplication.userInfo);
                        ToastUtil.show(this, "完善信息成功！");
                        onBackPressed();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    ToastUtil.show(this, "请检查网络");
                    break;
                case 20:
                    ToastUtil.show(this, "服务器开小差了,请稍后重试..");
                    break;
                default:
                    ToastUtil.show(this, "服务器开小差了,请稍后重试..");
                    break;
            }
        } else if (event.tag.equals(EVENT_SET_POINTS)) {
            switch (event.result) {
                case 0:
                    try {
                        // Points are added locally only when the reply has a positive "points"
                        // value, and a mission toast of kind 2 is shown.
                        if (event.getObj().has("points")) {
                            int points = event.getObj().getInt("points");
                            if (points > 0) {
                                ToastManager.getInstance().showMissionToast(2, points);
                                DSApplication.userInfo.points += points;
                                DBhelper.getHelper().getDao(UserInfo.class).update(DSApplication.userInfo);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // Reached after any result-0 reply, even one without points or with a caught
                    // exception, so a success always continues the flow.
                    nextStep();
                    break;
                // Codes 1 and 3 open the login-error dialog, and any other code shows the server's
                // failure message.
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    /** 用户类型改变页面竖向部分布局
     * @param newValue 用户类型
     */
    private void applyTypeLayout(int newValue) {
        // Any type outside 1 to 6 leaves the layout's visibility as it is and fills no
        // type-specific field.
        switch (newValue) {
            case 1:
                majorLayout.setVisibility(View.GONE);
                commonInfoLayout.setVisibility(View.VISIBLE);
                departmentLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                // Only non-empty stored values are shown, so missing values stay blank and fail
                // isProfileComplete.
                if (!TextUtils.isEmpty(DSApplication.userInfo.hospital))
                    hospitalText.setTextWithBg(DSApplication.userInfo.hospital);
                if (!TextUtils.isEmpty(DSApplication.userInfo.department))
                    departmentText.setTextWithBg(DSApplication.userInfo.department);
                if (!TextUtils.isEmpty(DSApplication.userInfo.title))
                    titleValueText.setTextWithBg(DSApplication.userInfo.title);
                break;
            case 2:
            case 3:
            case 6:
                majorLayout.setVisibility(View.GONE);
                commonInfoLayout.setVisibility(View.VISIBLE);
                departmentLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(DSApplication.userInfo.hospital))
                    hospitalText.setTextWithBg(DSApplication.userInfo.hospital);
                break;
            case 4:
                majorLayout.setVisibility(View.GONE);
                commonInfoLayout.setVisibility(View.VISIBLE);
                departmentLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(DSApplication.userInfo.hospital))
                    hospitalText.setTextWithBg(DSApplication.userInfo.hospital);
                if (!TextUtils.isEmpty(DSApplication.userInfo.title))
                    titleValueText.setTextWithBg(DSApplication.userInfo.title);
                break;
            // Type 5 hides the common block and shows only major, matching the type 5 rule in
            // isProfileComplete.
            case 5:
                majorLayout.setVisibility(View.VISIBLE);
                commonInfoLayout.setVisibility(View.GONE);
                departmentLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(DSApplication.userInfo.major))
                    majorText.setTextWithBg(DSApplication.userInfo.major);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // "close_dialog" is posted only for the complete-profile flow, and only if something was
        // saved here.
        if (actType == TYPE_COMPLETE_PROFILE) {
            if (infoChanged)//如果更改过信息,则发送事件
                EventBus.getDefault().post(new BaseResultEvent(200, "close_dialog"));
        }
        // Still needed when the activity is destroyed without onBackPressed, for example by
        // finishing.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 提交加分
     */
    private void submitPointsRequest() {

        // Requires the same completeness check as the other flows. The reply goes to
        // onEventMainThread under EVENT_SET_POINTS.
        if (isProfileComplete(DSApplication.userInfo.type)) {
            EncryptedCommand encryptedCommand = new EncryptedCommand("user_user", "set_user_info") {
                @Override
                public Object buildBody() {
                    JSONObject body = new JSONObject();
                    try {
                        body.put("prop", "points");
                        // Always requests 50. The amount added locally is whatever "points" the
                        // reply returns.
                        body.put("value", 50);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return body;
                }
            };
            HttpHelper httpHelper =
                    new HttpHelper(encryptedCommand, CompleteProfileActivity.this, EVENT_SET_POINTS);
            // Shows a progress dialog while the request is pending.
            httpHelper.setShouldShowDlg(true);
            httpHelper.fetchData();
        } else ToastUtil.show(CompleteProfileActivity.this, "请填写所有必填项...");
    }
}
