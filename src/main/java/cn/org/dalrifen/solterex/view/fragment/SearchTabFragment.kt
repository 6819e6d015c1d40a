/*
 * Hosts three child search-result tabs and switches between them with a radio group. Each child is
 * created on first use, or restored from the saved state through the fragment manager under the
 * keys K1, K2 and K3, which onSaveInstanceState writes. Switching hides the other children, shows
 * or adds the chosen one and records it as currentFragment. Search words and confirms go only to
 * that child through ActionCallback. onViewCreated keeps the saved bundle so that the first
 * loadData can restore the initial tab.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.R
import app.databinding.RadioGroupBinding
import app.search.adapter.SearchCallback

class SearchTabFragment : LazyLoadFragment(), SearchCallback {
    lateinit var searchBinding: RadioGroupBinding
    lateinit var allFragment: DrugSearchFragment
    lateinit var zoneFragment: PrefectureListFragment
    lateinit var instructionFragment: DrugInstructionListFragment;
    /**
     * The child currently shown. It stays null until the first showFragment call, and
     * updateSearchWord depends on it.
     */
    var currentFragment: ActionCallback? = null;
    var savedBundle: Bundle? = null;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View {
        searchBinding = RadioGroupBinding.inflate(inflater);
        return searchBinding.root;
    }

    /**
     * Only children that were actually created get saved. The keys have to match the ones the
     * ensure methods look up.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::allFragment.isInitialized) {
            childFragmentManager.putFragment(outState, "K1", allFragment)
        }
        if (::zoneFragment.isInitialized) {
            childFragmentManager.putFragment(outState, "K2", zoneFragment)
        }
        if (::instructionFragment.isInitialized) {
            childFragmentManager.putFragment(outState, "K3", instructionFragment)
        }
    }


    override fun getSourceType(): Int {
        return 3;
    }

    override fun loadData() {
        super.loadData()
        // Only the first load picks a tab. Later loads keep whichever tab is current.
        if (currentFragment == null) {
            ensureAllFragment(savedBundle)
            showFragment(allFragment)
        }
        onVisible();
    }

    override fun updateSearchWord(searchWord: String): Boolean {
        // Returns false when no child has been shown yet.
        return currentFragment?.isValid(searchWord) ?: false;
    }

    override fun onVisible() {
        (currentFragment as? LazyLoadFragment)?.onVisible();
    }

    fun ensureAllFragment(bundle: Bundle?) {
        // An existing instance is reused. Otherwise the bundle is tried first, and a new instance
        // is created when the bundle is null or has no fragment of the right type.
        if (::allFragment.isInitialized) return
        val fragment = bundle?.let { childFragmentManager.getFragment(it, "K1") }
        allFragment = (fragment as? DrugSearchFragment) ?: DrugSearchFragment();
    }

    fun ensureInstructionFragment(bundle: Bundle?) {
        if (::instructionFragment.isInitialized) return
        val fragment = bundle?.let { childFragmentManager.getFragment(it, "K3") }
        instructionFragment = (fragment as? DrugInstructionListFragment) ?: DrugInstructionListFragment();
    }

    fun ensureZoneFragment(bundle: Bundle?) {
        if (::zoneFragment.isInitialized) return
        val fragment = bundle?.let { childFragmentManager.getFragment(it, "K2") }
        zoneFragment = (fragment as? PrefectureListFragment) ?: PrefectureListFragment();
    }

    fun showFragment(fragment: Fragment) {
        // Picking the tab that is already shown does nothing and commits no transaction.
        if (fragment == currentFragment) return;
        val trans = childFragmentManager.beginTransaction()
        for (child in childFragmentManager.fragments) {
            // Only other children that implement ActionCallback are hidden.
            if (child != fragment && child is ActionCallback) trans.hide(child);
        }
        // A child is added to the container only once. Every later switch just shows it again.
        if (fragment.isAdded) {
            trans.show(fragment);
        } else {
            // 子 Fragment 容器
            trans.add(2131296711, fragment)
        }
        // The argument has to implement ActionCallback, because the cast throws otherwise.
        currentFragment = fragment as ActionCallback;
        // commit only schedules the transaction, but currentFragment is already updated, so calls
        // made right after it go to the new tab.
        trans.commit();
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        savedBundle = bundle;
        searchBinding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.zone -> {
                    // Uses the bundle from view creation, so a tab first opened after a restore
                    // can still get back its saved instance.
                    ensureZoneFragment(bundle);
                    showFragment(zoneFragment);
                }

                R.id.instruction -> {
                    ensureInstructionFragment(bundle);
                    showFragment(instructionFragment);
                }

                else -> {
                    ensureAllFragment(bundle);
                    showFragment(allFragment);
                }
            }
            // After each switch, the newly current tab re-applies the search word.
            currentFragment?.onConfirm();
        }
    }
}
