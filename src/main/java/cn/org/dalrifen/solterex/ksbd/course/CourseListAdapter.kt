/*
 * Shows a course catalog as one flat list of interleaved headings and episodes, and folds or
 * unfolds a heading by cutting the rows after it out of the list and putting them back. Each row's
 * view type depends on whether its item is an ExpandableCatalogItem. Clicks send headings to
 * toggleCatalog and episodes to the listener. Folded rows are parked in expandedChildren under
 * their heading. The items list is handed to the base adapter and is also edited directly here, so
 * the adapter's positions move whenever a heading folds.
 */
package cn.org.dalrifen.solterex.ksbd.course

import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.TestTypeHelper
import app.color.setGone
import app.color.setInvisible
import app.color.setVisibleOrGone

internal class CourseListAdapter(
    private val items: MutableList<CatalogItem>,
    private val listener: CatalogListener? = null
) : BaseListAdapter<CatalogItem>(items) {
    /**
     * Rows hidden under a folded heading, keyed by that heading. An entry exists only while its
     * heading is collapsed. CatalogEntry keeps the default identity equality, so each heading
     * object is its own key.
     */
    private val expandedChildren: MutableMap<ExpandableCatalogItem, List<CatalogItem>> =
        LinkedHashMap()

    init {
        val rawDelegate: MultiTypeDelegate<CatalogItem> =
            object : MultiTypeDelegate<CatalogItem>() {
                // Type 1 marks a heading row and 0 an episode row; the choice reads data at
                // position i rather than the passed item t.
                override fun getItemType(t: CatalogItem, i: Int): Int {
                    return if (this@CourseListAdapter.data[i] is ExpandableCatalogItem) 1 else 0
                }
            }
        rawDelegate.registerSingle(1, R.layout.item_course_catalog)
        rawDelegate.registerSingle(0, R.layout.item_course_episode)
        setMultiTypeDelegate(rawDelegate)
        setItemClickListener(object : OnItemClickListener {
            // Headings toggle, episodes go to the listener, and any other item type is ignored on
            // click.
            override fun onItemClick(position: Int) {
                val item = data[position]
                when (item) {
                    is ExpandableCatalogItem -> {
                        toggleCatalog(item, position)
                    }

                    is PlayableCatalogItem -> {
                        listener?.onEpisodeClick(position, item)
                    }
                }
            }
        })
    }

    /**
     * An item that is neither kind is passed to TestTypeHelper.rethrowIfDebug and its row is left
     * unbound.
     */
    override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
        val item = data[position]
        when (item) {
            is ExpandableCatalogItem -> {
                bindCatalogHolder(holder, item, position)
            }

            is PlayableCatalogItem -> {
                bindEpisodeHolder(holder, item, position)
            }

            else -> {
                TestTypeHelper.rethrowIfDebug(IllegalStateException("考试宝典目录未处理的类型：${item}"))
            }
        }
    }



    /**
     * Folds or unfolds a heading in place. A heading that cannot expand is not toggled; the
     * listener hears of the click instead. Otherwise the state flips first, so isExpend()
     * afterwards gives the new state. Opening reinserts the parked rows right below the heading.
     * Closing cuts every following row whose step is greater than the heading's. Example: a
     * heading at position 2 with step 1 is followed by steps 2, 2, 1; closing removes the two
     * step-2 rows from position 3, stops at the step-1 row and parks them.
     */
    private fun toggleCatalog(catalog: ExpandableCatalogItem, position: Int) {
        if (catalog.isUnableExpend()) {
            listener?.onUnableCatalogClick(position, catalog)
            return
        }
        catalog.toggleExpend()
        // Redraws the heading row itself so its arrow matches the new state.
        notifyItemChanged(position)
        var insertPos = position + 1
        if (catalog.isExpend()) {
            // Taking the entry out of the map here means the map never holds rows that are visible
            // again.
            val removed = expandedChildren.remove(catalog)
            if (!removed.isNullOrEmpty()) {
                items.addAll(insertPos, removed)
                notifyItemRangeInserted(insertPos, removed.size)
            }
        } else {
            val children: MutableList<CatalogItem> = ArrayList()
            // Each removeAt shifts the next row into the same index, so insertPos stays fixed
            // while the loop walks forward. The loop ends at the list end or at the first row
            // whose step is equal to or smaller than the heading's.
            while (insertPos < items.size) {
                val next = items[insertPos]
                if (next.step <= catalog.step) break
                children.add(next)
                items.removeAt(insertPos)
            }
            // A nested heading that is already folded moves along with the other rows, and its own
            // parked rows stay in the map under it. When no row followed, nothing is parked and a
            // later reopen inserts nothing.
            if (children.isNotEmpty()) {
                expandedChildren[catalog] = children
                notifyItemRangeRemoved(insertPos, children.size)
            }
        }
    }

    /**
     * The flag view is removed from layout for top-level or unindented headings and kept as
     * invisible spacing otherwise, which indents nested headings. Top-level headings are bold. The
     * course count shows only when it is positive and the heading can expand. The arrow turns 90
     * degrees for blocked headings, 0 when expanded and 180 when collapsed.
     */
    private fun bindCatalogHolder(
        holder: BaseViewHolder,
        catalog: ExpandableCatalogItem,
        position: Int
    ) {
        val isFirstCatalog = catalog.isFirstCatalog()
        val flag = holder.getView<View>(R.id.flag)
        if (catalog.ignoreStepIndent() || isFirstCatalog) {
            setGone(flag)
        } else {
            setInvisible(flag)
        }
        val name = holder.getView<TextView>(R.id.name)
        name.text = catalog.title
        name.typeface = if (isFirstCatalog) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        val numView = holder.getView<TextView>(R.id.num)
        val displayNum = catalog.courseNum > 0 && !catalog.isUnableExpend()
        setVisibleOrGone(numView, displayNum)
        if (displayNum) {
            numView.text = AppTextUtils.getFormattedString(R.string.format_m_course, catalog.courseNum)
        }

        val arrow = holder.getView<ImageView>(R.id.arrow)
        val rotation = if (catalog.isUnableExpend()) 90 else if (catalog.isExpend()) 0 else 180
        arrow.rotation = rotation.toFloat()
    }

    private fun bindEpisodeHolder(holder: BaseViewHolder, episode: PlayableCatalogItem, position: Int) {
        val flag = holder.getView<View>(R.id.flag)
        if (episode.ignoreStepIndent()) {
            setGone(flag)
        } else {
            setInvisible(flag)
        }
        // The selected state of the name view follows isCatalogSelected.
        val isItemSelected = PlayableCatalogItem.PlayableCatalogItemKt.isCatalogSelected(episode)
        val name = holder.getView<TextView>(R.id.name)
        name.text = episode.title
        name.isSelected = isItemSelected
        holder.setText(R.id.duration, episode.durationText)
        val icon = holder.getView<ImageView>(R.id.icon)
        val state = holder.getView<TextView>(R.id.state)
        // Icon choice in priority order: course_lock when locked, course_play when selected, none
        // when isTry(), course_try otherwise. A null choice shows the state text in place of the
        // icon. The icon shows only for a non-null, non-zero id.
        val newIconId: Int?
        newIconId = if (episode.isLock()) {
            R.drawable.course_lock
        } else if (isItemSelected) {
            R.drawable.course_play
        } else if (episode.isTry()) {
            null
        } else {
            R.drawable.course_try
        }
        setVisibleOrGone(state, newIconId == null)
        setVisibleOrGone(icon, newIconId != null && newIconId != 0)
        if (newIconId != null && newIconId != 0) {
            icon.setImageResource(newIconId)
        }
    }
}
