package cn.org.dalrifen.solterex.engine.callback;

/**
 * The same contract as {@link cn.org.dalrifen.solterex.engine.listener.ChatInputListener}.
 */
public interface ChatInputListener extends cn.org.dalrifen.solterex.engine.listener.ChatInputListener {
}
