/*
 * Treats a fragment as ready only when it is non-null, added, not being removed and not detached,
 * and, unless checkActivity is false, its activity passes ActivityHelper.isReady.
 */
package cn.org.dalrifen.solterex.utils

import androidx.fragment.app.Fragment

import kotlin.jvm.JvmStatic

object FragmentHelper {
    @JvmStatic
    fun isReady(fragment: Fragment?, checkActivity: Boolean = true): Boolean {
        return (fragment != null && (!checkActivity || ActivityHelper.isReady(fragment.activity))
                && fragment.isAdded && !fragment.isRemoving && !fragment.isDetached)

    }
}
