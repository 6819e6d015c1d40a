/*
 * Shows a paged list of users for one uid, either fans or followed users, with a follow button on
 * each row. Arguments are read in onAttach so type and uid are set before createCall builds the
 * page request. A button tap goes through clickListener to pagingHelper, whose callbacks set
 * isLoading, store the new focusStatus on success and broadcast it through sendIfNeed. While the
 * view exists, the fragment also listens for FocusEvents from elsewhere and updates the matching
 * row, skipping events that came from its own helper.
 */
package cn.org.dalrifen.solterex.ugc.mine

import app.adapter2.BaseListAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.network.body.AuthorPagedBody
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.BaseRequestPresenter
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.FocusRequestHelper
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import databinding.FansAttentionItemBinding
import app.decoration2.LinearDividerDecoration
import event.FocusEvent
import app.color.setStatusStyle
import app.color.setVisibleOrGone
import ext.updateVisibility
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Observable
import app.device.ApiResponse2
import app.route.Router

class FansAttentionFragment : BaseListFragment2<FansAttentionBean, PageResult<FansAttentionBean>>() {

    private var type: Int = TYPE_FANS
    private var uid: String? = null

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        super.configureRecyclerView(recyclerView)
        // The filter draws a divider only under rows that have a next row, so the last row gets
        // none: with 5 items, position 2 has next 3 and gets a divider, while position 4 has next
        // 5, which is outside 0..4. A position of -1 gets no divider.
        recyclerView.addItemDecoration(LinearDividerDecoration.Builder(context)
                .setColorRes(R.color.home_divider)
                .setDividerSize(1)
                .setPaddingStart(16)
                .setPaddingEnd(16)
                .setFilter { parent, child ->
                    val childPosition = parent.getChildAdapterPosition(child)
                    if (childPosition > -1) {
                        val itemCount = items.size
                        val next = childPosition + 1
                        next in 0..(itemCount - 1)
                    } else false
                }
                .build()
        )
    }

    /**
     * Requests focusStatus 1 when the current value is 0 and 0 for any other value. Taps are
     * ignored while a request for that row is loading, so only one request runs at a time.
     */
    private val clickListener: BaseListAdapter.OnItemChildClickListener =
            object : BaseListAdapter.OnItemChildClickListener {
                override fun onItemChildClick(view: View, position: Int) {
                    if (view.id == R.id.focus_button) {
                        val info = items[position]
                        if (!info.isLoading) {
                            pagingHelper.requestWithCheck(info.uid, if (info.focusStatus == 0) 1 else 0, info)
                        }
                    }
                }
            }
    /**
     * Each callback changes the bean itself and then redraws its row, which is found by its index
     * in items.
     */
    private var pagingHelper: FocusRequestHelper<FansAttentionBean> = FocusRequestHelper<FansAttentionBean>(this, object : BaseRequestPresenter.RequestCallback<FansAttentionBean> {
        override fun onStart(data: FansAttentionBean) {
            setLoadingState(data, true)
        }

        override fun onError(e: FansAttentionBean) {
            setLoadingState(e, false)
        }

        // The status is stored before the row is redrawn and before the broadcast, so both use the
        // new value.
        override fun onSuccess(result: FansAttentionBean, focusStatus: Int) {
            result.focusStatus = focusStatus
            setLoadingState(result, false)
            refreshFocus(result)
        }

        private fun setLoadingState(info: FansAttentionBean, isLoading: Boolean) {
            info.isLoading = isLoading
            baseAdapter.notifyItemChanged(items.indexOf(info))
        }
    })

    /**
     * Pages start at getFirstPageIndex, so the first request sends page 1.
     */
    override fun createCall(page: Int): Observable<ApiResponse2<PageResult<FansAttentionBean>>> {
        return ApiClient.getInstance().getContentService().queryUgcUserList(AuthorPagedBody(uid, type, page))
    }

    override fun createAdapter(): BaseListAdapter<FansAttentionBean> {
        return object : BaseListAdapter<FansAttentionBean>(
                items, R.layout.fans_attention_item,
                object : BaseListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        Router.openRoute(items[position].routerUrl)
                    }
                }
        ) {
            override fun convert(holder: BaseListAdapter<FansAttentionBean>.BaseViewHolder, viewType: Int, position: Int) {
                val info = items[position]

                val binding = FansAttentionItemBinding.bind(holder.itemView)
                binding.headImage.loadImage(info.headUrl, isCircle = true)
                binding.nickname.text = info.nickname

                binding.tvHospital.apply {
                    text = info.hospital

                    updateVisibility(
                        this,
                        !info.hospital.isNullOrBlank()

                    )
                }


                val focusButton = binding.focusButton
                // The current user's own row has no follow button, and the early return means no
                // click listener is set on it.
                if (UserSessionHelper.isCurrentUser(info.uid)) {
                    focusButton.setVisibleOrGone(false)
                    return
                }

                focusButton.setVisibleOrGone(true)
                focusButton.setStatusStyle(info.focusStatus)
                focusButton.setOnClickListener {
                    // The position is read when the click happens rather than captured at bind
                    // time, so a row that has moved still maps to the right item; -1 means the
                    // holder is no longer bound.
                    val adapterPosition = holder.adapterPosition
                    if (adapterPosition > -1) {
                        clickListener.onItemChildClick(focusButton, adapterPosition)
                    }
                }
            }
        }
    }

    override fun getFirstPageIndex(): Int {
        return 1
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the fields hold the arguments before the base class starts
        // any loading.
        loadParams()
        super.onAttach(context)
    }

    private fun loadParams() {
        val arguments = arguments
        if (arguments != null) {
            // newInstance always stores a type, falling back to TYPE_FANS, so the 0 default from
            // getInt applies only when arguments were built another way.
            type = arguments.getInt(TYPE_KEY)
            uid = arguments.getString(UID_KEY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
        // Registration pairs with the unregister in onDestroyView, so events arrive only while the
        // view exists.
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusChanged(event: FocusEvent) {
        // Ignore events sent by this fragment's own request helper
        if (event.requesterHash == pagingHelper.identityHash) return

        // The loop finds the first row whose uid matches and stops there. The index equals the
        // adapter position because the adapter is built on the same items list, and a row is
        // redrawn only when its status actually changed.
        var index = 0
        for (fansAttentionBean in items) {
            if (fansAttentionBean.uid == event.uid) {
                if (fansAttentionBean.focusStatus != event.focusStatus) {
                    fansAttentionBean.focusStatus = event.focusStatus

                    val adapter = srlbinding.recyclerView.adapter
                    if (adapter != null) adapter.notifyItemChanged(index)
                }
                break
            }
            ++index
        }

    }

    /**
     * Broadcasts the new status so other screens can update, tagged with the helper's identity so
     * onFocusChanged here can skip it.
     */
    private fun refreshFocus(data: FansAttentionBean) {
        pagingHelper.sendIfNeed(data.uid, data.focusStatus, true)
    }

    companion object {
        const val TYPE_KEY: String = "ugc_type"
        const val UID_KEY: String = "ugc_uid"

        /**
         * A null type is stored as TYPE_FANS, and a null uid is stored as given.
         */
        fun newInstance(uid: String?, type: Int?): FansAttentionFragment {
            val fragment = FansAttentionFragment()
            val args = Bundle()
            args.putInt(TYPE_KEY, type ?: TYPE_FANS)
            args.putString(UID_KEY, uid)
            fragment.arguments = args
            return fragment
        }

        /**
         * FansAttentionActivity compares against TYPE_FOLLOW to pick its title.
         */
        const val TYPE_FANS: Int = 1
        const val TYPE_FOLLOW: Int = 2
    }
}
