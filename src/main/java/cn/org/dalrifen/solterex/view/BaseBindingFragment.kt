/*
 * Fragment base that builds its view binding with the factory passed to the constructor in
 * onCreateView and clears it in onDestroyView, so binding is valid only while the fragment has a
 * view.
 */
package cn.org.dalrifen.solterex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding>(private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    StatefulFragment() {
    private var _binding: VB? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; check hasBinding first.
     */
    val binding: VB
        get() = _binding!!
    val hasBinding
        get() = _binding != null

    fun requireBinding(): VB {
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = this.inflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so the fragment does not keep the old view tree
        // alive.
        _binding = null
    }
}
