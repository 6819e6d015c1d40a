/*
 * Bottom sheet that shows one image from the image_url argument and lets the user save it. Tapping
 * titleText shows a hint dialog, then runs the storage permission check from the dispatcher file.
 * When both permissions are held or granted, downloadImage closes the hint and starts
 * DownloadImageTask; each denial path also closes it. The host Activity must be a BaseActivity,
 * because downloadImage casts to one.
 */
package cn.org.dalrifen.solterex.view

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.R
import app.databinding.ImagePairDataBinding
import cn.org.dalrifen.solterex.engine.task.async.DownloadImageTask
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
@Suppress("SameParameterValue")
class CourseDetailMaterialDialog(val callback: (() -> Unit)? = null)
  : BaseBottomSheetDialogFragment<ImagePairDataBinding>() {

  companion object {
    /**
     * Argument key for the image URL; a missing key leaves imageUrl null, and that null is still
     * passed to the loader and the download task.
     */
    const val IMAGE_URL = "image_url"
  }

  private var imageUrl: String? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.run {
      imageUrl = getString(IMAGE_URL)
    }

    binding.run {
      ImageLoaderUtil.getInstance().loadImage(imageUrl, rightImage)
      leftImage.setOnClickListener {
        dismissAllowingStateLoss()
      }
      // The callback runs as soon as the permission check returns, before the user answers any
      // system prompt, so it fires on every tap whatever the outcome.
      titleText.setOnClickListener {

        PromptUtil.showPermissionHintDialog(requireActivity(), 1,
            arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE))

        downloadImageWithPermissionCheck()

      callback?.invoke()
      }

    }

  }

  override fun getLayoutId() = R.layout.dialog_course_detail_material

  @SuppressLint("NeedOnRequestPermissionsResult")
  @NeedsPermission(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
  fun downloadImage() {
    PromptUtil.closePermissionHintDialog()
    DownloadImageTask(requireActivity() as BaseActivity).execute(imageUrl)
  }

  @OnPermissionDenied(value = [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE])
  fun onPermissionDeniedExternal() {
    PromptUtil.closePermissionHintDialog()
  }

  @OnNeverAskAgain(value = [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE])
  fun onPermissionNeverAsk() {
    PromptUtil.closePermissionHintDialog()
    ToastHelper.show(requireContext(), R.string.read_sdcard_permmission_des);
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Without this forward, answers to the request made by the dispatcher would never reach
    // downloadImage or the denial handlers.
    onRequestPermissionsResult(requestCode, grantResults)
  }
}
