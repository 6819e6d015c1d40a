/*
 * One no-argument void method, so a lambda can implement this callback.
 */
package cn.org.dalrifen.solterex.engine.callback;

public interface IBackCallBack {
    void onBack();
}
