/*
 * Contract that a push provider implements to register, unregister, bind a user alias and report
 * its integer type.
 */
package cn.org.dalrifen.solterex.net.push;

import android.content.Context;

public interface IPushAdapter {
    void registerPush(Context context);
    void unRegisterPush(Context context);
    void bindAliasIfNeed(String uid);
    int getPushType();
}
