/*
 * Wraps each BaseH5Fragment action that needs runtime permissions in a WithPermissionCheck
 * extension. The action runs at once when every listed permission is already held; otherwise the
 * system is asked for them under a fixed request code. Actions that take arguments first park a
 * GrantableRequest holding those arguments in a file-level slot. onRequestPermissionsResult later
 * matches the code and, if every result is granted, grants the parked request or calls the
 * argument-free action again; otherwise it picks a never-ask or a denied callback. The slots are
 * top-level variables, so all fragment instances share them and each code holds one parked
 * request.
 */
@file:JvmName("BaseH5FragmentPermissionsDispatcher")

package cn.org.dalrifen.solterex.view.fragment

import androidx.fragment.app.FragmentActivity
import cn.org.dalrifen.solterex.utils.ISavePdfResult
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Each request code links a request to its branch in onRequestPermissionsResult, so codes must
 * stay distinct. The request classes hard-code 1 and 10, so changing downloadFileRequestCode or
 * savePoster2SDCardRequestCode means changing those literals too.
 */
private const val takePhotoRequestCode = 12

private const val downloadFileRequestCode = 1

/**
 * Holds the arguments of the last download waiting for permission. A second call before the result
 * arrives replaces it, and the result handler resets it to null whatever the outcome.
 */
private var pendingDownloadFileRequest: GrantableRequest? = null

private const val chooseImageRequestCode = 2

private var pendingChooseImageRequest: GrantableRequest? = null

private const val downloadImageByUrlRequestCode = 3

private var pendingDownloadImageByUrlRequest: GrantableRequest? = null

private const val fileChooserRequestCode = 4

private const val fileChooserLowRequestCode = 5

private const val locationRequestCode = 6

private var pendingLocationRequest: GrantableRequest? = null

private const val audioRequestCode = 7

private const val videoRequestCode = 8

private const val videoAudioRequestCode = 9

private const val savePoster2SDCardRequestCode = 10

private var pendingSavePoster2SDCardRequest: GrantableRequest? = null

private const val selectImgRequestCode = 11

/**
 * The internal arrays can be read by the request classes in this module, which ask for the same
 * set again in proceed; the private arrays are used only in this file.
 */
internal val downloadFilePermissions: kotlin.Array<String> = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

internal val chooseImagePermissions: kotlin.Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

internal val downloadImageByUrlPermissions: kotlin.Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

private val fileChooserPermissions: kotlin.Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

private val fileChooserLowPermissions: kotlin.Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

internal val locationPermissions: kotlin.Array<String> = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

private val audioPermissions: kotlin.Array<String> = arrayOf("android.permission.RECORD_AUDIO")

/**
 * Only the video request uses this array; the video-with-audio request asks for camera and
 * microphone together through videoAudioPermissions.
 */
private val cameraPermissions: kotlin.Array<String> = arrayOf("android.permission.CAMERA")

private val videoAudioPermissions: kotlin.Array<String> = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")

internal val savePoster2SDCardPermissions: kotlin.Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

private val selectImgPermissions: kotlin.Array<String> = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

private val takePhotoPermissions: kotlin.Array<String> = arrayOf("android.permission.CAMERA")

fun BaseH5Fragment._downloadFileWithPermissionCheck(
  url: String,
  path: String?,
  callback: ISavePdfResult?
) {
  // requireActivity throws when the fragment has no activity, so these checks must be called while
  // the fragment is attached.
  val activity: FragmentActivity = requireActivity()
  val permissions = downloadFilePermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> _downloadFile(url, path, callback)
    else -> {
      // The request object keeps url, path and callback so the download can run later with the
      // same values. It is stored before requestPermissions so the result handler can find it.
      pendingDownloadFileRequest = BaseH5Fragment_downloadFilePermissionRequest(this, url, path, callback)
      // The answer is handled only once this code and the grant results reach
      // onRequestPermissionsResult below.
      requestPermissions(permissions, downloadFileRequestCode)
    }
  }
}

/**
 * hasSelfPermissions is true only when every permission in the array is held. For example, with
 * READ granted but WRITE not, type is parked and both are requested under code 2; on full grant,
 * chooseImage(type) runs.
 */
fun BaseH5Fragment.chooseImageWithPermissionCheck(type: Int) {
  val activity: FragmentActivity = requireActivity()
  val permissions = chooseImagePermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> chooseImage(type)
    else -> {
      pendingChooseImageRequest = BaseH5FragmentChooseImagePermissionRequest(this, type)
      requestPermissions(permissions, chooseImageRequestCode)
    }
  }
}

fun BaseH5Fragment.downloadImageByUrlWithPermissionCheck(url: String) {
  val activity: FragmentActivity = requireActivity()
  val permissions = downloadImageByUrlPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> downloadImageByUrl(url)
    else -> {
      pendingDownloadImageByUrlRequest = BaseH5FragmentDownloadImageByUrlPermissionRequest(this, url)
      requestPermissions(permissions, downloadImageByUrlRequestCode)
    }
  }
}

/**
 * Argument-free actions like this one park no request; when permission is granted, the result
 * handler simply calls fileChooserLow again.
 */
fun BaseH5Fragment.fileChooserLowWithPermissionCheck() {
  val activity: FragmentActivity = requireActivity()
  val permissions = fileChooserLowPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> fileChooserLow()
    else -> requestPermissions(permissions, fileChooserLowRequestCode)
  }
}

fun BaseH5Fragment.fileChooserWithPermissionCheck() {
  val activity: FragmentActivity = requireActivity()
  val permissions = fileChooserPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> fileChooser()
    else -> requestPermissions(permissions, fileChooserRequestCode)
  }
}

/**
 * Coarse and fine location are requested together, and needsLocation travels inside the parked
 * request to getLocationPremission.
 */
fun BaseH5Fragment.getLocationPremissionWithPermissionCheck(needsLocation: Boolean) {
  val activity: FragmentActivity = requireActivity()
  val permissions = locationPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> getLocationPremission(needsLocation)
    else -> {
      pendingLocationRequest = BaseH5FragmentGetLocationPremissionPermissionRequest(this, needsLocation)
      requestPermissions(permissions, locationRequestCode)
    }
  }
}

fun BaseH5Fragment.h5RequestAudioWithPermissionCheck() {
  val activity: FragmentActivity = requireActivity()
  val permissions = audioPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> h5RequestAudio()
    else -> requestPermissions(permissions, audioRequestCode)
  }
}

/**
 * Camera and microphone are checked and requested as one set, so a single missing permission sends
 * both to the system dialog.
 */
fun BaseH5Fragment.h5RequestVideoAudioWithPermissionCheck() {
  val activity: FragmentActivity = requireActivity()
  val permissions = videoAudioPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> h5RequestVideoAudio()
    else -> requestPermissions(permissions, videoAudioRequestCode)
  }
}

fun BaseH5Fragment.h5RequestVideoWithPermissionCheck() {
  val activity: FragmentActivity = requireActivity()
  val permissions = cameraPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> h5RequestVideo()
    else -> requestPermissions(permissions, videoRequestCode)
  }
}

/**
 * Dispatches a permission result by request code. Codes not listed here fall into the empty else
 * branch and are ignored.
 */
fun BaseH5Fragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    downloadFileRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        // If the slot is null, grant is not called and nothing runs.
        pendingDownloadFileRequest?.grant()
      } else {
        // After a refusal, a false rationale answer is treated as never ask again and goes to
        // downloadFilePermissionNeverAsk; a true answer is treated as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *downloadFilePermissions)) {
          downloadFilePermissionNeverAsk()
        } else {
          downloadFilePermissionDenied()
        }
      }
      // Cleared in every outcome so a later result with this code cannot start a stale download.
      pendingDownloadFileRequest = null
    }
    chooseImageRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingChooseImageRequest?.grant()
      } else {
        // Choose image, download by URL, save poster and select image all share the
        // external-storage callbacks, so those callbacks cannot tell which action was refused.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *chooseImagePermissions)) {
          onPermissionNeverAskExternal()
        } else {
          onPermissionDeniedExternal()
        }
      }
      pendingChooseImageRequest = null
    }
    downloadImageByUrlRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingDownloadImageByUrlRequest?.grant()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *downloadImageByUrlPermissions)) {
          onPermissionNeverAskExternal()
        } else {
          onPermissionDeniedExternal()
        }
      }
      pendingDownloadImageByUrlRequest = null
    }
    // File chooser results carry no stored arguments; on grant the chooser is opened again, and
    // there is no slot to clear.
    fileChooserRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        fileChooser()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *fileChooserPermissions)) {
          onPermissionNeverAskReadExternal()
        } else {
          onPermissionDeniedReadExternal()
        }
      }
    }
    fileChooserLowRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        fileChooserLow()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *fileChooserLowPermissions)) {
          onPermissionNeverAskReadExternal()
        } else {
          onPermissionDeniedReadExternal()
        }
      }
    }
    locationRequestCode -> {
      // verifyPermissions needs every entry granted, so granting coarse but refusing fine location
      // still takes the denial path.
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingLocationRequest?.grant()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *locationPermissions)) {
          onLocationNeverAskAgain()
        } else {
          onLocationDenied()
        }
      }
      pendingLocationRequest = null
    }
    audioRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        h5RequestAudio()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *audioPermissions)) {
          h5RequestAudioNeverAsk()
        } else {
          // On refusal with rationale still allowed, the audio denial goes to h5RequestAudioDined
          // rather than a shared callback.
          h5RequestAudioDined()
        }
      }
    }
    videoRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        h5RequestVideo()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
          onPermissionNeverAskCamera()
        } else {
          onPermissionDeniedCamera()
        }
      }
    }
    videoAudioRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        h5RequestVideoAudio()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *videoAudioPermissions)) {
          h5RequestVideoAudioNeverAsk()
        } else {
          h5RequestVideoAudioDine()
        }
      }
    }
    // On grant, the parked request saves the poster from the base64 string it stored.
    savePoster2SDCardRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingSavePoster2SDCardRequest?.grant()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *savePoster2SDCardPermissions)) {
          onPermissionNeverAskExternal()
        } else {
          onPermissionDeniedExternal()
        }
      }
      pendingSavePoster2SDCardRequest = null
    }
    selectImgRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        selectImg()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *selectImgPermissions)) {
          onPermissionNeverAskExternal()
        } else {
          onPermissionDeniedExternal()
        }
      }
    }
    // Take photo and video both request only the camera and share its never-ask and denied
    // callbacks; only their codes, 12 and 8, keep them apart.
    takePhotoRequestCode -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        takePhoto()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *takePhotoPermissions)) {
          onPermissionNeverAskCamera()
        } else {
          onPermissionDeniedCamera()
        }
      }
    }
    else -> {
    }
  }
}

/**
 * The base64 string stays in the parked request until the storage result returns, and is then
 * passed unchanged to savePoster2SDCard.
 */
fun BaseH5Fragment.savePoster2SDCardWithPermissionCheck(base64code: String) {
  val activity: FragmentActivity = requireActivity()
  val permissions = savePoster2SDCardPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> savePoster2SDCard(base64code)
    else -> {
      pendingSavePoster2SDCardRequest = BaseH5FragmentSavePoster2SDCardPermissionRequest(this, base64code)
      requestPermissions(permissions, savePoster2SDCardRequestCode)
    }
  }
}

/**
 * On grant, selectImg is called again with no stored state, since it takes no arguments.
 */
fun BaseH5Fragment.selectImgWithPermissionCheck() {
  val activity: FragmentActivity = requireActivity()
  val permissions = selectImgPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> selectImg()
    else -> requestPermissions(permissions, selectImgRequestCode)
  }
}

/**
 * No request is parked here; the camera result branch calls takePhoto directly once granted.
 */
fun BaseH5Fragment.takePhotoWithPermissionCheck() {
  val activity: FragmentActivity = requireActivity()
  val permissions = takePhotoPermissions
  when {
    PermissionUtils.hasSelfPermissions(activity, *permissions) -> takePhoto()
    else -> requestPermissions(permissions, takePhotoRequestCode)
  }
}
