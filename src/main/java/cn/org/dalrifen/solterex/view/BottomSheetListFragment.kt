/*
 * Bottom sheet dialog that lists text items in a RecyclerView and has a close button. setItems and
 * setClickListener return the fragment for chaining, and the adapter is built in onCreate from the
 * item list and the listener held at that moment. onCreateView inflates the layout, onViewCreated
 * connects the list, and onStart fixes the sheet height. The other lifecycle overrides pass their
 * events to Sensors Data tracking.
 */
package cn.org.dalrifen.solterex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.BaseListAdapter
import cn.org.dalrifen.solterex.R
import app.databinding.RecyclerTextBinding
import cn.org.dalrifen.solterex.utils.ViewUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BottomSheetListFragment : BottomSheetDialogFragment() {
    /**
     * The same list instance is given to the adapter, so setItems changes its contents in place
     * rather than replacing it.
     */
    private var items: MutableList<CharSequence> = ArrayList()
    private var clickListener: BaseListAdapter.OnItemClickListener? = null
    fun setItems(items: List<CharSequence>): BottomSheetListFragment {
        this.items.clear()
        this.items.addAll(items)
        return this
    }

    fun setClickListener(clickListener: BaseListAdapter.OnItemClickListener?): BottomSheetListFragment {
        this.clickListener = clickListener
        return this
    }

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: BaseListAdapter<CharSequence>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linearLayoutManager = LinearLayoutManager(context)
        // The listener is read here, so a setClickListener call made after onCreate does not reach
        // this adapter.
        adapter = object : BaseListAdapter<CharSequence>(
            items,
            R.layout.popup_list_selector,
            clickListener
        ) {
            // Puts the text of the item at this position into the row's text view.
            override fun convert(
                holder: BaseListAdapter<CharSequence>.BaseViewHolder,
                viewType: Int, position: Int
            ) {
                (holder.getView<TextView>(R.id.text))
                    .text = this@BottomSheetListFragment.items[position]
            }

        }
    }

    private lateinit var binding: RecyclerTextBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it, then bound; the fragment returns its root.
        binding = RecyclerTextBinding.bind(inflater.inflate(R.layout.recycler_text, container, false))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's views exist by onStart, so the Material bottom sheet container is found
        // here and given a fixed height of dimenToPx(272).
        dialog?.let {
            it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                it.layoutParams.height = ViewUtil.dimenToPx(272)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the layout manager and adapter created in onCreate.
        binding.container.layoutManager = linearLayoutManager
        binding.container.adapter = adapter
        binding.textView.setOnClickListener(::onCloseClick)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        // Allowing state loss avoids an exception if the tap comes after the state was saved.
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(
            this,
            hidden
        )
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(
            this
        )
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(
            this
        )
    }

    @Deprecated("Deprecated in Java")
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(
            this,
            isVisibleToUser
        )
    }
}
