/*
 * Weak reference to a fragment whose equality and hash follow the referenced fragment, so a fresh
 * wrapper finds an existing list entry.
 */
package app.report

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class FragmentRef(referent: Fragment) : WeakReference<Fragment?>(referent) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FragmentRef) {
            return false
        }
        val thisKey = this.get()
        // Once cleared, a reference equals only itself.
        return thisKey != null && (thisKey == other.get())
    }

    override fun hashCode(): Int {
        val fragment = get()
        return fragment?.hashCode() ?: FragmentRef::class.java.hashCode()
    }
}
