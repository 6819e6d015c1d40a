/*
 * Hosts the live-session whiteboard in a fragment. newFragment stores the session data and an
 * optional courseware file in the arguments. onViewCreated reads them back, builds a
 * LivingWhiteboard over the bound view and wires the left and right images to the previous and
 * next page. If courseware was passed in, it is shared at once through shareCourseware, which
 * shows a progress dialog until the whiteboard reports success or failure. Those reports switch to
 * the UI thread and pass success on to the host when it implements IWhitebroadCallback.
 */
package cn.org.dalrifen.solterex.agora.living

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.org.dalrifen.solterex.R
import app.databinding.WhiteboardBinding2
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import cn.org.dalrifen.solterex.network.body.AgoraFileData
import cn.org.dalrifen.solterex.view.BaseFragment

import org.jetbrains.anko.runOnUiThread

class WhitebroadFragment : BaseFragment(), ILivingPresent.IWhiteboradView {

    companion object {

        // 需要接收的数据
        private const val agoraLiveDataKey = "agoraLiveData"
        private const val courseDataKey = "courseData"

        /**
         * Course data is optional; when it is null its key is left out, so onViewCreated finds
         * nothing to share.
         */
        fun newFragment(data: AgoraLiveSysData, courseData: AgoraFileData?): WhitebroadFragment {
            return WhitebroadFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(agoraLiveDataKey, data)
                    courseData?.let {
                        putParcelable(courseDataKey, it)
                    }
                }
            }
        }

    }

    /**
     * Non-null only from onCreateView until onDestroyView; requireBinding throws outside that
     * span.
     */
    private var binding: WhiteboardBinding2? = null
    private val requireBinding
        get() = binding!!

    private var whiteboard: ILivingPresent.IWhiteboard? = null
    private var callback: IWhitebroadCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host activity implements the interface; otherwise share success is not
        // passed on.
        if (context is IWhitebroadCallback) callback = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WhiteboardBinding2.inflate(inflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is cleared first, while the whiteboard view it drives still exists.
        whiteboard?.clear()
        requireBinding.whiteboard.run {
            removeAllViews()
            destroy()
        }
        // Dropping the binding keeps the destroyed view hierarchy from being held.
        binding = null
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without session data there is no room to join, so the screen is closed and the return
        // skips the rest of setup.
        val data: AgoraLiveSysData = arguments?.getParcelable(agoraLiveDataKey) ?: run {
            showToast(R.string.lack_of_necessary_parameters)
            activity?.finish()
            return
        }

        // The uuid and room token are asserted non-null, so a missing one throws here.
        whiteboard = LivingWhiteboard(
            this, requireBinding.whiteboard,
            data.netlessUuid!!, data.netlessRoomToken!!
        )

        requireBinding.leftImage.setOnClickListener {
            whiteboard?.prePage()
        }

        requireBinding.rightImage.setOnClickListener {
            whiteboard?.nextPage()
        }

        arguments?.getParcelable<AgoraFileData>(courseDataKey)?.let {
            shareCourseware(it)
        }
    }

    /**
     * An empty scene list is handled as a failure, which closes any dialog and shows the fail
     * toast; if the whiteboard is null, nothing is shown and nothing is sent.
     */
    override fun shareCourseware(data: AgoraFileData) {
        val netlessScenes = data.netlessScenes
        if (netlessScenes.isNullOrEmpty()) {
            showToast(R.string.lack_of_necessary_parameters)
            onShareFileFail()
            return
        }
        whiteboard?.let {
            showProgressDlg()
            it.showPPT(netlessScenes)
        }
    }

    override fun onShowRoomHintWhenUnconnected() {
        // These reports may arrive off the main thread; a null context means the fragment is
        // detached, and the message is dropped.
        context?.runOnUiThread {
            this@WhitebroadFragment.showToast(R.string.connecting)
        }
    }

    override fun onShareFileSuccess() {
        context?.runOnUiThread {
            this@WhitebroadFragment.closeProgressDlg()
            callback?.shareFileSuccess()
        }
    }

    override fun onShareFileFail() {
        context?.runOnUiThread {
            this@WhitebroadFragment.closeProgressDlg()
            this@WhitebroadFragment.showToast(R.string.share_courseware_fail)
        }
    }
}
