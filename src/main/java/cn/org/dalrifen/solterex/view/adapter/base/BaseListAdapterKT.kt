package cn.org.dalrifen.solterex.view.adapter.base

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
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView
import cn.org.dalrifen.solterex.view.customview.RankView
import cn.org.dalrifen.solterex.view.customview.TextViewFixTouchConsume
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * use: base class for list adapters
 */
abstract class BaseListAdapterKT<T> @JvmOverloads constructor(open val beans: List<T>, @LayoutRes private val resourceId: Int, listener: BaseListItemClickListener? = null) : RecyclerView.Adapter<BaseListAdapterKT<T>.BaseListVH>() {
    var listener: BaseListItemClickListener? = null
        private set
    private var mEmptyLayout: FrameLayout? = null
    private var mIsUseEmpty = true
    private var headerView: View? = null
    private var mMultiTypeDelegate: MultiTypeDelegate<T>? = null
    private var initMethod: ((BaseListVH) -> Unit)? = null
    /**
     * The header occupies adapter position 0, so every data item sits one slot later; the empty
     * view is counted while it shows.
     */
    override fun getItemCount(): Int = (if (headerView == null) beans.size else beans.size + 1) + emptyItemCount
    val header: View?
        get() = headerView
    /**
     * Maps a holder back to its index in beans; returns -1 (or less) when the holder is detached
     * or is the header, which click handlers filter out with position > -1.
     */
    private fun getDataPosition(vh: BaseListVH): Int {
        var position = vh.adapterPosition
        if (headerView != null) position--
        return position
    }

    /**
     * Returns 1 only when an empty layout with a child exists, is enabled, and beans is empty;
     * otherwise 0.
     */
    private val emptyItemCount: Int
        get(){
            return when {
                mEmptyLayout == null -> 0
                mEmptyLayout!!.childCount == 0 -> 0
                !mIsUseEmpty -> 0
                beans.isEmpty() -> 1
                else -> 0
            }
        }

    /**
     * Layout id 0 leaves inflation to a MultiTypeDelegate; without one, inflating 0 would fail.
     */
    constructor(beans: List<T>): this(beans, 0)

    init {
        this.listener = listener
    }

    /**
     * Wraps a lambda so that negative positions (detached holder) never reach it.
     */
    constructor(beans: List<T>, @LayoutRes resourceId: Int = 0, listener: (Int) -> Unit): this(beans, resourceId, object: BaseListItemClickListener {
        override fun onItemClickListener(position: Int) {
            if (position > -1) listener(position)
        }
    })
    constructor(beans: Array<T>, @LayoutRes resourceId: Int = 0, listener: BaseListItemClickListener? = null): this(beans.toList(), resourceId, listener)

    /**
     * Does not notify the adapter, so call it before the list is first laid out or refresh
     * afterwards.
     */
    fun addHeader(view: View) {
        headerView = view
    }

    fun removeHeader() {
        headerView = null
        notifyDataSetChanged()
    }

    abstract fun bindData(holder: BaseListVH, bindPosition: Int, dataPosition: Int)

    fun setBaseVHInit(initMethod: (BaseListVH) -> Unit) {
        this.initMethod = initMethod
    }

    /**
     * 0xff is reserved for the header at position 0; the delegate and the default type both
     * receive the data index, which is position minus 1 when a header exists.
     */
    override fun getItemViewType(position: Int) = if (emptyItemCount == 1 && position == (if (headerView == null) 0 else 1)) 1365
    else if (headerView == null) {
        if (mMultiTypeDelegate != null) mMultiTypeDelegate!!.getDefItemViewType(beans, position)
        else super.getItemViewType(position)
    } else when {
        position == 0 -> 0xff // header type
        mMultiTypeDelegate != null -> mMultiTypeDelegate!!.getDefItemViewType(beans, position - 1)
        else -> super.getItemViewType(position - 1)
    }

    open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
        // 1365 selects the empty layout, which getItemViewType gives the empty row. A null header
        // or empty layout here throws on the !! below.
        return BaseListVH(when (viewType) {
            0xff -> headerView
            1365 -> mEmptyLayout
            else -> LayoutInflater.from(parent.context).inflate(if (mMultiTypeDelegate != null) mMultiTypeDelegate!!.getLayoutId(viewType) else resourceId, parent, false)
        }!!, listener)
    }

    fun setItemClickListener(listener: BaseListItemClickListener?) {
        this.listener = listener
    }

    fun setListener(listener: BaseListItemClickListener?) {
        this.listener = listener
    }

    fun getMultiTypeDelegate(): MultiTypeDelegate<T>? {
        return mMultiTypeDelegate
    }

    fun setMultiTypeDelegate(multiTypeDelegate: MultiTypeDelegate<T>) {
        mMultiTypeDelegate = multiTypeDelegate
    }

    /**
     * The wrapping FrameLayout is created once and reused; later calls only swap its child, so the
     * size taken from the first view's LayoutParams stays fixed. With no LayoutParams it fills the
     * parent.
     */
    fun setEmptyView(emptyView: View) {
        var insert = false
        if (mEmptyLayout == null) {
            mEmptyLayout = FrameLayout(emptyView.context)
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val lp = emptyView.layoutParams
            if (lp != null) {
                layoutParams.width = lp.width
                layoutParams.height = lp.height
            }
            mEmptyLayout!!.layoutParams = layoutParams
            insert = true
        }
        mEmptyLayout!!.removeAllViews()
        mEmptyLayout!!.addView(emptyView)
        mIsUseEmpty = true
        // Only the first call inserts a row, at index 1 when a header is present, and only when
        // beans is currently empty.
        if (insert) {
            if (emptyItemCount == 1) {
                notifyItemInserted(if (header == null) 0 else 1)
            }
        }
    }

    /**
     * The header holder is never passed to bindData; data rows get both the adapter position and
     * the index into beans.
     */
    override fun onBindViewHolder(holder: BaseListVH, position: Int) {
        if (getItemViewType(position) == 1365) return
        if (headerView == null) bindData(holder, position, position)
        else {
            if (getItemViewType(position) != 0xff) bindData(holder, position, position - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
        return onCreateDefViewHolder(parent, viewType)
    }
    /**
     * Holders are bound to this adapter instance (inner class), so initMethod and headerView read
     * at construction are the adapter's current values.
     */
    inner class BaseListVH(private val containerView: View, listener: BaseListItemClickListener?) : RecyclerView.ViewHolder(containerView) {
        val views = SparseArray<View>()
        private var userObject: Any? = null

        fun appendText(@IdRes id: Int, text: CharSequence?) {
            retrieveView<TextView>(id).append(text)
        }

        /**
         * use: get view's LayoutParams
         *
         * @param id set view id
         * @param T type LayoutParams
         * @return LayoutParams
         */
        fun <T> getLayoutParams(@IdRes id: Int): T {
            return retrieveView<View>(id).layoutParams as T
        }

        fun getObj(): Any? {
            return userObject
        }

        /**
         * use: find a view by id, cached after the first lookup
         *
         * @param id view id
         * @param <V> type of view
         * @return view
         */
        fun <V : View> retrieveView(@IdRes id: Int): V {
            // Caches by id, including the result of a failed lookup, so a missing id is looked up
            // again each time and the cast below then fails.
            val view: View? = views.get(id) ?: itemView.findViewById<View>(id).apply { views.put(id, this) }
            @Suppress("UNCHECKED_CAST")
            return view as V
        }

        fun setBackground(@IdRes id: Int, @DrawableRes resourceId: Int) {
            retrieveView<View>(id).setBackgroundResource(resourceId)
        }

        fun setChecked(id: Int, isChecked: Boolean) {
            retrieveView<CompoundButton>(id).isChecked = isChecked
        }

        /**
         * use: set child View click event
         *
         * @param id child view id
         */
        fun setChildClickListener(@IdRes id: Int, listener: BaseListChildItemClickListener) {
            // Attaches the listener only once per view; since holders are recycled, a different
            // listener passed on a later bind is ignored.
            retrieveView<View>(id).run {
                if (!hasOnClickListeners()){
                    setOnClickListener {
                        val position = getDataPosition(this@BaseListVH)
                        if (position > -1) listener.onItemChildClickListener(this, position)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        }

        fun setImageResource(@IdRes id: Int, @DrawableRes resourceId: Int) {
            retrieveView<ImageView>(id).setImageResource(resourceId)
        }

        /**
         * use ImageLoaderUtil bind view
         *
         * @param id bind view id
         * @param url
         * @param defaultID default picture resourceId
         * @param errorID error picture resourceId
         */
        fun setImg(@IdRes id: Int, url: String, defaultID: Int, errorID: Int) {
            ImageLoaderUtil.getInstance().loadImage(url, retrieveView<ImageView>(id), defaultID, errorID)
        }

        /**
         * use: container item view set select status
         */
        fun setItemViewSelected(isSelected: Boolean) {
            containerView.isSelected = isSelected
        }

        /** * use: Set the keyword of KeyWordsTextView highlighted by view ID  */
        fun setKeyWord(@IdRes id: Int, text: CharSequence?) {
            // Passes the view's current text and the keyword to KeyWordsTextView; a null keyword
            // becomes the string "null".
            retrieveView<KeyWordsTextView>(id).run { setKeywordText(this.text.toString(), text.toString()) }
        }

        /**
         * use: update view's LayoutParams
         *
         * @param id set view id
         * @param params LayoutParams
         * @param T type LayoutParams
         */
        fun <T: ViewGroup.MarginLayoutParams> setLayoutParams(@IdRes id: Int, params: T) {
            retrieveView<View>(id).layoutParams = params
        }

        /**
         * use: set text View MovementMethod for view id
         *
         * @param id set view id
         */
        fun setMovementMethod(@IdRes id: Int) {
            retrieveView<TextView>(id).movementMethod = TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance()
        }

        fun setObj(obj: Any?) {
            userObject = obj
        }

        fun setRankViewProgress(@IdRes id: Int, progress: Long, max: Long) {
            retrieveView<RankView>(id).setProgressByCount(progress, max - progress)
        }

        fun setShow(@IdRes id: Int, isShow: Boolean) {
            retrieveView<View>(id).setIsShow(isShow)
        }

        /**
         * use: base text bind view method
         *
         * @param id text view id
         * @param text String for bind view
         */
        fun setText(@IdRes id: Int, text: CharSequence?) {
            retrieveView<TextView>(id).text = text
        }

        fun setTextColor(@IdRes id: Int, color: Int) {
            retrieveView<TextView>(id).setTextColor(color)
        }

        fun setTextColorList(@IdRes id: Int, color: ColorStateList) {
            retrieveView<TextView>(id).setTextColor(color)
        }

        fun setTextColorRes(@IdRes id: Int, @ColorRes colorRes: Int) {
            retrieveView<TextView>(id).run {
                setTextColor(ContextCompat.getColor(context, colorRes))
            }
        }

        fun setViewSelected(@IdRes id: Int, isSelected: Boolean) {
            retrieveView<View>(id).isSelected = isSelected
        }

        fun setVisibility(@IdRes id: Int, visibility: Int) {
            retrieveView<View>(id).visibility = visibility
        }

        /**
         * use: base string resource bind view method
         *
         * @param id text view id
         * @param resId string resource for bind view
         */
        fun setText(@IdRes id: Int, @StringRes resId: Int) {
            retrieveView<TextView>(id).setText(resId)
        }

        /**
         * use: set text color from a ColorStateList
         *
         * @param id text view id
         * @param color ColorStateList for bind view
         */
        fun setTextColor(@IdRes id: Int, color: ColorStateList) {
            retrieveView<TextView>(id).setTextColor(color)
        }

        /**
         * use: set child View click event
         */
        fun setChildClickListener(view: View, listener: BaseListChildItemClickListener) {
            if (!view.hasOnClickListeners()) view.setOnClickListener {
                val position = getDataPosition(this)
                if (position > -1) listener.onItemChildClickListener(view, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }



        /**
         * use: set child View click event
         */
        fun setChildClickListener(@IdRes id: Int, listener: ((view: View, position: Int) -> Unit)?) {
            retrieveView<View>(id).run View@{
                if (!hasOnClickListeners()) setOnClickListener {
                    val position = getDataPosition(this@BaseListVH)
                    if (position > -1) listener?.invoke(this@View, position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        /**
         * use: register the item click listener and run the init callback
         */
        init {
            // Without a listener the item view gets no click handler at all. initMethod runs after
            // the click handler is set, so it may replace it.
            if (listener != null && containerView !== headerView) itemView.setOnClickListener {
                val position = getDataPosition(this)
                if (position > -1) listener.onItemClickListener(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            initMethod?.invoke(this)
        }
    }


    /**
     * Click callback for child views of an item
     */
    interface BaseListChildItemClickListener {
        /**
         * ChildItemClick callback interface
         */
        fun onItemChildClickListener(view: View, position: Int)
    }

    interface BaseListItemClickListener {
        /**
         * ItemClick callback interface
         */
        fun onItemClickListener(position: Int)
    }

}
