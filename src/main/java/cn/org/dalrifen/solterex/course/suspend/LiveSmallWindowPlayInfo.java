/*
 * Extends SmallPlayBean.Live with a mutable enable flag that stays false until setEnable is
 * called.
 */
package cn.org.dalrifen.solterex.course.suspend;

import androidx.annotation.Keep;

@Keep
public final class LiveSmallWindowPlayInfo extends SmallPlayBean.Live {
    private boolean enable;

    public final boolean getEnable() {
        return enable;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }
}
