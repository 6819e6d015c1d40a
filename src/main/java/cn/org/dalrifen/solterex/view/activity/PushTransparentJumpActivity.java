/*
 * Opens briefly to hand a push payload to the app, then closes. createIntent builds a launch
 * intent whose "extra" is the only-open-app marker. dispatchJump overrides the base class and
 * reads that same "extra" string. For any other non-empty value it wraps the text in a Bundle and
 * posts message 1000 to the engine's Handler when one exists. It shows a toast when the value is
 * empty, and finishes in every case.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.base.BaseTempActivity;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.utils.LogUtils;

import cn.org.dalrifen.solterex.utils.ToastHelper;

/**
 * 只打开应用，或把推送内容转交给应用的处理器后关闭
 */
public class PushTransparentJumpActivity extends BaseTempActivity{
    public static final String ONLY_OPEN_APP = "onlyOpenApp";

    /**
     * Marks the intent as "only open app", so dispatchJump forwards nothing and just closes.
     * NEW_TASK lets a non-activity context start it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PushTransparentJumpActivity.class)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("extra", ONLY_OPEN_APP);
    }

    @Override
    public void dispatchJump() {
        String extra = getIntent().getStringExtra("extra");
        // equals is called on the constant, so a null extra is handled here and reaches the
        // empty-content toast.
        if(!ONLY_OPEN_APP.equals(extra)){
            if(!TextUtils.isEmpty(extra)) {
                Bundle bundle = new Bundle();
                bundle.putString("推送消息内容", extra);
                //    有处理器时交给它处理
                Handler handler = AppEngine.getInstance().getHandler();
                // A null handler drops the payload without a message, and the activity still
                // finishes below.
                if (handler != null) {
                    LogUtils.log("----应用程序处于前台");
                    Message message = Message.obtain();
                    message.what = 1000;
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            } else {
                ToastHelper.show(R.string.no_push_content);
            }
        }
        finish();
    }
}
