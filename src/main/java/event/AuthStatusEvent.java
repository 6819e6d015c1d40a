/*
 * Mutable event with public fields: the two-argument constructor copies type into status and tag
 * once, so a later write to one leaves the others as they were.
 */
package event;

/**
 * A page asks others to refresh or reports an authentication step; {@link #type} (also read as
 * {@link #status} and {@link #tag}) names what happened, {@link #code} carries a number with it.
 */
public class AuthStatusEvent {
    public int code;
    public String type = "";
    public String status = "";
    public String tag = "";

    public AuthStatusEvent() {
    }

    public AuthStatusEvent(int code, String type) {
        this.code = code;
        this.type = type;
        this.status = type;
        this.tag = type;
    }
}
