/*
 * Hosts the downloads list as a Flutter screen at "/app/myDownload", with DownloadEventBridge as
 * its fragment class. start launches it through Anko and does nothing when the context is null.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.os.Bundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.MediaStoreUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.startActivity

@Route(path = "/app/myDownload")
class MyDownloadActivity : BaseFlutterActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context?) {
            context?.startActivity<MyDownloadActivity>()
        }
    }

    override val fragmentClass: Class<DownloadEventBridge>
        get() = DownloadEventBridge::class.java

    override fun getRoute(): String {
        return "/app/myDownload"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // While gallery images are migrating the screen closes as soon as it is created.
        if(MediaStoreUtils.GalleryImageSaver.isMigrating){
            // super.onCreate must still run before finish, because Android throws
            // SuperNotCalledException when an activity skips it.
            super.onCreate(savedInstanceState)
            ToastUtils.showToastAtCenter(this,R.string.str_android_q_storage_tip)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
    }

}
