/*
 * Reports one failed or successful authentication step to EventTracker, reading resources from
 * DSApplication.appContext instead of a caller's context.
 */
package app.constants2

import analytics.EventTracker
import android.content.Context
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import java.util.HashMap

object AuthFailReporter {

    /**
     * Step numbers 1 to 7 for the type argument; reportAuthFailure sends the value as given and
     * does not check that it is one of these.
     */
    const val FAIL_TYPE_1 = 1
    const val FAIL_TYPE_2 = 2
    const val FAIL_TYPE_3 = 3
    const val FAIL_TYPE_4 = 4
    const val FAIL_TYPE_5 = 5
    const val FAIL_TYPE_6 = 6
    const val FAIL_TYPE_7 = 7

    @JvmStatic
    fun reportAuthFailure(type: Int, failReanson: String, success: Boolean) {
        val context: Context = DSApplication.appContext
        val data: MutableMap<String, Any> = HashMap()
        // Source module and service expand are fixed at 1 for every report.
        data[context.resources.getString(R.string.param_source_module)] = 1
        data[context.resources.getString(R.string.param_service_expand)] = 1
        data[context.resources.getString(R.string.param_apply_step)] = type
        data[context.resources.getString(R.string.param_failure_cause)] = failReanson
        data[context.resources.getString(R.string.param_is_success)] = success
        EventTracker.sendConvertedEvent(context.resources.getString(R.string.event_id_user_information), data)
    }
}
