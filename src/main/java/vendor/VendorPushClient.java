/*
 * Implements PushClient by forwarding to GeTui's PushManager singleton. init initializes the SDK,
 * register turns push on, and bindAlias links the alias.
 */
package vendor;

import android.content.Context;

import com.igexin.sdk.PushManager;

import app.push.PushClient;
import cn.org.dalrifen.solterex.engine.AppEngine;

/**
 * The push client DeviceInfo uses: GeTui's SDK (push type 2). Every call goes to the application
 * context, so a short-lived context may be passed.
 */
public class VendorPushClient implements PushClient {
    public static final int PUSH_TYPE = 2;

    @Override
    public int getPushType() {
        return PUSH_TYPE;
    }

    @Override
    public void init(Context context) {
        PushManager.getInstance().initialize(context.getApplicationContext());
    }

    @Override
    public void register(Context context) {
        PushManager.getInstance().turnOnPush(context.getApplicationContext());
    }

    @Override
    public void bindAlias(String alias) {
        // This method takes no context parameter, so the application context comes from AppEngine
        // instead.
        PushManager.getInstance().bindAlias(AppEngine.getInstance().getApplicationContext(), alias);
    }
}
