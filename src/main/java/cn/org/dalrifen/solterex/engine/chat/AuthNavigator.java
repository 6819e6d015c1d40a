/*
 * Static entry point that routes a user who is not yet authenticated into the authentication flow.
 * All three public methods end in the same DeepLinkHelper.openAuthPage call, so callers may use
 * any of them.
 */
package cn.org.dalrifen.solterex.engine.chat;

import android.content.Context;

import cn.org.dalrifen.solterex.utils.DeepLinkHelper;

/**
 * Sends a user who is not authenticated yet to the authentication pages before the chat features
 * (contacts, groups, conversations) can be used.
 */
public final class AuthNavigator {
    private AuthNavigator() {
    }

    /**
     * Opens the authentication status page, or step one when no authentication was started.
     */
    public static void startAuth(Context context) {
        DeepLinkHelper.openAuthPage(context);
    }

    /**
     * Alias of startAuth with identical behaviour.
     */
    public static void toAuth(Context context) {
        startAuth(context);
    }

    public static void navigate(Context context) {
        startAuth(context);
    }
}
