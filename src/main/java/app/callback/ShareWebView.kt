/*
 * Combines the share, view, interaction and course-edit callbacks into one contract for a page
 * shown in a DWebView. Implementers must supply getActivity2 and getWebView, and most of the other
 * methods declared here do nothing by default, so a host overrides only what its page uses. The
 * defaults that do act, showToastMessage and goBack2, reach the hosting activity through
 * getActivity2.
 */
package app.callback

import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.utils.H5SaveFileCallback
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import wendu.dsbridge.DWebView
import wendu.dsbridge.CompletionHandler

interface ShareWebView : ShareCallbacks, ViewCallback, InteractionCallbacks, CourseEditCallback {
    fun showProgress() {}

    fun setProgress(progress: Int) {}

    fun getFragment(): Fragment? = null

    fun getActivity2(): BaseActivity?

    fun setLoadingVisible(loading: Boolean) {}

    fun showToastMessage(message: String?) {
        ToastUtils.showToast(getActivity2(), message)
    }

    fun saveFileToDevice(path: String, name: String) {}

    fun loadHtml(html: String, callback: H5SaveFileCallback?) {}

    fun setVideoSource(duration: Long, videoTitle: String) {}

    fun setFullscreen(isFullscreen: Boolean) {}

    @Deprecated(message = "不准确，6.8.0已删除实现")
    fun registerHandler(handler: CompletionHandler<Any>) {}

    fun setMenuVisible(visible: Boolean) {}

    fun setNavBarVisible(visible: Boolean) {}

    fun openShareUrl(url: String, title: String?, listener: H5SaveFileCallback?) {}

    fun getWebView(): DWebView

    fun setBackEnabled(shouldBack: Boolean) {}

    /**
     * Finishes the hosting activity on the UI thread.
     */
    fun goBack2() {
        // getActivity2 is called again when the posted block runs, so finish happens only if an
        // activity is still returned then; a null at either call skips it.
        getActivity2()?.runOnUiThread {
            getActivity2()?.finish()
        }
    }

    fun reloadPage() {}

    fun showShareDialog() {}

    fun setRefreshEnabled(enable: Boolean) {}

    fun setShareEnabled(enable: Boolean) {}

    fun setScrollEnabled(enable: Boolean) {}
}
