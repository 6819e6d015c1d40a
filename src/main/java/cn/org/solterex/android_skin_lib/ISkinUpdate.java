/*
 * Observer notified by SkinManager after each skin load or restore.
 */
package cn.org.solterex.android_skin_lib;

/**
 * 当前观察者
 */

public interface ISkinUpdate {

    void onApplySkin();

}
