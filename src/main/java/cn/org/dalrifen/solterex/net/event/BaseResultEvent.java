/*
 * Mutable holder with public fields for a request code, a tag, an optional Intent and an arbitrary
 * payload.
 */
package cn.org.dalrifen.solterex.net.event;

import android.content.Intent;

public class BaseResultEvent {
    public static final int REQUEST_DEFAULT = 0;

    public int requestCode;
    public String tag;

    public Intent i;

    public Object obj;

    public BaseResultEvent(int code, String tag) {
        this.requestCode = code;
        this.tag = tag;
    }

    public BaseResultEvent() {
    }

    /**
     * Sets requestCode to REQUEST_DEFAULT, which is 0, the same value the no-argument constructor
     * leaves by default.
     */
    public BaseResultEvent(String tag) {
        this.requestCode = REQUEST_DEFAULT;
        this.tag = tag;
    }
}
