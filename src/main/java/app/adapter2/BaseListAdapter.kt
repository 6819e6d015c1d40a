/*
 * Adapts a list for RecyclerView, with an optional header row at position 0, an optional
 * empty-view row, and item rows whose layouts come from a MultiTypeDelegate or from resourceId.
 * getItemCount and resolveItemType lay positions out as the header, then either the empty row or
 * the data, so the data index is the adapter position minus one when a header is set. createHolder
 * builds BaseViewHolder instances that capture the current item listener and run initMethod, and
 * onBindViewHolder passes item rows to the subclass's convert. The holder caches child views by id
 * and maps clicks back to data indexes through getPositionInData.
 */
package app.adapter2

import image.ImageLoader
import android.content.res.ColorStateList
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.color.setVisibleOrGone
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView
import cn.org.dalrifen.solterex.view.customview.RankView
import cn.org.dalrifen.solterex.view.customview.TextViewFixTouchConsume
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * item type 255 表示 header, 1365 表示 empty view.
 */
abstract class BaseListAdapter<T> @JvmOverloads constructor(private val beans: List<T>,
                                  @LayoutRes private val resourceId: Int,
                                  private var listener: OnItemClickListener? = null)
    : RecyclerView.Adapter<BaseListAdapter<T>.BaseViewHolder>() {

    /**
     * Set by setHeaderView without notifying the adapter; while set, every data row sits one
     * position lower.
     */
    private var headerView: View? = null

    /**
     * Wrapper for the empty view, created once by setEmptyView and reused as the view of the
     * EMPTY_TYPE row.
     */
    private var mEmptyLayout: FrameLayout? = null

    private var mMultiTypeDelegate: MultiTypeDelegate<T>? = null

    /** How the items map to view types and layouts; null means every item uses resourceId. */
    @get:JvmName("currentMultiTypeDelegate")
    @set:JvmName("assignMultiTypeDelegate")
    var multiTypeDelegate: MultiTypeDelegate<T>?
        get() = mMultiTypeDelegate
        set(value) {
            // The JvmName settings on this property keep its JVM accessors from clashing with the
            // explicit getMultiTypeDelegate and setMultiTypeDelegate methods below.
            mMultiTypeDelegate = value
        }

    /**
     * Runs on each BaseViewHolder as it is constructed, so it reaches only holders created after
     * setInitMethod is called.
     */
    private var initMethod: (BaseViewHolder.() -> Unit)? = null

    /**
     * Starts true, and setEmptyView sets it to true again; getEmptyItemCount counts the empty row
     * only while it is true.
     */
    private var mIsUseEmpty = true

    // constructor

    constructor(beans: List<T>, resourceId: Int = 0, listener: (Int) -> Unit) :
            this(beans, resourceId, object : OnItemClickListener {
        // Negative positions are dropped before the lambda is called.
        override fun onItemClick(position: Int) {
            if (position > -1)
                listener(position)
        }
    })

    /**
     * With resourceId 0 and no listener, item rows inflate layout 0 unless a MultiTypeDelegate
     * supplies their layouts.
     */
    constructor(beans: List<T>) : this(beans, 0, null)

    /**
     * The array is copied into a new list by toList, so later writes to the array are not seen by
     * the adapter.
     */
    constructor(beans: Array<T>, resourceId: Int = 0, listener: OnItemClickListener? = null) :
            this(beans.toList(), resourceId, listener)


    /**
     * Unlike removeHeaderView, this does not notify the adapter; the header takes adapter position
     * 0.
     */
    fun setHeaderView(view: View) {
        headerView = view
    }

    fun getHeaderView(): View? {
        return headerView
    }

    /**
     * Every count and type lookup here reads the items through this method, so an override changes
     * them all; the JvmName on the data property keeps its getter from clashing with this method.
     */
    open fun getData(): List<T> {
        return beans
    }

    /** The items, as getData() gives them. */
    @get:JvmName("dataList")
    val data: List<T>
        get() = getData()

    // position of the holder in the data list, the header is not counted
    fun getPositionInData(holder: BaseViewHolder) =
            if (headerView != null) holder.adapterPosition - 1
            else holder.adapterPosition

    /**
     * The empty row is checked before the header. With a header, empty data and an active empty
     * view, position 0 is HEADER_TYPE and position 1 is EMPTY_TYPE. With a header, position 3 is
     * looked up as data index 2. Without a delegate, RecyclerView's default type 0 is returned.
     */
    fun resolveItemType(position: Int): Int {
        if (getEmptyItemCount() == 1 && position == (if (headerView == null) 0 else 1)) {
            return MultiTypeDelegate.EMPTY_TYPE
        }
        if (headerView == null) {
            mMultiTypeDelegate?.let {
                return it.resolveItemType(getData(), position)
            }
            return super.getItemViewType(position)
        }
        if (position == 0) {
            return MultiTypeDelegate.HEADER_TYPE
        }
        mMultiTypeDelegate?.let {
            return it.resolveItemType(getData(), position - 1)
        }
        return super.getItemViewType(position - 1)
    }

    /**
     * Returns 1 only when an empty layout exists, holds a child, is enabled and the data is empty;
     * getItemCount adds this count, so the empty row is counted there.
     */
    fun getEmptyItemCount(): Int {
        if (mEmptyLayout == null) return 0
        if (mEmptyLayout!!.childCount == 0) return 0
        if (!mIsUseEmpty) return 0
        if (getData().isNotEmpty()) return 0
        return 1
    }

    /**
     * Example: 5 items plus a header give 6 rows, and 0 items with a header and an active empty
     * view give 2.
     */
    override fun getItemCount(): Int {
        if (headerView == null) {
            return getData().size + getEmptyItemCount()
        }
        return getData().size + 1 + getEmptyItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        return resolveItemType(position)
    }

    /**
     * The second convert argument receives the adapter position and the third the data index,
     * which is one less when a header occupies position 0. Header and empty rows are never passed
     * to convert.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == MultiTypeDelegate.EMPTY_TYPE) {
            return
        }
        if (headerView == null) {
            convert(holder, position, position)
            return
        }
        if (getItemViewType(position) != MultiTypeDelegate.HEADER_TYPE) {
            convert(holder, position, position - 1)
        }
    }

    /**
     * Header and empty rows reuse their single view instance instead of inflating one. Other types
     * take their layout from the delegate's map, where an unregistered type yields 0, and
     * resourceId is used only when no delegate is set. The item listener is captured here, so
     * later listener changes do not reach existing holders.
     */
    open fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View
        when (viewType) {
            // 这个case会吞掉其他delegate里的resId对应255的? 好像也还好..
            MultiTypeDelegate.HEADER_TYPE -> {
                view = headerView!!
            }
            MultiTypeDelegate.EMPTY_TYPE -> {
                view = mEmptyLayout!!
            }
            else -> {
                val layout = mMultiTypeDelegate?.run {
                    getLayoutId(viewType)
                } ?: resourceId
                view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            }
        }
        return BaseViewHolder(view, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createHolder(parent, viewType)
    }


    abstract fun convert(holder: BaseViewHolder, itemViewType: Int, position: Int)


    /**
     * 移除所有的头部View布局
     */
    fun removeHeaderView() {
        headerView = null
        // Removing the header shifts every position by one, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun setInitMethod(initMethod: BaseViewHolder.() -> Unit) {
        this.initMethod = initMethod
    }

    inner class BaseViewHolder(val containerView: View, listener: OnItemClickListener?)
        : RecyclerView.ViewHolder(containerView) {

        // cache of the views found by id
        val views = SparseArray<View>()

        var tag: Any? = null


        init {
            // The header is compared by identity, so only the header view itself is left without
            // the item click listener.
            if (listener != null && containerView !== headerView) {
                containerView.setOnClickListener { dispatchItemClick(this, listener, it) }
            }
            initMethod?.invoke(this)
        }

        private fun dispatchItemClick(
                holder: BaseViewHolder,
                listener: OnItemClickListener,
                view: View) {
            // getPositionInData gives -1, or -2 with a header, while the holder has no adapter
            // position, and the listener is then skipped; the click is passed to
            // SensorsDataAutoTrackHelper in every case.
            val position = getPositionInData(holder)
            if (position > -1)
                listener.onItemClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun dispatchChildClick(
                holder: BaseViewHolder,
                listener: OnItemChildClickListener,
                childView: View,
                clickedView: View) {
            val position = getPositionInData(holder)
            if (position > -1)
                listener.onItemChildClick(childView, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }


        /**
         * A view that already has a click listener keeps it, so calling this on every bind leaves
         * the first listener in place.
         */
        fun bindChildClickListener(view: View, listener: OnItemChildClickListener) {
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener { dispatchChildClickWithListener(this, listener, view, it) }
            }
        }

        private fun dispatchChildClickWithListener(
                holder: BaseViewHolder,
                listener: OnItemChildClickListener,
                childView: View,
                clickedView: View) {
            val position = getPositionInData(holder)
            if (position > -1)
                listener.onItemChildClick(childView, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        private fun dispatchChildFunctionClick(
                holder: BaseViewHolder,
                function: ((View, Int) -> Unit)?,
                childView: View,
                clickedView: View) {
            val position = getPositionInData(holder)
            if (position > -1)
                function?.invoke(childView, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }


        // the click listener is only bound if the child view has none yet
        fun setOnChildClickListener(@IdRes id: Int, listener: OnItemChildClickListener) {
            // The child is found through the id cache, and the listener receives that child and
            // the data index.
            findView<View>(id).apply {
                if (!hasOnClickListeners()) {
                    setOnClickListener { dispatchChildClick(this@BaseViewHolder, listener, this, it) }
                }
            }
        }

        fun setOnChildFunctionClick(@IdRes id: Int, function: ((View, Int) -> Unit)?) {
            findView<View>(id).apply {
                if (!hasOnClickListeners()) {
                    setOnClickListener { dispatchChildFunctionClick(this@BaseViewHolder, function, this, it) }
                }
            }
        }

        // findView 系
        fun <V : View> findView(@IdRes id: Int): V {
            // Views found by id are stored in the SparseArray so that later calls skip
            // findViewById; the cast to V is unchecked.
            var view: View? = views[id]
            if (view == null) {
                view = containerView.findViewById<View>(id)
                views.put(id, view)
            }
            return view as V
        }

        fun <T> getViewLayoutParams(@IdRes id: Int) : T {
            return findView<View>(id).layoutParams as T
        }

        fun setImageRes(@IdRes id: Int, @DrawableRes res: Int) {
            findView<ImageView>(id).setImageResource(res)
        }

        fun loadImage(@IdRes id: Int, url: String, placeholderRes: Int, errorRes: Int) {
            val imageView = findView<ImageView>(id)
            // Loading, placeholder and error images are all delegated to the shared ImageLoader
            // instance.
            ImageLoader.getInstance().loadImage(url, imageView, placeholderRes, errorRes)
        }

        fun setViewSelected(@IdRes id: Int, selected: Boolean) {
            findView<View>(id).isSelected = selected
        }

        /** Same as findView. */
        fun <V : View> getView(@IdRes id: Int): V = findView(id)

        /** Same as setText2. */
        fun setText(@IdRes id: Int, text: CharSequence?) {
            setText2(id, text)
        }

        /** Same as setImageRes. */
        fun setImageResource(@IdRes id: Int, @DrawableRes res: Int) {
            setImageRes(id, res)
        }

        /** Same as setVisibility2. */
        fun setVisibility(@IdRes id: Int, visibility: Int) {
            setVisibility2(id, visibility)
        }

        fun setVisibility2(@IdRes id: Int, visibility: Int) {
            findView<View>(id).visibility = visibility
        }

        fun <T : ViewGroup.MarginLayoutParams> setMarginParams(@IdRes id: Int, params: T) {
            findView<View>(id).layoutParams = params
        }

        fun setText2(@IdRes id: Int, text: CharSequence?) {
            findView<TextView>(id).text = text
        }

        fun setTextRes(@IdRes id: Int, @StringRes res: Int) {
            findView<TextView>(id).setText(res)
        }

        fun appendText(@IdRes id: Int, text: CharSequence?) {
            findView<TextView>(id).append(text)
        }

        fun setTextColor2(@IdRes id: Int, colorRes: Int) {
            findView<TextView>(id).setTextColor(colorRes)
        }

        fun setTextColorList(@IdRes id: Int, colors: ColorStateList) {
            findView<TextView>(id).setTextColor(colors)
        }

        fun setTextColorStates(@IdRes id: Int, colors: ColorStateList) {
            findView<TextView>(id).setTextColor(colors)
        }

        fun setTextColorRes(@IdRes id: Int, @ColorRes res: Int) {
            // The color resource is resolved through the view's own context before it is applied.
            findView<TextView>(id).let { it.setTextColor(ContextCompat.getColor(it.context, res)) }
        }

        fun setChecked2(id: Int, checked: Boolean) {
            findView<CompoundButton>(id).isChecked = checked
        }

        fun setCheckedCompat(@IdRes id: Int, checked: Boolean) {
            findView<View>(id).setVisibleOrGone(checked)
        }

        fun setRank(@IdRes id: Int, index: Long, max: Long) {
            findView<RankView>(id).setProgressByCount(index, max)
        }

        fun setFixTouchConsume(@IdRes id: Int) {
            // Gives the TextView the shared movement method from TextViewFixTouchConsume's
            // factory.
            findView<TextView>(id).movementMethod = TextViewFixTouchConsume.MovementMethodFactory.getInstance()
        }

        fun setKeywordText(@IdRes id: Int, text: CharSequence?) {
            findView<KeyWordsTextView>(id).let {
                // Passes the view's current text and the given text, both as strings; a null text
                // becomes the string "null" through toString.
                it.setKeywordText(it.text.toString(), text.toString())
            }
        }

        fun setBackgroundRes(@IdRes id: Int, @DrawableRes res: Int) {
            findView<View>(id).setBackgroundResource(res)
        }

        fun setSelected2(selected: Boolean) {
            // Sets the selected state on the whole item view rather than on a child.
            containerView.isSelected = selected
        }
    }


    interface OnItemChildClickListener {
        /**
         * 这个callback是不是应该把传入的view去掉了??
         * @param childView 将点击的View, 本接口会注册给childView.
         * @param position 点击事件中, itemData对应的下标.
         */
        fun onItemChildClick(childView: View, position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return listener
    }

    /**
     * Only holders created after this call receive the new listener, because createHolder passes
     * the listener in at construction.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Same as setOnItemClickListener.
     */
    fun setItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


    /**
     * The first call wraps the view in a new FrameLayout, sized MATCH_PARENT or to the empty
     * view's own width and height; later calls only swap the child. isLayoutParamsNull is set only
     * when the wrapper is created here, and the empty row is then announced with
     * notifyItemInserted at position 0, or 1 with a header, if it now counts.
     */
    fun setEmptyView(emptyView: View) {
        var isLayoutParamsNull = false
        if (mEmptyLayout == null) {
            mEmptyLayout = FrameLayout(emptyView.context).also { isLayoutParamsNull = true }
            val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            val lp = emptyView.layoutParams
            if (lp != null) {
                layoutParams.width = lp.width
                layoutParams.height = lp.height
            }
            mEmptyLayout!!.layoutParams = layoutParams
        }
        mEmptyLayout!!.removeAllViews()
        mEmptyLayout!!.addView(emptyView)
        mIsUseEmpty = true
        if (isLayoutParamsNull) {
            if (getEmptyItemCount() == 1) {
                val position = if (getHeaderView() == null) 0 else 1
                notifyItemInserted(position)
            }
        }
    }


    /**
     * Returns the same value as the multiTypeDelegate property.
     */
    fun getMultiTypeDelegate(): MultiTypeDelegate<T>? {
        return mMultiTypeDelegate
    }

    /**
     * The adapter is not refreshed, so rows already bound keep their view types until it is
     * notified.
     */
    fun setMultiTypeDelegate(multiTypeDelegate: MultiTypeDelegate<T>) {
        mMultiTypeDelegate = multiTypeDelegate
    }
}
