package cn.org.dalrifen.solterex.ksbd.course

/**
 * Expandable catalog row; state is mutable so expand state can change in place.
 */
internal class CatalogEntry(
    override val title: String?,
    override val step: Int,
    override val courseNum: Int,
    override var state: Int = 0) : ExpandableCatalogItem {

    /**
     * Catalog rows always keep their step indent flag.
     */
    override fun ignoreStepIndent(): Boolean {
        return false
    }
}
