/*
 * Resolves string resources through the application context held by DSApplication, which must be
 * set before the first call.
 */
package res

import androidx.annotation.StringRes
import cn.org.dalrifen.solterex.DSApplication

/** Reads app resources outside a Context. */
object ResUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = DSApplication.appContext.getString(id)
}
