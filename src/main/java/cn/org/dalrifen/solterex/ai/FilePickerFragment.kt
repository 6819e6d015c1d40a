/*
 * A Flutter-hosting fragment that answers one method-channel call by opening a system file picker
 * through FilePickerHandler. The activity result is passed back to the same handler. The handler
 * exists only after onAttach, so calls made before then are refused.
 */
package cn.org.dalrifen.solterex.ai

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.flutter.BaseFlutterFragment
import app.flutter.EventNames
import io.flutter.plugin.common.MethodChannel

class FilePickerFragment : BaseFlutterFragment() {
    var filePickerHandler: FilePickerHandler? = null
        private set
    /**
     * The launcher is registered as a property initializer because AndroidX requires
     * registerForActivityResult before the fragment is created.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(result)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        filePickerHandler = FilePickerHandler(context, launcher)
    }

    /** The AI page's android.aiSelectFile opens the system file picker through the handler. */
    override fun handleFlutterMethod(method: String, args: Map<String, Any?>?, result: MethodChannel.Result): Boolean {
        val handler = filePickerHandler
        // Returning false leaves other methods, or calls made before attach, to other handlers.
        if (method != EventNames.ANDROID_AI_SELECT_FILE || handler == null) return false
        // Multiple selection is allowed only for a Boolean true. Each type is turned into text
        // with toString, and a missing or non-list types value becomes an empty list.
        handler.pickFiles(args?.get("allowMultiple") == true, (args?.get("types") as? List<*>)?.map { it.toString() } ?: emptyList(), result)
        return true
    }

    private fun handleResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancel, reports null to the caller.
        if (result.resultCode == Activity.RESULT_OK) {
            filePickerHandler?.processFiles(result.data)
        } else {
            filePickerHandler?.sendResult(null)
        }
    }
}
