/*
 * Receives list clicks; clicks on blocked catalogs default to doing nothing.
 */
package cn.org.dalrifen.solterex.ksbd.course

interface CatalogListener {

    fun onEpisodeClick(position: Int, episode: PlayableCatalogItem)

    fun onUnableCatalogClick(position: Int, catalog: ExpandableCatalogItem) {

    }
}
