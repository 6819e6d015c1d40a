/*
 * Shows one course's video episode list with a player above it, and handles buying and playback
 * progress. After validating the intent parameter, it loads the catalog from one of two endpoints,
 * depending on whether the course is a class. The result fills the shared catalogs list and yields
 * a purchase state, which drives the bottom buy or play controls. For states 1 and 2 it then
 * fetches the last play record, picks an episode, fetches that episode's URL and starts the
 * player, which is created on first use. A ClassesEvent for the same vn reloads everything.
 */
package cn.org.dalrifen.solterex.ksbd.course

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.classes.ClassesBuyFragment
import event.ClassesEvent
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ksbd.classes.ClassesCatalogBean
import cn.org.dalrifen.solterex.ksbd.classes.ClassesCatalogBody
import cn.org.dalrifen.solterex.ksbd.classes.ClassesCatalogListBean
import cn.org.dalrifen.solterex.ksbd.classes.ClassesDetailParams
import cn.org.dalrifen.solterex.ksbd.question.BuyButtonStyler
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.SystemBarsHelper
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import ext.getStringRes
import app.color.setVisible
import app.color.setVisibleOrGone
import app.color.whenNotEmpty
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.ImageTextBinding3
import app.databinding.VideoDetailBinding
import app.decoration2.CourseCatalogDecoration
import app.device.ApiResponse
import app.device.ApiResponse2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.ApiCallback
import app.route.IntentExtras
import statusbar.StatusBarHelper

/**
 * The activity is opened through this router path; its parameters arrive as a parcelable intent
 * extra read in initView.
 */
@Route(path = "/app/ksbdCourseDetail")
class KsbdCourseDetailActivity :
    BaseBindingActivity<VideoDetailBinding>(VideoDetailBinding::inflate) {

    /**
     * The adapter and CourseCatalogDecoration hold this same list instance, so it is cleared and
     * refilled in place. Positions passed to notifyItemChanged index into it.
     */
    private val catalogs = mutableListOf<CatalogItem>()
    /**
     * This is a copy of catalogs taken only when the catalog is non-empty. Auto-advance and
     * playFirstCatalog walk this copy.
     */
    private val visibleCatalogs = mutableListOf<CatalogItem>()

    /**
     * Assigned only after initView validates the extra; the other methods read it assuming that
     * succeeded.
     */
    private lateinit var param: KsbdCourseDetailParam
    /**
     * Stays null until the first playback, when ensurePlayerController creates it; lifecycle
     * forwards and landscape handling check it.
     */
    private var playerController: VideoPlayerController? = null
    /**
     * The episode toggled into playing, so that switching episodes can stop it and refresh its
     * row.
     */
    private var playingCatalog: PlayableCatalogItem? = null
    /**
     * Purchase state set by updateBuyButton: 0 is an unbought function course, 1 an unbought
     * class, 2 bought and 3 a zero-price type.
     */
    private var playState = 0
    /**
     * Portrait video height in pixels, computed once in initView.
     */
    private var videoHeight = 0

    /** The landscape layout is taken only once a video plays (the player controller exists). */
    private val isLandscapeAllowed: Boolean
        get() = playerController != null

    private fun createToolbarView(): View {
        return ImageTextBinding3.bind(View.inflate(this, R.layout.image_text3, null)).apply {
            text.setText(R.string.app_cancel)
        }.root
    }

    /**
     * Uses a fixed dark status bar color for the video screen.
     */
    override fun applyStatusBarStyle() {
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_4E4E4E))
    }

    override fun initView() {
        val parsedParam = with(IntentExtras) { intent.getParcelableParam<KsbdCourseDetailParam>() }

        // A null extra and a parameter failing isOk() both end here, before param or the event bus
        // are touched.
        if (parsedParam?.isOk() != true) {
            showToast(R.string.app_good_action_description_error)
            finish()
            return
        }

        param = parsedParam
        // Registered only after validation, so an early finish leaves nothing registered;
        // onDestroy unregisters.
        EventBusHelper.register(this)

        binding.backButton.setOnClickListener { onBackClicked() }
        binding.playCompleteButton.setOnClickListener { onBottomButtonClicked() }

        // 1.78 is roughly a 16:9 aspect ratio
        videoHeight = (ViewUtil.getScreenWidth(this) / 1.78).toInt()
        // Starts in the portrait layout. For example, a 1080 px wide screen gives 1080 / 1.78 ≈
        // 606.7, truncated to 606 px.
        adjustVideoHeight(true)

        setSuccessViewWithParent(binding.constraintContainer)
        // Tapping the error view retries the whole catalog load.
        setOnErrorViewClickListener(object : BaseActivity.OnErrorViewClickListener {
            override fun onViewClick(type: BaseActivity.ViewType?) = loadCourseData()
        })
        binding.courseNameText.text = param.name
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Locked episodes only show a toast; unlocked ones go through selectCatalog, which fetches
        // a URL if none is cached.
        binding.recyclerView.adapter = CourseListAdapter(catalogs, object : CatalogListener {
            override fun onEpisodeClick(position: Int, catalog: PlayableCatalogItem) {
                if (catalog.isLock) {
                    showToast(R.string.app_coming_soon)
                } else {
                    selectCatalog(catalog, position)
                }
            }
        })
        // The decoration shares the catalogs list, so it sees the same refills as the adapter.
        val courseDecoration = CourseCatalogDecoration(catalogs)
        binding.recyclerView.addItemDecoration(courseDecoration)

        binding.bottomBuyButton.setOnClickListener { showBuyDialog() }
        loadCourseData()
    }

    /**
     * Both branches end in onCatalogStatusLoaded; they differ in request body and in the fallback
     * purchase state.
     */
    private fun loadCourseData() {
        if (param.isClass()) {
            loadClassCatalog()
        } else {
            loadFunctionCatalog()
        }
    }

    /**
     * appId is force-unwrapped, so a parameter without it throws here.
     */
    private fun loadClassCatalog() {
        val requestBody = ClassesCatalogBody(
            param.appEname,
            "",
            param.appId!!,
            param.vn,
            param.appName
        )
        bindToLifecycle(
            ApiClient.getInstance().getContentService().getClassesCatalog(2210110, requestBody)
        ).subscribe(object : ApiCallback<ApiResponse2<ClassesCatalogBean>>(6, this@KsbdCourseDetailActivity) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(response: ApiResponse2<ClassesCatalogBean>) {
                // Cleared first so that a reload triggered by ClassesEvent does not append
                // duplicates.
                catalogs.clear()
                // Only each group's experienceVideo entries become rows; groups with a null list
                // are skipped, and nothing is added if the list is not an ArrayList.
                response.body?.list.whenNotEmpty { items ->
                    (items as? ArrayList<ClassesCatalogListBean>)?.forEach { item ->
                        item.experienceVideo?.let {
                            // Once the class is bought, every episode's catalogState is reset to 0
                            // before it is added.
                            if (response.body?.isBuy == true) {
                                it.forEach { catalog ->
                                    catalog.catalogState = 0
                                }
                            }
                            catalogs.addAll(it)
                        }
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }

                // Bought wins over zero price. For example, isBuy true gives 2 even for a
                // zero-price type, and an unbought non-free class gives 1.
                val buyState = when {
                    response.body?.isBuy == true -> 2
                    response.body?.type?.let { BuyButtonStyler.isZeroPrice(it) } == true -> 3
                    else -> 1
                }
                onCatalogStatusLoaded(buyState)
            }
        })
    }

    /**
     * appEname and functionPoint are force-unwrapped as well as appId, so any of them being null
     * throws.
     */
    private fun loadFunctionCatalog() {
        val appId = param.appId!!
        val requestBody = KsbdCourseDetailFunctionBody(
            param.appEname!!,
            appId,
            param.functionPoint!!,
            param.appName,
            param.vnName,
            param.vn
        )
        bindToLifecycle(
            ApiClient.getInstance().getContentService().getKsbdFunctionInfo(requestBody)
        ).subscribe(object : ApiCallback<ApiResponse2<KsbdCourseDetailFunctionData>>(6, this@KsbdCourseDetailActivity) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(response: ApiResponse2<KsbdCourseDetailFunctionData>) {
                catalogs.clear()
                response.body?.getList(appId)?.let {
                    catalogs.addAll(it)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }

                // The fallback here is 0, unlike the class branch's 1. State 0 makes the bottom
                // button open the buy dialog instead of playing.
                val buyState = when {
                    response.body?.isBuy() == true -> 2
                    response.body?.type?.let { BuyButtonStyler.isZeroPrice(it) } == true -> 3
                    else -> 0
                }
                onCatalogStatusLoaded(buyState)
            }
        })
    }

    /**
     * The buy button is updated first, so the bottom controls reflect the state even when the list
     * comes back empty.
     */
    private fun onCatalogStatusLoaded(buyState: Int) {
        updateBuyButton(buyState)
        if (catalogs.isEmpty()) {
            showEmptyView()
            binding.completeFrame.setVisible()
            return
        }

        showSuccessView()
        visibleCatalogs.clear()
        visibleCatalogs.addAll(catalogs)
        // Only states 1 and 2 start playback automatically; states 0 and 3 wait for the user to
        // tap an episode.
        if (buyState == 1 || buyState == 2) {
            loadPlayRecord()
        }
    }

    /**
     * Picks the episode to start. An item matching param.videoId is preferred and supplies its own
     * record request; otherwise a generic body built from appId, vn and functionPoint is sent.
     */
    private fun loadPlayRecord() {
        val audioId = param.videoId ?: 0L
        var targetCatalog: PlayableCatalogItem? = null
        var targetPosition: Int? = null
        var requestBody: KsbdPlayRecordBodyBase? = null

        if (audioId > 0) {
            for ((index, item) in catalogs.withIndex()) {
                if (item is PlayableCatalogItem && item.isSame(audioId)) {
                    targetCatalog = item
                    targetPosition = index
                    // getPlayRecordBody can return null; the item stays the target and the generic
                    // body below is used instead.
                    requestBody = item.getPlayRecordBody(param.vn, param.functionPoint)
                    break
                }
            }
        }

        if (requestBody == null) {
            requestBody = KsbdPlayRecordBodyBase(param.appId, param.vn, param.functionPoint)
        }

        bindToLifecycle(
            ApiClient.getInstance().getContentService().getKsbdPlayDuration(requestBody)
        ).subscribe(object : ApiCallback<ApiResponse2<KsbdPlayRecordData>>(9, this@KsbdCourseDetailActivity) {
            override fun onSuccess(response: ApiResponse2<KsbdPlayRecordData>) {
                val record = response.body
                if (record == null) {
                    if (targetCatalog != null) {
                        // targetPosition is always set together with targetCatalog, so the -1
                        // fallback is not reached.
                        loadPlayUrl(targetCatalog, targetPosition ?: -1)
                        return
                    }

                    catalogs.forEachIndexed { index, item ->
                        if (item is PlayableCatalogItem) {
                            loadPlayUrl(item, index)
                            // forEachIndexed is inline, so this return leaves onSuccess; only the
                            // first playable item is loaded.
                            return
                        }
                    }
                    return
                }

                if (targetCatalog != null) {
                    val finalCatalog = targetCatalog
                    // The saved duration is stored on the requested episode before its URL is
                    // fetched.
                    finalCatalog.playDuration = (record.duration ?: 0L)
                    loadPlayUrl(finalCatalog, targetPosition ?: -1)
                    return
                }

                var firstCatalog: PlayableCatalogItem? = null
                var firstPosition: Int? = null
                catalogs.forEachIndexed { index, item ->
                    if (item is PlayableCatalogItem) {
                        // The record's video id is matched first, and the first playable item is
                        // remembered as the fallback in the same pass.
                        if (item.isSame(record.videId)) {
                            item.playDuration = (record.duration ?: 0L)
                            loadPlayUrl(item, index)
                            return
                        }
                        if (firstCatalog == null) {
                            firstCatalog = item
                            firstPosition = index
                        }
                    }
                }

                // These vars are modified inside the lambda, so they cannot be smart-cast; copying
                // them into vals allows the null check.
                val targetCatalogValue = firstCatalog
                val targetPositionValue = firstPosition
                if (targetCatalogValue != null && targetPositionValue != null) {
                    loadPlayUrl(targetCatalogValue, targetPositionValue)
                }
            }
        })
    }

    private fun loadPlayUrl(catalog: PlayableCatalogItem, position: Int) {
        // Items without a URL request body are silently not played.
        val requestBody = catalog.urlBody ?: return
        bindToLifecycle(
            ApiClient.getInstance().getContentService().getKsbdPlayUrl(requestBody)
        ).subscribe(object : ApiCallback<ApiResponse2<KsbdPlayUrlData>>(9, this@KsbdCourseDetailActivity) {
            override fun onSuccess(response: ApiResponse2<KsbdPlayUrlData>) {
                val data = response.body ?: return
                val playData = data.getPlayData() ?: return
                // runCatching keeps a duration that fails to convert from stopping playback. A
                // value of 12.7 becomes 12 through toLong.
                runCatching {
                    catalog.setDuration(playData.duration?.toDouble()?.toLong() ?: 0L)
                }
                // The response token is passed to getUrl and the result is cached on the item, so
                // selectCatalog can skip this request next time.
                catalog.playUrl = playData.getUrl(data.token)
                startPlayback(catalog, position)
            }
        })
    }

    private fun startPlayback(catalog: PlayableCatalogItem, position: Int) {
        // Re-selecting the current episode only toggles it and informs the controller, without
        // stopping or restarting anything.
        if (PlayableCatalogItem.PlayableCatalogItemKt.isCatalogSelected(catalog)) {
            catalog.togglePlay()
            playerController?.onCatalogSelected(catalog)
            return
        }

        playingCatalog?.let { current ->
            current.stopPlay()
            // The previous row is refreshed only if that item is still in the list.
            catalogs.indexOf(current).takeIf { it != -1 }?.let {
                binding.recyclerView.adapter?.notifyItemChanged(it)
            }
        }

        playingCatalog = catalog
        catalog.togglePlay()
        // The position can be -1 from an indexOf lookup, so the row refresh is guarded.
        if (position in catalogs.indices) {
            binding.recyclerView.adapter?.notifyItemChanged(position)
        }

        ensurePlayerController()
        updateTitle(catalog.title)
        playerController?.playCatalog(catalog)
    }

    /**
     * Creates the controller once. Its callback maps player hooks to activity actions:
     * updateCatalog saves progress, dismiss opens the buy dialog and showCatalogDetail advances to
     * the next episode.
     */
    private fun ensurePlayerController() {
        if (playerController != null) {
            return
        }

        playerController = VideoPlayerController(
            binding.videoView,
            object : CoursePopupController {
                override fun getPopupWindow(): PopupWindow? = null

                override fun isShowing(): Boolean = isStart()

                override fun updateCatalog(item: PlayableCatalogItem) {
                    savePlayRecord(item)
                }

                override fun setExpanded(expanded: Boolean) {
                    CourseStatistics.onPlaybackToggled(expanded)
                }

                override fun setVideoTitle(title: String?) {
                    CourseStatistics.reportPlayDuration(param, title)
                }

                override fun dismiss() {
                    showBuyDialog()
                }

                override fun setFocusable(focusable: Boolean) {
                    // The list area is shown only when the player reports focusable and the video
                    // is not full screen.
                    binding.linearContainer.setVisibleOrGone(focusable && !binding.videoView.isFullScreen())
                }

                override fun showCatalogDetail(catalog: PlayableCatalogItem) {
                    // The index comes from visibleCatalogs, so an episode absent from that copy
                    // does not advance.
                    val index = visibleCatalogs.indexOf(catalog)
                    if (index == -1) {
                        return
                    }

                    // Play the next unlocked catalog; show the bottom controls when none is left
                    for (nextIndex in index + 1 until visibleCatalogs.size) {
                        val nextCatalog = visibleCatalogs[nextIndex] as? PlayableCatalogItem ?: continue
                        if (!nextCatalog.isLock) {
                            selectCatalog(nextCatalog, nextIndex)
                            return
                        }
                    }
                    // When no unlocked episode follows, the bottom controls are forced; for states
                    // 1 and 2 this is the only path that shows them.
                    updateBottomControls(true)
                }

                override fun setOutsideTouchable(touchable: Boolean) {
                }
            }
        )
    }

    /**
     * Nothing is sent if the item cannot build a record body; the response is ignored.
     */
    private fun savePlayRecord(catalog: PlayableCatalogItem) {
        val requestBody = catalog.getPlayRecordBody(param.vn, param.functionPoint) ?: return
        requestBody.duration = catalog.playDuration
        bindToLifecycle(
            ApiClient.getInstance().getContentService().saveKsbdPlayDuration(requestBody)
        ).subscribe(object :
            ApiCallback<ApiResponse>(0, this@KsbdCourseDetailActivity) {
            override fun onSuccess(response: ApiResponse) {
            }
        })
    }

    private fun updateBuyButton(buyState: Int) {
        playState = buyState
        updateBottomControls(false)
        // Only states 2 and 3 restyle the button; for states 0 and 1 it keeps its layout style.
        when (buyState) {
            2 -> BuyButtonStyler.applyBuyButtonState(binding.bottomBuyButton, R.string.ksbd_course_complete_hint)
            3 -> BuyButtonStyler.applyDefaultBuyButton(binding.bottomBuyButton)
        }
    }

    private fun updateTitle(title: String?) {
        binding.catalogTitleText.text = title
        binding.videoView.setCatalogTitle(title)
    }

    /**
     * The URL is fetched only when none is cached; startPlayback runs either way once a URL
     * exists.
     */
    private fun selectCatalog(catalog: PlayableCatalogItem, position: Int) {
        if (catalog.playUrl.isNullOrEmpty()) {
            loadPlayUrl(catalog, position)
        } else {
            startPlayback(catalog, position)
        }
    }

    private fun updateBottomControls(forceUpdate: Boolean) {
        if (forceUpdate) {
            binding.videoView.isPaused()
        }
        var hintText = getStringRes(R.string.ksbd_course_buy_hint)
        var actionText = getStringRes(R.string.app_buy)
        // The overlay is visible as follows: state 1 only when forced; state 2 when forced and
        // param.type is 0; states 0 and 3 always, with the play/complete button only in state 0.
        // For example, state 2 with type 0, when forced, shows the has-bought hint.
        val visible = when {
            playState == 1 -> {
                hintText = getStringRes(R.string.ksbd_course_free_hint)
                actionText = getStringRes(R.string.forum_details_Skip_authorization)
                forceUpdate
            }
            playState == 2 -> {
                hintText = getStringRes(R.string.ksbd_course_has_buy_description)
                actionText = getStringRes(R.string.forum_details_Skip_authorization)
                param.type == 0 && forceUpdate
            }
            playState == 0 || playState == 3 -> {
                hintText = getStringRes(R.string.ksbd_course_buy_hint)
                actionText = getStringRes(R.string.app_buy)
                binding.playCompleteButton.setVisibleOrGone(playState == 0)
                true
            }
            else -> false
        }

        binding.completeFrame.setVisibleOrGone(visible)
        binding.completeLayout.setVisibleOrGone(visible)
        binding.completeHintText.text = hintText
        binding.playCompleteButton.text = actionText
    }

    private fun showBuyDialog() {
        // The dialog gets the course's vn and appId; a completed purchase reaches this screen
        // through onPlayEvent.
        ClassesBuyFragment.newInstance(ClassesDetailParams(param.vn, param.appId))
            .show(supportFragmentManager, "buy_dialog")
    }

    private fun adjustVideoHeight(portrait: Boolean) {
        // Landscape uses the full screen height, but the completion overlay always keeps the
        // portrait height.
        binding.videoView.layoutParams?.height = if (portrait) {
            videoHeight
        } else {
            ViewUtil.getScreenHeight(this)
        }
        binding.videoFrame.layoutParams?.height = if (portrait) {
            videoHeight
        } else {
            ViewUtil.getScreenHeight(this)
        }
        binding.completeLayout.layoutParams?.height = videoHeight
        binding.completeFrame.layoutParams?.height = videoHeight
    }

    override fun onBackPressed() {
        // The press reaches the default handling only when the video view's isPaused() returns
        // false; otherwise it is consumed.
        if (!binding.videoView.isPaused()) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        // System bars always follow the orientation; the layout changes only after playback has
        // created the controller.
        SystemBarsHelper.setSystemBarsVisible(this, isPortrait)
        if (!isLandscapeAllowed) {
            return
        }
        adjustVideoHeight(isPortrait)
        binding.linearContainer.setVisibleOrGone(isPortrait)
        binding.bottomBuyButton.setVisibleOrGone(isPortrait)
    }

    override fun onDestroy() {
        // The player is released and the bus unregistered before the base teardown.
        binding.videoView.release()
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        // Playback is paused and resumed together with the activity.
        playerController?.pause(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerController?.resume(false)
    }

    override fun onStart() {
        super.onStart()
        // The gravity sensor is enabled only between onStart and onStop.
        binding.videoView.setGravitySensor(true)
        CourseStatistics.reportCourseEnter(param)
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.setGravitySensor(false)
        CourseStatistics.reportCourseExit()
        playerController?.notifyTitleChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayEvent(event: ClassesEvent) {
        // Only events for this course's vn release the player and reload the catalog and purchase
        // state.
        if (event.vn == param.vn) {
            binding.videoView.release()
            loadCourseData()
        }
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onBottomButtonClicked() {
        // The overlay is refreshed first. State 0 then opens the buy dialog, and every other state
        // plays the first episode.
        updateBottomControls(false)
        if (playState == 0) {
            showBuyDialog()
        } else {
            playFirstCatalog()
        }
    }

    private fun playFirstCatalog() {
        for (item in visibleCatalogs) {
            if (item is PlayableCatalogItem) {
                // The position comes from catalogs; startPlayback tolerates -1 if the item is not
                // found there.
                selectCatalog(item, catalogs.indexOf(item))
                break
            }
        }
    }
}
