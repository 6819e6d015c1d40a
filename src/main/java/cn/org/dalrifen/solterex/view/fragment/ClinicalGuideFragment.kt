/*
 * Shows the clinical guide list and, after the first successful refresh, adds a header with an
 * optional cover image and a flipper of pages. The launch origin travels in the "from4" argument
 * and is copied into from4 in onCreate. onLoadDataSuccess builds the header once per adapter: it
 * always adds a first flipper page, and adds a second page only when latestGuideNum is positive.
 * startFlipper then auto-flips that header at most once per calendar day, keyed by a date string
 * kept in SharedPreferencesCache. Pull-to-refresh is switched off before the base view setup runs.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.GuideAnalytics
import cn.org.dalrifen.solterex.databinding.GuideRecyclerItemClinicalGuideHeaderBinding
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.response.GuideListData
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.activity.ClinicalGuideActivity
import cn.org.dalrifen.solterex.view.activity.GuideFilterByTopicActivity
import cn.org.dalrifen.solterex.view.activity.GuideTopicListActivity
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.startActivity

class ClinicalGuideFragment : BaseClinicalGuideFragment() {
    private var flipCount = 0
    private var flipDisposable: Disposable? = null
    companion object{
        /**
         * Defaults to -100, the same fallback onCreate uses when the argument is missing.
         */
        fun newInstance(from: Int = -100): ClinicalGuideFragment {
            val fragment = ClinicalGuideFragment()
            val bundle = Bundle()
            bundle.putInt("from4", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 每天只自动翻页一次，最多翻 4 次
    private fun startFlipper(vfGuideHeader: ViewFlipper?) {
        vfGuideHeader?.run {
            // Holds the year-month-day string saved by the last flip, which is compared with
            // today's formatted date.
            val value = SharedPreferencesCache.getStringConfigKey(getString(R.string.key_clinical_guide_pre_flip_time),"")
            val format = TimeHelper.formatYMDFromMillisecond(System.currentTimeMillis())
            // With a single child there is nothing to flip to, so the day is not used up. The new
            // date is saved before the timer starts, so a flip cut short still counts for today.
            if (childCount > 1 && value != format){
                SharedPreferencesCache.putStringConfigKey(getString(R.string.key_clinical_guide_pre_flip_time),format)
                // Emits at 0 ms and then every 2300 ms, delivered on the main thread so showNext
                // can touch the view.
                flipDisposable = Observable.interval(0,2300,TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilDestroy())
                        .subscribe {
                            // flipCount is a field that is never reset, so ticks 1 to 4 each call
                            // showNext and the fifth disposes. With two pages the flipper shows 1,
                            // 0, 1, 0 and ends back on the first page.
                            if (++flipCount > 4){
                                flipDisposable?.dispose()
                                flipDisposable = null
                                return@subscribe
                            }
                            showNext()
                        }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -100 both when arguments are null and when the key is absent.
        from4 = arguments?.getInt("from4",-100)?:(-100)
    }
    override fun onLoadDataSuccess(guideListResultBean: Result<GuideListData>, refresh: Boolean) {
        super.onLoadDataSuccess(guideListResultBean, refresh)
        if (refresh){
            // The header is built only on a refresh when none exists yet, so later refreshes leave
            // the cover, pages and flip untouched.
            if (baseAdapter.header == null){
                context?.let {
                    // The cover is loaded at screen width minus 30 dp by 70 dp, with a 4 dp corner
                    // radius.
                    val screenWidth = ScreenUtils.getScreenWidth(it)-UIUtil.dip2px(30)
                    // Inflated against the list with attachToRoot false, so it gets the list's
                    // layout params while the adapter does the attaching.
                    val inflate = LayoutInflater.from(it).inflate(R.layout.guide_recycler_item_clinical_guide_header, srlbinding.rvList, false)
                    val binding: GuideRecyclerItemClinicalGuideHeaderBinding = GuideRecyclerItemClinicalGuideHeaderBinding.bind(inflate)
                    // Without a cover URL the cover group is hidden and neither click listener is
                    // set.
                    if (guideListResultBean.body.coverUrl.isNullOrEmpty()) {
                        binding.glGuide.visibility = View.GONE
                    } else {
                        binding.glGuide.visibility = View.VISIBLE
                        ImageLoaderUtil.getInstance().loadRoundImageWithPixel(
                                guideListResultBean.body.coverUrl,
                                binding.ivGuideTopic,
                                UIUtil.dip2px(4),
                                screenWidth,
                                UIUtil.dip2px(70))
                        binding.vClick.setOnClickListener { v: View? ->
                            activity?.let {
                                it.startActivity<GuideTopicListActivity>()
                            }
                        }
                        binding.ivGuideTopic.setOnClickListener { v: View? ->
                            GuideFilterByTopicActivity.startActivity(it,guideListResultBean.body.title,guideListResultBean.body.topicId)
                            GuideAnalytics.guideTopicScan(it,guideListResultBean.body.topicId,guideListResultBean.body.title)
                        }
                    }
                    // The header is added to the adapter first, and the flipper pages are inflated
                    // into it afterwards.
                    baseAdapter.addHeader(inflate)
                    val firstPage = LayoutInflater.from(it).inflate(R.layout.guide_flipper_clinical_guide_new, null, false)
                    binding.vfGuideHeader.addView(firstPage)
                    // A missing count is treated as 0, which leaves only the first page and starts
                    // no flip.
                    val latestGuideNum = guideListResultBean.body?.latestGuideNum ?: 0
                    if (latestGuideNum > 0) {
                        val newGuidesPage = LayoutInflater.from(it).inflate(R.layout.guide_flipper_clinical_guide_add, null, false)
                        val tvNum = newGuidesPage.findViewById<TextView>(R.id.tvNum)
                        // For example, a latestGuideNum of 3 is filled into the format string as
                        // 3.
                        tvNum.text = it.resources.getString(R.string.format_clinical_guide_articles, latestGuideNum)
                        binding.vfGuideHeader.addView(newGuidesPage)
                        startFlipper(binding.vfGuideHeader)
                    }
                    // The nccnUrl is handed on only when the host is a ClinicalGuideActivity.
                    if (activity is ClinicalGuideActivity){
                        val activity =activity as ClinicalGuideActivity
                        activity.setCollectionUrl(guideListResultBean.body.nccnUrl)
                    }
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        srlbinding.srlRefresh.setEnableRefresh(false)
        super.onViewCreated(view, savedInstanceState)
    }



}
