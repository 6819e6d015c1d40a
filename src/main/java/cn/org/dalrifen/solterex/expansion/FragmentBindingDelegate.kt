/*
 * Lazily creates a view binding for a Fragment's current view and drops it when that view's
 * lifecycle reaches ON_DESTROY, so the next access after a new view binds afresh.
 */
package cn.org.dalrifen.solterex.expansion

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(private val bindFunction: (View) -> VB) :
    ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null
    private var bound = false
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        //ViewBinding与Fragment视图生命周期同步，视图销毁时清空
        if (!bound) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    binding = null
                    bound = false
                }
            })
            val view = thisRef.requireView()
            binding = bindFunction(view)
            bound = true
        }
        // Each bind adds a new observer to the current view lifecycle, and the first access must
        // come after the view exists because requireView throws otherwise.
        return binding!!
    }
}
