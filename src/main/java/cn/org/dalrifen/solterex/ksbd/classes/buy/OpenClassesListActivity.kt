/*
 * Shows the open classes as a single-page list loaded from the content service. BaseListActivity
 * drives the flow: initView turns off load-more and loads the first page, createRequest supplies
 * the call, and createAdapter binds each row from the shared dataList. Expired classes get a
 * different title colour and a finished icon, and tapping a row routes to that item's routerUrl.
 * The loading view reuses the empty-text string as its title and shows a skip button that opens
 * exam-subject selection and closes this screen.
 */
package cn.org.dalrifen.solterex.ksbd.classes.buy

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.adapter2.BaseListAdapter
import api.ApiClient
import app.color.addItemOffsetDecoration
import ext.getString4
import app.color.setTextColorResource
import app.color.setVisibleOrGone
import app.databinding.ImageTextRoundBinding
import app.device.ApiResponse2
import app.device.BaseBean
import app.route.RouteHelper
import app.route.navigateTo

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.base.BaseListActivity
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView

import io.reactivex.Observable

class OpenClassesListActivity : BaseListActivity<OpenClassesBean, BaseBean<OpenClassesBean>>(),
    BaseListAdapter.OnItemClickListener {

    override fun getTitleText() = getString4(R.string.app_open_classes_title)

    override fun createAdapter(): BaseListAdapter<OpenClassesBean> {
        return object : BaseListAdapter<OpenClassesBean>(dataList, R.layout.item_open_classes, this) {
            override fun convert(viewHolder: BaseViewHolder, viewType: Int, position: Int) {
                // Reads the row from the activity's dataList, the same list handed to the adapter
                // constructor, so the position indexes both.
                val item = this@OpenClassesListActivity.dataList[position]
                (viewHolder.getView(R.id.tv_title) as TextView).apply {
                    text = item.title
                    // Title colour and the finished icon below both switch on hasExpired, so an
                    // expired class always shows both cues together.
                    setTextColorResource(if (item.hasExpired()) R.color.color_f33a3a else R.color.color_5cb572)
                }
                (viewHolder.getView(R.id.iv_finished) as ImageView)
                    .setVisibleOrGone(item.hasExpired())
                (viewHolder.getView(R.id.tv_class_date) as TextView).text = item.endTime
            }
        }
    }

    override fun onItemClick(position: Int) {
        // Navigation depends only on the item's routerUrl; the activity passes no extra arguments.
        RouteHelper.navigate(dataList[position].routerUrl)
    }

    override fun initView() {
        super.initView()
        // createRequest ignores its vn argument and sends the same empty body every time, so
        // load-more is disabled before the single first page is requested.
        srlbinding.refreshLayout.setEnableLoadMore(false)
        reloadFirstPage()
    }

    /**
     * Also wires the skip button as a side effect; returning true makes createLoadingView show it.
     */
    override fun shouldShowSkip(tvSkip: RoundTextView): Boolean {
        tvSkip.apply {
            text = getString4(R.string.course_skip)
            setOnClickListener {
                navigateTo("/app/selectExamSubject")
                finish()
            }
        }
        return true
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemOffsetDecoration { position, outRect ->
            if (position == 0) {
                // Only the first row gets a top offset of 20, spacing the list from the header;
                // later rows keep their default offsets.
                outRect.top = 20
            }
        }
    }

    /**
     * Reused as the header title in createLoadingView, so changing it changes both texts.
     */
    override fun getEmptyTextRes() = R.string.loading_text

    override fun createRequest(vn: Int): Observable<ApiResponse2<BaseBean<OpenClassesBean>>> {
        // vn is not used, so every page request fetches the same full list.
        return ApiClient.getInstance().getContentService().openClassesList(EmptyRequestBody())
    }

    override fun createLoadingView(): View {
        val view = View.inflate(this, R.layout.image_text_round, null)
        val viewBinding = ImageTextRoundBinding.bind(view)
        viewBinding.text.setText(getEmptyTextRes())
        // the skip button is only shown when shouldShowSkip allows it
        viewBinding.roundText.setVisibleOrGone(shouldShowSkip(viewBinding.roundText))
        return view
    }
}
