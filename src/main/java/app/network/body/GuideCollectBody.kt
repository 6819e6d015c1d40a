/*
 * Pairs a collected value with a list of TypeIdBody entries.
 */
package app.network.body

data class GuideCollectBody(
        val collected: Int,
        val list: List<TypeIdBody>,
)
