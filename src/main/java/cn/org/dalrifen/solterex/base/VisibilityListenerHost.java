/*
 * Registry of VisibilityListeners on a fragment; both calls accept null, as their annotations
 * allow.
 */
package cn.org.dalrifen.solterex.base;

import androidx.annotation.Nullable;

/**
 * A fragment that tells registered {@link VisibilityListener}s when it is hidden or shown.
 */
public interface VisibilityListenerHost {
    void addListener(@Nullable VisibilityListener listener);

    void removeListener(@Nullable VisibilityListener listener);
}
