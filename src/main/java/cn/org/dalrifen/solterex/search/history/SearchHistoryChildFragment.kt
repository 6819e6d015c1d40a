/*
 * Shows the search history for one search type. newInstance stores the type in the arguments, and
 * onViewCreated reads it back. onViewCreated then builds a SearchHistoryManager on the rvScan list
 * and registers it. onDestroyView unregisters that manager before the view is torn down.
 */
package cn.org.dalrifen.solterex.search.history

import android.os.Bundle
import android.view.View
import cn.org.dalrifen.solterex.databinding.SearchFragmentHistoryChildBinding
import cn.org.dalrifen.solterex.view.BaseBindingFragment

class SearchHistoryChildFragment : BaseBindingFragment<SearchFragmentHistoryChildBinding>(SearchFragmentHistoryChildBinding::inflate)  {

    private lateinit var syncScan: SearchHistoryManager
    private var searchType = -1

    override fun onDestroyView() {
        syncScan.unregister()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key falls back to -1.
        searchType = arguments?.getInt("searchType", -1)?:-1
        syncScan =
            SearchHistoryManager(searchType, requireBinding().rvScan,false)
        syncScan.register()
    }

    companion object{
        fun newInstance(searchType:Int): SearchHistoryChildFragment {
            val fragment = SearchHistoryChildFragment()
            val bundle = Bundle()
            bundle.putInt("searchType",searchType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
