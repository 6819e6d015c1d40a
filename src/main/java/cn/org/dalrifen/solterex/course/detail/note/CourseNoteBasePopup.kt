/*
 * Base popup for note panels that spans the full screen width at a fixed height supplied by the
 * subclass, with a transparent background. It takes no focus and outside touches do not close it.
 * dismissCallback runs on every dismiss.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.PopupWindow

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity

abstract class CourseNoteBasePopup(
    protected val activity: BaseActivity,
    protected val popupHeight: Int,
    protected val dismissCallback: () -> Unit
) : PopupWindow() {

    init {
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.common_bottomSheetDialogAnimation
        width = UIUtil.getScreenWidth(activity)
        height = popupHeight
        setOnDismissListener { dismissCallback.invoke() }
    }


}
