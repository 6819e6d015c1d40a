/*
 * A generic bottom sheet that inflates a data-binding layout chosen by the subclass through
 * getLayoutId and exposes it as binding. onCreate applies the common bottom sheet style,
 * onCreateView inflates and stores the binding, and onDestroyView unbinds it. show, showNow and
 * dismissAllowingStateLoss log exceptions instead of throwing.
 */
package cn.org.dalrifen.solterex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.LogUtils

abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding> : BaseBottomDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: B
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the dialog is built, so the theme applies to that dialog.
        setStyle(STYLE_NORMAL, R.style.common_bottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        return binding.root
    }

    abstract fun getLayoutId(): Int

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips unbinding when the view was never created, since reading an uninitialized lateinit
        // throws.
        if (this::binding.isInitialized) {
            binding.unbind()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }


}
