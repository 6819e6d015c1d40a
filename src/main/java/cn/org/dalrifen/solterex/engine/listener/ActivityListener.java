/*
 * Callbacks the introduction view calls on its host when either of its two buttons is tapped.
 */
package cn.org.dalrifen.solterex.engine.listener;

/**
 * The host of a live subject's introduction: the edit and speaker home page buttons.
 */
public interface ActivityListener {
    void onEditSubjectlicked();

    void onEnterHomePageClicked();
}
