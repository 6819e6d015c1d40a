/*
 * Holds sumaryType and ruleText, both of which default to one.
 */
package app.network.body

data class RankBody(
        val sumaryType: Long = 1,
        var ruleText: Int = 1,
)
