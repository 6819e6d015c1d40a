/*
 * Declares one method, toOfflineCache, with no arguments and no result, which implementers must
 * provide.
 */
package cn.org.dalrifen.solterex.mine;

public interface ISpecialJump {

    void toOfflineCache();
}
