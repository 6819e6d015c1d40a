/*
 * Callback that receives a network type through onChangeLow.
 */
package cn.org.dalrifen.solterex.net;

public interface NetworkListenerLow {

    void onChangeLow(int netType);

}
