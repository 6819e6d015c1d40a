/*
 * Changes the password in two steps. submit checks the three fields and passes the old and new
 * password to UserServerManager.changePsw. The answer comes back later as a BaseNetEvent on the
 * EventBus, and onEventMainThread reacts only to events carrying TAG_CHANGE_PSW. The subscription
 * runs from onCreate to onDestroy, so an answer that arrives after the screen is destroyed is not
 * delivered to it.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.databinding.ActivityProfileChangePswBinding;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import kotlin.Unit;

/**
 * 修改密码：输入旧密码、新密码并再输一次新密码，两次一致时提交（UserServerManager.changePsw），
 * 成功后关闭页面。
 */
public class ChangePswAct extends BaseActivity {

    /**
     * onEventMainThread compares this with BaseNetEvent.getTag, so only the answer to the password
     * change can close this screen.
     */
    public static final String TAG_CHANGE_PSW = "ChangePswAct_change_psw";

    private ActivityProfileChangePswBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileChangePswBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titlebarChangpsw.setTitle("修改密码");
        // The title bar takes a Kotlin lambda, so the Java lambda has to return Unit.INSTANCE.
        binding.titlebarChangpsw.setOnLeftClickListener(() -> {
            finish();
            return Unit.INSTANCE;
        });
        binding.btnConfirm.setOnClickListener(v -> submit());
        // onDestroy unregisters, which pairs each register with exactly one unregister.
        EventBus.getDefault().register(this);
    }

    private void submit() {
        // Each input is trimmed, so a field holding only spaces counts as empty, and leading or
        // trailing spaces are never sent.
        String oldPsw = binding.edOldPsw.getText().toString().trim();
        String newPsw = binding.edNewPsw.getText().toString().trim();
        String again = binding.edReinputPsw.getText().toString().trim();
        // The repeat field has no emptiness check of its own. An empty repeat fails the equality
        // test below whenever the new password is non-empty, and this check already rejects an
        // empty new password.
        if (TextUtils.isEmpty(oldPsw) || TextUtils.isEmpty(newPsw)) {
            ToastUtil.showToast(this, "请输入密码");
            return;
        }
        if (!newPsw.equals(again)) {
            ToastUtil.showToast(this, "两次输入的新密码不一致");
            return;
        }
        // No waiting state is shown here; the outcome arrives through onEventMainThread.
        ServiceLocator.getManager(UserServerManager.class).changePsw(this, oldPsw, newPsw);
    }

    /**
     * Subscribes to every event type and filters by hand; main-thread delivery lets the toasts and
     * finish run directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(Object event) {
        if (!(event instanceof BaseNetEvent) || !TAG_CHANGE_PSW.equals(((BaseNetEvent) event).getTag())) {
            return;
        }
        BaseNetEvent netEvent = (BaseNetEvent) event;
        // Result 0 shows a success toast and closes the screen, and result 10 shows the network
        // hint. Any other result shows the server's failure message, or a fixed fallback when that
        // message is empty.
        switch (netEvent.getResult()) {
            case 0:
                ToastUtil.showToast(this, "密码修改成功");
                finish();
                break;
            case 10:
                ToastUtil.showToast(this, "请检查网络");
                break;
            default:
                ToastUtil.showToast(this, TextUtils.isEmpty(netEvent.getFailedMsg())
                        ? "服务器正在开小差，请稍后再试..." : netEvent.getFailedMsg());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
