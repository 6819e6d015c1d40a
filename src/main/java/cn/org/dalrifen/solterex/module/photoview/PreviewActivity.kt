/*
 * Shows a swipeable pager of images with an "n/total" counter and a save action for the image on
 * screen. Parameters come from a JSON route extra or, failing that, a parcelable "params" extra.
 * If neither gives a non-empty URL list, the screen shows a toast and closes. params.typeId
 * doubles as the current page index: it sets the start page, is updated on each page change and
 * picks the image to save. Save downloads are tracked and cancelled when the screen is destroyed.
 */
package cn.org.dalrifen.solterex.module.photoview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.PagerTitleBinding
import cn.org.dalrifen.solterex.engine.task.async.DownloadImageTask
import app.permission.requestStorageThen
import app.route.IntentExtras
import app.route.RouteHelper

@Route(path = "/app/picPreview")
open class PreviewActivity : BaseActivity() {

    /**
     * Used for saving on older Android versions instead of calling saveCurrentImage directly; see
     * the click handler below.
     */
    private val requestSaveImage: () -> Unit by requestStorageThen { saveCurrentImage() }

    lateinit var params: PreviewParams

    private var loadTasks: MutableList<DownloadImageTask> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor()
        val binding: PagerTitleBinding = PagerTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // params is lateinit, so nothing below may run before loadParams has set it.
        if (!loadParams()) {
            showToast(R.string.invalid_params)
            finish()
            return
        }
        // loadParams returns true only when the URL list is non-null and non-empty, so this !!
        // holds here.
        binding.pager.adapter = createAdapter(params.imagesUrls!!)
        binding.pager.currentItem = params.typeId
        binding.titleView.setOnLeftClickListener { finish() }
        binding.dateText.setOnClickListener(View.OnClickListener { v ->
            if (Build.VERSION.SDK_INT > 28) {
                saveCurrentImage()
            } else {
                requestSaveImage.invoke()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
        updateCounter(binding)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                params.typeId = position
                updateCounter(binding)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Every save request that started a task added it to loadTasks, and each one is cancelled
        // here with interruption allowed.
        for (task in loadTasks) {
            task.cancel(true)
        }
    }

    open fun createAdapter(paths: List<String>): PreviewPagerAdapter {
        return PreviewPagerAdapter(this, paths)
    }

    open fun loadParams(): Boolean {
        val msg: String? = RouteHelper.getRouteExtra(getIntent())
        var params: PreviewParams? = null
        // A route extra that fails to parse is logged and treated as absent, so the parcelable
        // extra is tried next.
        if (msg != null && !msg.isEmpty()) {
            try {
                params = JsonUtils.gson.fromJson(msg, PreviewParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (params == null) {
            params = getIntent().getParcelableExtra<Parcelable>("params") as? PreviewParams
        }
        if (params != null) {
            // A missing or empty URL list is rejected, so the pager and counter always have at
            // least one image.
            if (params.imagesUrls == null || params.imagesUrls!!.isEmpty()) {
                return false
            } else {
                this.params = params
                return true
            }
        }
        return false
    }

    open fun downloadImage(path: String) {
        val task = DownloadImageTask(this)
        // A file: path already names a local file, so only the saved toast is shown and no task is
        // started.
        if (path.startsWith("file:")) {
            showToast(R.string.img_saved)
            return
        }
        task.execute(*arrayOf<String>(path))
        loadTasks.add(task)
    }

    fun applyStatusBarColor() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black))
    }

    fun saveCurrentImage() {
        downloadImage(params.imagesUrls!!.get(params.typeId))
    }

    /** Storage permission refused: saving needs it, so the reason is shown. */
    fun onPermissionDeniedExternal() {
        showToast(R.string.read_sdcard_permmission_des)
    }

    /** Storage permission refused for good: the same reason is shown. */
    fun onPermissionNeverAsk() {
        showToast(R.string.read_sdcard_permmission_des)
    }

    private fun updateCounter(binding: PagerTitleBinding) {
        // On the third of five images typeId is 2, giving "3/5".
        binding.nameText.text = "" + (params.typeId + 1) + "/" + params.imagesUrls!!.size
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?, paths: List<String>, typeId: Int = 0) {
            if (context != null) {
                val params = PreviewParams(typeId, paths)
                val intent = Intent(context, PreviewActivity::class.java)
                with(IntentExtras) { intent.putParcelableParams(params) }
                context.startActivity(intent)
            }
        }
    }
}
