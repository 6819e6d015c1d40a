/*
 * Callback notified through onChangeM, with no network type value passed.
 */
package cn.org.dalrifen.solterex.net;

public interface NetworkListenerM {

    void onChangeM();

}
