/*
 * Hosts one UgcVideoDetailFragment for a video detail screen. start packs UgcVideoDetailParam and
 * an optional VideoFilter into the Intent, and onCreate reads both back and hands them to the
 * fragment. The fragment is saved under FRAGMENT_STATE_KEY and looked up again in onCreate, so a
 * recreated activity reuses it instead of adding a second one. Back presses and root-layout clicks
 * both go through handleBack.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import app.route.RouteHelper
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import android.view.WindowManager
import cn.org.dalrifen.solterex.R
import app.databinding.UgcActivityVideoDetailBinding
import androidx.databinding.DataBindingUtil
import cn.org.dalrifen.solterex.utils.ActivityNavigator
import cn.org.dalrifen.solterex.utils.SystemBarsHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.color.isLandscape
import app.color.setPortrait

@Route(path = "/app/ugcVideoDetail")
class UgcVideoDetailActivity : BaseBindingActivity<UgcActivityVideoDetailBinding>({ DataBindingUtil.inflate(it, R.layout.ugc_activity_video_detail, null, false) }) {

    companion object {
        const val FRAGMENT_STATE_KEY = "ugcF"
        const val LABEL_LIST_DATA_EXTRA = "ugcLabelListData"

        fun start(
            context: BaseActivity,
            params: UgcVideoDetailParam,
            videoFilter: VideoFilter? = null,
        ) {

            val intent = Intent(context, UgcVideoDetailActivity::class.java)
            RouteHelper.putParcelableParams(intent, params)

            // The VideoFilter goes in as a Binder, so it needs no Parcelable form. The outer extra
            // and the Binder inside it share one key. Without a filter the extra is absent and the
            // fragment receives a null Bundle.
            if (videoFilter != null) {
                val labelListData = Bundle()
                labelListData.putBinder(LABEL_LIST_DATA_EXTRA, DataBinder(videoFilter))
                intent.putExtra(LABEL_LIST_DATA_EXTRA, labelListData)
            }

            context.startActivity(intent)
        }
    }

    private var videoDetailFragment: UgcVideoDetailFragment? = null

    override fun applyStatusBarStyle() {
        ActivityNavigator.setStatusBar(this)
    }

    // Leaving takes two steps from landscape. The first back only returns to portrait, and only a
    // back in portrait finishes the activity.
    fun handleBack() {
        if (isLandscape()) {
            setPortrait()
            return
        }

        finish()
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Bars are shown only in portrait. Landscape and an undefined orientation both hide them.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            SystemBarsHelper.setSystemBarsVisible(this, true)
        } else {
            SystemBarsHelper.setSystemBarsVisible(this, false)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The screen stays awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.rootLayout.setOnClickListener {
            handleBack()
        }

        // On recreation the fragment manager has already re-attached the old fragment. The as?
        // cast yields null if the key holds anything else, and that leads to creating a new
        // fragment.
        if (bundle != null) {
            videoDetailFragment =
                supportFragmentManager.getFragment(
                    bundle,
                    FRAGMENT_STATE_KEY
                ) as? UgcVideoDetailFragment
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // Only a newly created fragment is added to the R.id.icon container. A restored one is
        // already attached, and adding it again would attach it twice.
        if (videoDetailFragment == null) {
            val params = RouteHelper.parseRouteParams<UgcVideoDetailParam>(intent)
            videoDetailFragment =
                UgcVideoDetailFragment.newInstance(params, intent.getBundleExtra(LABEL_LIST_DATA_EXTRA))
            fragmentTransaction.add(R.id.icon, videoDetailFragment!!)
        }

        // commitAllowingStateLoss lets the show go through even after state has been saved, but
        // then that change is not kept.
        fragmentTransaction.show(videoDetailFragment!!)
            .commitAllowingStateLoss()
    }

    // Stores a reference to the fragment so onCreate can fetch the same instance after recreation.
    // Nothing is stored if no fragment exists yet.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        videoDetailFragment?.let {
            supportFragmentManager.putFragment(outState, FRAGMENT_STATE_KEY, it)
        }
    }

    // The persistable overload stores the same reference, in the ordinary Bundle only.
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        videoDetailFragment?.let {
            supportFragmentManager.putFragment(outState, FRAGMENT_STATE_KEY, it)
        }
    }
}
