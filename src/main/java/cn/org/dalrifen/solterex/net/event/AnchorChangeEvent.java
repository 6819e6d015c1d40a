/*
 * Event object carrying one int position, pos, set by the constructor.
 */
package cn.org.dalrifen.solterex.net.event;

public class AnchorChangeEvent {
    public AnchorChangeEvent(int pos) {
        this.pos = pos;
    }

    public int pos;
}
