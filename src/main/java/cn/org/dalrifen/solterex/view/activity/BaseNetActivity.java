/*
 * Registers the activity on the default EventBus after super.onCreate and unregisters it in
 * onDestroy. onDestroy also cancels any pending studio requests tagged with this activity's
 * toString().
 */
package cn.org.dalrifen.solterex.view.activity;

import android.os.Bundle;

import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;

import de.greenrobot.event.EventBus;

/**
 * Base of the screens that get their server replies as bus events (their @Subscribe methods): the
 * screen is on the bus from onCreate to onDestroy, and when it closes the studio requests it sent
 * under its own tag (toString()) are cancelled.
 */
public class BaseNetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects, in case a subclass has
        // already registered in its own code.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The tag must match the toString() the requests were sent with, so requests sent under
        // any other tag keep running.
        StudioHttpHelper.getInstance().cancelRequest(toString());
        super.onDestroy();
    }
}
