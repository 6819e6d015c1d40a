/*
 * Gives each looper page its image address and a title.
 */
package cn.org.dalrifen.solterex.view.customview.looperview;

public interface LooperItemData {

    String getLooperItemImage();

    CharSequence getLooperItemTitle();

}
