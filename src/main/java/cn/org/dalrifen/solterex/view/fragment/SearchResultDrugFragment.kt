/*
 * Hosts three child result lists (all, zone, instruction) inside R.id.frameLayout and shows the
 * one matching the radio button checked in rgType. Children are created only when needed: the
 * checked one on first visibility, and any other when its tab is picked, reusing instances saved
 * under K1–K3 when there is saved state. switchFragment hides the current child, shows or adds the
 * new one and records it in currentFragment, which checkWord and onUserVisible forward to.
 * onSaveInstanceState stores every child created so far so the init methods can find them again
 * after recreation.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.SearchFragmentDrugResultBinding
import cn.org.dalrifen.solterex.search.ISearchResultTabFragment

class SearchResultDrugFragment : FragForPager(), ISearchResultTabFragment {
    private var allFragment: SearchResultDrugAllListFragment? = null
    private var zoneFragment: SearchResultDrugZoneListFragment? = null
    private var instructionFragment: SearchResultDrugInstructionListFragment? = null
    /**
     * Child now on screen; it stays null until the first switchFragment, so until then checkWord
     * returns false and onUserVisible does nothing.
     */
    private var currentFragment: ISearchResultDrugListFragment? = null
    override fun getSearchType(): Int {
        return 3
    }

    override fun checkWord(searchWord: String): Boolean {
        return currentFragment?.checkWord(searchWord) ?: false
    }

    private var searchBinding: SearchFragmentDrugResultBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept for the tab listener and onFirstUserVisible, whose !! means both
        // must run after this.
        searchBinding = SearchFragmentDrugResultBinding.inflate(inflater)
        return searchBinding!!.root
    }

  /**
   * Saved state kept from onViewCreated, because onFirstUserVisible runs later and needs it to
   * restore children.
   */
  private var viewBundle:Bundle? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      viewBundle = savedInstanceState
        // Each tab change creates the chosen child if missing, swaps it in and then refreshes it,
        // so it searches the current word; the init call must come first or the following !! would
        // throw.
        searchBinding!!.rgType.setOnCheckedChangeListener { group, checkedId ->
            val fragment = when (checkedId) {
                R.id.rbInstruction -> {
                    initInstructionFragment(savedInstanceState)
                    instructionFragment!!
                }

                R.id.rbZone -> {
                    initZoneFragment(savedInstanceState)
                    zoneFragment!!
                }

                else -> {
                    initAllFragment(savedInstanceState)
                    allFragment!!
                }
            }
            switchFragment(fragment)
            currentFragment?.refresh()
        }
    }

    /**
     * The checked tab's list (normally "all") is created here rather than in onViewCreated, so
     * nothing loads until the page is first shown.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        when (searchBinding!!.rgType.checkedRadioButtonId) {
            R.id.rbInstruction -> {
                initInstructionFragment(viewBundle)
                switchFragment(instructionFragment!!)
            }

            R.id.rbZone -> {
                initZoneFragment(viewBundle)
                switchFragment(zoneFragment!!)
            }

            else -> {
                initAllFragment(viewBundle)
                switchFragment(allFragment!!)
            }
        }
        // Visibility reaches the child only if it extends FragForPager.
        onUserVisible()
    }

    override fun onUserVisible() {
        (currentFragment as? FragForPager)?.onUserVisible()
    }

    private fun initAllFragment(savedInstanceState: Bundle?) {
        // Without this guard, returning to a tab would build and add a second copy of the list.
        if (null != allFragment) return

        // With saved state, the fragment stored under K1 is reused when it has the right type;
        // otherwise, or with no state, a new one is made. Zone and instruction follow the same
        // pattern with K2 and K3.
        allFragment = savedInstanceState?.let {
            childFragmentManager.getFragment(savedInstanceState, "K1") as? SearchResultDrugAllListFragment
        } ?: SearchResultDrugAllListFragment()
    }

    private fun initZoneFragment(savedInstanceState: Bundle?) {
        if (null != zoneFragment) return

        zoneFragment = savedInstanceState?.let {
            childFragmentManager.getFragment(savedInstanceState, "K2") as? SearchResultDrugZoneListFragment
        } ?: SearchResultDrugZoneListFragment()
    }

    private fun initInstructionFragment(savedInstanceState: Bundle?) {
        if (null != instructionFragment) return

        instructionFragment = savedInstanceState?.let {
            childFragmentManager.getFragment(savedInstanceState, "K3") as? SearchResultDrugInstructionListFragment
        } ?: SearchResultDrugInstructionListFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only children created so far are stored, under the same keys the init methods read.
        allFragment?.let {
            childFragmentManager.putFragment(outState, "K1", it)
        }
        zoneFragment?.let {
            childFragmentManager.putFragment(outState, "K2", it)
        }
        instructionFragment?.let {
            childFragmentManager.putFragment(outState, "K3", it)
        }
    }


    private fun switchFragment(fragment: Fragment) {
        // Picking the child already shown builds no transaction.
        if (fragment == currentFragment) return

        val ft = childFragmentManager.beginTransaction()
        currentFragment?.let {
            ft.hide(it as Fragment)
        }
        // A child added earlier is only shown again, keeping its list; add happens just once per
        // child.
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            ft.add(R.id.frameLayout, fragment)
        }

        // currentFragment changes before the commit, so checkWord and refresh reach the new child
        // at once.
        currentFragment = fragment as ISearchResultDrugListFragment
        // commitAllowingStateLoss lets the switch go through even after state has been saved,
        // though the change can then be lost if the host is recreated.
        ft.commitAllowingStateLoss()
    }
}
