/*
 * Removes duplicates from a mutable list in place, keeping each first occurrence, then removes
 * every element that also appears in a second list. For example, token [a, b, a, c] with s [c]
 * becomes [a, b]. Exceptions are only logged, which can leave token partly processed.
 */
package cn.org.dalrifen.solterex.utils

object ListUtil {
    fun <T> repeat(token: MutableList<T>?, s: List<T>?) {
        try {
            if (token != null) {
                if (token.isNotEmpty()) {
                    var i = 0
                    while (i < token.size) {
                        val item = token[i]
                        var j = i + 1
                        while (j < token.size) {
                            if (item == token[j]) {
                                token.removeAt(j)
                                // j does not advance after removeAt, because the next element has
                                // shifted into index j.
                                continue
                            }
                            j++
                        }
                        i++
                    }

                    if (s != null && s.isNotEmpty()) {
                        for (k in s.indices) {
                            val item = s[k]
                            var j = 0
                            while (j < token.size) {
                                if (item == token[j]) {
                                    token.removeAt(j)
                                    continue
                                }
                                j++
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
