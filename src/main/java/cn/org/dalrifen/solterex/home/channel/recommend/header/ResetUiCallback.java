/*
 * Declares one UI-reset callback with two boolean flags and an optional next-show time string,
 * plus a DefaultImpls helper that fills in that time.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.header;

import org.jetbrains.annotations.Nullable;

public interface ResetUiCallback {
    void resetUI(boolean showTuKu, boolean cacheData, @Nullable String nextCanShowTime);
    final class DefaultImpls {
        public static void resetUI(ResetUiCallback $this, boolean showTuKu, boolean cacheData, String nextCanShowTime, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetUI");
            }
            // Bit 4 of mask marks nextCanShowTime as omitted and sets it to null; a non-null
            // marker throws before this.
            if ((mask & 4) != 0) {
                nextCanShowTime = null;
            }
            $this.resetUI(showTuKu, cacheData, nextCanShowTime);
        }
    }
}
