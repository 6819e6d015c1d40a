/*
 * A BaseH5Fragment that returns true from shouldInterceptLocal; newInstance hands a null url to
 * createArguments as an empty string.
 */
package cn.org.dalrifen.solterex.view.fragment

class WebTabFrament : BaseH5Fragment() {
    override fun shouldInterceptLocal(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String?): WebTabFrament {
            return WebTabFrament().apply {
                val args = createArguments(url ?: "")
                arguments = args
            }
        }
    }
}
