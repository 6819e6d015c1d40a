package app.color

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds once per property instance; after the view is destroyed the binding is cleared but
 * isInitialized stays true.
 */
class FragmentViewBindingProperty<VB : ViewBinding>(
    private val bindingFactory: (View) -> VB
) : ReadOnlyProperty<Fragment, VB> {

    private var isInitialized = false
    private var binding: VB? = null

    val requiredBinding: VB
        get() = binding!!

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // The observer and factory run only on first access, which must come after onCreateView so
        // requireView succeeds.
        if (!isInitialized) {
            // 视图销毁时释放 binding
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    // Drops the binding so the destroyed view hierarchy is not held by the
                    // fragment.
                    binding = null;
                }
            })
            binding = bindingFactory(thisRef.requireView())
            isInitialized = true
        }
        // Throws NullPointerException if read after the view's destroy event, since the binding is
        // never rebuilt.
        return requiredBinding
    }
}
