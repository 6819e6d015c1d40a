/*
 * Single callback, showNextDialog, for moving on to the next home dialog.
 */
package cn.org.dalrifen.solterex.home.dialog.base;

/**
 * 当前处理结束，通知HomeDialog展示下一弹窗。
 * 否则仅支持按照优先级进行展示。
 */
public interface IShowNextDialog {

    void showNextDialog();

}
