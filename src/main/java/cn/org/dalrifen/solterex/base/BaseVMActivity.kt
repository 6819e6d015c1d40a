/*
 * Base activity that, in onCreate, inflates its binding with the given function, sets it as
 * content, and then asks the subclass for a ViewModel. If createViewModel returns null, viewModel
 * stays uninitialized.
 */
package cn.org.dalrifen.solterex.base

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import cn.org.dalrifen.solterex.view.activity.BaseActivity

abstract class BaseVMActivity<VB: ViewBinding, VM: ViewModel>(
    private val inflate: (LayoutInflater) -> VB
): BaseActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        createViewModel()?.run { viewModel = this }
    }

    abstract fun createViewModel(): VM?
}
