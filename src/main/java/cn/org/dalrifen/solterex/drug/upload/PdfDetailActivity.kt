/*
 * Shows a PDF either straight from a content Uri or, for any other type, by first downloading a
 * URL to a cache path and then opening the file. Both sources go through one shared configurator
 * setup. Launch arguments arrive as a parcelable through RouteHelper and are parsed in initData,
 * which picks the load path. In vertical mode, initData also replaces the top and bottom control
 * groups with a title bar and a transient page index. The seek bar and the viewer's page callbacks
 * keep each other in step, and controlsTouched is shared by tap, scroll and seek handling to
 * decide when scrolling hides the controls.
 */
package cn.org.dalrifen.solterex.drug.upload

import app.route.RouteHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import app.color.setGone
import app.color.setVisible
import app.color.setVisibleOrGone
import app.download.db.DownloadListener
import app.guide.PdfLinkClickListener
import cn.org.dalrifen.solterex.utils.SystemBarsHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityPdfDetailBinding
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.barteksc.pdfviewer.PDFView
import com.beltanex.download.DownloadManager
import com.beltanex.download.DownloadTask
import com.beltanex.download.bean.DownloadLocalBean
import java.io.File

@Route(path = "/app/pdfDetail")
class PdfDetailActivity : BaseBindingActivity<ActivityPdfDetailBinding>(ActivityPdfDetailBinding::inflate) {
    companion object {
        const val TYPE_URI = 0
        const val TYPE_URL = 1

        /**
         * Packs the arguments into a PdfDetailParam on the intent. initData reads uri only when
         * type is TYPE_URI and url for every other type, so the unused one is ignored.
         */
        fun start(
            context: Context,
            type: Int = TYPE_URI,
            uri: Uri? = null,
            url: String? = null,
            title: String? = null,
            isHorizontal: Boolean = true
        ) {
            val intent = Intent(context, PdfDetailActivity::class.java)
            RouteHelper.putParcelableParams(
                intent,
                PdfDetailParam(type, uri, url, title, isHorizontal)
            )
            context.startActivity(intent)
        }
    }

    private var param: PdfDetailParam? = null

    //控件是否点击过一次
    private var controlsTouched: Boolean = false
    /**
     * The groups can appear only in horizontal mode; in vertical mode, or with no param, both stay
     * hidden whatever visible is.
     */
    private fun setControlsVisible(visible: Boolean) {
        binding.groupBottom.setVisibleOrGone(visible && param?.isHorizontal == true)
        binding.groupTop.setVisibleOrGone(visible && param?.isHorizontal == true)
    }

    /**
     * Pages are zero-based internally, so page 0 is shown as "1" on both labels.
     */
    private fun updatePageIndicator(page: Int) {
        binding.tvCurPage.text = "${page + 1}"
        binding.tvPage.text = "${page + 1}"
    }

    /**
     * Seek bar progress is the zero-based page index; labels update live while dragging, but the
     * viewer only jumps on release.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            updatePageIndicator(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val progress = seekBar.progress
            // Skipping the jump when already on that page means a release without movement
            // triggers no scroll and leaves controlsTouched untouched.
            if (binding.pdf.currentPage != progress) {
                // 跳页引起的滚动不隐藏控制栏
                controlsTouched = false
                binding.pdf.jumpTo(progress)
            }
        }
    }
    private var download: DownloadListener? = null
    private var downloadTask: DownloadTask? = null
    /**
     * The listener is built once and reused on later calls. onCompleted and onFailed post their UI
     * work with runOnUiThread, and a failure only shows a toast while the activity stays open.
     */
    private fun startDownload(url: String, path: String) {
        if (download == null) {
            download = object : DownloadListener {
                override fun onWaiting(bean: DownloadLocalBean) {
                    super.onWaiting(bean)
                    showLoading()
                }

                // The file is opened once the download completes; loading from bean.path must
                // run on the UI thread because it touches the view.
                override fun onCompleted(bean: DownloadLocalBean) {
                    runOnUiThread {
                        hideProgress()
                        loadFromFile(File(bean.path))
                    }
                }

                override fun onFailed(
                    bean: DownloadLocalBean,
                    errorCode: Int,
                    msg: String?
                ) {
                    runOnUiThread {
                        showToast(R.string.file_download_fail)
                    }
                }
            }
        }
        downloadTask = DownloadManager.getInstance(this)
            .download(url, path, listener = download)
    }

    /**
     * Set by onLoad and used for the vertical "page/total" label; it stays 0 until the document
     * has loaded.
     */
    private var pageCount = 0
    private fun loadFromUri(uri: Uri) {
        val configurator = binding.pdf.fromUri(uri)
        configureAndLoad(configurator)
    }

    private fun loadFromFile(file: File) {
        val configurator = binding.pdf.fromFile(file)
        configureAndLoad(configurator)
    }

    /**
     * Both loaders end here: the viewer starts at page 0, callbacks are wired, then orientation
     * settings are applied before load().
     */
    private fun configureAndLoad(configurator: PDFView.Configurator) {
        val pdfView = binding.pdf
        applyScrollSettings(
            configurator
                .defaultPage(0)
                .onLoad { page ->
                    binding.tvTotalPage.text = getString(R.string.page_count_pattern, page)
                    binding.sbPdfProgress.let {
                        pageCount = page
                        // max is count minus one so progress matches zero-based pages, e.g. 10
                        // pages gives a range of 0..9.
                        it.max = page - 1
                        it.progress = 0
                    }
                }
                .onTap { e ->
                    controlsTouched = true
                    // Toggles from the bottom group's current visibility, so in vertical mode,
                    // where that group is gone, it always asks for visible and setControlsVisible
                    // still hides.
                    setControlsVisible(!(binding.groupBottom.visibility == View.VISIBLE))
                    true
                }
                .onPageScroll { page, positionOffset ->
                    param?.let {
                        // For example, page index 2 of 10 shows "3/10". The pending hide is
                        // removed before re-posting, so the index disappears 1500 ms after the
                        // latest scroll only.
                        if (!it.isHorizontal) {
                            binding.tvPageIndex.text = "${page + 1}/${pageCount}"
                            binding.tvPageIndex.setVisible()
                            hideControlsTask?.let {
                                mainHandler.removeCallbacks(it)
                                mainHandler.postDelayed(it, 1500)
                            }
                        }
                    }
                    // The first scroll after load or a seek-bar jump only sets the flag; later
                    // scrolls hide the controls.
                    if (!controlsTouched) {
                        controlsTouched = true
                    } else {
                        setControlsVisible(false)
                    }
                }
                .onPageChange { current, total ->
                    binding.sbPdfProgress.progress = current
                }
                .onError { e ->
                    finish()
                    showToast(R.string.pdf_load_error)
                }
                .onPageError { page, e ->
                    showMessage(getString(R.string.pdf_page_error, page + 1))
                }
                .onRender { page ->
                }
                .enableAnnotationRendering(true)
                .linkHandler(PdfLinkClickListener(pdfView))  // 设置自定义的链接点击监听器
                .enableSwipe(true)
        )
            .load()
    }

    /**
     * Horizontal mode snaps and flings page by page; vertical mode scrolls continuously with 16
     * spacing and each page fitted.
     */
    private fun applyScrollSettings(configurator: PDFView.Configurator): PDFView.Configurator =
        if (param?.isHorizontal == true) {
            configurator.swipeHorizontal(true)
                .pageSnap(true)
                .autoSpacing(true)
                .pageFling(true)
        } else {
            configurator.swipeHorizontal(false)
                .spacing(16)
                .fitEachPage(true)
        }

    override fun initData() {
        SystemBarsHelper.setSystemBarsVisible(this, false)
        param = RouteHelper.parseRouteParams<PdfDetailParam>(intent)
        // Also true when parsing yields no param at all, since both safe calls then give null.
        if (param?.uri == null && param?.url == null) {
            showToast(R.string.invalid_params)
            finish()
            return
        }
        if (param?.type == TYPE_URI) {
            param?.uri?.let {
                loadFromUri(it)
            }
        } else {
            param?.url?.let {
                // The current time is passed along with the url when building the cache path the
                // download writes to.
                startDownload(it, StorageUtils.getGuideCachePath(this, it, System.currentTimeMillis()))
            }
        }
        binding.sbPdfProgress.setOnSeekBarChangeListener(seekBarListener)
        binding.vTop.setOnClickListener {

        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        
        // 处理竖向展示的情况
        param?.let {
            if (!it.isHorizontal) {
                // 显示标题栏
                binding.layoutTitle.setVisible()
                binding.layoutTitle.setTitle(it.title)
                binding.layoutTitle.setOnLeftClickListener {
                    finish()
                }
                // Only created here, so the delayed hide in onPageScroll runs in vertical mode
                // alone.
                hideControlsTask = Runnable {
                    binding.tvPageIndex.setGone()
                }
                // 隐藏控制栏
                binding.groupBottom.setGone()
                binding.groupTop.setGone()
                binding.tvPage.setGone()
            }
        }
    }

    /**
     * Bound to the main looper so the delayed hide touches the view on the UI thread.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var hideControlsTask: Runnable? = null
}
