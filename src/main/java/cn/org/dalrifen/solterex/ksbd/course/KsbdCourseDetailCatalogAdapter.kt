/*
 * Shows a course's catalog as a flat list mixing expandable headers and playable entries, with
 * nesting given by each item's step. Tapping a header collapses it by removing the rows below it
 * that have a larger step and saving them in collapsedChildren. Expanding the header puts those
 * rows back. Taps on playable rows, and on headers that cannot expand, go to the Callback. Each
 * row's indent, icon and texts are derived from the item's own state.
 */
package cn.org.dalrifen.solterex.ksbd.course

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setInVisibility
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.TestHelper
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate

/**
 * 考试宝典-课程详情-目录列表适配器
 */
class KsbdCourseDetailCatalogAdapter(private val list: MutableList<IKsbdDetailCatalog>,
                                     private val callback: Callback? = null)
    : BaseListAdapterKT<IKsbdDetailCatalog>(list) {

    init {
        // item type 1: expandable catalog, 0: playable catalog
        setMultiTypeDelegate(object : MultiTypeDelegate<IKsbdDetailCatalog>() {
            // The type comes from beans[position] rather than t: 1 for an expandable header and 0
            // for everything else. These codes must match the layouts registered below.
            override fun getItemType(t: IKsbdDetailCatalog, position: Int): Int {
                return if (beans[position] is IKsbdDetailCatalogExpend) {
                    1
                } else {
                    0
                }
            }

        }.apply {
            registerItemType(1, R.layout.ksbd_item_detail_catalog_expend)
            registerItemType(0, R.layout.ksbd_item_detail_catalog_play)
        })

        setListener(object : BaseListItemClickListener {
            // Headers toggle in place, and playable rows go to the callback. Other item types do
            // nothing when tapped.
            override fun onItemClickListener(position: Int) {
                val data = beans[position]
                if (data is IKsbdDetailCatalogExpend) {
                    toggleCatalog(data, position)
                } else if (data is IKsbdDetailCatalogPlay) {
                    callback?.onPlayCatalogClick(position, data)
                }
            }
        })
    }

    /**
     * Maps each collapsed header to the rows removed from under it. Nested rows travel with their
     * parent, so a sub-header that was collapsed earlier keeps its own children here.
     */
    private val collapsedChildren = mutableMapOf<IKsbdDetailCatalogExpend, List<IKsbdDetailCatalog>>()

    override fun bindData(holder: BaseListVH, itemType: Int, position: Int) {
        val data = beans[position]
        if (data is IKsbdDetailCatalogExpend) {
            bindExpendItem(holder, data, position)
        } else if (data is IKsbdDetailCatalogPlay) {
            bindPlayItem(holder, data, position)
        } else {
            // Reports any item that is neither kind through TestHelper.debugError and leaves the
            // row unbound.
            TestHelper.debugError(IllegalStateException("考试宝典目录未处理的类型：$data"))
        }
    }

    /**
     * Example: a header with step 1 at position 2, two step-2 rows at positions 3 and 4, and a
     * step-1 row at 5. Collapsing removes positions 3 and 4, stores them and notifies a removal of
     * 2 rows starting at 3. Expanding inserts them back at position 3.
     */
    private fun toggleCatalog(expend: IKsbdDetailCatalogExpend, position: Int) {
        if (expend.isUnableExpend()) {
            callback?.onUnExpendCatalogClick(position, expend)
            return
        }

        expend.toggleExpend()
        // Redraws the header so that its arrow reflects the new state before the rows change.
        notifyItemChanged(position)

        val normalPosition = position + 1
        if (!expend.isExpend()) {
            val children = mutableListOf<IKsbdDetailCatalog>()
            var indexIter = normalPosition
            // Removes at the same index on every pass, because each removal shifts the next row
            // into indexIter.
            while (indexIter < list.size) {
                val iterCatalog = list[indexIter]
                // Stops at the first row whose step is not deeper than the header's, which is a
                // sibling or a higher level.
                if (iterCatalog.step > expend.step) {
                    children.add(iterCatalog)
                    list.removeAt(indexIter)
                } else {
                    break
                }
            }

            // A header with no rows below it only changes its own state, and nothing is stored.
            if (children.isNotEmpty()) {
                collapsedChildren[expend] = children
                notifyItemRangeRemoved(normalPosition, children.size)
            }
        } else {
            val expandedChildren = collapsedChildren.remove(expend)
            // Returns with no insertion when nothing was saved, for example when the header had no
            // children when it collapsed.
            if (expandedChildren.isNullOrEmpty()) {
                return
            }

            list.addAll(normalPosition, expandedChildren)
            notifyItemRangeInserted(normalPosition, expandedChildren.size)
        }
    }

    private fun bindExpendItem(holder: BaseListVH, data: IKsbdDetailCatalogExpend, position: Int) {
        val isFirstCatalog = data.isFirstCatalog()
        val viewIndent = holder.retrieveView<View>(R.id.viewIndent)
        val isFunction = data.ignoreStepIndent()
        // Rows that ignore step indent, and top-level headers, drop the indent view completely.
        // Other headers keep it invisible so that it still takes up space.
        if (isFunction) {
            viewIndent.setGone()
        } else {
            if (isFirstCatalog) {
                viewIndent.setGone()
            } else {
                viewIndent.setInVisibility()
            }
        }

        holder.retrieveView<View>(R.id.tvTitle).apply {
            this as TextView
            text = data.title
            typeface = if (isFirstCatalog) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }
        holder.retrieveView<View>(R.id.tvNum).apply {
            this as TextView
            val courseNum = data.courseNum
            // Shows the lesson count only when it is positive and the header can expand.
            val showCourseNum = courseNum > 0 && !data.isUnableExpend()
            this.setIsShow(showCourseNum)
            if (showCourseNum) {
                text = StringUtil.getStringFormat(R.string.ksbd_format_lesson, courseNum)
            }
        }
        holder.retrieveView<View>(R.id.ivArrow).apply {
            this as ImageView
            // Rotates the arrow 90° when the header cannot expand, 0° when it is expanded and 180°
            // when it is collapsed.
            val rotationAngle = if (data.isUnableExpend()) {
                90
            } else if (data.isExpend()) {
                0
            } else {
                180
            }
            rotation = rotationAngle.toFloat()
        }
    }

    private fun bindPlayItem(holder: BaseListVH, data: IKsbdDetailCatalogPlay, position: Int) {
        val isFunction = data.ignoreStepIndent()
        val viewIndent = holder.retrieveView<View>(R.id.viewIndent)
        if (isFunction) {
            viewIndent.setGone()
        } else {
            viewIndent.setInVisibility()
        }

        // The selected flag drives both the title's selected state and the state icon.
        val nextSelected = data.isSelected()
        holder.retrieveView<View>(R.id.tvTitle).apply {
            this as TextView
            text = data.title
            isSelected = nextSelected
        }
        holder.setText(R.id.tvDuration, data.durationText)
        holder.retrieveView<View>(R.id.ivState).run {
            this as ImageView
            // The icon is chosen in priority order: lock, then selected, then trial (no icon),
            // then the plain play icon. A locked trial row therefore shows the lock.
            val res = if (data.isLock()) {
                R.drawable.ksbd_ic_detail_catalog_lock
            } else if (nextSelected) {
                R.drawable.ksbd_ic_detail_catalog_selected
            } else if (data.isTry()){
                null
            } else {
                R.drawable.ic_play
            }

            // A null icon means a trial row, so the try label is shown in place of an icon.
            val tryVisible = res == null
            holder.retrieveView<View>(R.id.tvTry).setIsShow(tryVisible)

            val resVisible = !tryVisible && (res == null || res != 0)
            this.setIsShow(resVisible)
            if (resVisible) {
                setImageResource(res!!)
            }
        }
    }
}
