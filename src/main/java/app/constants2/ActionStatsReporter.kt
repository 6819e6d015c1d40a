/*
 * Sends one analytics event whose properties map a resource-named code key and type key to the
 * caller's values. It uses the Application fetched from AppEngine when the object is first
 * initialized.
 */
package app.constants2

import analytics.EventTracker
import android.app.Application
import android.content.Context
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import java.util.HashMap

object ActionStatsReporter {

    val application: Application?

    init {
        // Runs once, on first access to the object, so reportActionType always reads the
        // application the engine held at that moment.
        application = AppEngine.getInstance().application
    }

    const val CODE_C = 4

    const val CODE_B = 2

    const val CODE_D = 5
    const val CODE_E = 6
    @JvmStatic
    fun reportActionType(code: Int, type: String) {
        val properties = HashMap<String, Any>()
        properties[application!!.resources.getString(R.string.ENTRY_CODE)] = code
        properties[application.resources.getString(R.string.TYPE)] = type
        EventTracker.sendConvertedEvent(
            application.resources.getString(R.string.ENTRY_CODE_ACTION),
            properties
        )
    }

}
