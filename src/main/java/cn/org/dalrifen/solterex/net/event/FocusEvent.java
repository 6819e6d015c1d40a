/*
 * Holds one integer focus value, passed to the constructor as type and changeable later through
 * the setter.
 */
package cn.org.dalrifen.solterex.net.event;

public class FocusEvent {
    private int focus = 0;
    public FocusEvent(int type) {
        this.focus = type;
    }

    public final int getFocus() {
        return this.focus;
    }

    public final void setFocus(int focus) {
        this.focus = focus;
    }
}
