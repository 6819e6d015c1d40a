/*
 * Resizes a root view when the soft keyboard appears and restores its height when the keyboard
 * hides, reacting to global layout passes of the root. The visible window frame tells whether the
 * keyboard is up. On the first hidden pass the helper records the root's natural height and bottom
 * inset, which later passes use to size the root and scroll contentView. ignoreCount skips the
 * layout pass caused by the helper's own height change, and callers raise it through ignoreChange
 * before their own transient layout changes.
 */
package cn.org.dalrifen.solterex.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftInputHelper(
    val root: View?,
    val contentView: View? = root,
    var maxHeight: Int
) {

    private var screenBottomInset: Int = 0
    private var originalHeight: Int = 0
    private var ignoreCount = 0
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        if (root != null && contentView != null) {
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout(this) }
            root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    fun clear() {
        layoutListener?.let {
            root?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
    }

    /**
     * 键盘弹出收起时，特定时刻的高度临时改变起伏引起 onGlobalLayout 回调，此时忽略高度变化。
     * 假设9宫格控件，键盘弹起时，需要布局变小，此时添加一个图片布局会增大，导致键盘挤上去。此时调用一次。
     */
    fun ignoreChange() {
        ignoreCount++
    }


    companion object {

        private fun onGlobalLayout(helper: SoftInputHelper) {
            // Each height change made below is expected to cause one more layout pass, so the
            // counter is raised first and that pass is skipped here.
            if (helper.ignoreCount > 0) {
                helper.ignoreCount--
                return
            }
            helper.ignoreCount++

            val rect = Rect()
            val rootView = helper.root!!
            val contentView = helper.contentView!!
            // r will be populated with the coordinates of your view that area still visible.
            rootView.getWindowVisibleDisplayFrame(rect)
            val heightDiff = rootView.rootView.height - rect.bottom
            // A gap above 300 pixels between the root's full height and the bottom of the visible
            // frame is treated as the keyboard being shown.
            if (heightDiff > 300) {
                //获取scrollView内容布局的坐标值
                val location = IntArray(2)
                contentView.getLocationInWindow(location)

                //高度变化量, 将根布局的高度设置为最小高度, 让键盘刚好完全显示
                val layoutParams = rootView.layoutParams

                if (layoutParams != null) {
                    var scrollY = 0
                    if (helper.maxHeight > 0) {
                        // Example: a root height of 1800, heightDiff of 900, inset of 100 and
                        // maxHeight of 2000 give a minHeight of 2600, so the height is capped at
                        // 2000 and contentView scrolls by 600.
                        val minHeight = rootView.height + heightDiff - helper.screenBottomInset
                        if (minHeight > helper.maxHeight) {
                            scrollY = minHeight - helper.maxHeight
                            layoutParams.height = helper.maxHeight
                        } else {
                            layoutParams.height = minHeight
                        }
                    }
                    rootView.layoutParams = layoutParams

                    //如果高度不够, 可通过滚动scrollView让界面滚动到输入框刚好可见
                    contentView.scrollTo(0, scrollY)
                }
            } else {
                // executed when keyboard is hidden
                if (helper.screenBottomInset == 0) {
                    helper.screenBottomInset = heightDiff
                }
                if (helper.originalHeight > 0) {
                    val layoutParams = rootView.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = helper.originalHeight //原来的高度
                        rootView.layoutParams = layoutParams
                    }
                } else {
                    // On the first hidden pass, the natural height becomes the restore target and
                    // also a floor for maxHeight.
                    helper.originalHeight = rootView.height
                    // No layout change is made here, so there is no callback to skip.
                    helper.ignoreCount--
                    if (helper.maxHeight < helper.originalHeight) {
                        helper.maxHeight = helper.originalHeight
                    }
                }


                contentView.scrollTo(0, 0)//恢复
            }

        }
    }

}
