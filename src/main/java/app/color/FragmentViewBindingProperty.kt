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
 * Binds once per view; after the view is destroyed the binding is cleared and
 * isInitialized is reset.
 */
class FragmentViewBindingProperty<VB : ViewBinding>(
    private val bindingFactory: (View) -> VB
) : ReadOnlyProperty<Fragment, VB> {

    private var isInitialized = false
    private var binding: VB? = null

    val requiredBinding: VB
        get() = binding!!

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // The observer and factory run on the first access for each view, which must come after
        // onCreateView so requireView succeeds.
        if (!isInitialized) {
            // 视图销毁时释放 binding
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    // Drops the binding so the destroyed view hierarchy is not held by the
                    // fragment.
                    binding = null;
                    isInitialized = false
                }
            })
            binding = bindingFactory(thisRef.requireView())
            isInitialized = true
        }
        // After the view's destroy event the binding is rebuilt on the next access for the new
        // view.
        return requiredBinding
    }
}
