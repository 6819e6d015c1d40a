/*
 * Stand-in for Umeng Share (com.umeng.socialize), which no registry serves (Umeng common and
 * analytics are served and used as they are). A share is checked and kept (ShareAction.getShares)
 * instead of being sent; the listener is answered as the share service answers: onStart, then
 * onError when the platform's app is not installed on the device, else onResult.
 */
package com.umeng.socialize;

/** Share settings: which build of a mini program a UMMin share opens. */
public class Config {
    /** 0: the release build, 1: the test build, 2: the preview build. */
    private static volatile int miniType = 0;

    private Config() {
    }

    public static void setMiniTest() {
        miniType = 1;
    }

    public static void setMiniPreView() {
        miniType = 2;
    }

    static int getMiniType() {
        return miniType;
    }
}
