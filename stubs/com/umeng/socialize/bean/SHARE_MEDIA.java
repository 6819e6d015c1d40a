/*
 * Stand-in for Umeng Share (com.umeng.socialize), which no registry serves (Umeng common and
 * analytics are served and used as they are). A share is checked and kept (ShareAction.getShares)
 * instead of being sent; the listener is answered as the share service answers: onStart, then
 * onError when the platform's app is not installed on the device, else onResult.
 */
package com.umeng.socialize.bean;

/**
 * Only three platforms here; the SDK also lists QQ, SINA and more.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    WXWORK("com.tencent.wework");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    /** The package of the platform's app, which a share goes through. */
    public String getClientPackage() {
        return clientPackage;
    }
}
