/*
 * Shows the user's coupons in a tabbed pager whose three tab counts come from one server request.
 * On create it registers on the EventBus, wires the toolbar and error view, shows the loading
 * layout and starts the request. The first success builds the pager adapter and binds the tab
 * strip; later successes only notify the tab strip. A CouponEvent only sets a flag, and the reload
 * runs in the next onResume. The EventBus registration made in initCouponView is undone in
 * onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity

import app.adapter.DoctorPagerAdapter
import android.content.Context
import android.os.Bundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActCouponBinding
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import com.alibaba.android.arouter.facade.annotation.Route
import app.config.UrlConfig
import cn.org.dalrifen.solterex.net.event.CouponEvent
import app.model.CouponStatus
import api.ApiClient
import app.presenter.FragmentApiObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals
import app.device.ApiResponse2

/**
 * 优惠券列表
 */
@Route(path = "/app/couponList")
class CouponActivity : BaseBindingActivity<ActCouponBinding>(ActCouponBinding::inflate) {

    /**
     * Stays null until the first successful load, which is how onSuccess tells a first build from
     * a refresh.
     */
    private var pagerAdapter: DoctorPagerAdapter? = null

    /**
     * Holds the unused, used and expired totals at indices 0, 1 and 2. The same array is passed to
     * the adapter on the first load and is only overwritten in place afterwards, never replaced.
     */
    private val counts = IntArray(3)
    override fun isSwipeBackEnabled() = true

    override fun shouldTrackPageTime(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCouponView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Set by onRefreshEvent and cleared in onResume, so several events that arrive while the
     * screen is away cause a single reload when it returns.
     */
    private var needsReload = false
    override fun onResume() {
        super.onResume()
        if (needsReload) {
            needsReload = false
            loadCoupons()
        }
    }

    private fun initCouponView() {
        // Must be balanced by the unregister call in onDestroy, or the activity stays subscribed
        // after it is destroyed.
        EventBus.getDefault().register(this)
        setSuccessViewWithParent(binding.viewPager)
        // A tap on the error view simply retries the request; the view type passed in is ignored.
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) {
                onViewTypeChanged(type)
            }
        })
        binding.tbvnTitle.setOnRightClickListener { openRules() }
        binding.tbvnTitle.setOnLeftClickListener { closeActivity() }
        showLoadingLayout()
        loadCoupons()
    }

    @Subscribe
    fun onRefreshEvent(event: CouponEvent?) {
        needsReload = true
    }

    /**
     * Fetches the coupon totals. A failure or a null body shows the server error layout instead of
     * the pager.
     */
    private fun loadCoupons() {
        bindLifecycle(
            ApiClient.getInstance().getContentService().getUserCouponTotal(
                EmptyRequestBody()
            )
        ).subscribe(object : FragmentApiObserver<ApiResponse2<CouponStatus>>(this@CouponActivity) {
            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                showErrorLayout(SERVER_ERROR)
            }

            override fun onSuccess(t: ApiResponse2<CouponStatus>) {
                val couponStatus = t.body
                if (couponStatus != null) {
                    counts[0] = couponStatus.unUsed
                    counts[1] = couponStatus.used
                    counts[2] = couponStatus.expired
                    // For example, if a reload changes the counts from 3,1,0 to 2,2,0, the
                    // existing adapter is kept and only the tab strip is notified.
                    if (pagerAdapter == null) {
                        pagerAdapter = DoctorPagerAdapter(this@CouponActivity, supportFragmentManager, counts)
                        binding.viewPager.adapter = pagerAdapter
                        // With three pages, a limit of 2 keeps every page alive while the user
                        // switches tabs.
                        binding.viewPager.offscreenPageLimit = 2
                        binding.stlTab.setViewPager(binding.viewPager)
                    } else {
                        binding.stlTab.notifyDataSetChanged()
                    }
                    showSuccessLayout()
                } else {
                    showErrorLayout(SERVER_ERROR)
                }
                // Runs after both the success and the null-body outcomes, but onFailure does not
                // call it.
                closeProgressDlg()
            }
        })
    }

    private fun onViewTypeChanged(type: BaseActivity.ViewType?) {
        loadCoupons()
    }

    private fun openRules() {
        BaseH5Activity.openH5PageWithTitle(this, getString(R.string.course_special_rules), UrlConfig.couponDescUrl)
    }

    private fun closeActivity() {
        finish()
    }

    companion object {

        @JvmStatic
        fun launch(context: Context?) {
            // A null context makes launch return without doing anything.
            val safeContext = context ?: return
            AnkoInternals.internalStartActivity(safeContext, CouponActivity::class.java, emptyArray())
        }
    }
}
