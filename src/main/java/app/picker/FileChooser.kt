/*
 * Converts the accept types of a web page's file input into MIME types and decides whether to
 * offer the camera. If the first image or wildcard type is found and some app handles an
 * image-capture intent, an ActionSheetDialog is shown and its choice goes to the callback along
 * with the types. Otherwise the callback gets code 3 at once.
 */
package app.picker

import android.content.Intent
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import androidx.fragment.app.FragmentManager
import cn.org.dalrifen.solterex.engine.AppEngine
import java.util.Locale

object FileChooser {

    fun showChooser(
        fragmentManager: FragmentManager,
        fileChooserParams: WebChromeClient.FileChooserParams,
        callback: (Int, Array<out String>) -> Unit
    ) {
        val acceptTypes: MutableList<String> = ArrayList()
        var type: String?
        for (fileType in fileChooserParams.acceptTypes!!) {
            type = toMimeType(fileType)
            if (type == null) {
                type = "*/*"
            }
            acceptTypes.add(type)
        }
        val mimeTypes = acceptTypes.toTypedArray<String>()
        // Only a single accepted type enables the sheet's camera entry. With two or more types,
        // that entry reports code 3 instead.
        val single = mimeTypes.size == 1

        for (mimeType in mimeTypes.toList()) {
            if (mimeType.contains("image") || mimeType.contains("*/*")) {
                val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
                if (captureIntent.resolveActivity(AppEngine.getInstance().application.packageManager) != null) {
                    ActionSheetDialog
                        .create(single) { invokeCallback(callback, mimeTypes, it) }
                        .show(fragmentManager, "chooseFile")
                    return
                }
                // Only the first matching type is checked. If no capture app resolves, the loop
                // stops and falls through to code 3.
                break
            }
        }
        callback.invoke(ActionSheetDialog.RESULT_QUATERNARY, mimeTypes)
    }


    private fun invokeCallback(
        callback: (Int, Array<out String>) -> Unit,
        mimeTypes: Array<String>,
        which: Int
    ) {
        callback.invoke(which, mimeTypes)
    }

    fun toMimeType(acceptType: String?): String? {
        var normalized = acceptType?.trim()?.lowercase(Locale.ROOT) ?: return null
        if (normalized.isEmpty() || "*" == normalized) return "*/*"
        // For example " .PNG " becomes "png" and is looked up by extension, while "image/png" is
        // returned unchanged.
        if (normalized.startsWith(".")) {
            normalized = normalized.substring(1)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(normalized)
        }
        return normalized
    }

}
