/*
 * Shows a horizontal list of columns that the view model's recommendTopics LiveData supplies;
 * onRefresh fills it by calling getRecommendTopicList. The observer reads each answer and picks
 * the card mode, then shows or hides the title, the spacer and the list. An error state only shows
 * its message and leaves the list as it was. Red-dot events from EventBus go straight to the
 * adapter. The subscription is made in onViewCreated and dropped in onDestroyView, so it lasts as
 * long as the view, not the fragment.
 */
package cn.org.dalrifen.solterex.home.channel.attention.header

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attention.ColumnRedDotEvent
import app.color.setVisibleOrGone
import app.column.ColumnBean
import app.content.RecommendListResult
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.base.Data
import cn.org.dalrifen.solterex.base.ErrorState
import cn.org.dalrifen.solterex.databinding.HomeFragmentHomeTabAttentionHeaderBinding
import cn.org.dalrifen.solterex.home.channel.header.IChannelHeader
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.view.BaseBindingFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Header of the attention channel: the columns the user follows as compact cards, or recommended
 * columns with a follow button when the server answers with a recommendation list; "more" opens
 * the column reading page.
 */
class HomeTabAttentionHeaderFragment :
    BaseBindingFragment<HomeFragmentHomeTabAttentionHeaderBinding>(HomeFragmentHomeTabAttentionHeaderBinding::inflate),
    IChannelHeader {

    /**
     * Scoped to the fragment, so it outlives a recreated view, and LiveData hands the last state
     * to the new view's observer at once.
     */
    private val viewModel: HomeTabAttentionHeaderViewModel by viewModels()

    /**
     * Nullable and cleared in onDestroyView, so the fragment keeps no adapter or views after its
     * view is gone; every use goes through ?. and does nothing then.
     */
    private var columnAdapter: ColumnListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A follow toggle redraws its row once its loading state changes.
        val helper = AttentionHeaderHelper(this) { column -> columnAdapter?.removeColumnLater(column) }
        // Starts empty; bindColumns fills it when the view model answers.
        val adapter = ColumnListAdapter(ArrayList<ColumnBean>(), helper)
        columnAdapter = adapter
        binding.rvRecommendAttention.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvRecommendAttention.adapter = adapter
        binding.tvFindMore.setText(R.string.more_column)
        binding.tvFindMore.setOnClickListener { helper.openReadingPage() }

        // Observed with viewLifecycleOwner, so a state arriving after the view is destroyed never
        // touches the binding.
        viewModel.recommendTopics.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Data<*> -> bindColumns(state.data as? RecommendListResult)
                is ErrorState<*> -> showErrorMessage(state.message)
                else -> {}
            }
        }
        EventBusHelper.register(this)
    }

    private fun bindColumns(result: RecommendListResult?) {
        val columns = result?.list
        // Followed columns are shown as compact cards; a recommendation list keeps the follow
        // button and its title.
        val isRecommend = result?.isRecommend == true
        // The second argument is true for followed columns; for example, isRecommend false gives
        // compact cards, a hidden title and a shown spacer.
        columnAdapter?.updateColumns(columns, !isRecommend)
        binding.tvColumnListTitle.setVisibleOrGone(isRecommend)
        binding.viewOftenSpace.setVisibleOrGone(!isRecommend)
        // A null or empty list hides only the list; the title and spacer still follow isRecommend.
        binding.rvRecommendAttention.setVisibleOrGone(!columns.isNullOrEmpty())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onColumnRedDot(event: ColumnRedDotEvent) {
        columnAdapter?.onRedDotEvent(event)
    }

    override fun onDestroyView() {
        // Unregistered before the adapter is dropped, so no red-dot event reaches a view that is
        // being torn down.
        EventBusHelper.unregister(this)
        columnAdapter = null
        super.onDestroyView()
    }

    /**
     * Pull-down refresh of the channel reloads the column list.
     */
    override fun onRefresh() {
        viewModel.getRecommendTopicList()
    }

    /**
     * Nothing in this header depends on the app bar offset.
     */
    override fun onVerticalOffset(verticalOffset: Int) {
    }

    /**
     * This header plays no video, so hiding it needs no player handling.
     */
    override fun onHidden(isHidden: Boolean) {
    }
}
