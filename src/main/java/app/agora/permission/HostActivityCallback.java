/*
 * Single hook a host implements to learn that streaming began.
 */
package app.agora.permission;

public interface HostActivityCallback {

    void onStreamStarted();
}
