/*
 * Both fields are set only by the constructor but are public and not final, so a receiver can
 * still reassign them.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * Posted by a chat input bar: what the user did (eventAction) and the tag of the bar, so only the
 * chat the bar belongs to reacts.
 */
public class InputBottomBarEvent {
    public int eventAction;
    public String tag;

    public InputBottomBarEvent(int eventAction, String tag) {
        this.eventAction = eventAction;
        this.tag = tag;
    }
}
