/*
 * Receives clicks on catalog rows. Only play clicks must be handled, because the second method has
 * a default.
 */
package cn.org.dalrifen.solterex.ksbd.course

interface Callback {
    fun onPlayCatalogClick(position: Int, catalog: IKsbdDetailCatalogPlay)
    fun onUnExpendCatalogClick(position: Int, catalog: IKsbdDetailCatalogExpend) {}
}
