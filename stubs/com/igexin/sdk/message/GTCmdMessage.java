/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves. The push service is
 * played in this process, without a network: initialize gives the device a client id (kept in the
 * app's preferences), and each answer (client id, online state, command results) goes to the app's
 * GTIntentService (the one its manifest declares) by startService, as Getui delivers them;
 * PushManager.deliverMessage sends it a transmitted message as the server would.
 */
package com.igexin.sdk.message;

/** The result of a command (set tag 10009, bind alias 10010, unbind alias 10011, feedback 10006). */
public class GTCmdMessage extends GTPushMessage {
    private final int action;

    public GTCmdMessage(int action, String appid, String pkgName, String clientId) {
        super(appid, pkgName, clientId);
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
