/*
 * A bottom-sheet dialog that fetches one professional's detail record by type and id, shows it,
 * and lets the user follow or unfollow the linked studio. newInstances packs type and masterId
 * into the arguments, and onCreate reads them back. onCreateView binds the layout and starts
 * loadMasterInfo, which passes the response body to initView on success. On failure the error row
 * becomes a retry target: onClick shows loading, detaches the listener and loads again.
 * concernStudio sends the inverted follow state and updates the bean and button only after the
 * server accepts it.
 */
package cn.org.dalrifen.solterex.view.customview.bottomdialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.DlgBottomMasterintroOfSeriesBinding
import cn.org.dalrifen.solterex.engine.bean.ProfessionalDetailInfo
import cn.org.dalrifen.solterex.engine.bean.StudioInfoBean
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.MasterDetailBody
import cn.org.dalrifen.solterex.network.body.SubscribeSutdioBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants.checkOperate
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.BaseBottomDialogFragment
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils

class MasterInfoBottomDialog : BaseBottomDialogFragment(), View.OnClickListener {
    /**
     * Both stay 0 when the dialog was created without arguments, and that 0 pair is then sent in
     * the request.
     */
    private var type = 0
    private var masterId: Long = 0
    /**
     * Assigned in onCreateView before loadMasterInfo runs, so every callback below can touch it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding:DlgBottomMasterintroOfSeriesBinding

    companion object {
        const val ARG_KEY_TYPE = "arg_key_type"
        const val ARG_KEY_MASTERID = "arg_key_masterId"
        /**
         * Always use this factory so type and masterId survive fragment recreation through the
         * arguments bundle.
         */
        fun newInstances(
            type: Int,
            masterId: Long
        ): MasterInfoBottomDialog {
            val introDialogFragment = MasterInfoBottomDialog()
            val args = Bundle()
            args.putInt(ARG_KEY_TYPE, type)
            args.putLong(ARG_KEY_MASTERID, masterId)
            introDialogFragment.arguments = args
            return introDialogFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is STYLE_NORMAL; only the theme changes the look.
        setStyle(0, R.style.CustomBottomSheetDialogTheme)
        arguments?.let {
            type = it.getInt(ARG_KEY_TYPE)
            masterId = it.getLong(ARG_KEY_MASTERID)
        }
    }


    /**
     * 加载大咖信息
     */
    private fun loadMasterInfo() {
        // The body is built from the fields filled in onCreate, so this must run after onCreate.
        val info =
            ApiManager.getInstance()
                .service.getMasterInfo(MasterDetailBody(type, masterId))
        autoCompose(info)
            .subscribe(object : FlagCallbackWrapper<Result<ProfessionalDetailInfo>>(0, this@MasterInfoBottomDialog) {
                override fun onError(msg: String, errorCode: Int) {
                    super.onError(msg, errorCode)
                    val tvErrorHint = binding.loading.tvErrorHint
                    val pbError = binding.loading.pbError
                    val llError = binding.loading.llError
                    // Both branches set the same hint, hide the progress bar and make the error
                    // row clickable; only the toast text differs.
                    when (errorCode) {
                        10001 -> {
                            showToast("请检查网络")
                            tvErrorHint.setText(R.string.server_error_view_tips)
                            pbError.visibility = View.GONE
                            // Registering this dialog routes the next tap on the error row to
                            // onClick, which retries.
                            llError.setOnClickListener(this@MasterInfoBottomDialog)
                        }
                        else -> {
                            showToast("服务器正在开小差，请稍后再试...")
                            tvErrorHint.setText(R.string.server_error_view_tips)
                            pbError.visibility = View.GONE
                            llError.setOnClickListener(this@MasterInfoBottomDialog)
                        }
                    }
                }

                override fun onSuccess(professionalDetailInfoResult: Result<ProfessionalDetailInfo>) {
                    // Hides the loading/error row and reveals the content; if the body is null,
                    // the container shows with nothing filled in.
                    binding.loading.llError.visibility = View.GONE
                    binding.clContainer.visibility = View.VISIBLE
                    binding.sdvAvatar.visibility = View.VISIBLE
                    val info = professionalDetailInfoResult.body
                    info?.let{
                        initView(it)
                    }
                }
            })
    }

    /**
     * 显示loading
     */
    private fun showLoading() {
        // Only the text and spinner inside the error row change; the row itself stays visible
        // until a success hides it.
        val tvErrorHint = binding.loading.tvErrorHint
        val pbError = binding.loading.pbError
        tvErrorHint.setText(R.string.load_loading)
        pbError.visibility = View.VISIBLE
    }

    /**
     * 关注或取消关注
     */
    fun concernStudio(info: StudioInfoBean) {
        // When checkOperate returns false, no request is sent and nothing changes.
        if (!checkOperate()) return
        // The request asks for the opposite of the current isFans, but the bean keeps its old
        // value until onSuccess.
        val subscribeStudio = ApiManager
            .getInstance().ktServiceV2.subscribeStudio(
                1310610,
                SubscribeSutdioBody(
                    info.studioId,
                    !info.isFans
                )
            )
        autoCompose(subscribeStudio)
            .subscribe(object : FlagCallbackWrapper<BaseResult>(8, this@MasterInfoBottomDialog) {
                override fun onError(msg: String, errorCode: Int) {
                    super.onError(msg, errorCode)
                    // On failure the dialog closes instead of rolling anything back, because
                    // neither the bean nor the button was changed.
                    dismiss()
                }

                override fun onSuccess(baseResult: BaseResult) {
                    //取反
                    info.isFans = !info.isFans
                    if (info.isFans) {
                        //关注
                        binding.tvConcern.isSelected = true
                        binding.tvConcern.text = "已关注"
                        showToast("关注成功")
                    } else {
                        //取消关注
                        binding.tvConcern.isSelected = false
                        binding.tvConcern.text = "关注"
                        showToast("取消关注")
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dlg_bottom_masterintro_of_series, container, false)
        binding = DlgBottomMasterintroOfSeriesBinding.bind(view)
        loadMasterInfo()
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun initView(professionalDetailInfo: ProfessionalDetailInfo) {
        // 屏幕高度
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // The scroll area is half the screen minus 30dp. For example, a 2000px screen at density 3
        // gives 1000 − 90 = 910px.
        val height = screenHeight / 2 - ScreenUtils.dip2px(context, 30f)

        //大咖头像
        ImageLoaderUtil.getInstance().loadCircleImage(
            professionalDetailInfo.headUrl, binding.sdvAvatar,
            R.drawable.icon_default_avatar, R.dimen.course_detail_master_dlg_introduce_avatar_size
        )
        binding.tvMasterFirstTxt.text = professionalDetailInfo.proName + " " + professionalDetailInfo.title
        binding.tvMasterSecondTxt.text = professionalDetailInfo.department + " " + professionalDetailInfo.proOrg
        //大咖简介
        if (professionalDetailInfo.proDetail.isBlank()) {
            binding.tvMasterIntro.visibility = View.GONE
        } else {
            binding.tvMasterIntro.text = professionalDetailInfo.proDetail
        }

        //工作室信息
        val studioInfo = professionalDetailInfo.studioInfo
        if (studioInfo != null) {
            ImageLoaderUtil.getInstance().loadCircleImage(
                studioInfo.studioImg, binding.sdvStudioCover,
                R.drawable.icon_default_avatar,
                R.dimen.me_invite_friend_normal_item_avatar_size
            )
            binding.tvStudioName.text = studioInfo.studioTitle
            binding.tvStudioInfo.text = "话题" + studioInfo.subjectNum + "" + "·粉丝" + DSUtils.intCount2Str(studioInfo.fansNum)
            // Role 1 hides the follow button entirely, so concernStudio can never be triggered for
            // that studio.
            if (studioInfo.studioRole != 1) {//角色为1时不显示关注
                binding.tvConcern.text = if (studioInfo.isFans) "已关注" else "关注"
                binding.tvConcern.isSelected = studioInfo.isFans
                // The lambda holds this same studioInfo object, and concernStudio flips its
                // isFans, so each later tap sends the opposite of the last confirmed state.
                binding.tvConcern.setOnClickListener { concernStudio(studioInfo) }
            } else {
                binding.tvConcern.visibility = View.GONE
            }
            if (studioInfo.studioIntro.isNullOrEmpty()) {
                binding.tvStudioIntro.visibility = View.GONE
            } else {
                binding.tvStudioIntro.text = studioInfo.studioIntro
            }
        } else {
            // Without a studio, the whole studio block is hidden, so there is no follow control.
            binding.clStudioInfo.visibility = View.GONE
        }

        binding.ivClose.setOnClickListener { dismiss() }
        //设置高度
        binding.nsv.layoutParams.height = height
        binding.clContainer.minimumHeight = height
    }

    override fun onClick(view: View?) {
        // Only the error row is handled; every other id falls through and does nothing.
        when (view?.id) {
            R.id.ll_error -> {
                showLoading()
                // Detaching the listener stops repeated taps from starting parallel requests while
                // one is loading; onError attaches it again if this attempt fails.
                binding.loading.llError.setOnClickListener(null)
                loadMasterInfo()
            }
            else -> {}
        }
    }
}
