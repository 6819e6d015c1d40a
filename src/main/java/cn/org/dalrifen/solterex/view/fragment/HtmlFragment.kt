/*
 * Shows an HTML string passed in the arguments instead of a URL. newInstance stores the string,
 * onViewCreated reads it back, and loadPage hands it to WebViewHelper or, when it is empty, only
 * restores the success view.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.View
import app.webview.WebViewHelper

/**
 * 显示H5内容的fragment。无链接
 */
class HtmlFragment : BaseH5Fragment() {
    
    companion object{
        private const val ARG_HTML = "html"

        fun newInstance(html: String?): HtmlFragment{
            return HtmlFragment().apply { 
                arguments = Bundle().apply {  
                      putString(ARG_HTML, html)
                }
            }
        }
    }

    private var htmlContent: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments are read before the super call, so htmlContent is set before the base view
        // setup runs.
        val bundle = arguments
        htmlContent = bundle?.getString(ARG_HTML)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadPage() {
        val html = htmlContent
        if (!html.isNullOrEmpty()){
            WebViewHelper.loadHtmlBase64(dsWebview, html)
        }else{
            restoreSuccessView()
        }
    }
}
