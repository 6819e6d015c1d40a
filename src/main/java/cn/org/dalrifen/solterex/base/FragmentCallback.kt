/*
 * Hooks, empty by default, called when a fragment attaches or detaches.
 */
package cn.org.dalrifen.solterex.base

import androidx.fragment.app.Fragment

interface FragmentCallback {

    fun onFragmentAttached(fragment: Fragment) {}

    fun onFragmentDetached(fragment: Fragment) {}
}
