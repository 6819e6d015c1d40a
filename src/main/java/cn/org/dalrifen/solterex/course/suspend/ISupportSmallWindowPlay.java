/*
 * Declares two small-window play hooks; the nested DefaultImpls supplies static fallbacks that
 * report support as true and make the backend check do nothing.
 */
package cn.org.dalrifen.solterex.course.suspend;

import org.jetbrains.annotations.NotNull;

public interface ISupportSmallWindowPlay {

    boolean isSupportSmallWindowPlayShow();
    void checkSmallWindowPlayOnBackend();

    final class DefaultImpls {

        public static boolean isSupportSmallWindowPlayShow(@NotNull ISupportSmallWindowPlay $this) {
            return true;
        }

        public static void checkSmallWindowPlayOnBackend(@NotNull ISupportSmallWindowPlay $this) {
        }
    }
}
