/*
 * Shows one live-room member: a name label, a mute icon, a no-video icon and a container into
 * which the host's AgoraFragmentHost.setVideo places the renderer. newInstance stores the member
 * and a big-video flag as arguments, and onViewCreated reads them back and passes the member to
 * setMember. setMember stores the member, asks the host to render, and then either shows the
 * screen-share layout or applies the member's name, video and audio flags. Because binding exists
 * only between onCreateView and onDestroyView, the setters return early while it is null.
 */
package cn.org.dalrifen.solterex.agora.living

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.org.dalrifen.solterex.databinding.AgoraFragmentLivingVideoBinding
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.StatefulFragment
import member.MemberView

/**
 * 直播成员视频控件
 */
class VideoMemberFragment : StatefulFragment(), MemberView {

    //region ~~Factory
    companion object Factory {

        /**
         * 获取实例
         *
         * @param data 正在直播的直播间成员
         * @param isBigVideo 是否要渲染成大视频(文字大些)
         * @return [VideoMemberFragment]
         */
        fun newInstance(data: AgoraLivingMember, isBigVideo: Boolean): VideoMemberFragment {
            // Both values travel in the arguments Bundle and are read back only in onViewCreated.
            return VideoMemberFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(ARG_AGORA_DATA, data)
                    putBoolean(ARG_IS_BIG_VIDEO, isBigVideo)
                }
            }
        }

        const val ARG_AGORA_DATA = "agoraData"

        const val ARG_IS_BIG_VIDEO = "isBigVideo"

    }
    //endregion ~~

    private var binding: AgoraFragmentLivingVideoBinding? = null

    /**
     * Set in onAttach when the context implements AgoraFragmentHost, and cleared in onDetach.
     */
    private var listener: AgoraFragmentHost? = null

    /**
     * Sets the label's text size and whether the name is truncated, shifts the label margin, and
     * is passed to setVideo to choose the render mode and stream.
     */
    private var bigVideo = false

    private var memberData: AgoraLivingMember? = null

    /**
     * Does nothing once the view is destroyed, because the name label and container belong to the
     * binding. When open, the label is pinned to the top start corner by margins; when closed, its
     * top, bottom, start and end constraints all go to the parent, which centres it.
     */
    private fun applyVideoLayout(isOpen: Boolean) {
        if (null == binding) return
        (getBinding().tvAuthor.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (isOpen) {
                topMargin = ViewUtil.dimenToPx(10)
                // Here 0 means the parent and -1 means unset in ConstraintLayout.LayoutParams.
                // Clearing end and bottom stops the label from being centred.
                topToTop = 0
                startToStart = 0
                endToEnd = -1
                bottomToBottom = -1
                marginStart = if (bigVideo) {
                    // 大视频按16:9计算画面实际宽度
                    val containerWidth = getBinding().clRoot.width
                    val scaledHeight = getBinding().clRoot.height * 16
                    // Width of a 16:9 frame fitted into the container. For a 1920x720 container,
                    // 17280 > 11520 gives a width of 1280 and an extra margin of (1920 - 1280) / 2
                    // = 320 px. For a 720x1280 container, 6480 < 20480 keeps the width at 720 and
                    // adds no extra margin.
                    val videoWidth = if (containerWidth * 9 > scaledHeight) scaledHeight / 9 else containerWidth
                    ViewUtil.dimenToPx(10) + (containerWidth - videoWidth) / 2
                } else {
                    ViewUtil.dimenToPx(10)
                }
            }else {
                topToTop = 0
                bottomToBottom = 0
                startToStart = 0
                endToEnd = 0
            }
            // Assigning the params back is what triggers a new layout with the changed
            // constraints.
            getBinding().tvAuthor.layoutParams = this
        }
    }

    private fun getBinding(): AgoraFragmentLivingVideoBinding {
        // Throws if binding is null, so callers check binding first.
        return binding!!
    }

    fun setDisplayName(displayName: String?) {
        if (null == binding) return
        val origin = displayName ?: ""
        // Null becomes empty. For small views, names longer than 5 characters keep 4 plus an
        // ellipsis, so "abcdefg" becomes "abcd…" and a 5-character name is kept whole. Big views
        // never truncate.
        getBinding().tvAuthor.text = if (bigVideo || origin.length <= 5) origin else "${origin.substring(0, 4)}…"
    }

    /**
     * 设置视频成员的麦克风状态
     * <p>
     * @param enabled true : 隐藏静音图标 false : 显示静音图标
     */
    override fun setAudioEnabled(enabled: Boolean) {
        if (null == binding) return
        getBinding().ivAudio.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    //region ~~生命周期
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is only set when the host activity implements AgoraFragmentHost; if it
        // does not, refreshRenderer renders nothing.
        if (context is AgoraFragmentHost) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AgoraFragmentLivingVideoBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Detaches the renderer view before binding is dropped.
        getBinding().flVideo.removeAllViews()
        super.onDestroyView()
        // Cleared after super, so later setter calls return early instead of failing in
        // getBinding.
        binding = null
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bigVideo = arguments?.getBoolean(ARG_IS_BIG_VIDEO) ?: false
        // The binding exists at this point, so refreshRenderer inside setMember can attach the
        // renderer straight away.
        setMember(arguments?.getParcelable(ARG_AGORA_DATA))
        if (null == getMember()) {
            // A missing member finishes the whole host activity, not just this fragment.
            showToast(R.string.basic_has_no_data)
            activity?.finish()
            return
        }
        getBinding().tvAuthor.textSize = if (bigVideo) 12f else 10f
    }
    //endregion ~~

    //region ~~MemberView
    override fun refreshRenderer() {
        if (null == binding) return
        val cMember = getMember() ?: return
        val shareScreenId = cMember.shareScreenAgoraId

        // A positive screen-share id is rendered in place of the member's own uid. For example,
        // shareScreenAgoraId 0 renders agoraUid.
        listener?.setVideo(
            if (shareScreenId > 0) shareScreenId else cMember.agoraUid,
            getBinding().flVideo,
            bigVideo
        )
    }

    override fun getMember(): AgoraLivingMember? = memberData

    override fun setMember(v: AgoraLivingMember?) {
        this.memberData = v
        refreshRenderer()
        // Screen sharing hides the label and both icons and shows the container, whatever the
        // member's video and audio flags are.
        if ((v?.shareScreenAgoraId ?: 0) > 0) {
            // Each branch checks the binding before calling getBinding().
            if (null == binding) return
            getBinding().tvAuthor.visibility = View.GONE
            getBinding().ivAudio.visibility = View.GONE
            getBinding().ivVideo.visibility = View.GONE
            getBinding().flVideo.visibility = View.VISIBLE
        }else {
            if (null == binding) return
            getBinding().tvAuthor.visibility = View.VISIBLE
            setDisplayName(v?.nickName)
            // Null flags count as false, so the no-video and mute icons are shown.
            setVideoEnabled(v?.video ?: false)
            setAudioEnabled(v?.audio ?: false)
        }
    }

    override fun setVideoEnabled(enabled: Boolean) {
        if (null == binding) return
        // The container and the no-video icon are always shown one at a time, and applyVideoLayout
        // then moves the label to match.
        getBinding().flVideo.visibility = if (enabled) View.VISIBLE else View.GONE
        getBinding().ivVideo.visibility = if (enabled) View.GONE else View.VISIBLE
        applyVideoLayout(enabled)
    }
    //endregion ~~

}
