/*
 * Runs a live video room screen. It reads launch parameters from the intent, makes sure the native
 * RTC library is present, asks for camera and microphone permission, and only then creates the
 * session controller and the member-state engine. Session callbacks are posted to the UI thread,
 * where they edit the shared members list that the member popup and the small-window manager read
 * by reference. The big area holds either a video fragment or a file fragment, swapped with
 * hide/show transactions keyed on viewMode. The local camera and mic flags live in data; they are
 * switched off in onStop and restored in onStart, and remote changes that arrive in the background
 * are queued as pending toggles.
 */
package cn.org.dalrifen.solterex.agora.living

import app.adapter2.BaseListAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.network.body.LiveIdBody
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.agora.AgoraLiveCache
import cn.org.dalrifen.solterex.agora.AgoraLiveParams
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveData
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember
import cn.org.dalrifen.solterex.network.body.AgoraFileData
import cn.org.dalrifen.solterex.utils.AppDialogUtils
import cn.org.dalrifen.solterex.utils.AppSettingsHelper
import cn.org.dalrifen.solterex.utils.SystemBarsHelper
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import cn.org.dalrifen.solterex.databinding.ActivityAgoraLivingBinding
import app.databinding.TextGridBinding
import app.databinding.RecyclerHeaderBinding
import app.databinding.QuadTextViewBinding
import app.dialog2.DialogHelper
import app.norrevex.SoDownloadChecker
import io.agora.rtc.RtcEngine
import app.model.LiveMemberInfo
import app.model.LiveRoomInfo
import app.model.LiveSessionState
import app.content.FileListPage
import app.agora.permission.AgoraPermissions
import app.agora.permission.HostActivityCallback
import app.agora.permission.ViewBinder
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import cn.org.dalrifen.solterex.agora.AgoraLivingMemberPopupWindow
import app.resource.config.ResourceConfig
import app.device.ApiResponse2
import app.live.payload.AgoraLiveSession

/**
 * 直播间页面。
 */
@RuntimePermissions
class AgoraLivingActivity : BaseActivity(),
    AgoraLivingCallbacks.LivingView,
    ViewBinder,
    AgoraLivingCallbacks.LivingMessageListener,
    HostActivityCallback,
    AgoraFragmentHost {

    /**
     * Launch parameters. The isOpenMike and isOpenCamera flags on it are the single source of
     * truth for the local mic and camera, read by the buttons, the toggles and the lifecycle
     * hooks.
     */
    private lateinit var data: AgoraLiveParams
    /**
     * Assigned only in startLive, after permission is granted. It is null until then, so every
     * call through it is null-safe.
     */
    private var liveController: AgoraLivingCallbacks.LivingSessionControl? = null
    /**
     * Also built in startLive. It receives the local audio and video state after each toggle and
     * is cleared in onDestroy.
     */
    private var liveEngine: AgoraLivingCallbacks.MemberStateListener? = null

    /**
     * Agora id of the screen sharer. onCountChanged and onScreenShareStarted store it before
     * setViewMode, so that mode 2 in updateFragments can build its placeholder member from it.
     */
    private var userId: Int = 0
    /**
     * Current big-area mode. It starts at -1, so the first setViewMode call with 0, 1 or 2 is
     * never skipped by the equality check.
     */
    private var viewMode = -1
    /**
     * Last network state reported. setVolume posts a UI refresh only when a different value
     * arrives.
     */
    private var netStatus = 0

    /**
     * True between onStop and onStart. While it is set, remote mic or camera changes aimed at the
     * local user are queued instead of applied.
     */
    private var inBackground = false
    /**
     * Flipped rather than set on each background change, so two opposite changes cancel out.
     * onStart toggles once if the flag is still true.
     */
    private var pendingVideoChange = false
    private var pendingAudioChange = false
    /**
     * Set when onStop itself turned the camera or mic off, so onStart turns it back on.
     */
    private var resumeVideo = false
    private var resumeAudio = false

    /**
     * Created lazily by ensureFileFragment or ensureMainFragment. Once created, each is kept and
     * hidden or shown rather than replaced.
     */
    private var fileFragment: AgoraLivingFragment? = null
    private var mainFragment: VideoMemberFragment? = null
    private lateinit var smallVideoManager: MemberWindowManager

    private lateinit var binding: ActivityAgoraLivingBinding
    /**
     * Room members in display order. Index 0 is the member shown big in mode 0. The same list
     * object is handed to the popup and the small-window manager, so every mutation here is
     * followed by notifyChange or refreshLayout.
     */
    private val members: ArrayList<AgoraLivingMember> = ArrayList()
    /**
     * Kept so that onDestroy can cancel a library download still in progress.
     */
    private var permissionHelper: SoDownloadChecker? = null
    /**
     * Built on the first exit request and reused for later ones.
     */
    private var confirmDialog: AlertDialog? = null
    private var memberPopup: AgoraLivingMemberPopupWindow? = null
    /**
     * File highlighted in the file list dialog. Rows are marked selected by equality with it.
     */
    private var selectedFile: AgoraFileData? = null

    override fun getContext(): AgoraLivingActivity = this

    override fun isAttached(): Boolean = inBackground

    companion object {
        @JvmStatic
        fun start(context: Context?, data: AgoraLiveParams) {
            // A null context is ignored silently, and nothing is started.
            if (context == null) {
                return
            }
            // The params travel as a Parcelable under "liveParams", the same key initView reads
            // back.
            context.startActivity(Intent(context, AgoraLivingActivity::class.java).putExtra("liveParams", data))
        }
    }

    override fun initView() {
        // Keeps the screen awake for the whole live session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityAgoraLivingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val params = intent.getParcelableExtra<AgoraLiveParams>("liveParams")
        if (params == null) {
            // Placeholder params are assigned before finishing. This leaves the lateinit
            // initialised, so lifecycle hooks such as onStop can read data.isOpenMike without
            // throwing.
            data = AgoraLiveParams(null, false, false, AgoraLiveData())
            showToast(2131756105)
            finish()
            return
        }

        data = params
        val liveData = params.data
        // sys is asserted non-null, so a missing sys throws here rather than reaching the
        // toast-and-finish path.
        val sys = liveData.sys!!
        // All three tokens must be non-empty. If any is null or empty, the screen closes before
        // click listeners, the window manager or the RTC engine are set up.
        if (sys.agoraToken.isNullOrEmpty()
            || sys.netlessUuid.isNullOrEmpty()
            || sys.netlessRoomToken.isNullOrEmpty()
        ) {
            showToast(2131756105)
            finish()
            return
        }

        binding.tvExit.setOnClickListener(::onMenuClick)
        binding.tvVideo.setOnClickListener(::onVideoToggleClick)
        binding.tvAudio.setOnClickListener(::onAudioToggleClick)
        binding.tvMember.setOnClickListener(::onMemberListClick)
        binding.tvCourseware.setOnClickListener(::onFilesClick)
        binding.ivUp.setOnClickListener(::onSmallVideoOffClick)
        binding.ivDown.setOnClickListener(::onSmallVideoOnClick)
        // live is asserted non-null as well.
        binding.tvTitle.text = liveData.live!!.name

        val manager = supportFragmentManager
        val windowCallback = object : MemberWindowManager.WindowCallback {
            // hidden hides both arrows with GONE. If neither direction has more windows, both
            // become INVISIBLE and keep their space. Otherwise both are visible and each is
            // enabled only for its direction; for example, showLeft=true and showRight=false
            // enables ivUp and disables ivDown.
            override fun onWindowsUpdated(hidden: Boolean, showLeft: Boolean, showRight: Boolean) {
                val ivUp = binding.ivUp
                val ivDown = binding.ivDown
                if (hidden) {
                    ivUp.visibility = View.GONE
                    ivDown.visibility = View.GONE
                    return
                }
                if (!showLeft && !showRight) {
                    ivUp.visibility = View.INVISIBLE
                    ivDown.visibility = View.INVISIBLE
                    return
                }
                ivUp.visibility = View.VISIBLE
                ivDown.visibility = View.VISIBLE
                ivUp.isEnabled = showLeft
                ivDown.isEnabled = showRight
            }
        }
        // The manager gets the members list by reference, so it sees later additions, removals and
        // reordering.
        smallVideoManager = MemberWindowManager(
            manager,
            binding.flSmall1, binding.flSmall2, binding.flSmall3,
            members, windowCallback
        )

        // The buttons reflect the launch flags before any engine exists.
        updateVideoButton()
        updateMicButton()

        // Runs last, because when the library is already present the engine setup starts
        // synchronously inside this call.
        initPermissionHelper(sys)
    }

    // region permission helper + rtc engine

    // 先确保声网 so 可用, 再申请权限并启动直播
    private fun initPermissionHelper(sys: AgoraLiveSysData) {
        // After a successful download, onSuccess starts the engine. Cancelling closes the screen.
        val checker = SoDownloadChecker(this, ResourceConfig, object : SoDownloadChecker.Callback {
            override fun onSuccess(dir: String) {
                initRtcEngine(sys)
            }

            override fun onCancel() {
                finish()
            }
        })
        // If checkSo returns true, the engine starts at once. Otherwise only the callback's
        // onSuccess starts it.
        if (checker.checkSo()) {
            initRtcEngine(sys)
        }
        permissionHelper = checker
    }

    private fun initRtcEngine(sys: AgoraLiveSysData) {
        // The engine is pointed at the library directory before the permission request that leads
        // to startLive.
        RtcEngine.setAgoraLibPath(ResourceConfig.getSoDir())
        AppDialogUtils.showPermissionTip(
            this, 5,
            arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        )
        // The annotated startLive, onStartLiveDenied and showPermissionSettingDialog below are the
        // possible outcomes of this request.
        AgoraPermissions.startLivingWithPermissions(this, sys)
    }

    // endregion

    // region UI actions

    private fun onMenuClick(view: View) {
        showExitDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onFilesClick(view: View) {
        loadSharedFiles()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onMemberListClick(view: View) {
        showMemberPopup()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onVideoToggleClick(view: View) {
        toggleVideo()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onAudioToggleClick(view: View) {
        toggleAudio()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSmallVideoOffClick(view: View) {
        // The up arrow pages the small windows with false and the down arrow with true. Both pass
        // whether mode 0 is active.
        smallVideoManager.scrollPage(false, isLargeViewMode())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSmallVideoOnClick(view: View) {
        smallVideoManager.scrollPage(true, isLargeViewMode())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onBackPressed() {
        // Back never closes the screen directly; it always goes through the exit dialog.
        showExitDialog()
    }

    // endregion

    private fun isLargeViewMode() = viewMode == 0

    // region popup + dialogs

    private fun showMemberPopup() {
        // The popup is built once over the shared members list, and later list changes reach it
        // through notifyChange.
        if (memberPopup == null) {
            val listPopup = AgoraLivingMemberPopupWindow(this, members)
            listPopup.setOnDismissListener {
                // Dismissing clears the button's selected state and hides the system bars again.
                binding.tvMember.isSelected = false
                refreshSystemUi()
            }
            memberPopup = listPopup
        }
        // The popup is placed relative to the button's window position: x is its left edge shifted
        // by one dimension, and y is its bottom edge raised by another.
        val location = IntArray(2)
        binding.tvMember.getLocationInWindow(location)
        val x = location[0] - resources.getDimensionPixelOffset(2131165276)
        val y = location[1] + binding.tvMember.height - resources.getDimensionPixelOffset(2131165275)
        memberPopup?.showAtLocation(binding.tvMember, 0, x, y)
        binding.tvMember.isSelected = true
    }

    /**
     * Asks the content service for this live's files. A missing or empty list shows a toast
     * instead of the dialog.
     */
    private fun loadSharedFiles() {
        val service = ApiClient.getInstance().getContentService()
        val liveId = data.data.sys!!.liveId
        bind(service.getAgoraFileList(LiveIdBody(liveId)))
            .subscribe(object : ApiCallback<ApiResponse2<FileListPage>>(9, this@AgoraLivingActivity) {
                override fun onSuccess(t: ApiResponse2<FileListPage>) {
                    val list = t.body?.list
                    if (list != null && list.isNotEmpty()) {
                        this@AgoraLivingActivity.showFileListDialog(list)
                        return
                    }
                    this@AgoraLivingActivity.showToast(2131756339)
                }
            })
    }

    private fun showFileListDialog(list: List<AgoraFileData>) {
        val listBinding = RecyclerHeaderBinding.bind(View.inflate(this, 2131492967, null))
        val dialog = AlertDialog.Builder(this, 2131820553)
            .setView(listBinding.root)
            .show()

        // The dialog width is fixed at 400dp, and the height wraps its content. Sizing happens
        // after show().
        DialogHelper.setWindowSize(dialog.window, ViewUtil.dp2px(400), WindowManager.LayoutParams.WRAP_CONTENT)

        listBinding.imageView.setOnClickListener { view ->
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        dialog.setOnDismissListener { refreshSystemUi() }

        listBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        listBinding.recyclerView.adapter = object : BaseListAdapter<AgoraFileData>(
            list, 2131492972,
            object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(index: Int) {
                    // Only uploadStatus 1 opens a file. -1 and every other value each show their
                    // own toast and leave the dialog open.
                    val file = list[index]
                    val status = file.uploadStatus
                    if (status == -1) {
                        showToast(2131755713)
                        return
                    }
                    if (status != 1) {
                        showToast(2131755712)
                        return
                    }
                    // Moving the highlight redraws the old row, if it is still in the list, and
                    // the new row. indexOf returns -1 when nothing was selected, and that case is
                    // skipped.
                    if (file != selectedFile) {
                        val lastIndex = list.indexOf(selectedFile)
                        if (lastIndex >= 0 && lastIndex < list.size) {
                            listBinding.recyclerView.adapter?.notifyItemChanged(lastIndex)
                        }
                        selectedFile = file
                        listBinding.recyclerView.adapter?.notifyItemChanged(index)
                    }
                    // The list dialog always closes before the confirmation for the chosen file
                    // opens.
                    dialog.dismiss()
                    showFileDialog(file)
                }
            }) {

            override fun convert(holder: BaseListAdapter<AgoraFileData>.BaseViewHolder, viewType: Int, position: Int) {
                val file = list[position]
                val view = holder.getView<TextView>(R.id.tvFileName)
                view.text = file.fileName
                view.isSelected = file == selectedFile
            }
        }
    }

    private fun showFileDialog(file: AgoraFileData) {
        val fileView = TextGridBinding.bind(View.inflate(this, 2131492965, null))
        val dialog = AlertDialog.Builder(this, 2131820553)
            .setView(fileView.root)
            .show()

        setDialogWindowSize(dialog.window)

        fileView.valueText.text = resources.getString(2131755732, file.fileName)
        // titleText only cancels; subtitleText opens the file in the big area.
        fileView.titleText.setOnClickListener { view ->
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        fileView.subtitleText.setOnClickListener { view ->
            dialog.dismiss()
            // 文件容器已存在时直接切换到该文件
            if (!switchFragment(file)) {
                // When switchFragment has just created the fragment, the file was already passed
                // to newInstance. This call is only needed for a fragment that already existed.
                fileFragment!!.onFileUploaded(file)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    // -1 关闭, 1 打开, 其余取反
    private fun resolveState(status: Int, currentValue: Boolean): Boolean {
        // For example, status 5 with currentValue true gives false, and status 1 gives true
        // whatever the current value.
        if (status != -1) {
            if (status != 1) {
                return !currentValue
            }
            return true
        }
        return false
    }

    // endregion

    private fun toggleAudio() {
        // Flips the local mic flag and button first. The engine then gets the new flag, and
        // setSpeakerOn gets its negation.
        setAudioParam(!data.isOpenMike)
        liveEngine?.setAudioEnabled(data.isOpenMike)
        liveController?.setSpeakerOn(!data.isOpenMike)
    }

    private fun setAudioParam(v: Boolean) {
        data.isOpenMike = v

        updateMicButton()
    }

    private fun toggleVideo() {
        // Same order as toggleAudio: flip the flag and button, then pass the new value to the
        // engine and its negation to the controller.
        toggleVideoState()
        val newState = data.isOpenCamera
        liveEngine?.setVideoEnabled(newState)
        liveController?.setCameraEnabled(!newState)
    }

    private fun toggleVideoState() {
        data.isOpenCamera = !data.isOpenCamera

        updateVideoButton()
    }

    private fun updateMicButton() {
        // Both the selected state and the label follow the flag, and setMembers later reads
        // isSelected back as the current mic state.
        binding.tvAudio.isSelected = data.isOpenMike
        binding.tvAudio.setText(
            if (data.isOpenMike) 2131756303 else 2131756409
        )
    }

    private fun updateVideoButton() {
        binding.tvVideo.isSelected = data.isOpenCamera
        binding.tvVideo.setText(
            if (data.isOpenCamera) 2131756925 else 2131756411
        )
    }

    private fun leaveChannel() {
        // Deletes only the agree-cache entry for this live id.
        AgoraLiveCache.getInstance().deleteAgreeCache(data.data.sys!!.liveId)
    }

    private fun showExitDialog() {
        // The dialog is created on first use. Its dismiss listener hides the system bars again.
        if (confirmDialog == null) {
            val dialog = createConfirmDialog()
            confirmDialog = dialog
            dialog.setOnDismissListener { refreshSystemUi() }
        }
        confirmDialog?.show()

        // Sizing is applied after each show(), so the width takes effect on the displayed window.
        setDialogWindowSize(confirmDialog?.window)
    }

    private fun setDialogWindowSize(window: Window?) {
        DialogHelper.setWindowSize(window, ViewUtil.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The default arguments build the exit confirmation. onRefresh and showState pass
     * showOkButton=false and cancellable=false, which leaves valueText as the only action, so the
     * user can only leave the screen.
     */
    private fun createConfirmDialog(
        @StringRes title: Int = 2131755676,
        @StringRes subtitle: Int = 2131755677,
        @StringRes value: Int = 2131755482,
        showOkButton: Boolean = true,
        cancellable: Boolean = true
    ): AlertDialog {
        val dialogView = QuadTextViewBinding.bind(View.inflate(this, 2131492966, null))

        val dialog = AlertDialog.Builder(this, 2131820553)
            .setView(dialogView.root)
            .setCancelable(cancellable)
            .create()

        dialogView.labelText.setText(title)
        dialogView.subtitleText.setText(subtitle)
        dialogView.subtitleText.setText(subtitle)

        if (!showOkButton) {
            dialogView.titleText.visibility = View.GONE
            dialogView.dividerBottom.visibility = View.INVISIBLE
        } else {
            dialogView.titleText.setOnClickListener { view ->
                dialog?.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        dialogView.valueText.setText(value)
        // The valueText action always dismisses the dialog and finishes the activity.
        dialogView.valueText.setOnClickListener { view ->
            dialog?.dismiss()
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        return dialog
    }

    // region live flow + fragment mode

    private fun setViewMode(mode: Int) {
        // Repeating the current mode does nothing. The previous mode is passed to the manager so
        // it can react to the transition, for example from -1 to 1 on the first file share.
        val previousMode = viewMode
        if (previousMode == mode) return
        viewMode = mode
        updateFragments(mode)
        smallVideoManager.onVisibilityChanged(previousMode, mode)
    }

    /**
     * 1: 文件分享; 2: 屏幕共享; 其余显示 members[0] 的大画面
     */
    private fun updateFragments(mode: Int) {
        if (mode == 1) {
            switchFragment()
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        val member: AgoraLivingMember
        // In mode 2, a placeholder member carries only the sharer's id from userId.
        if (mode == 2) {
            member = AgoraLivingMember()
            member.shareScreenAgoraId = userId
        } else {
            // In mode 0, or any other mode, an empty members list returns before the commit, so
            // the big area keeps whatever it showed.
            if (members.isEmpty()) return
            member = members[0]
        }

        // Only one of the two big fragments is visible at a time.
        fileFragment?.let { transaction.hide(it) }

        // On first use the video fragment is added to flBig. After that it is shown again and
        // given the new member.
        if (ensureMainFragment(member)) {
            transaction.add(R.id.flBig, mainFragment!!)
        } else {
            transaction.show(mainFragment!!)
            mainFragment!!.member = member
        }
        // commitAllowingStateLoss lets callbacks that arrive after the activity saved its state
        // still change fragments. The change may then be lost if the state is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 切到文件分享视图, 返回文件容器是否为新建。
     */
    private fun switchFragment(uploaded: AgoraFileData? = null): Boolean {
        val transaction = supportFragmentManager.beginTransaction()
        // Mirror of updateFragments: hide the video fragment, then add or show the file fragment
        // in flBig.
        mainFragment?.let { transaction.hide(it) }

        val newFragment = ensureFileFragment(uploaded)
        if (newFragment) {
            transaction.add(R.id.flBig, fileFragment!!)
        } else {
            transaction.show(fileFragment!!)
        }

        transaction.commitAllowingStateLoss()
        return newFragment
    }

    private fun ensureMainFragment(member: AgoraLivingMember): Boolean {
        // The member argument is used only when the fragment is created; an existing fragment is
        // left untouched here.
        val needCreate = mainFragment == null
        if (needCreate) {
            mainFragment = VideoMemberFragment.newInstance(member, true)
        }
        return needCreate
    }

    private fun ensureFileFragment(uploaded: AgoraFileData? = null): Boolean {
        // uploaded reaches the fragment only when it is created here; an existing fragment ignores
        // it.
        val needCreate = fileFragment == null
        if (needCreate) {
            fileFragment = AgoraLivingFragment.newInstance(data.data.sys!!, uploaded)
        }
        return needCreate
    }

    @NeedsPermission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
    fun startLive(sys: AgoraLiveSysData) {
        // Closes the permission tip shown in initRtcEngine. The controller is created before the
        // engine, and the speaker is set from the launch mic flag.
        AppDialogUtils.dismissPopup()
        liveController = AgoraEnginePresenter(this, sys)
        liveEngine = AgoraLiveSession(data, LivingMessageHandler(this))
        liveController?.setSpeakerOn(!data.isOpenMike)
    }

    // endregion

    // region callbacks

    override fun onMessageSent(alcm: LiveSessionState) {
        // Session callbacks may arrive off the UI thread. Each is posted with runOnUiThread,
        // because the handlers touch views and the shared members list.
        runOnUiThread { updateMemberName(alcm) }
    }

    override fun onGiftReceived(alcm: LiveSessionState) {
        // This state is handled as a member exit, which closes the screen when it concerns the
        // local user.
        runOnUiThread { handleMemberExit(alcm) }
    }

    override fun onMessageRecalled(alcm: LiveSessionState) {
        runOnUiThread { addMember(alcm) }
    }

    override fun onFileSent(alem: LiveMemberInfo) {
        runOnUiThread { removeMember(alem) }
    }

    override fun onPraiseReceived(data: LiveRoomInfo) {
        runOnUiThread { setMembers(data) }
    }

    override fun onRewardReceived(uid: String?, state: Int) {
        runOnUiThread { updateMemberVideo(state, uid) }
    }

    override fun onUserJoined(uid: String?, state: Int) {
        runOnUiThread { updateMemberAudio(state, uid) }
    }

    override fun setVolume(netState: Int) {
        // netStatus is compared and stored on the calling thread. Only the view update is posted.
        if (netStatus == netState) return
        netStatus = netState
        runOnUiThread { refreshNetStatus() }
    }

    override fun onCountChanged(mode: Int, shareScreenId: Int) {
        runOnUiThread {
            // userId is stored before setViewMode, so a switch to mode 2 builds its placeholder
            // from the new id.
            userId = shareScreenId
            setViewMode(mode)
        }
    }

    override fun onScreenShareStarted(agoraId: Int) {
        runOnUiThread {
            userId = agoraId
            setViewMode(2)
        }
    }

    override fun onRefresh() {
        runOnUiThread {
            // After the cache entry is dropped, the non-cancellable dialog leaves finishing the
            // screen as the only action.
            leaveChannel()
            createConfirmDialog(2131756566, 2131755188, 2131755676, false, false).show()
        }
    }

    override fun showState(code: Int) {
        runOnUiThread {
            // code is not used; every call shows the same forced-exit dialog.
            createConfirmDialog(2131756566, 2131755187, 2131755676, false, false).show()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        refreshSystemUi()
    }

    override fun onNoticeReceived(uid: String?) {
        // A null uid is ignored without posting anything.
        if (uid == null) return
        runOnUiThread { moveMemberToFront(uid) }
    }

    override fun onStreamStarted() {
        // Switches to file mode without posting to the UI thread, then notifies the engine.
        setViewMode(1)
        liveEngine?.onMemberLeft()
    }

    override fun onLoadMore() {
        // Forces the mic off and drops any queued remote audio change, so onStart will not toggle
        // it again from that queue. A resumeAudio set by onStop still applies.
        pendingAudioChange = false
        setAudioParam(false)
        liveEngine?.setAudioEnabled(data.isOpenMike)
        liveController?.setSpeakerOn(!data.isOpenMike)
    }

    override fun bindView(panelType: Int, targetView: ViewGroup?, isShow: Boolean) {
        liveController?.setVideo(panelType, targetView, isShow)
    }

    // endregion

    // region view state handlers

    private fun setMembers(room: LiveRoomInfo) {
        // Replaces the whole list. If the incoming list contains the local user, the engine is
        // first given that entry along with the current camera and mic button states. The list is
        // added as received, including the local user.
        members.clear()
        val list = room.members
        if (list != null) {
            for (member in list) {
                if (member.uid != data.data.uid) {
                    continue
                }
                liveEngine?.shouldShowMember(member, binding.tvVideo.isSelected, binding.tvAudio.isSelected)
                break
            }
            members.addAll(list)
        }
        memberPopup?.notifyChange()
    }

    private fun addMember(state: LiveSessionState) {
        // The local user is never added through this path. A new member is appended, and the
        // manager is told about one added window.
        if (state.uid == data.data.uid) return
        val member = AgoraLivingMember()
        member.uid = state.uid
        member.nickName = state.nickName
        member.agoraUid = state.agoraUid
        member.video = state.isVideo
        member.audio = state.isAudio
        members.add(member)
        memberPopup?.notifyChange()
        smallVideoManager.refreshLayout(isLargeViewMode(), 1, null)
    }

    private fun handleMemberExit(state: LiveSessionState) {
        // If the exiting uid is the local user, the screen leaves the room. Any other uid is
        // converted into a LiveMemberInfo and removed like a normal departure.
        if (state.uid == data.data.uid) {
            leaveChannel()
            showToast(2131757473)
            finish()
            return
        }
        val info = LiveMemberInfo()
        info.uid = state.uid
        info.nickName = state.nickName
        info.agoraUid = state.agoraUid
        info.liveId = state.liveId
        removeMember(info)
    }

    private fun removeMember(info: LiveMemberInfo) {
        // Only the first entry with a matching uid is removed, and an unknown uid changes nothing.
        // In mode 0, removing the member shown big redraws the big area from the new members[0],
        // or leaves it as is if the list is now empty.
        val size = members.size
        for (i in 0 until size) {
            if (members[i].uid == info.uid) {
                members.removeAt(i)
                memberPopup?.notifyChange()
                if (isLargeViewMode()) {
                    if (mainFragment?.member?.uid == info.uid) {
                        updateFragments(viewMode)
                    }
                }
                smallVideoManager.refreshLayout(isLargeViewMode(), -1, info.uid)
                return
            }
        }
    }

    private fun updateMemberName(state: LiveSessionState) {
        val nickName = state.nickName
        // The local user's own name in data is updated too. Then either the big fragment or a
        // small window gets the new label, never both.
        if (state.updateUid == data.data.uid) {
            data.name = nickName
        }
        val size = members.size
        for (i in 0 until size) {
            if (members[i].uid == state.updateUid) {
                members[i].nickName = nickName
                memberPopup?.notifyChange()
                break
            }
        }
        if (mainFragment?.member?.uid == state.updateUid) {
            mainFragment?.setDisplayName(nickName)
            return
        }
        smallVideoManager.updateWindowName(state.updateUid, nickName)
    }

    private fun updateMemberVideo(state: Int, uid: String?) {
        // The new state is resolved against the local camera flag, even when uid belongs to a
        // remote member. For example, status 0 with the local camera on gives false.
        val enable = resolveState(state, data.isOpenCamera)
        for (member in members) {
            if (member.uid == uid) {
                member.video = enable
                findMemberFragment(uid)?.setVideoEnabled(enable)
                break
            }
        }
        // For the local user, the camera is toggled only when the resolved state differs from the
        // current flag.
        if (uid == data.data.uid) {
            // 后台时只记录, 回到前台再同步
            if (inBackground) {
                pendingVideoChange = !pendingVideoChange
                return
            }
            if (data.isOpenCamera != enable) {
                toggleVideo()
            }
        }
    }

    private fun updateMemberAudio(state: Int, uid: String?) {
        // Same flow as updateMemberVideo, resolved against the local mic flag and applied through
        // toggleAudio.
        val enable = resolveState(state, data.isOpenMike)
        for (member in members) {
            if (member.uid == uid) {
                member.audio = enable
                findMemberFragment(uid)?.setAudioEnabled(enable)
                break
            }
        }
        if (uid == data.data.uid) {
            if (inBackground) {
                pendingAudioChange = !pendingAudioChange
                return
            }
            if (data.isOpenMike != enable) {
                toggleAudio()
            }
        }
    }

    private fun refreshNetStatus() {
        val view = binding.tvNetStatus
        // State 1 shows a selected label and state 2 an unselected one. Any other value hides the
        // view.
        when (netStatus) {
            1 -> {
                view.setText(2131756495)
                view.isSelected = true
                view.visibility = View.VISIBLE
            }
            2 -> {
                view.setText(2131756322)
                view.isSelected = false
                view.visibility = View.VISIBLE
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }

    private fun findMemberFragment(uid: String?): VideoMemberFragment? {
        if (uid == null) {
            return null
        }
        // In mode 0 the big fragment is checked first. Otherwise, and when it does not match, the
        // small windows are searched.
        if (isLargeViewMode()) {
            if (uid == mainFragment?.member?.uid) {
                return mainFragment
            }
        }
        return smallVideoManager.findWindowByUid(uid)
    }

    private fun moveMemberToFront(uid: String) {
        // With zero or one member there is nothing to reorder. The return inside the inline
        // forEachIndexed leaves the whole function, so iteration stops right after the list is
        // changed.
        if (members.size > 1) {
            members.forEachIndexed { index, member ->
                if (member.uid == uid) {
                    if (index == 0) return
                    // For example, uid at index 2 of [a, b, c] gives [c, a, b]. The manager then
                    // gets the old index 2.
                    members.add(0, members.removeAt(index))
                    memberPopup?.notifyChange()
                    val isLarge = isLargeViewMode()
                    // In mode 0 the big fragment switches to the member that just moved to the
                    // front.
                    if (isLarge) {
                        val current = mainFragment
                        if (current != null && current.member?.uid != uid) {
                            mainFragment?.member = member
                        }
                    }
                    smallVideoManager.scrollNext(isLarge, index)
                    return
                }
            }
        }
    }

    // endregion

    // region system / window hooks

    override fun onPostResume() {
        super.onPostResume()
        refreshSystemUi()
    }

    override fun onStop() {
        // inBackground is set first, so remote changes arriving from now on are queued. The mic
        // and camera are turned off through the normal toggles, and the resume flags remember
        // which ones were on.
        inBackground = true
        liveController?.onStop()
        // 进入后台时关闭麦克风和摄像头, 回到前台时恢复
        if (data.isOpenMike) {
            resumeAudio = true
            toggleAudio()
        }
        if (data.isOpenCamera) {
            resumeVideo = true
            toggleVideo()
        }
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        inBackground = false
        liveController?.onStart()
        // A pending change or a resume flag each lead to a single toggle. If both are set, only
        // one toggle happens, and both flags are cleared afterwards.
        if (pendingVideoChange || resumeVideo) {
            pendingVideoChange = false
            toggleVideo()
        }
        resumeVideo = false
        if (pendingAudioChange || resumeAudio) {
            pendingAudioChange = false
            toggleAudio()
        }
        resumeAudio = false
    }

    private fun refreshSystemUi() {
        // Called on resume, on focus change and after every dialog or popup dismissal, so the
        // system bars stay hidden.
        SystemBarsHelper.setSystemBarsVisible(this, false)
    }

    override fun onResume() {
        super.onResume()
        refreshSystemUi()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the permission helper so that startLive or one of the denial
        // handlers runs.
        AgoraPermissions.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onDestroy() {
        // Stops any library download first, then releases the controller and the engine, and
        // closes the dialog and popup that may still be showing.
        permissionHelper?.cancelDownload()
        liveController?.onReconnect()
        liveEngine?.clear()
        confirmDialog?.dismiss()
        memberPopup?.dismiss()
        super.onDestroy()
    }

    // endregion

    @OnPermissionDenied("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
    fun onStartLiveDenied() {
        // Closes the permission tip and shows a toast. The screen stays open, but without a live
        // session.
        AppDialogUtils.dismissPopup()
        showToast(2131755359)
    }

    @OnNeverAskAgain("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
    fun showPermissionSettingDialog() {
        AppDialogUtils.dismissPopup()
        // The right button opens the app's settings page so the user can grant the permissions
        // there.
        DialogHelper.showDialogRes(
            this, 2131757122, 2131755363,
            2131756997, object : DialogHelper.DialogCallback() {
                override fun onLeftClick(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: DialogInterface) {
                    dialog.dismiss()
                    AppSettingsHelper.openAppSettings(this@AgoraLivingActivity)
                }
            }
        )
    }
    override fun setVideo(uid: Int, container: ViewGroup?, isBigVideo: Boolean) {
        // Passes the call straight to the controller, which does nothing before startLive has run.
        liveController?.setVideo(uid, container, isBigVideo)
    }

}
