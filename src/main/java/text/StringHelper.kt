package text

/**
 * Small string choices shared by list adapters.
 */
object StringHelper {

    /**
     * Returns the first of the given strings that is neither null nor empty, or null when there is
     * none; e.g. a highlighted search variant first, then the plain text.
     */
    @JvmStatic
    fun firstNotEmpty(vararg values: String?): String? = values.firstOrNull { !it.isNullOrEmpty() }
}
