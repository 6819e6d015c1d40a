/*
 * Shows the server's associated words for the text in the search box and sends a tapped word to
 * the activity's doSearch. keywords holds the latest input; each change goes through setKeywords,
 * which skips one load after setReadyToSearch(false). loadWords cancels the previous request so
 * only one is out, and a reply for older input is dropped by comparing its word with keywords.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.engine.bean.WordAssociationBean
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.body.WordAssociationBody
import cn.org.dalrifen.solterex.view.BaseFragment
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.adapter.SearchTermAdapter
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import io.reactivex.disposables.Disposable

/**
 * The search screen's input page: while the user types, lists the words the server associates
 * with the input (query/mainSuggest); a tap on a word searches it.
 */
class SearchInputFragment : BaseFragment() {

    companion object {
        private const val ARG_KEYWORDS = "keywords"

        @JvmStatic
        fun newInstance(keywords: String): SearchInputFragment {
            val fragment = SearchInputFragment()
            fragment.arguments = Bundle().apply { putString(ARG_KEYWORDS, keywords) }
            return fragment
        }
    }

    /**
     * Passed to SearchTermAdapter and refilled in place on every reply.
     */
    private val words = ArrayList<WordAssociationBean>()
    private var adapter: SearchTermAdapter? = null
    private var keywords: String = ""
    /**
     * One-shot flag: false skips exactly the next load in setKeywords, which then resets it to
     * true.
     */
    private var readyToSearch = true
    /**
     * Kept so an older request can be cancelled when the input changes and when the view is
     * destroyed.
     */
    private var request: Disposable? = null

    /** Number of associated words now shown. */
    val resultCount: Int
        get() = words.size

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument becomes the empty string, and onViewCreated then loads nothing.
        keywords = arguments?.getString(ARG_KEYWORDS) ?: ""
        val list = RecyclerView(inflater.context)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = SearchTermAdapter(inflater.context, words, object : BaseListAdapterKT.BaseListItemClickListener {
            override fun onItemClickListener(position: Int) {
                onWordClick(position)
            }
        })
        list.adapter = adapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (keywords.isNotEmpty()) loadWords(keywords)
    }

    /**
     * false: the next keyword change is the screen writing the searched word into the input box, and
     * loads no associated words.
     */
    fun setReadyToSearch(ready: Boolean) {
        readyToSearch = ready
    }

    fun setKeywords(keywords: String) {
        this.keywords = keywords
        // The skipped change still updates keywords, so a reply still in flight for the older
        // input is dropped.
        if (!readyToSearch) {
            readyToSearch = true
            return
        }
        // No request is made while the view is absent.
        if (view != null) loadWords(keywords)
    }

    private fun loadWords(word: String) {
        // Disposing the previous request leaves at most one in flight.
        request?.dispose()
        // Domain 0 is sent when the host is not GlobalSearchActivityNew.
        val domain = (activity as? GlobalSearchActivityNew)?.getSearchType() ?: 0
        request = autoCompose(ApiManager.getInstance().service.getMainAssociationResult(WordAssociationBody(word, domain)))
            .subscribe({ result ->
                // An answer for an older input is dropped.
                if (word != keywords) return@subscribe
                words.clear()
                // A null body or null list leaves the list empty.
                result.body?.listData?.let { words.addAll(it) }
                adapter?.notifyDataSetChanged()
            }, { error ->
                // Without associated words the page stays empty; the user can still search the input.
                words.clear()
                adapter?.notifyDataSetChanged()
            })
    }

    private fun onWordClick(position: Int) {
        // A position past the end of the list is ignored.
        val bean = words.getOrNull(position) ?: return
        // keyword is preferred, and word is used when keyword is null.
        val word = bean.keyword ?: bean.word
        // mode, pageSize and filterId carry the number of words shown, the 1-based tapped position
        // and the word's type for the search report.
        (activity as? GlobalSearchActivityNew)?.doSearch(keywords, word, words.size, position + 1, bean.type)
    }

    override fun onDestroyView() {
        // Disposed with the view, so no reply updates the adapter of a destroyed list.
        request?.dispose()
        super.onDestroyView()
    }
}
