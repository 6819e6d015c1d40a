/*
 * Shows a paged list of studios returned for one coupon, with the same argument handling,
 * first-page load and error handling as the course list. newInstance puts couponId and
 * userCouponId into the arguments, and onCreate reads them. The request differs from the course
 * list: it calls getUsableCouponPage2 with the value 3. Rows are separated by a divider
 * decoration, and tapping a row opens the studio's home screen.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.decoration2.LinearDividerDecoration
import app.device.ApiResponse2
import app.model.StudioInfo2
import app.network.body.CouponQueryBody
import api.ApiClient
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity
import image.ImageLoader
import cn.org.dalrifen.solterex.net.event.CouponEvent
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * 可使用该优惠券的工作室列表页
 */
class ApplicableStudioFragment : BaseListFragment2<StudioInfo2, PageResult<StudioInfo2>>() {

    private var couponId: Long = 0L
    private var userCouponId: Long = 0L

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        // The divider size 1 and start padding 15 are passed to the builder exactly as written.
        val dividerDecoration = LinearDividerDecoration.Builder(context)
                .setDividerSize(1)
                .setPaddingStart(15)
                .build()
        recyclerView.addItemDecoration(dividerDecoration)
    }

    override fun getFirstPageIndex(): Int = 1

    override fun createAdapter(): BaseListAdapter<StudioInfo2> {
        return object : BaseListAdapter<StudioInfo2>(items, R.layout.studio_list_item, { position: Int ->
            val item = items[position]

            /**
             * The studio home screen is started with the tapped item's studioId and the fragment's
             * context.
             */
            StudioHomeActivity.start(context, item.studioId)

        }) {
            override fun convert(holder: BaseViewHolder, position: Int, index: Int) {
                val item = items[index]
                // getView is typed as View and then cast, so the iv_top_pic view in the layout
                // must be an ImageView.
                val ivTopPic = holder.getView<View>(R.id.iv_top_pic) as ImageView
                ImageLoader.getInstance().loadCroppedImage(item.studioImg, ivTopPic, R.drawable.default_studio, R.dimen.studio_image_radius)

                holder.setText(R.id.tv_title, item.studioTitle)
                holder.setText(R.id.tv_desc, item.studioIntro)

                // The format string receives two arguments in this order: fansNum after
                // formatTenThousand, then subjectNum unchanged.
                holder.setText(R.id.tv_study_num, String.format(resources.getString(R.string.studio_info_number_text),
                        CommonUtils.formatTenThousand(item.fansNum),
                        item.subjectNum))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, both ids keep their initial value of 0.
            couponId = it.getLong(ARG_COUPON_ID, 0)
            userCouponId = it.getLong(ARG_USER_COUPON_ID, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is requested each time the view is created.
        loadFirstPage()
    }

    override fun onLoadError(msg: String, code: Int, isFirstPage: Boolean) {
        // Code 201 shows its message as a toast and posts a CouponEvent with the value 2 and
        // couponId. Every other code goes to the base error handling.
        if (code == 201) {
            // 发送优惠券变更事件
            showToast(msg)
            EventBus.getDefault().post(CouponEvent(2, couponId))
        } else {
            super.onLoadError(msg, code, isFirstPage)
        }
    }

    override fun createCall(page: Int): Observable<ApiResponse2<PageResult<StudioInfo2>>> {
        // The body carries the value 3, both coupon ids and the page number.
        return ApiClient.getInstance().getContentService().getUsableCouponPage2(CouponQueryBody(3, couponId, userCouponId, page))
    }

    companion object {
        const val ARG_COUPON_ID: String = "COUPON_ID"
        const val ARG_USER_COUPON_ID: String = "USER_COUPON_ID"

        @JvmStatic
        fun newInstance(couponId: Long, userCouponId: Long): ApplicableStudioFragment {
            val fragment = ApplicableStudioFragment()
            val args = Bundle()
            args.putLong(ARG_COUPON_ID, couponId)
            args.putLong(ARG_USER_COUPON_ID, userCouponId)
            fragment.arguments = args
            return fragment
        }
    }
}
