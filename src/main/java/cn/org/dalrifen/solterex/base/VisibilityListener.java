/*
 * Pair of callbacks that a VisibilityListenerHost calls with the fragment concerned.
 */
package cn.org.dalrifen.solterex.base;

import androidx.fragment.app.Fragment;

/**
 * Told when a fragment is hidden or shown again (FragmentTransaction hide/show).
 */
public interface VisibilityListener {
    void onHidden(Fragment fragment);

    void onShown(Fragment fragment);
}
