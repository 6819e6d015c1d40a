/*
 * Both callbacks have empty default bodies, so implementers override only the ones they need.
 */
package cn.org.dalrifen.solterex.base

import androidx.fragment.app.Fragment

/**
 * 当一个fragment被外部隐藏或者展示时的回调
 */
interface IFragmentHiddenCallback {

    fun onHidden(f: Fragment){}

    fun onShow(f: Fragment){}
}
