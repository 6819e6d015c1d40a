package cn.org.dalrifen.solterex.ksbd.course

/**
 * Expandable catalog row with no extra behaviour; its state starts at 0.
 */
class KsbdCatalogFunctionExpend(override val title: String?,
                                override val step: Int,
                                override val courseNum: Int,
                                override var state: Int = 0) : IKsbdDetailCatalogExpend {
    /**
     * Returns false, so this row keeps the normal step indentation.
     */
    override fun ignoreStepIndent(): Boolean = false
}
