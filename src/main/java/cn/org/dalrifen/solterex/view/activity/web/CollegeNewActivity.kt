/*
 * Hosts a single H5 fragment for a URL passed in the launch intent. onCreate rejects a missing or
 * empty URL with a toast and finishes. Otherwise it waits for the whitelist check before adding
 * the fragment, which reads the URL back from collegeUrl.
 */
package cn.org.dalrifen.solterex.view.activity.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.webview.WebViewHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.MineActivityCollegeNewBinding
import cn.org.dalrifen.solterex.utils.WebNavigator
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment

class CollegeNewActivity : BaseBindingActivity<MineActivityCollegeNewBinding>(MineActivityCollegeNewBinding::inflate) {

    private var collegeUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL_KEY)
        collegeUrl = url
        if (url.isNullOrEmpty()) {
            showToast(R.string.empty_url)
            finish()
            return
        }
        binding.tbvnTitle.setOnLeftClickListener { finish() }
        // The fragment is added only from this callback.
        WebViewHelper.checkUrlWhitelist(this, url) { loadCollegeFragment() }
    }

    private fun loadCollegeFragment() {
        val url = collegeUrl ?: return
        supportFragmentManager.beginTransaction()
                .add(R.id.container, WebNavigator.getWebFragment(url, false, true))
                .commitAllowingStateLoss()
    }

    /**
     * While a BaseH5Fragment occupies the container, back is passed to its onLoadFailure and this
     * path does not finish the activity.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? BaseH5Fragment
        if (fragment != null) {
            fragment.onLoadFailure()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_URL_KEY = "COLLEGE_URL"

        @JvmStatic
        fun launch(context: Context, url: String) {
            val intent = Intent(context, CollegeNewActivity::class.java)
                    .putExtra(EXTRA_URL_KEY, url)
            context.startActivity(intent)
        }
    }
}
