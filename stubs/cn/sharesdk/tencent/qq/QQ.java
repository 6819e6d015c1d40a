/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves. A share or a sign-in is answered
 * as the service answers it, without reaching it: onError with the client-not-installed exception
 * when the platform's app is not on the device; else a share is kept (ShareSDK.getShares) and
 * completes, and a sign-in completes with the user a caller set (ShareSDK.setUserOfPlatform) or is
 * cancelled when none is set.
 */
package cn.sharesdk.tencent.qq;

import android.content.Context;
import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }

    @Override
    protected Throwable clientNotExist() {
        return new cn.sharesdk.tencent.qq.QQClientNotExistException();
    }
}
