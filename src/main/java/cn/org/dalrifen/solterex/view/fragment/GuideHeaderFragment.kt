/*
 * Adds a header to the guide list on the first successful load: an optional cover image that links
 * to the topic list and topic filter, and a ViewFlipper holding a default item plus, when there
 * are new guides, a news count item. The flipper cycles through its items on a timer, but only on
 * the first eligible load of each day, tracked through a stored date string. A host
 * ClinicalGuideActivity receives the guide's nccnUrl.
 */
package cn.org.dalrifen.solterex.view.fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.activity.ClinicalGuideActivity
import cn.org.dalrifen.solterex.view.activity.GuideFilterByTopicActivity
import cn.org.dalrifen.solterex.view.activity.GuideTopicListActivity
import app.content.GuideDetail
import databinding.GuideHeaderBinding
import image.ImageLoader
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.startActivity
import prefs.PreferenceUtils
import io.reactivex.Observable
import app.constants2.ClickEventReporter
import app.device.ApiResponse2
import app.gallery.ScreenUtils

class GuideHeaderFragment : GuideFragment() {
    /**
     * Timer subscription that drives flipping; it is disposed after the fourth flip or when the
     * view is destroyed.
     */
    private var flipSubscription: Disposable? = null
    /**
     * Counts timer ticks; flips happen on ticks 1 to 4.
     */
    private var flipCount = 0

    companion object {
        /**
         * -100 is also the fallback read in onCreate, so omitting from gives the same value as
         * having no arguments.
         */
        fun newInstance(from: Int = -100): GuideHeaderFragment {
            return GuideHeaderFragment().apply {
                arguments = Bundle().apply {
                    putInt("from4", from)
                }
            }
        }
    }


    private fun onTopicsClick() {
        activity?.let {
            it.startActivity<GuideTopicListActivity>()
        }
    }

    private fun onGuideClick(context: Context, guideDetail: ApiResponse2<GuideDetail>) {
        // Does nothing when the response has no body.
        val body = guideDetail.body ?: return
        GuideFilterByTopicActivity.start(context, body.title, body.topicId)
        ClickEventReporter.reportTitleOnly(
            context, body.topicId, body.title
        );
    }

    fun startFlipper(flipper: ViewFlipper?) {
        if (flipper != null) {
            // flip through the header items at most once per day
            val flipTime = PreferenceUtils.getString(getString(R.string.latest_guide_time), "")
            val currentFlipTime = DateUtil.formatDotDateMillis(System.currentTimeMillis())
            // Flipping needs at least two children and a stored date different from today's; the
            // date is saved before the timer starts, so later calls on the same day skip flipping.
            if (flipper.childCount > 1 && flipTime != currentFlipTime) {
                PreferenceUtils.putString(getString(R.string.latest_guide_time), currentFlipTime)
                // The first tick fires at once, then one every 2300 ms: ticks 1 to 4 at 0, 2.3,
                // 4.6 and 6.9 s show the next child, and tick 5 at 9.2 s disposes the timer. With
                // two children, four flips end on the first child.
                flipSubscription = Observable.interval(
                    0,
                    2300, TimeUnit.MILLISECONDS
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilDestroyView())
                    .subscribe {
                        flipCount++
                        if (flipCount > 4) {
                            flipSubscription?.dispose()
                            flipSubscription = null
                        } else {
                            flipper.showNext()
                        }
                    }
            }
        }

    }

    override fun onLoadSuccess(
        guideDetail: ApiResponse2<GuideDetail>,
        isFirstLoad: Boolean
    ) {
        super.onLoadSuccess(guideDetail, isFirstLoad)
        if (isFirstLoad) {
            // The header is built only once; later loads leave the existing header in place.
            if (baseAdapter.getHeaderView() != null) return
            val context = context ?: return

            // Width passed to the image loader: the screen width less 30dp.
            val screenWidth = ScreenUtils.getScreenWidth(context) - ViewUtil.dp2px(30)
            val headerView =
                LayoutInflater.from(context).inflate(R.layout.guide_header, srlbinding.recyclerView, false)
            val binding = GuideHeaderBinding.bind(headerView)
            if (guideDetail.body?.coverUrl.isNullOrEmpty()) {
                binding.llGuideCover.visibility = View.GONE
            } else {
                binding.llGuideCover.visibility = View.VISIBLE
                ImageLoader.getInstance().loadRoundImage(
                    guideDetail.body?.coverUrl, binding.ivGuideCover,
                    ViewUtil.dp2px(4),
                    screenWidth,
                    ViewUtil.dp2px(70)
                )
                // The topic and cover click listeners are attached only when there is a cover.
                binding.tvGuideTopics.setOnClickListener {
                    onTopicsClick()
                }
                binding.ivGuideCover.setOnClickListener {
                    onGuideClick(context, guideDetail)
                }
            }

            baseAdapter.setHeaderView(headerView)

            val delay = LayoutInflater.from(context).inflate(R.layout.guide_header_delay, null, false)
            val flipperView = binding.vfGuideHeader
            // The default item is always the flipper's first child.
            flipperView.addView(delay)

            val latestGuideNum = guideDetail.body?.latestGuideNum ?: 0
            if (latestGuideNum > 0) {
                val newsDelay =
                    LayoutInflater.from(context).inflate(R.layout.guide_header_delay_news, null, false)
                val newsTextView = newsDelay.findViewById<TextView>(R.id.news)
                newsTextView.text =
                    context.resources.getString(R.string.latest_news, latestGuideNum)
                flipperView.addView(newsDelay)
                // Only this branch gives the flipper a second child, so without new guides it
                // never flips.
                startFlipper(flipperView)
            }

            val activity = activity
            if (activity is ClinicalGuideActivity) {
                activity.setCollectionUrl(guideDetail.body?.nccnUrl)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromSource = arguments?.getInt("from4", -100) ?: -100;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pull-to-refresh is turned off before super.onViewCreated runs.
        srlbinding.refreshLayout.setEnableRefresh(false)
        super.onViewCreated(view, savedInstanceState)
    }
}
