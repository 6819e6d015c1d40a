/*
 * Collects a red packet of 医米 for a group chat, checks it against the user's points, shows the
 * cost in a confirm dialog and sends it to the server, then reports the new packet back to the
 * chat. The screen toggles between a random-split mode and a fixed-per-piece mode. updateMode
 * flips the shared type field and recomputes the total in totalText, and onAmountChanged keeps
 * that total current on every edit. onSendClick runs checkInput and either shows a toast for the
 * returned code or opens showConfirmDialog, whose confirm button sends an EncryptedCommand tagged
 * TAG_SEND_LUCK_MONEY. onEventMainThread handles BaseNetEvents with that tag; on success it posts
 * a chat item, lowers and saves the user's points and closes the screen.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.ChatItemEvent;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.KeyboardUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields message, totalNum and ymNum are refilled from the edits by checkInput on every send.
 * The request body and the success handler read them later, so they hold the values that passed
 * the checks.
 */
@EActivity(R.layout.act_send_luck_money)
public class SendLuckMoneyActivity extends BaseActivity {

    //红包类型
    private static final int TYPE_RANDOM = 0;                               //拼手气红包
    /**
     * These two values are sent unchanged as the request's type field and as the chat item's
     * packet_type.
     */
    private static final int TYPE_FIXED = 1;                                //普通红包

    /**
     * The text after the comma in each hint gets the colored span. The span start is indexOf(",")
     * + 1, so without a comma it would be -1 + 1 = 0 and the whole hint would be colored.
     */
    private static final String RANDOM_HINT = "每人抽到的医米随机,改为普通红包";       //拼手气的顶部提示
    private static final String FIXED_HINT = "群里每人收到固定的医米,改为拼手气红包";   //普通红包的顶部提示

    private static final int MAX_TOTAL_SMALL = 10000;
    private static final int MAX_TOTAL_LARGE = 50000;

    private static final int MAX_PER_PIECE = 500;

    /**
     * checkInput returns one of these codes and onSendClick maps each one to a toast. Only
     * CHECK_PASSED opens the confirm dialog.
     */
    private static final int CHECK_PASSED = 0;                              //检查通过
    /**
     * Given to HttpHelper with the send request and matched in onEventMainThread, so that handler
     * acts only on replies to this screen's request.
     */
    public static final String TAG_SEND_LUCK_MONEY                          //发送红包tag
            = "SendLuckMoneyActivity_send_luck_money";
    private static final int ERR_EMPTY_COUNT = 1;                           //个数为空
    private static final int ERR_ZERO_COUNT = 2;                            //个数为0
    private static final int ERR_EMPTY_AMOUNT = 4;                          //医米为空
    private static final int ERR_ZERO_AMOUNT = 5;                           //医米为0
    private static final int ERR_PIECE_TOO_SMALL = 6;                       //总医米小于个数
    private static final int ERR_NOT_ENOUGH_POINTS = 9;                     //医米不足

    //val
    private int groupId;                                       //发送红包的群id
    private String conversationId;                             //发送红包的群的会话id
    private String message;                                    //祝福语
    private String totalNum;                                   //总个数
    private String ymNum;                                      //医米数

    //type
    private int type = TYPE_FIXED;                             //类型

    //ui
    private SpannableStringBuilder descSpannable;       //带链接的提示文字
    private TextViewURLSpan linkSpan;                   //链接文字颜色
    private MaterialDialog dialog;                      //对话框
    @ViewById
    DSTextView titleText;                               //标题
    @ViewById
    DSTextView switchTypeText;                          //切换类型
    @ViewById
    DSTextView ymDescText;                              //医米输入说明
    @ViewById
    ImageView pinIcon;                                  //拼手气图标
    @ViewById
    EditText totalNumEdit;                              //红包个数编辑框
    @ViewById
    EditText ymNumEdit;                                 //医米个数编辑框
    @ViewById
    EditText messageEdit;                               //祝福语编辑框
    @ViewById
    DSTextView totalText;                               //总额文字

    @AfterViews
    void init() {
        // Registers before any request can be sent, so the reply event can reach
        // onEventMainThread. The isRegistered check avoids registering twice if init runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Falls back to -1 when the caller passed no group id, and that value is still sent in the
        // request.
        groupId = getIntent().getIntExtra("group_id", -1);
        conversationId = getIntent().getStringExtra("conversation_id");
        titleText.setText("发医米红包");
        // type is still TYPE_FIXED here and updateMode switches to the other mode, so the screen
        // opens as a random packet.
        updateMode(type);
    }

    /**
     * Acts as a toggle: the argument is the current mode and the method switches to the other one.
     * It rebuilds the hint with its colored link, the amount label and the pin icon, then derives
     * the total again from whatever is already typed.
     */
    private void updateMode(int type) {
        switch (type) {
            // Fixed to random: the typed amount now means the whole sum, so the total equals it,
            // for example 20 stays 20.
            case TYPE_FIXED:        //拼手气红包
                this.type = TYPE_RANDOM;
                descSpannable = new SpannableStringBuilder(RANDOM_HINT);
                linkSpan = new TextViewURLSpan();
                descSpannable.setSpan(linkSpan, RANDOM_HINT.indexOf(",") + 1, RANDOM_HINT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                switchTypeText.setText(descSpannable);
                switchTypeText.setMovementMethod(LinkMovementMethod.getInstance());
                ymDescText.setText("总医米");
                pinIcon.setVisibility(View.VISIBLE);
                ymNum = ymNumEdit.getText().toString();
                // When the amount is empty, totalText keeps whatever it showed before the switch.
                if (!StringUtil.isEmpty(ymNum)) {
                    totalText.setText(ymNum);
                }
                break;
            // Random to fixed: the amount now means per piece, so the total is count times amount,
            // for example 5 pieces of 20 show 100.
            case TYPE_RANDOM:        //普通红包
                this.type = TYPE_FIXED;
                descSpannable = new SpannableStringBuilder(FIXED_HINT);
                linkSpan = new TextViewURLSpan();
                descSpannable.setSpan(linkSpan, FIXED_HINT.indexOf(",") + 1, FIXED_HINT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                switchTypeText.setText(descSpannable);
                switchTypeText.setMovementMethod(LinkMovementMethod.getInstance());
                ymDescText.setText("单个医米");
                pinIcon.setVisibility(View.INVISIBLE);
                totalNum = totalNumEdit.getText().toString();
                ymNum = ymNumEdit.getText().toString();
                // Both fields must be filled before multiplying. Otherwise totalText keeps its
                // earlier value.
                if (!StringUtil.isEmpty(totalNum) && !StringUtil.isEmpty(ymNum)) {
                    totalText.setText(String.valueOf(Integer.valueOf(totalNum) * Integer.valueOf(ymNum)));
                }
                break;
        }
    }

    /**
     * Fires after either the count edit or the amount edit changes. It rereads both edits, not
     * only the one that changed, and shows 0 whenever a field it needs is empty.
     */
    @AfterTextChange({R.id.et_luck_money_total_num, R.id.et_luck_money_ym_num})
    void onAmountChanged(TextView tv, Editable e) {
        totalNum = totalNumEdit.getText().toString();
        ymNum = ymNumEdit.getText().toString();
        if (type == TYPE_RANDOM) {
            if (!StringUtil.isEmpty(ymNum)) {
                totalText.setText(ymNum);
            } else {
                totalText.setText("0");
            }
        } else if (type == TYPE_FIXED) {
            // For example, a count of 3 and an amount of 10 show 30.
            if (!StringUtil.isEmpty(totalNum) && !StringUtil.isEmpty(ymNum)) {
                totalText.setText(String.valueOf(Integer.valueOf(totalNum) * Integer.valueOf(ymNum)));
            } else {
                totalText.setText("0");
            }
        }
    }

    @Click(R.id.btn_luck_money_send)
    void onSendClick() {
        // Nothing is sent at this point. The request only goes out when the dialog's confirm
        // button is pressed.
        switch (checkInput()) {
            case CHECK_PASSED:
                showConfirmDialog();
                break;
            case ERR_EMPTY_COUNT:
                ToastUtil.show(this, "个数不能为空");
                break;
            case ERR_ZERO_COUNT:
                ToastUtil.show(this, "至少需要设置1个红包");
                break;
            case ERR_EMPTY_AMOUNT:
                ToastUtil.show(this, "医米不能为空");
                break;
            case ERR_ZERO_AMOUNT:
                ToastUtil.show(this, "至少需要设置1个医米");
                break;
            case ERR_PIECE_TOO_SMALL:
                ToastUtil.show(this, "单个红包不可低于1医米");
                break;
            case ERR_NOT_ENOUGH_POINTS:
                ToastUtil.show(this, "您的医米不足...");
                break;
        }
    }

    @Click(R.id.bt_back)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Unregisters before leaving, so a reply that arrives later is not delivered to this
        // screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onBackPressed();
    }

    /**
     * The checks run in a fixed order and the first failure wins: empty count, zero count, empty
     * amount, zero amount, then the mode-specific checks. It also stores the message, falling back
     * to a default greeting when the field is blank.
     */
    private int checkInput() {
        int state = CHECK_PASSED;
        message = messageEdit.getText().toString();
        if (StringUtil.isEmpty(message)) {
            message = "阖家欢乐,身体健康";
        }
        totalNum = totalNumEdit.getText().toString();
        ymNum = ymNumEdit.getText().toString();
        if (StringUtil.isEmpty(totalNum)) {
            state = ERR_EMPTY_COUNT;
        } else if (Integer.valueOf(totalNum) == 0) {
            state = ERR_ZERO_COUNT;
        } else if (StringUtil.isEmpty(ymNum)) {
            state = ERR_EMPTY_AMOUNT;
        } else if (Integer.valueOf(ymNum) == 0) {
            state = ERR_ZERO_AMOUNT;
        } else {
            if (type == TYPE_RANDOM) {
                // This uses integer division. 3 医米 over 5 pieces gives 0, so a piece would get
                // less than 1 and the check fails, while 5 over 5 gives 1 and passes.
                if (Integer.parseInt(ymNum) / Integer.parseInt(totalNum) < 1) {
                    state = ERR_PIECE_TOO_SMALL;
                } else {
                    // In random mode the amount is the whole sum to spend, so it alone is compared
                    // with the user's points.
                    if (DSApplication.userInfo.points < Integer.valueOf(ymNum)) {
                        state = ERR_NOT_ENOUGH_POINTS;
                    }
                }
            } else {
                // In fixed mode the cost is amount times count, for example 20 × 5 = 100 needs at
                // least 100 points.
                if (DSApplication.userInfo.points < Integer.parseInt(ymNum) * Integer.parseInt(totalNum)) {
                    state = ERR_NOT_ENOUGH_POINTS;
                }
            }
        }
        return state;
    }

    private void showConfirmDialog() {
        View dlgView = LayoutInflater.from(this).inflate(R.layout.dlg_send_luck_money, null);
        DSTextView sendCostText = (DSTextView) dlgView.findViewById(R.id.tv_luck_money_send_ym_num);                 //本次花费医米
        DSTextView currentHoldText = (DSTextView) dlgView.findViewById(R.id.tv_luck_money_current_ym_num);           //当前可用医米
        DSTextView remainAfterSendText = (DSTextView) dlgView.findViewById(R.id.tv_luck_money_remain_ym_num);       //发送成功后剩余医米

        // totalText holds the cost in both modes: the amount in random mode, and amount × count in
        // fixed mode.
        int cost = Integer.valueOf(totalText.getText().toString());
        sendCostText.setText(cost + "个医米");
        currentHoldText.setText(String.format(getString(R.string.luck_money_current_num), DSApplication.userInfo.points));
        // The remaining value shown is points minus cost, for example 300 points and a cost of 100
        // show 200.
        remainAfterSendText.setText(String.format(getString(R.string.luck_money_current_remain), DSApplication.userInfo.points - cost));

        // Kept in a field so both button listeners can dismiss it.
        dialog = new MaterialDialog(this)
                .setContentView(dlgView)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EncryptedCommand cmd = new EncryptedCommand("user_op_stat", "deliver_red_packet") {
                            @Override
                            public Object buildBody() {
                                // The body reads groupId, conversationId, type and the strings
                                // that checkInput stored. type is 0 for random and 1 for fixed.
                                JSONObject reqObj = new JSONObject();
                                try {
                                    reqObj.put("group_id", groupId);
                                    reqObj.put("conversation_id", conversationId);
                                    reqObj.put("type", type);
                                    reqObj.put("total_ym", Integer.parseInt(ymNum));
                                    reqObj.put("total_piece", Integer.parseInt(totalNum));
                                    reqObj.put("piece_ym", Integer.parseInt(ymNum));
                                    reqObj.put("message", message);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return reqObj;
                            }
                        };
                        HttpHelper helper = new HttpHelper(cmd, SendLuckMoneyActivity.this, TAG_SEND_LUCK_MONEY, DSUrl.SERVER_URL_OTHER);
                        helper.setShouldShowDlg(true);
                        helper.fetchData();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Receives every BaseNetEvent on the main thread and ignores any event with a different
        // tag.
        if (event.tag.equals(TAG_SEND_LUCK_MONEY)) {
            switch (event.result) {
                case 0:
                    try {
                        // On success the server's packet_id is wrapped in a chat item, tagged for
                        // the chat that opened this screen, and posted on the bus, so that
                        // conversation can show the packet without waiting for a refresh.
                        int packetId = event.getObj().getInt("packet_id");
                        ChatItemEvent chatItemEvent = new ChatItemEvent(10);
                        chatItemEvent.tag = getIntent().getStringExtra("chat_fragment_fix_tag");
                        JSONObject object = new JSONObject();
                        JSONObject jsonObjectSys = new JSONObject();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("packet_id", packetId);
                        jsonObject.put("message", message);
                        jsonObject.put("nick_name", StringUtil.isEmpty(DSApplication.userInfo.nickName) ? "未填写" : DSApplication.userInfo.nickName);
                        jsonObject.put("head_url", DSApplication.userInfo.headUrl);
                        jsonObject.put("packet_type", type);
                        jsonObjectSys.put("data", jsonObject);
                        jsonObjectSys.put("ysz_type", 3);
                        object.put("parent", jsonObjectSys);
                        chatItemEvent.setContent(object.get("parent").toString());
                        EventBus.getDefault().post(chatItemEvent);
                        try {
                            // Lowers the in-memory points by the cost shown in totalText and saves
                            // the user row. A database error is only logged, so the screen still
                            // closes.
                            DSApplication.userInfo.points -= Integer.valueOf(totalText.getText().toString());
                            DBhelper.getHelper().getDao(UserInfo.class).createOrUpdate(DSApplication.userInfo);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                        SharedPreferencesCache.putLongConfigKey("config", "profileRefreshTimeStamp", 0L);

                        // Unregisters before finish, so no later network event reaches the closing
                        // screen.
                        if (EventBus.getDefault().isRegistered(SendLuckMoneyActivity.this)) {
                            EventBus.getDefault().unregister(SendLuckMoneyActivity.this);
                        }
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // For these server codes the toast shows the server's own failure message.
                case -42026:
                case -42027:
                case -42020:
                    ToastUtil.show(this, event.failedMsg);
                    break;
                case 10:
                    ToastUtil.show(this, "请检查网络");
                    break;
                // These codes show the failure message through showMessage with false, not through
                // show.
                case 1:
                case 3:
                    ToastUtil.showMessage(this, event.failedMsg, false);
                    break;
                case 20:
                    ToastUtil.show(this, "服务器正在开小差，请稍后再试...");
                    break;
            }
        }
    }

    @Click({R.id.rl_num, R.id.rl_ym, R.id.ll_content, R.id.tv_switch_type})
    void onViewClick(View v) {
        // Tapping a row focuses its field and opens the keyboard, and tapping the background hides
        // the keyboard. Tapping the switch hint passes the current type to updateMode, which
        // toggles the mode.
        switch (v.getId()) {
            case R.id.rl_num:
                totalNumEdit.requestFocus();
                KeyboardUtils.showKeyboard(totalNumEdit);
                break;
            case R.id.rl_ym:
                ymNumEdit.requestFocus();
                KeyboardUtils.showKeyboard(ymNumEdit);
                break;
            case R.id.ll_content:
                KeyboardUtils.hideKeyboard(getCurrentFocus());
                break;
            case R.id.tv_switch_type:
                updateMode(type);       //切换类型
                break;
        }

    }

    /**
     * Only colors the switch part of the hint. The tap itself is handled by the click listener on
     * tv_switch_type, not by this span.
     */
    private class TextViewURLSpan extends ForegroundColorSpan {

        public TextViewURLSpan() {
            this(Color.parseColor("#FF495590"));
        }

        public TextViewURLSpan(int color) {
            super(color);
        }
    }

    @Override
    protected void onDestroy() {
        // The isRegistered guard covers the paths that already unregistered, such as a back press
        // or a successful send.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
