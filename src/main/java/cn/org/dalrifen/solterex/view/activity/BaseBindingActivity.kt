/*
 * Inflates the view binding with the constructor-supplied function and sets it as content before
 * the parent's onCreate runs, so binding is ready for subclasses.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : BaseActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        val inflater = layoutInflater
        binding = inflate(inflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

}
