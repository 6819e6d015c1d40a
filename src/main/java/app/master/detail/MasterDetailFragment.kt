package app.master.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.agreement.LoginChecker
import app.databinding.PersonalInfoBinding
import app.device.ApiResponse
import app.device.ApiResponse2
import app.gallery.ScreenUtils
import image.ImageLoader
import api.ApiClient
import app.network.body.MasterDetailBody
import app.network.body.StudioSubscribeBody
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.ProfessionalDetailInfo
import cn.org.dalrifen.solterex.engine.bean.StudioInfoBean
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.view.BaseBottomSheetFragment

/**
 * Bottom sheet that loads one master's profile and optional studio by the type and masterId from
 * its arguments, then lets the user follow or unfollow that studio.
 */
class MasterDetailFragment : BaseBottomSheetFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView before the first load starts, so the request callbacks below always
     * find it set.
     */
    lateinit var binding: PersonalInfoBinding

    /**
     * Read from the arguments in onCreate and sent with masterId in MasterDetailBody; both stay 0
     * when no arguments were given.
     */
    var type = 0
    var masterId: Long = 0

    fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Despite its name, this puts the header back into the loading look (loading text plus a
     * visible progress bar) while a retry runs.
     */
    private fun showErrorState() {
        with(binding.includedHeader) {
            text1.setText(R.string.common_second_loading)
            progress.visibility = View.VISIBLE
        }
    }

    fun onFollowClick(info: StudioInfoBean, view: View) {
        toggleFollow(info)
    }

    /**
     * Asks the server for the opposite of the current isFans value and flips the local flag only
     * once the request succeeds. For example, isFans false sends subscribe true, and success turns
     * the flag and the selected label on.
     */
    fun toggleFollow(info: StudioInfoBean) {
        // Returns without any request when LoginChecker.checkLogin reports false.
        if (!LoginChecker.checkLogin()) return
        val subscribe = !info.isFans
        bindMainThread(
            // 1310610 is the method id of the studio follow request
            ApiClient.getInstance().getContentService().subscribeStudio(
                1310610,
                StudioSubscribeBody(info.studioId, subscribe)
            )
        ).subscribe(object : ApiCallback<ApiResponse>(8, this@MasterDetailFragment) {
            // After the base callback handles the failure, the whole sheet is closed.
            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                dismissAllowingStateLoss()
            }

            override fun onSuccess(result: ApiResponse) {
                info.isFans = !info.isFans
                if (info.isFans) {
                    binding.nameText.isSelected = true
                    binding.nameText.text = "已关注"
                    showToast("关注成功")
                } else {
                    binding.nameText.isSelected = false
                    binding.nameText.text = "关注"
                    showToast("取消关注")
                }
            }
        })
    }

    /**
     * Handles retry taps: the header only gets this listener after a failed load.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llError -> {
                showErrorState()
                with(binding.includedHeader) {
                    // Clearing the listener before reloading stops repeated taps from starting
                    // more requests until the next failure sets it again.
                    root.setOnClickListener(null)
                }
                loadMasterInfo()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.apply {
            type = getInt(ARG_KEY_TYPE)
            masterId = getLong(ARG_KEY_MASTER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The load starts here, right after binding is assigned, so the request is already running
        // when the view is returned.
        binding = PersonalInfoBinding.bind(inflater.inflate(R.layout.personal_info, container, false))
        loadMasterInfo()
        return binding.root
    }

    fun loadMasterInfo() {
        val body = MasterDetailBody(type, masterId)
        bindMainThread(ApiClient.getInstance().getApiService().getMasterInfo(body))
            .subscribe(object : ApiCallback<ApiResponse2<ProfessionalDetailInfo>>(0, this@MasterDetailFragment) {
                override fun onFailure(msg: String, code: Int) {
                    super.onFailure(msg, code)
                    with(binding.includedHeader) {
                        // Both branches show the error text, hide the progress bar and make the
                        // header tappable for a retry; only the toast differs.
                        if (code == 10001) {
                            showToast("请检查网络")
                            text1.setText(R.string.common_second_loading_error)
                            progress.visibility = View.GONE
                            root.setOnClickListener(this@MasterDetailFragment)
                        } else {
                            showToast("服务器正在开小差，请稍后再试...")
                            text1.setText(R.string.common_second_loading_error)
                            progress.visibility = View.GONE
                            root.setOnClickListener(this@MasterDetailFragment)
                        }
                    }
                }

                // Header and content switch before the body is checked, so a null body leaves the
                // content visible but unfilled.
                override fun onSuccess(response: ApiResponse2<ProfessionalDetailInfo>) {
                    with(binding) {
                        includedHeader.root.visibility = View.GONE
                        layoutOne.visibility = View.VISIBLE
                        avatarView.visibility = View.VISIBLE
                    }
                    val info = response.body
                    if (info != null) bindMasterInfo(info)
                }
            })
    }

    fun bindMasterInfo(info: ProfessionalDetailInfo) {
        // Half the screen height minus 30dp; for a 1920px screen at density 3 that is 960 - 90 =
        // 870px.
        val limitHeight = ScreenUtils.getScreenHeight(context) / 2 - ScreenUtils.dpToPx(context, 30f)
        ImageLoader.getInstance().loadImage(info.headUrl, binding.avatarView, R.drawable.icon_default_avatar, 2131165338)
        binding.titleText.text = info.proName + " " + info.title
        binding.infoText.text = info.department + " " + info.proOrg
        // A blank detail hides the subtitle instead of showing empty text.
        if (info.proDetail.isBlank()) binding.subtitleText.visibility = View.GONE
        else binding.subtitleText.text = info.proDetail
        // Without studio info the whole studio section is hidden.
        if (info.studioInfo != null) {
            with(info.studioInfo) {
                ImageLoader.getInstance().loadImage(
                    studioImg,
                    binding.badgeView,
                    R.drawable.icon_default_avatar,
                    2131165703
                )
                binding.captionText.text = studioTitle
                binding.valueText.text = "话题" + subjectNum + "·粉丝" + CommonUtils.formatTenThousand(fansNum)
                // A studioRole of 1 hides the follow button; otherwise its label and selected
                // state mirror isFans, and a tap passes this same studio object on, so
                // toggleFollow updates it in place.
                if (studioRole != 1) {
                    binding.nameText.text = if (isFans) "已关注" else "关注"
                    binding.nameText.isSelected = isFans
                    binding.nameText.setOnClickListener { view ->
                        onFollowClick(this, view)
                    }
                } else binding.nameText.visibility = View.GONE
                // A null or empty intro hides the label.
                if (studioIntro.isNullOrEmpty()) binding.labelText.visibility =
                    View.GONE
                else binding.labelText.text = studioIntro
            }
        } else binding.layoutTwo.visibility = View.GONE

        binding.imageView.setOnClickListener { view ->
            onCloseClick(view)
        }
        // The scroll view gets a fixed height and layoutOne gets the same minimum height, so the
        // sheet keeps one size whatever the content.
        binding.scrollView.layoutParams.height = limitHeight
        binding.layoutOne.minimumHeight = limitHeight
    }

    companion object {
        const val ARG_KEY_TYPE = "arg_key_type"
        const val ARG_KEY_MASTER_ID = "arg_key_masterId"

        /**
         * Puts the values into the arguments Bundle under the keys that onCreate reads, so they
         * are restored when the framework re-creates the fragment.
         */
        fun newInstance(type: Int, masterId: Long): MasterDetailFragment {
            val fragment = MasterDetailFragment()
            val args = Bundle()
            args.putInt(ARG_KEY_TYPE, type)
            args.putLong(ARG_KEY_MASTER_ID, masterId)
            fragment.arguments = args
            return fragment
        }
    }
}
