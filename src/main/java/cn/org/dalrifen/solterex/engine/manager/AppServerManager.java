/*
 * Declares app-level server operations on top of ServerManagerBase: app info, launch, log and
 * exception upload from a file position, usage-time statistics, device GUID, verification code
 * request and check, and update checks.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.app.Activity;
import android.content.Context;

public interface AppServerManager extends ServerManagerBase{
    void appInfo();

    void launch(final Activity ctx);

    void sendLog(String fileName, long position);

    void sendExceptionMsg(String fileName, long position);

    void statisticUsedTime(long userId, long deviceId,int platform, long startTime, long endTime);

    String getGuid(Context c);
    void getVCode(final String phone, final String type, String historyNonce, final Activity act, int mSignServerID);
    void checkUpdate(Activity act);

    void verifyVCode(String phoneNum, String vcode, String historyNonce, String nonce);
}
