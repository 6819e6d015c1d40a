package cn.org.dalrifen.solterex.engine.callback;

import cn.org.dalrifen.solterex.engine.listener.ActivityListener;

/**
 * The host of a studio chat's actions (edit the subject, open the speaker's home page).
 */
public interface ChatActionListener extends ActivityListener {
}
