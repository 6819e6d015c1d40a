/*
 * Shows the guide home screen: it reads GuideHomeParams from the launching intent, chooses which
 * guide fragment to host, and wires title, search, history, collection and filter clicks to other
 * screens or web pages. The params decide both the fragment and whether the fourthImage link is
 * active. setCollectionUrl may be called from outside at any time; it stores a URL that
 * onGuideLinkClick reads later and toggles the image once the binding exists. The companion builds
 * the intent that carries the params into this activity.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.IntentExtras.getParcelableParam
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.agreement.LoginChecker
import app.config.UrlConfig
import app.databinding.ProfileDetailBinding3
import app.route.RouteHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams
import cn.org.dalrifen.solterex.search.bean.SearchParams
import cn.org.dalrifen.solterex.utils.WebNavigator
import cn.org.dalrifen.solterex.view.fragment.GuideFragment
import cn.org.dalrifen.solterex.view.fragment.GuideHeaderFragment
import com.alibaba.android.arouter.facade.annotation.Route
import org.jetbrains.anko.internals.AnkoInternals
import statusbar.StatusBarHelper

@Route(path = "/app/guideHomePage")
class ClinicalGuideActivity : BaseActivity() {
    lateinit var binding: ProfileDetailBinding3

    private var collectionUrl: String? = null

    override fun applyStatusBarStyle() {
        StatusBarHelper.setColor(this, resources.getColor(R.color.white))
    }

    override fun initView() {
        super.initView()
        binding = ProfileDetailBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra yields nothing, a default with tumour 0 is used, which picks the header
        // fragment below.
        val params = (intent.getParcelableParam(GuideHomeParams(null, 0)) ?: GuideHomeParams(null, 0))

        // A tumour of 0 gives GuideHeaderFragment; any other value, for example 5, is passed to
        // GuideFragment; both get the same source code.
        val fragment = if (params.tumour == 0L) {
            GuideHeaderFragment.newInstance(1410010)
        } else {
            GuideFragment.newInstanceWithSource(params.tumour, 1410010)
        }
        supportFragmentManager.beginTransaction().add(R.id.group, fragment).commit()
        // Only tumour 1 hides the fragment container and enables the fourthImage link; other
        // nonzero values keep the container visible.
        if (params.tumour == 1L) {
            binding.group.visibility = View.GONE
            binding.thirdImage.setImageResource(R.drawable.ic_nc_cn_counselor)
            binding.fourthImage.setOnClickListener { onGuideLinkClick(it) }
        }

        with(binding) {
            titleView.setOnLeftClickListener {
                finishActivity()
            }
            titleView.setOnRightClickListener {
                openBrowseHistory()
            }
            thirdLabel.setOnClickListener {
                openGlobalSearch()
            }
            firstSuperText.onGuideLinkHistoryClick {
                onHistoryClick()
            }
            secondSuperText.onGuideLinkHistoryClick {
                onCollectionClick(params)
            }
            fourthDivider.setOnClickListener {
                onDepartmentFilterClick()
            }
            fifthDivider.setOnClickListener {
                onCreatorFilterClick()
            }
        }
    }

    fun setCollectionUrl(url: String?){
        collectionUrl = url
        // Guards against calls made before initView inflated the binding; the URL is still stored
        // then, but visibility is not updated. The image shows only for a non-empty URL.
        if ((this::binding.isInitialized)){
            binding.fourthImage.isVisible = !url.isNullOrEmpty()
        }
    }

    private fun onGuideLinkClick(v: View) {
        // A null or empty stored URL falls back to UrlConfig.nccnCategoryUrl.
        val url = collectionUrl.takeUnless { it.isNullOrEmpty() }?: UrlConfig.nccnCategoryUrl
        WebNavigator.openWebActivity(this, null, url, false)
    }

    private fun finishActivity() {
        finish()
    }

    private fun openBrowseHistory() {
        AnkoInternals.internalStartActivity(this, GuideBrowseHistoryActivity::class.java, emptyArray())
    }

    private fun openGlobalSearch() {
        GlobalSearchActivityNew.start(
            this,
            SearchParams(searchType = 6, searchSource = 2),
            binding.thirdLabel
        )
    }

    // Runs the block only when the login check passes.
    private fun View.onGuideLinkHistoryClick(block: (View) -> Unit) {
        // When the login check fails the click is dropped and block never runs.
        setOnClickListener {
            if (LoginChecker.checkLogin()) {
                block(it)
            }
        }
    }

    private fun onHistoryClick() {
        AnkoInternals.internalStartActivity(this, GuideBrowseHistoryActivity::class.java, emptyArray())
    }

    private fun onCollectionClick(params: GuideHomeParams) {
        // Uses the collectionUrl from the launch params, not the field set by setCollectionUrl.
        WebNavigator.openNormalWebUrl(this, getString(R.string.my_guide_collection), params.collectionUrl)

    }

    private fun onDepartmentFilterClick() {
        AnkoInternals.internalStartActivity(this, DepartmentFilterActivity::class.java, emptyArray())
    }

    private fun onCreatorFilterClick() {
        AnkoInternals.internalStartActivity(this, FilterGuideByCreatorActivity::class.java, emptyArray())
    }

    companion object {
        fun setupIntent(context: Context, intent: Intent, params: GuideHomeParams?) {
            // setClass returns the same intent, so the params are attached to the intent that now
            // targets this activity.
            RouteHelper.putParcelableParams(intent.setClass(context, ClinicalGuideActivity::class.java), params)
        }

        @JvmStatic
        fun start(context: Context?, params: GuideHomeParams?) {
            // A null context makes this a no-op.
            if (context != null) {
                val intent = Intent()
                setupIntent(context, intent, params)
                context.startActivity(intent)
            }
        }
    }
}
