/*
 * A BaseH5Activity reachable through the ARouter path /app/postWeb. Its only change is that the
 * content fragment is a PosterFragment, built from the same arguments the base class passes in.
 * launch packs the title, URL and poster info into the intent through startH5WithPoster.
 */
package cn.org.dalrifen.solterex.view.activity.web

import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.engine.bean.IPosterInfoBean
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.fragment.BaseH5Fragment
import cn.org.dalrifen.solterex.view.fragment.PosterFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/postWeb")
class PosterWebActivity : BaseH5Activity() {

    override fun createFragment(url: String,
                                disableLoading: Boolean,
                                shareBean: IPosterInfoBean?,
                                primaryColor: Int, extra: Boolean?): BaseH5Fragment {

        return PosterFragment.newInstance(url, disableLoading, shareBean, primaryColor, extra)
    }

    companion object {
        @JvmStatic
        fun launch(ctx: Context?,
                   title: String,
                   url: String,
                   shareBean: IPosterInfoBean?) {
            // A null context makes launch a no-op.
            ctx?.let {
                val intent = Intent(it, PosterWebActivity::class.java)
                BaseH5Activity.startH5WithPoster(intent, title, url, posterInfo = shareBean)
                it.startActivity(intent)
            }
        }
    }
}
