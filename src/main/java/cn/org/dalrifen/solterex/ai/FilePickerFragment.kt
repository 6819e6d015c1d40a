package cn.org.dalrifen.solterex.ai

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.flutter.BaseFlutterFragment

/**
 * Keeps a FilePickerHandler for the attached context and passes the picker's result back to it.
 */
class FilePickerFragment : BaseFlutterFragment() {
    var filePickerHandler: FilePickerHandler? = null
        private set
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(result)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handler is rebuilt on every attach, so it always holds the current context.
        filePickerHandler = FilePickerHandler(context, launcher)
    }

    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            filePickerHandler?.processFiles(result.data)
        } else {
            filePickerHandler?.sendResult(null)
        }
    }
}
