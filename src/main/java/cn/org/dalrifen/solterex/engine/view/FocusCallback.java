/*
 * View contract with one call that receives the follow button's text.
 */
package cn.org.dalrifen.solterex.engine.view;

/**
 * Shows the follow state of a live class; descriptionStr is the button text ("关注" / "已关注").
 */
public interface FocusCallback extends IBaseView {
    void setFocus(String descriptionStr);
}
