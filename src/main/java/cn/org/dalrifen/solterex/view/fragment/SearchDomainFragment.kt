/*
 * Hosts one SearchResultFragment in a FrameLayout built in code and forwards words to it.
 * performSearch hands the word on, or keeps it in pendingWord while the child or its view is
 * missing, and onViewCreated delivers it after adding the child. onChangeTab changes the
 * activity's search type, then sends the activity's associate word through performSearch again.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.org.dalrifen.solterex.search.IChangeTab
import cn.org.dalrifen.solterex.view.BaseFragment
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew

/**
 * The search screen's result page: holds the result list (SearchResultFragment), which reads the
 * word and type from the screen; performSearch loads the results of a new word, and a section
 * header in the results (onChangeTab, with the position of its domain in the screen's domain list)
 * switches the screen's search type to that domain's and searches again.
 */
class SearchDomainFragment : BaseFragment(), IChangeTab {

    companion object {
        private const val ARG_SEARCH_TYPE = "searchType"
        private const val TAG_RESULT = "search_result"
        private const val KEY_CONTAINER_ID = "containerId"

        @JvmStatic
        fun newInstance(searchType: Int): SearchDomainFragment {
            val fragment = SearchDomainFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_SEARCH_TYPE, searchType) }
            return fragment
        }
    }

    /**
     * Generated at runtime, so it is saved in onSaveInstanceState and read back in onCreateView;
     * the child restored by the fragment manager then finds a container with the same id.
     */
    private var containerId = View.generateViewId()
    private var pendingWord: String? = null

    private val resultFragment: SearchResultFragment?
        get() = if (isAdded) childFragmentManager.findFragmentByTag(TAG_RESULT) as? SearchResultFragment else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }
        val frame = FrameLayout(inflater.context)
        frame.id = containerId
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return frame
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child already exists under TAG_RESULT, so a child is added only on
        // first creation.
        if (resultFragment == null) {
            // commitNow makes the child exist before pendingWord is delivered below.
            childFragmentManager.beginTransaction()
                .add(containerId, SearchResultFragment(), TAG_RESULT)
                .commitNow()
        }
        pendingWord?.let {
            // Cleared first so the word is delivered only once.
            pendingWord = null
            resultFragment?.updateSearchWord(it)
        }
    }

    /**
     * Shows the results of word; before the page exists the word waits for it.
     */
    fun performSearch(word: String) {
        val fragment = resultFragment
        // A child without a view cannot show results yet, so the word waits for onViewCreated.
        if (fragment == null || fragment.view == null) {
            pendingWord = word
        } else {
            fragment.updateSearchWord(word)
        }
    }

    override fun onChangeTab(position: Int) {
        // Works only inside GlobalSearchActivityNew; position indexes that activity's getDomains
        // list.
        val host = activity as? GlobalSearchActivityNew ?: return
        host.changeSearchType(host.getDomains()[position].index)
        // The same word is searched again under the new type.
        val word = host.getAssociateWord()
        resultFragment?.searchWord = ""
        // An empty associate word only changes the type and starts no search.
        if (word.isNotEmpty()) performSearch(word)
    }
}
