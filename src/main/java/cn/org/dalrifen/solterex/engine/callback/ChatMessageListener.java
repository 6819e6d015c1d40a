package cn.org.dalrifen.solterex.engine.callback;

/**
 * The host of a studio chat's message list.
 */
public interface ChatMessageListener extends RecyclerViewTouchCallback {
}
