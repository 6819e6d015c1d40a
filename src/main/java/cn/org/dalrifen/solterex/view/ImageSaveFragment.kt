/*
 * Bottom sheet that shows the image at the URL passed under ARG_IMAGE_URL and saves it on confirm.
 * onViewCreated loads the image and wires the cancel and confirm views. onConfirmClick saves
 * directly on API 29 and above and otherwise goes through the requestStorageThen delegate, then
 * calls onSaveCallback.
 */
package cn.org.dalrifen.solterex.view

import android.os.Build
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import app.databinding.ImagePairDataBinding
import image.ImageLoader
import app.media.ImageSaveTask
import app.permission.requestStorageThen

class ImageSaveFragment : BaseBindingFragment2<ImagePairDataBinding> {
    private var imageUrl: String? = null

    val onSaveCallback: (() -> Unit)?

    private val requestSaveImage: () -> Unit by requestStorageThen { this.onSaveImageRequested() }

    constructor(onSaveCallback: (() -> Unit)? = null) {
        this.onSaveCallback = onSaveCallback
    }

    override fun getLayoutResId(): Int = R.layout.image_pair_data

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // imageUrl stays null when no arguments were set, and that null then goes to both the
        // loader and the save task.
        arguments?.let { imageUrl = it.getString(ARG_IMAGE_URL) }

        ImageLoader.getInstance().load(imageUrl, mBinding.rightImage)

        mBinding.leftImage.setOnClickListener { view -> onCancelClick(view) }
        mBinding.titleText.setOnClickListener { view -> onConfirmClick(view) }

    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // Example: on API 28 the save goes through requestSaveImage; on API 29 saveImage runs at
        // once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            saveImage()
        } else {
            requestSaveImage()
        }
        // Runs right after the save is started or requested, not when it finishes.
        onSaveCallback?.invoke()
    }

    private fun onSaveImageRequested() {
        saveImage()
    }

    private fun saveImage() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        val task = ImageSaveTask(requireActivity() as BaseActivity)
        task.execute(imageUrl)
    }

    companion object {
        const val ARG_IMAGE_URL = "image_url"
    }
}
