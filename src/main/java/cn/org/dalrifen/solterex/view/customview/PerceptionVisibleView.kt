/*
 * A plain View that reports each visibility change to an optional callback after the framework has
 * applied it.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PerceptionVisibleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var callback: ((Int) -> Unit)? = null


    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        callback?.invoke(visibility)
    }
}
