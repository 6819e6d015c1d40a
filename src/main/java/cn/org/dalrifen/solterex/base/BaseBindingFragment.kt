/*
 * Inflates a view binding through the constructor-supplied factory, holds it only from
 * onCreateView to onDestroyView, and calls the subclass's initView once the view exists. The view
 * model is a lateinit field that must be assigned before it is read; hasViewModel tells whether it
 * has been.
 */
package cn.org.dalrifen.solterex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import cn.org.dalrifen.solterex.view.StatefulFragment

abstract class BaseBindingFragment<VB: ViewBinding, VM : ViewModel> constructor (
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : StatefulFragment() {
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so check hasBinding first when
     * unsure.
     */
    val binding get() = _binding!!
    val hasBinding get() = _binding != null

    lateinit var vm: VM
    val hasViewModel get() = ::vm.isInitialized

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    /**
     * 初始化界面
     */
    abstract fun initView()

}
