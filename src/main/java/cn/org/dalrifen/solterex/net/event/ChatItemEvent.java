package cn.org.dalrifen.solterex.net.event;

/**
 * Posted to the chat to show a message locally: the action, the tag of the chat it belongs to and
 * the message content (JSON text).
 */
public class ChatItemEvent {
    public int eventAction;
    public String tag;
    private String content;

    public ChatItemEvent(int eventAction) {
        this.eventAction = eventAction;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The message content as set; empty when none was set. */
    public String buildContent() {
        return content == null ? "" : content;
    }
}
