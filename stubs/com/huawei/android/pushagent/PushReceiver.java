/*
 * Stand-in for the legacy Huawei push SDK (com.huawei.android.pushagent), which no registry serves.
 * The push service is played in this process, without a network: requestToken gives the device a
 * token (kept in the app's preferences) and hands it to the app's PushEventReceiver (the one its
 * manifest declares) as the service's broadcast would; PushManager.deliverMessage sends it a
 * message while receiving messages is on.
 */
package com.huawei.android.pushagent;

/** Holds the kinds of events the push service reports to the app. */
public final class PushReceiver {
    public enum Event {
        NOTIFICATION_OPENED
    }

    private PushReceiver() {
    }
}
