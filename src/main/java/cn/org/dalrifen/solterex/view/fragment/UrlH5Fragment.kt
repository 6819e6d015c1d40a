/*
 * Opens a given URL in the base H5 fragment, with local interception turned on.
 */
package cn.org.dalrifen.solterex.view.fragment

class UrlH5Fragment : BaseH5Fragment() {
    override fun shouldInterceptLocal(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String?): UrlH5Fragment {
            val fragment = UrlH5Fragment()
            // A null URL becomes an empty string.
            fragment.arguments = createArguments(url ?: "")
            return fragment
        }
    }
}
