package app.picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ThreeTextBinding2
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionSheetDialog : BaseBottomSheetFragment() {

    companion object {
        /**
         * Codes sent to callback: 0 cancel, 1 camera, 2 album, 3 camera option while camera is
         * disabled.
         */
        const val RESULT_PRIMARY = 0
        const val RESULT_SECONDARY = 1
        const val RESULT_TERTIARY = 2
        const val RESULT_QUATERNARY = 3

        fun create(cameraEnabled: Boolean, callback: (Int) -> Unit): ActionSheetDialog {
            return ActionSheetDialog().apply {
                this.callback = callback
                this.cameraEnabled = cameraEnabled
            }
        }
    }

    /**
     * Kept only in memory. It is set through create and is not stored in the fragment arguments,
     * so a sheet remade by the system has none and closes at once.
     */
    var callback: ((result: Int) -> Unit)? = null
    var cameraEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable, so the sheet closes only through one of its buttons and always reports a
        // result first; only a sheet remade by the system (the screen was recreated) closes at once,
        // as its callback and the request it answered went with the old screen.
        isCancelable = false
        if (callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val createdDialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isHideable = false  // 禁止通过滑动隐藏
        }
        return createdDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ThreeTextBinding2.inflate(inflater, container, false).also { binding ->
            binding.thirdText.setOnClickListener { onCancelClick(it) }
            binding.secondText.setOnClickListener { onAlbumClick(it) }
            // The same button shows a capture label or a disabled-camera label, depending on
            // cameraEnabled.
            binding.firstText.text =
                getString(if (cameraEnabled) R.string.image_select_capture else R.string.image_select_camera_dis)
            binding.firstText.setOnClickListener { onCameraClick(it) }
        }.root
    }

    private fun onCancelClick(view: View) {
        dispatchResult(RESULT_PRIMARY)
    }

    private fun onAlbumClick(view: View) {
        dispatchResult(RESULT_TERTIARY)
    }

    private fun onCameraClick(view: View) {
        dispatchResult(if (cameraEnabled) RESULT_SECONDARY else RESULT_QUATERNARY)
    }

    private fun dispatchResult(result: Int) {
        // The callback runs before dismiss, while the fragment is still attached.
        callback?.invoke(result)
        dismiss()
    }

}
