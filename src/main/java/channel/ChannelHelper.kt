/*
 * Looks up the build channel in the manifest meta-data, trying the keys in order.
 */
package channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the distribution channel the app was built for from the manifest's application
 * meta-data ("CHANNEL", else "UMENG_CHANNEL"); null when none is declared.
 */
object ChannelHelper {
    /**
     * CHANNEL wins over UMENG_CHANNEL when both are present and non-empty.
     */
    private val KEYS = arrayOf("CHANNEL", "UMENG_CHANNEL")

    @JvmStatic
    fun getChannel(context: Context): String? {
        val metaData = try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package and an absent meta-data bundle both give null.
            null
        } ?: return null
        for (key in KEYS) {
            // Non-string values such as numbers are turned into text; an empty value falls through
            // to the next key.
            metaData.get(key)?.toString()?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        return null
    }
}
