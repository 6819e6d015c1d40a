/*
 * Shows a wallet screen with coupon, total-money, payment and optional points rows. It first fills
 * their brief texts from the cached user info, then fetches a wallet summary from the server and
 * overwrites them. Clicks lead to the coupon list, a profit page, a points page or an expenses web
 * page. The profit and points pages are opened through LoginChecker. The expenses page URL carries
 * an encrypted, URL-encoded token built from the device id, uid and session. initView must run
 * before any other member, because it assigns the lateinit binding.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Intent
import android.view.View
import app.config.UrlConfig
import app.databinding.SettingsListBinding
import app.color.setVisibleOrGone
import app.model.LoginRequest
import app.model.PaymentSummary
import api.ApiClient
import app.device.ApiResponse2
import app.presenter.ApiCallback
import crypto.CryptoUtils
import app.device.DeviceIdHelper
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.init.ServerUrlHolder
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.LoginChecker
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.web.MyProfitWebActivity
import cn.org.dalrifen.solterex.view.activity.web.WebViewNewActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.net.URLEncoder

@Route(path = "/app/myWallet")
class MyWalletActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in initView; touching it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsListBinding

    override fun getPageName(): String? {
        return MyWalletActivity::class.java.simpleName
    }

    override fun initView() {
        binding = SettingsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSuccessViewWithParent(binding.itemOne.parent as View)
        binding.titleView.setOnLeftClickListener{finishSelf() }
        binding.itemOne.setOnClickListener(this)
        binding.itemThree.setOnClickListener(this)
        binding.itemTwo.setOnClickListener(this)
        // 先用本地缓存的用户信息显示
        binding.itemOne.setBreifText(if (DSApplication.userInfo.couponNum == 0) ("") else getString(
            R.string.coupon_count, DSApplication.userInfo.couponNum) )
        // A zero amount shows an empty brief text instead of "0". A nonzero amount is formatted by
        // formatPriceValue inside the text_unit string.
        binding.itemThree.setBreifText(
            if (DSApplication.userInfo.totalMoney == 0) ("" ) else getString(R.string.text_unit,
            AppTextUtils.formatPriceValue(DSApplication.userInfo.totalMoney)))
        binding.itemTwo.setBreifText( if (DSApplication.userInfo.payMoney == 0) ("") else getString(
            R.string.text_unit, AppTextUtils.formatPriceValue(DSApplication.userInfo.payMoney)) )

        // Runs last, so the cached values stay visible until the server response replaces them.
        loadWalletData()
    }

    fun loadWalletData() {
        val service = ApiClient.getInstance().getContentService()
        bindLifecycle(service.getUserWalletInfo(EmptyRequestBody()))
            .subscribe(object : ApiCallback<ApiResponse2<PaymentSummary>>(0, this@MyWalletActivity) {
                override fun onFailure(msg: String, code: Int) {
                    super.onFailure(msg, code)
                    // On failure the error layout is shown and the cached texts are not touched.
                    this@MyWalletActivity.showErrorLayout(NET_ERROR)
                }

                override fun onSuccess(response: ApiResponse2<PaymentSummary>) {
                    // A null body skips the update but still switches to the success view, so the
                    // cached values remain.
                    response.body?.let { applyWalletInfo(it) }
                    showSuccessView()
                }
            })
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when(v.id) {
            R.id.item_one -> {
                CouponActivity.launch(this)
            }
            R.id.item_three -> {
                onProfitClick()
            }

            // itemFour only gets this listener inside bindWalletInfo when isShowYb is true, so
            // this branch is reachable only after such a response.
            R.id.item_four ->{
                onYibiClick()
            }

            R.id.item_two -> {
                try {
                    // The login data is serialized to JSON, encrypted, then URL-encoded so it can
                    // sit in the query string. Any exception here is printed and the page is not
                    // opened.
                    val bean = LoginRequest(DeviceIdHelper.getDeviceId(), DSApplication.userInfo.uid, DSApplication.userInfo.session)
                        val json: String = Gson().toJson(bean)
                        val encryptoken = CryptoUtils.encrypt(json)
                        val token = URLEncoder.encode(encryptoken, "utf-8")
                        // The current time in millis is appended as itme, so each launch builds a
                        // different URL.
                        WebViewNewActivity.Companion.launch(this, getString(R.string.title_active),
                            UrlConfig.myExpensesUrl + token + "&itme=" + System.currentTimeMillis() + "&version=8.8.4")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
            }

            else -> {}
        }
        // Runs after every branch, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun onProfitClick() {
        LoginChecker.requireLogin {
            openProfit()
        }
    }

    private fun applyWalletInfo(summary: PaymentSummary) {
        bindWalletInfo(summary)
    }

    fun bindWalletInfo(summary: PaymentSummary?) {
        // A null summary leaves every row unchanged.
        if (summary == null) return

        // 是否显示优米币并刷新标题文案
        val showYibi = summary.isShowYb
        // When showYibi is false the row is gone, and its title, listener and brief text are left
        // as they were.
        binding.itemFour.setVisibleOrGone(showYibi)

        if (showYibi) {
            binding.itemFour.setTitleText(ServerUrlHolder.getUrl())
            binding.itemFour.setOnClickListener(this)
            val yibi = summary.ymMoney
            binding.itemFour.setBreifText(
                if (yibi == 0) "" else getString(R.string.text_yimi, AppTextUtils.formatPriceValue(yibi))
            )
        }

        // Same zero-means-empty rule as the cached values in initView, now using the server's
        // numbers.
        binding.itemOne.setBreifText(
            if (summary.couponNum == 0) "" else getString(R.string.coupon_count, summary.couponNum)
        )

        binding.itemThree.setBreifText(
            if (summary.totalMoney == 0) "" else getString(R.string.text_unit, AppTextUtils.formatPriceValue(summary.totalMoney))
        )

        val pay = summary.payMoney
        binding.itemTwo.setBreifText(
            if (pay == 0) "" else getString(R.string.text_unit, AppTextUtils.formatPriceValue(pay))
        )
    }

    private fun finishSelf() {
        this@MyWalletActivity.finish()
    }
    private fun openProfit() {
        // Checks the session again inside the requireLogin callback; a user who is not logged in
        // is sent to LoginActivityNew instead.
        if (UserSessionHelper.isLoggedIn()) {
            MyProfitWebActivity.startProfitPage(this)
        } else {
LoginActivityNew.start(this)
        }
    }

    fun onYibiClick() {
        LoginChecker.requireLogin {
            openYibi()
        }
    }

    private fun openYibi() {
        // Opens MyYibiActivity_ with an explicit intent and no extras.
        startActivity(Intent(this@MyWalletActivity, MyYibiActivity_::class.java))
    }
}
