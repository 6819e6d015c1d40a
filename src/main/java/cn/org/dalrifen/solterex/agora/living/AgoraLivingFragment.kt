/*
 * Hosts a whiteboard view for a live session, built from the parcelable data in the fragment
 * arguments. onViewCreated creates a WhiteboardPresenter from the room uuid and token and wires
 * the two image buttons to show or hide its keyboard. If the arguments also hold course file data,
 * it goes through the same onFileUploaded path as an upload result. Upload callbacks post to the
 * UI thread to show toasts, hide loading or notify the host activity. The binding, and so `self`,
 * is usable only between onCreateView and onDestroyView, which clears the presenter before
 * destroying the whiteboard.
 */
package cn.org.dalrifen.solterex.agora.living

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import cn.org.dalrifen.solterex.network.body.AgoraFileData
import cn.org.dalrifen.solterex.view.StatefulFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.WhiteboardBinding2
import app.agora.permission.HostActivityCallback
import org.jetbrains.anko.runOnUiThread

class AgoraLivingFragment : StatefulFragment(), AgoraLivingCallbacks.LivingFileListener {

    /**
     * Non-null only from onCreateView until the end of onDestroyView.
     */
    private var binding: WhiteboardBinding2? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val self
        get() = binding!!

    private var presenter: AgoraLivingCallbacks.LivingInputListener? = null

    /**
     * Set only when the attaching context implements HostActivityCallback, and cleared again in
     * onDetach.
     */
    private var host: HostActivityCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostActivityCallback) {
            host = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WhiteboardBinding2.inflate(inflater)
        return self.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter was given this whiteboard in onViewCreated, so it is cleared while the
        // whiteboard still exists.
        presenter?.clear()
        self.whiteboard.apply {
            removeAllViews()
            destroy()
        }
        binding = null
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without live data the hosting activity is finished and no presenter is created.
        // netlessUuid and netlessRoomToken are forced non-null, so a null value throws here.
        val liveData = arguments?.getParcelable<AgoraLiveSysData>(ARG_LIVE_DATA)
        if (liveData == null) {
            showToast(R.string.hint_data_error)
            activity?.finish()
        } else {
            presenter = WhiteboardPresenter(
                this,
                self.whiteboard,
                liveData.netlessUuid!!,
                liveData.netlessRoomToken!!
            )

            self.rightImage.setOnClickListener { this.onStartClick(it) }
            self.leftImage.setOnClickListener { this.onStopClick(it) }

            // The course file is optional; newInstance leaves the key out when none is given, and
            // then this yields null and nothing runs.
            arguments?.getParcelable<AgoraFileData>(ARG_COURSE_DATA)
                ?.also(this::onFileUploaded)

        }
    }

    override fun onUploadStart() {
        // The upload callbacks may arrive off the main thread, so toast and loading work is posted
        // to the UI thread.
        context?.runOnUiThread { showErrorToast(this) }
    }

    override fun onUploadCancelled() {
        context?.runOnUiThread { showErrorAndExit(this) }
    }

    override fun onFileUploaded(data: AgoraFileData) {
        val netlessScenes = data.netlessScenes
        // Null or empty scenes show a data-error toast and then follow the cancelled path.
        if (netlessScenes.isNullOrEmpty()) {
            showToast(R.string.hint_data_error)
            onUploadCancelled()
        } else {
            // presenter is null when onViewCreated took the missing-data branch, and then nothing
            // is sent.
            presenter?.apply {
                showLoading()
                sendText(netlessScenes)
            }
        }
    }

    override fun onUploadFailed() {
        context?.runOnUiThread { dismissAndFinish(this) }
    }

    private fun showErrorAndExit(context: Context) {
        hideLoading()
        showToast(R.string.hint_file_upload)
    }

    private fun dismissAndFinish(context: Context) {
        hideLoading()
        // Does nothing when the attached context did not implement HostActivityCallback.
        host?.onStreamStarted()
    }

    private fun showErrorToast(context: Context) {
        showToast(R.string.hint_file_change)
    }

    @SensorsDataInstrumented
    private fun onStartClick(view: View) {
        presenter?.showKeyboard()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onStopClick(view: View) {
        presenter?.hideKeyboard()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {

        const val ARG_LIVE_DATA = "agoraLiveData"
        const val ARG_COURSE_DATA = "courseData"

        /**
         * The file argument is stored only when non-null.
         */
        fun newInstance(data: AgoraLiveSysData, file: AgoraFileData?) =
            AgoraLivingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_LIVE_DATA, data)
                    if (file != null) putParcelable(ARG_COURSE_DATA, file)
                }
            }

    }

}
