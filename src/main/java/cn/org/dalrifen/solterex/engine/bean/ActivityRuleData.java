/*
 * Pairs optional text, fixed at construction, with a show flag that setShow can change later; the
 * two getters read back what the constructor or setShow stored.
 */
package cn.org.dalrifen.solterex.engine.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ActivityRuleData {

    private boolean show;
    @Nullable
    private final String text;

    public ActivityRuleData(boolean show, @Nullable String text) {
        this.show = show;
        this.text = text;
    }

    public final boolean getShow() {
        return show;
    }

    @Nullable
    public final String getText() {
        return text;
    }

    public final void setShow(boolean show) {
        this.show = show;
    }
}
