/*
 * Callback that receives the new network type as an int when it changes.
 */
package cn.org.dalrifen.solterex.net;

public interface NetworkListener {

    void onChange(int netType);

}
