/*
 * Declares one callback taking a flag for showing the right button.
 */
package cn.org.dalrifen.solterex.view;

public interface IMedicineMeetingList {
    void showRightBtn(boolean needShow);
}
