/*
 * Single no-argument callback, onBindSuccess, for notifying a caller.
 */
package cn.org.dalrifen.solterex.utils;

public interface IBindWxSuccess {
    void onBindSuccess();
}
