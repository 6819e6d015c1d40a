/*
 * Immutable pair of a string resource id and an extra integer; both are set once in the
 * constructor and read through getters.
 */
package cn.org.dalrifen.solterex.view.fragment;

import androidx.annotation.StringRes;

public final class StringResPair {
    public final int textRes;
    public final int extra;

    public StringResPair(@StringRes int textRes, int extra) {
        this.textRes = textRes;
        this.extra = extra;
    }

    public final int getTextRes() {
        return textRes;
    }

    public final int getExtra() {
        return extra;
    }
}
