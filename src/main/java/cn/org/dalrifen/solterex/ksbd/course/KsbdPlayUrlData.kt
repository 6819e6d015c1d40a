/*
 * Play URL response holding a list of file URLs and a token.
 */
package cn.org.dalrifen.solterex.ksbd.course

import androidx.annotation.Keep

@Keep
class KsbdPlayUrlData {
    var fileUrls: List<KsbdUrlData>? = null
    var token: String? = null

    /**
     * Returns the first entry whose definition is exactly "LD", or null when the list is null,
     * empty or has no such entry.
     */
    fun getPlayData(): KsbdUrlData? {
        if (!fileUrls.isNullOrEmpty()) {
            for (p in fileUrls!!) {
                if (p.definition == "LD") return p
            }
        }
        return null
    }
}
