/*
 * Callback contract for showing or hiding a title bar on request.
 */
package cn.org.dalrifen.solterex.subject;

/**
 * 描述：显示的标题的内容
 */
public interface IShowTitleBar {

    void showTitleBar(boolean show);
}
