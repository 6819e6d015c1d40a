package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.view.IBaseView;

/**
 * A page sharing content to the user's contacts; the share presenter opens the send screen through
 * toOtherActivity.
 */
public interface ShareView extends IBaseView {
}
