/*
 * Shows one participant's video tile in a live session. A host that implements AgoraFragmentHost
 * receives the tile's container and attaches the video renderer. This fragment toggles the name
 * label and the muted-audio and camera-off icons, and places the label depending on whether video
 * is on. Arguments packed by newFragment are read back in onViewCreated, which fixes the big or
 * small mode before the first setAgoraData call. Every view update is skipped while the binding is
 * null, so data can be stored before the view exists and is applied once it is created.
 */
package cn.org.dalrifen.solterex.agora.living

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.AgoraFragmentLivingVideoBinding
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.BaseFragment

class AgoraFragment : BaseFragment(), IAgoraFragmentFun {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window,
     * which is why each updater returns early on null.
     */
    private var binding: AgoraFragmentLivingVideoBinding? = null

    /**
     * Set only when the attaching context implements AgoraFragmentHost; without it setVideo
     * attaches no renderer.
     */
    private var host: AgoraFragmentHost? = null

    /**
     * 是否是大窗口，默认false
     */
    private var bigVideo = false

    companion object {
        private const val KEY_AGORA_DATA = "agoraData"
        private const val KEY_IS_BIG_VIDEO = "isBigVideo"

        fun newFragment(data: AgoraLivingMember, isBigVideo: Boolean): AgoraFragment {
            return AgoraFragment().apply {
                arguments = Bundle().apply {
                    // Arguments survive fragment recreation and are read back in onViewCreated.
                    putParcelable(KEY_AGORA_DATA, data)
                    putBoolean(KEY_IS_BIG_VIDEO, isBigVideo)
                }
            }
        }
    }

    override fun getAgoraData(): AgoraLivingMember? {
        return agoraMember
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AgoraFragmentHost) {
            host = context
        }
    }

    override fun setAgoraData(agoraLivingMember: AgoraLivingMember?) {
        agoraMember = agoraLivingMember
        setVideo()
        // A positive screen-share id turns the tile into a plain screen view: the name and status
        // icons are hidden and the container is forced visible whatever the video flag says.
        if ((agoraLivingMember?.shareScreenAgoraId ?: 0) > 0) {
            binding ?: return
            getBinding().run {
                tvAuthor.visibility = View.GONE
                ivAudio.visibility = View.GONE
                ivVideo.visibility = View.GONE
                flVideo.visibility = View.VISIBLE
            }
        } else {
            binding ?: return
            getBinding().run {
                tvAuthor.visibility = View.VISIBLE
                onChangeName(agoraLivingMember?.nickName)
                onVideoEnable(agoraLivingMember?.video ?: false)
                onAudioEnable(agoraLivingMember?.audio ?: false)
            }
        }
    }

    override fun setVideo() {
        binding ?: return
        val member = getAgoraData() ?: return
        // Screen share takes precedence: a positive shareScreenAgoraId is rendered instead of the
        // member's own agoraUid.
        val uid = if ((member.shareScreenAgoraId) > 0) member.shareScreenAgoraId else member.agoraUid
        host?.setVideo(uid, getBinding().flVideo, bigVideo)
    }

    override fun onAudioEnable(isEnable: Boolean) {
        binding ?: return
        // The audio icon marks a muted member, so it shows only while audio is disabled.
        getBinding().ivAudio.visibility = if (isEnable) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onVideoEnable(isEnable: Boolean) {
        binding ?: return
        getBinding().run {
            flVideo.visibility = if (isEnable) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivVideo.visibility = if (isEnable) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        updateAuthorLayout(isEnable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AgoraFragmentLivingVideoBinding.inflate(inflater)

        return getBinding().root
    }

    override fun onDestroyView() {
        // Renderer views are detached while the binding still exists, since it is cleared right
        // after.
        getBinding().flVideo.removeAllViews()
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    /**
     * Current member; it may be set before the view exists and is what getAgoraData returns.
     */
    private var agoraMember: AgoraLivingMember? = null

    /**
     * 更新作者布局，无视频时居中，有视频时位于左上角
     */
    private fun updateAuthorLayout(isEnable: Boolean) {
        if (binding == null) {
            return
        }
        val layoutParams = getBinding().tvAuthor.layoutParams
        if (layoutParams !is ConstraintLayout.LayoutParams) {
            return
        }
        if (isEnable) {
            layoutParams.run {
                topMargin = UIUtil.dip2px(10)
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET

                // Big tiles offset the label to the left edge of a 16:9 video box: a 2400x1080
                // root gives 21600 > 17280, so videoWidth = 1920 and the margin is 240 + 10dp; a
                // 1920x1080 root gives a margin of 10dp.
                marginStart = if (bigVideo) {
                    val parentWidth = getBinding().clRoot.width
                    val parentHeight = getBinding().clRoot.height
                    val videoWidth = if (parentWidth * 9 > (parentHeight * 16)) {
                        (parentHeight * 16) / 9
                    } else {
                        parentWidth
                    }
                    val start = (parentWidth - videoWidth) / 2 + UIUtil.dip2px(10)
                    start
                } else {
                    UIUtil.dip2px(10)
                }
            }
        } else {
            // Anchoring all four sides to the parent centres the label over the tile.
            layoutParams.run {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        // Reassigning the params makes the label lay out again with the new constraints.
        getBinding().tvAuthor.layoutParams = layoutParams
    }

    fun onChangeName(authorName: String?) {
        binding ?: return
        getBinding().run {
            val author = authorName ?: ""
            // Small tiles cut names longer than five characters to four plus an ellipsis, so
            // "abcdefg" shows "abcd…"; a null name shows empty.
            tvAuthor.text = if (bigVideo || author.length <= 5) {
                author
            } else {
                "${author.substring(0, 4)}…"
            }
        }
    }

    private fun getBinding(): AgoraFragmentLivingVideoBinding {
        return binding!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before setAgoraData because setVideo and onChangeName both depend on the mode.
        bigVideo = arguments?.getBoolean(KEY_IS_BIG_VIDEO) ?: false
        setAgoraData(arguments?.getParcelable(KEY_AGORA_DATA))
        // Missing member data ends the hosting activity instead of showing an empty tile.
        if (getAgoraData() == null) {
            showToast(R.string.lack_of_necessary_parameters)
            activity?.finish()
        } else {

            getBinding().tvAuthor.run {
                textSize = if (bigVideo) {
                    12f
                } else {
                    10f
                }
            }
        }
    }
}
