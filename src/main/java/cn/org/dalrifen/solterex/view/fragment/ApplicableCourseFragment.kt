/*
 * Shows a paged list of courses returned by the content service for one coupon. newInstance stores
 * couponId and userCouponId in the arguments, and onCreate reads them back. onViewCreated starts
 * the first load. createCall builds the request for whichever page number it is given, and
 * getFirstPageIndex makes paging start at 1. The adapter's convert fills each course row, and
 * tapping a row opens that course's router URL.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter2.BaseListAdapter
import ext.dpToPxInt
import app.device.ApiResponse2
import app.model.StudioInfo2
import app.network.body.CouponQueryBody
import app.route.Router
import api.ApiClient
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.DrawableUtils
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.net.event.CouponEvent
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * 可使用该优惠券的课程列表页
 */
class ApplicableCourseFragment : BaseListFragment2<StudioInfo2, PageResult<StudioInfo2>>() {

    /**
     * Filled from the arguments in onCreate and left at 0 when there are none. Both ids go into
     * every page request, and couponId also goes into the CouponEvent.
     */
    private var couponId: Long = 0L
    private var userCouponId: Long = 0L

    /**
     * Paging starts at 1 instead of 0, so the first request sends page 1.
     */
    override fun getFirstPageIndex(): Int = 1

    override fun createAdapter(): BaseListAdapter<StudioInfo2> {
        // The click lambda reads items at the tapped position and opens the route that
        // getRouterUrl returns for that course.
        return object : BaseListAdapter<StudioInfo2>(this.items, R.layout.item_couse, { position: Int ->
            val bean = items[position]
            Router.open(bean.getRouterUrl())
        }) {
            // Every view is set on each bind, in both branches where there is a choice, so a
            // recycled row keeps nothing from the course it showed before.
            override fun convert(holder: BaseViewHolder, position: Int, index: Int) {
                val item = items[index]
                holder.setText(R.id.tv_name, item.title)
                val proInfoText = item.proInfoText
                holder.setText(R.id.tv_organizer, proInfoText)
                val numText = item.studyCountText

                val tvNum: TextView = holder.getView(R.id.tv_num)
                tvNum.text = numText
                // The text color is only set while the fragment has a context. When it is
                // detached, the row keeps whatever color the view already had.
                tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val fragmentContext = this@ApplicableCourseFragment.context
                if (fragmentContext != null) {
                    tvNum.setTextColor(ContextCompat.getColor(fragmentContext, R.color.text_gray))
                }
                // The type drawable is passed as the first argument, so it sits to the left of the
                // study count. It is chosen by vdoType.
                tvNum.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getTypeDrawable(this@ApplicableCourseFragment.context, item.vdoType), null, null, null)
                holder.setText(R.id.tv_price, getString(R.string.course_fee, AppTextUtils.formatPriceValue(item.fee)))
                val tvPrice: TextView = holder.getView(R.id.tv_price)
                // The cast requires the price view's layout params to be MarginLayoutParams. The
                // left margin is written on the view's existing params object.
                val params = tvPrice.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = ViewUtil.dimenToPx(12)

                //初始化课程标签文本
                if (TextUtils.isEmpty(item.saleLabel)) {
                    holder.setVisibility(R.id.tv_benefit, View.GONE)
                } else {
                    holder.setVisibility(R.id.tv_benefit, View.VISIBLE)
                    holder.setText(R.id.tv_benefit, item.saleLabel)
                }
                val tvOriginPrice: TextView = holder.getView(R.id.tv_origin_price)
                // Only a costFee of 0 hides the original price. Any other value, including a
                // negative one, shows it with a strike-through.
                if (item.costFee != 0) {
                    //原价
                    tvOriginPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    tvOriginPrice.visibility = View.VISIBLE

                    tvOriginPrice.text = getString(R.string.course_fee, AppTextUtils.formatPriceValue(item.costFee))
                } else {
                    tvOriginPrice.visibility = View.GONE
                }

                // The 5 dp corner radius is converted to pixels before loading. The gray default
                // image is used as the placeholder.
                holder.getView<ImageView>(R.id.iv_cover).loadImage(item.coverpicUrl, cornerRadius = dpToPxInt(5), placeDrawable = R.drawable.ic_default_gray_image)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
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
        // Code 201 does not go to the base error handling. Its message is shown as a toast and a
        // CouponEvent carrying this couponId is posted.
        if (code == 201) {
            // 发送优惠券变更事件
            showToast(msg)
            // The event carries the value 2 together with the couponId read from the arguments.
            EventBus.getDefault().post(CouponEvent(2, couponId))
        } else {
            super.onLoadError(msg, code, isFirstPage)
        }
    }

    override fun createCall(page: Int): Observable<ApiResponse2<PageResult<StudioInfo2>>> {
        // The body carries the value 2, both coupon ids and the page number.
        return ApiClient.getInstance().getContentService().getUsableCouponPage(CouponQueryBody(2, couponId, userCouponId, page))
    }

    companion object {
        const val ARG_COUPON_ID: String = "COUPON_ID"
        const val ARG_USER_COUPON_ID: String = "USER_COUPON_ID"

        @JvmStatic
        fun newInstance(couponId: Long, userCouponId: Long): ApplicableCourseFragment {
            val fragment = ApplicableCourseFragment()
            val args = Bundle()
            args.putLong(ARG_COUPON_ID, couponId)
            args.putLong(ARG_USER_COUPON_ID, userCouponId)
            fragment.arguments = args
            return fragment
        }
    }
}
