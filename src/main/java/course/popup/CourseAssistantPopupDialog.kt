/*
 * Shows a dialog that cannot be cancelled, with a QR code image and its description taken from
 * popupData, which the caller must set before the views are initialized. Tapping roundText closes
 * the dialog. Tapping the subtitle saves the image through ImageSaveTask and then closes; on
 * Android 9 and below it first goes through the storage permission request. All closing paths go
 * through dismissOnce, so onDismiss fires at most once.
 */
package course.popup

import android.os.Build
import android.os.Bundle
import android.view.View
import app.databinding.RoundTextBinding
import app.media.ImageSaveTask
import app.permission.requestStorageThen
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupData
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.BaseDialogFragment
import cn.org.dalrifen.solterex.view.activity.BaseActivity

class CourseAssistantPopupDialog : BaseDialogFragment() {

    var onDismiss: (() -> Unit)? = null
    var popupData: CourseAssistantPopupData? = null

    /**
     * Set by the first dismissOnce call; later calls return early, for example when a second tap
     * arrives before the dialog is gone.
     */
    private var handled = false
    /**
     * Used only on the Android 9-and-below path; the block saves the image and then closes through
     * the same once-only guard.
     */
    private val requestSaveImage by requestStorageThen {
        saveQrCode()
        dismissOnce()
    }

    private fun dismissOnce() {
        if (handled) {
            return
        }
        handled = true
        dismiss()
        onDismiss?.invoke()
    }

    override fun getLayoutRes() = R.layout.round_text

    /**
     * CORNER_RADIUS doubles as the horizontal margin in dp, so both are 32.
     */
    override fun getHorizontalMarginDp() = CORNER_RADIUS

    override fun getDimAmount() = 0.65f

    override fun getFragmentTag() = TAG

    override fun isCancelableOnTouchOutside() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This and isCancelableOnTouchOutside returning false mean back presses and outside taps
        // do not close the dialog; only the two click handlers do.
        isCancelable = false
    }

    override fun initViews(view: View) {
        val binding = RoundTextBinding.bind(view)
        // Without popup data (the dialog recreated after rotation or a process restore) there is
        // nothing to show and no way to close it, so it is dismissed.
        val popupData = popupData ?: return dismiss()

        binding.titleText.text = popupData.qrCodeDesc
        binding.image.loadImage(popupData.qrCodeUrl)

        binding.roundText.setOnClickListener {
            dismissOnce()
        }

        binding.subtitleText.setOnClickListener {
            // SDK_INT above P (API 28) means Android 10 or later, where this path saves directly
            // without the permission request.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                saveQrCode()
                dismissOnce()
            } else {
                requestSaveImage()
            }
        }
    }

    private fun saveQrCode() {
        // If the host is not a BaseActivity, nothing is saved, but the caller still dismisses the
        // dialog.
        val activity = requireActivity() as? BaseActivity ?: return
        ImageSaveTask(activity, true)
            .execute(popupData?.qrCodeUrl)
    }

    companion object {
        const val TAG = "CourseAssistantPopupDialog"
        const val CORNER_RADIUS = 32f
    }
}
