/*
 * Base for bottom sheet dialog fragments whose content is a data-binding layout. Subclasses supply
 * the layout id, onCreateView inflates it into mBinding, and onDestroyView unbinds it. onCreate
 * applies a full-screen bottom sheet theme. The show, showNow and dismissAllowingStateLoss
 * overrides log any exception instead of throwing it.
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

abstract class BaseBindingFragment2<B : ViewDataBinding> : BaseBottomSheetFragment() {

    abstract fun getLayoutResId(): Int

    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: B

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created later, so it stays here, before onCreateDialog
        // runs.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers the case where onCreateView never assigned the binding.
        if (this::mBinding.isInitialized) {
            mBinding.unbind()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }
}
