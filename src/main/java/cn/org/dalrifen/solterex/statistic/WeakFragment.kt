/*
 * Holds a fragment weakly, with equality and hash taken from the referenced fragment, so two
 * wrappers of one fragment match in lists. A cleared wrapper equals only itself.
 */
package cn.org.dalrifen.solterex.statistic

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

/**
 * 弱引用支持
 */
internal class WeakFragment(fragment: Fragment) : WeakReference<Fragment>(fragment) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeakFragment) return false

        val fragment = get() ?: return false
        if (fragment != other.get()) return false

        return true
    }

    override fun hashCode(): Int {
        return get()?.hashCode() ?: WeakFragment::class.java.hashCode()
    }
}
