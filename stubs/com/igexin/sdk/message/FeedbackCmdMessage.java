/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves. The push service is
 * played in this process, without a network: initialize gives the device a client id (kept in the
 * app's preferences), and each answer (client id, online state, command results) goes to the app's
 * GTIntentService (the one its manifest declares) by startService, as Getui delivers them;
 * PushManager.deliverMessage sends it a transmitted message as the server would.
 */
package com.igexin.sdk.message;

/** The result of sending feedback on a message. */
public class FeedbackCmdMessage extends GTCmdMessage {
    private final String taskId;
    private final String actionId;
    private final String result;
    private final long timeStamp;

    public FeedbackCmdMessage(String taskId, String actionId, String result, long timeStamp,
            String appid, String pkgName, String clientId) {
        super(10006, appid, pkgName, clientId);
        this.taskId = taskId;
        this.actionId = actionId;
        this.result = result;
        this.timeStamp = timeStamp;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
