/*
 * Shows a guide's summary screen: it reads launch parameters from a route JSON extra or a
 * parcelable extra, fetches the summary from the content service, and renders its HTML in a
 * fragment. The collect button is changed by a collect request and is also kept in step by
 * EventBus collect events for the same typeId. The read button either opens an external link
 * dialog or downloads the guide PDF to a cache path and then opens the detail page. The
 * awaitingDetail flag decides whether a finished download still opens that page.
 */
package cn.org.dalrifen.solterex.guide.summary

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import api.ApiClient
import app.network.body.GuideBody
import app.network.body.GuideCollectBody
import app.network.body.TypeIdBody
import cn.org.dalrifen.solterex.databinding.ActivityGuideSummaryBinding
import cn.org.dalrifen.solterex.guide.bean.GuideDetailParams
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import cn.org.dalrifen.solterex.view.activity.GuideDetailActivity
import cn.org.dalrifen.solterex.view.fragment.HtmlFragment
import app.color.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltanex.download.DownloadManager
import com.beltanex.download.bean.DownloadLocalBean
import app.device.ApiResponse
import app.device.ApiResponse2
import app.download.db.DownloadListener
import app.guide.GuideNavigator
import org.greenrobot.eventbus.Subscribe
import app.presenter.ApiCallback
import app.route.IntentExtras
import app.route.RouteHelper
import java.io.File

@Route(path = "/app/guideSummary")
class GuideSummaryActivity:BaseBindingActivity<ActivityGuideSummaryBinding>(ActivityGuideSummaryBinding::inflate) {
    /**
     * Set in initView from either extra source; later methods use params!! and rely on initView
     * having finished with a non-zero typeId.
     */
    var params:GuideSummaryParams?=null
    /**
     * Null until a successful load that is not offline; only then are content, PDF and link data
     * available to the read button.
     */
    var guideData:GuideSummaryData?=null
    /**
     * True from a read tap until the detail page opens; onStop clears it, so a download finishing
     * while the screen is hidden only re-enables the button.
     */
    private var awaitingDetail=false

    /**
     * Created on the first download and reused afterwards, so repeated taps pass the same listener
     * object to the download manager.
     */
    private var downloadCallback: DownloadListener? = null
    override fun initView() {
        super.initView()
        // The JSON route extra is tried first; a parse failure is only printed and leads to the
        // parcelable "params" extra.
        val routeExtra = RouteHelper.getRouteExtra(intent)
        var bean: GuideSummaryParams? = null
        if (!routeExtra.isNullOrEmpty()) {
            try {
                bean = JsonUtils.getGson().fromJson(routeExtra, GuideSummaryParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (bean == null) {
            bean = intent.getParcelableExtra<Parcelable>("params") as? GuideSummaryParams
        }
        params = bean
        // A typeId of 0 counts as missing, so the screen shows a toast and closes before any
        // listener, request or EventBus registration is set up.
        if (bean == null || bean.typeId == 0L) {
            Toast.makeText(this, 2131756105, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding.btvTitle.setOnLeftClickListener { finish() }
        binding.tvCollect.setOnClickListener(View.OnClickListener { toggleCollect() })
        binding.tvReadGuide.setOnClickListener(View.OnClickListener { openGuideDocument() })
        setSuccessViewWithParent(binding.clSuccess)
        // Tapping the error view sends the same summary request again.
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) = loadGuideSummary()
        })
        loadGuideSummary()
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.log("指南摘要：onPause")
    }

    override fun onStop() {
        // The flag is cleared before the superclass call, so download callbacks that arrive later
        // do not launch the detail page.
        awaitingDetail = false
        super.onStop()
        LogUtils.log("指南摘要：onStop")
    }

    @Subscribe
    fun onGuideCollectEvent(event: GuideCollectEvent) {
        // Events for other guides are ignored; the Long typeIds are compared by value.
        if (params?.typeId==event.typeId) {
            updateCollectButton(event.isCollect)
        }
    }

    private fun loadGuideSummary() {
        val call = ApiClient.getInstance().getContentService()
            .getGuideMiddleInfo(GuideBody(params!!.typeId))
        bindToLifecycle(call).subscribe(object : ApiCallback<ApiResponse2<GuideSummaryData>>(14, this@GuideSummaryActivity) {
            override fun onSuccess(response: ApiResponse2<GuideSummaryData>) {
                // An offline guide shows the error layout and does not store guideData.
                if (response.body?.isOffline == true) {
                    // 指南已下线
                    showErrorLayout(30, resources.getString(2131755942))
                } else {
                    showSuccessLayout()
                    guideData = response.body
                    showContentFragment(guideData?.content)
                    // A collectStatus of 1 means collected; any other value, or a null body, shows
                    // the uncollected state.
                    updateCollectButton((guideData?.collectStatus ?: 0)==1)
                }
            }
        })
    }

    /**
     * 收藏/取消收藏
     */
    fun toggleCollect() {
        // The requested state is the inverse of the button's current selection, sent as 1 to
        // collect and 0 to cancel.
        val isChecked = !binding.tvCollect.isSelected
        val call = ApiClient.getInstance().getApiService().drugToolCollect(
            GuideCollectBody(
                (if (isChecked) 1 else 0),
                listOf(TypeIdBody(4, params!!.typeId))
            )
        )
        bindToLifecycle(call).subscribe(object : ApiCallback<ApiResponse>(0, this@GuideSummaryActivity) {
            override fun onSuccess(response: ApiResponse) {
                // The selection only changes after success, so inverting it again gives the state
                // that was requested.
                val isChecked = !binding.tvCollect.isSelected
                showToast(if (isChecked) 2131755418 else 2131755367)
                updateCollectButton(isChecked)
            }
        })
    }

    fun updateCollectButton(isChecked: Boolean) {
        // The selection controls the button's look, and the text switches between the collected
        // and uncollected strings.
        binding.tvCollect.isSelected = isChecked
        binding.tvCollect.setText(if (isChecked) 2131755418 else 2131755420)
    }

    /**
     * 查看指南文档
     */
    fun openGuideDocument() {
        // An external link exists only when the summary asks to jump out with an http URL; it
        // takes priority over the PDF and skips the download flow.
        val linkUrl = guideData?.linkGuide
        if (linkUrl != null) {
            GuideNavigator.showLinkDialog(this, linkUrl, null)
            return
        }

        // Set before the download starts so the listener callbacks know that a detail page was
        // requested.
        awaitingDetail = true
        setDownloadButtonEnabled(false)

        val pdfUrl = guideData?.pdfUrl
        val onlineTime = guideData?.onlineTime ?: 0L

        if (!AppTextUtils.isHttpUrl(pdfUrl)) {
            showToast(2131756105)
            setDownloadButtonEnabled(true)
            return
        }

        val savePath = StorageUtils.getGuideCachePath(this, pdfUrl, onlineTime)
        // An existing file at the path built from the URL and online time is opened directly;
        // otherwise it is downloaded.
        if (File(savePath).exists()) {
            // 文件已下载
            openDetailPage()
        } else {
            // 下载文件
            downloadPdf(savePath!!, pdfUrl!!)
        }
    }

    private fun downloadPdf(savePath: String, url: String) {
        binding.pbDownloading.setVisibleOrGone(true)
        // Starting at max 1 and progress 0 shows 0% and avoids a zero divisor before the first
        // progress callback.
        updateProgressBar(1, 0)
        if (downloadCallback == null) {
            downloadCallback = object : DownloadListener{
                override fun onFailed(
                    bean: DownloadLocalBean,
                    errorInfo: Int,
                    errorMsg: String?
                ) {
                    // Every view change in these callbacks is posted with runOnUiThread, so the
                    // views are updated on the main thread.
                    runOnUiThread {
                        setDownloadButtonEnabled(true)
                        binding.pbDownloading.setVisibleOrGone(false)
                        showToast(2131756979)
                    }
                }

                // A paused download is treated like a completed one: the detail page is opened and
                // the bar is hidden.
                override fun onPaused(bean: DownloadLocalBean) {
                    runOnUiThread {
                        openDetailPage()
                        binding.pbDownloading.setVisibleOrGone(false)
                    }
                }

                override fun onCompleted(bean: DownloadLocalBean) = onPaused(bean)

                override fun onProgress(bean: DownloadLocalBean) {
                    // Totals are converted to Int for the bar; for example, total 2000 and
                    // progress 500 show 25%.
                    runOnUiThread { updateProgressBar(bean.total.toInt(), bean.progress.toInt()) }
                }

            }
        }
        val manager=DownloadManager.getInstance(this)
        manager.download(url, savePath, listener = downloadCallback)
    }

    fun openDetailPage() {
        // Opens the page only while a read tap is pending and clears the flag so a repeated
        // callback cannot open it twice; the button is re-enabled in either case.
        if (awaitingDetail) {
            awaitingDetail = false
            GuideDetailActivity.start(this, GuideDetailParams(null,
                1410510,
                params!!.typeId))
        }
        setDownloadButtonEnabled(true)
    }

    fun updateProgressBar(max: Int, progress: Int) {
        binding.pbDownloading.max = max
        binding.pbDownloading.progress = progress
        // Integer division truncates, so progress 1 of max 3 shows 33.
        binding.tvReadGuide.text = resources.getString(2131755828, (progress * 100) / max)
    }

    fun setDownloadButtonEnabled(isEnabled: Boolean) {
        // Disabling keeps the current text so the progress percentage can replace it; only
        // enabling restores the default label.
        binding.tvReadGuide.isEnabled = isEnabled
        if (isEnabled) {
            binding.tvReadGuide.setText(2131756611)
        }
    }

    fun showContentFragment(html: String?) {
        // Null or empty HTML adds no fragment and leaves the container blank.
        if (html == null || html.isEmpty()) return
        // Each call adds a new fragment; commitAllowingStateLoss lets a late response commit even
        // after the state has been saved.
        supportFragmentManager.beginTransaction()
            .add(2131296688, HtmlFragment.newInstance(html))
            .commitAllowingStateLoss()
    }

    companion object {
        fun start(context: Context?, params: GuideSummaryParams) {
            // A null context does nothing; the params are attached through RouteHelper so that
            // initView can read them back.
            if (context != null) {
                val intent = Intent(context, GuideSummaryActivity::class.java)
                RouteHelper.putParcelableParams(intent, params)
                context.startActivity(intent)
            }
        }
    }
}
