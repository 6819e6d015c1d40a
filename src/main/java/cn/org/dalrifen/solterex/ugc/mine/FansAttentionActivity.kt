/*
 * Shows the fans or follow list in a frame under a title bar. onCreate reads FansAttentionParams
 * from the intent, picks the title from the type, then calls initFragment to reuse a saved
 * fragment or add a new one. onSaveInstanceState stores that fragment under the "fragment" key
 * that initFragment reads back after recreation. start() packs the uid and type into the intent in
 * the form that onCreate parses.
 */
package cn.org.dalrifen.solterex.ugc.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.FrameTitleBinding
import app.route.RouteHelper

@Route(path = "/app/ugcFans")
class FansAttentionActivity : BaseActivity() {

    private var fansFragment: FansAttentionFragment? = null
    private var params: FansAttentionParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FrameTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val argument = getIntent()
        // Route JSON extra first, then the "params" parcelable extra
        val param = RouteHelper.parseRouteParams<FansAttentionParams>(argument)
        params = param

        // A type of 2 gives the follow title; missing params or any other type, such as 1, give
        // the fans title.
        val title = if (param != null && param.type == FansAttentionFragment.TYPE_FOLLOW)
            R.string.user_follow
        else
            R.string.user_fans
        binding.titleView.setTitle(getString(title))
        binding.titleView.setOnLeftClickListener { finish() }

        initFragment(savedInstanceState)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        val manager = supportFragmentManager
        // A saved bundle exists only when the activity is recreated, and only then can a fragment
        // be restored.
        if (savedInstanceState != null) {
            fansFragment = manager.getFragment(savedInstanceState, "fragment") as? FansAttentionFragment?
        }

        val fragmentTransaction = manager.beginTransaction()
        // A fresh fragment is created when none was restored, or when the transaction check on the
        // restored one returns null; otherwise the restored instance is reused so no second copy
        // is added to the frame under the title.
        if (fansFragment == null || fragmentTransaction.show(fansFragment!!) == null) {
            // With no params, both values are null, and newInstance turns the null type into
            // TYPE_FANS.
            val uid = params?.uid
            val type = params?.type
            fansFragment = FansAttentionFragment.newInstance(uid, type)
            fragmentTransaction.add(R.id.frame_layout_3, fansFragment!!)
        }
        // Commits even if the activity state was already saved, accepting that this change may be
        // lost.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in initFragment, or the fragment is not restored and a
        // new one is added.
        fansFragment?.let { supportFragmentManager.putFragment(outState, "fragment", it) }
    }

    companion object {
        fun start(context: Context, uid: String?, type: Int) {
            val intent = Intent(context, FansAttentionActivity::class.java)
            RouteHelper.putParcelableParams(intent, FansAttentionParams(uid, type))
            context.startActivity(intent)
        }
    }
}
