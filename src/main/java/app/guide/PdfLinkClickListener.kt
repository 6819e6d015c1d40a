/*
 * Makes taps on PDF links jump to the linked page; null events and links without a destination
 * page index are ignored.
 */
package app.guide

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.model.LinkTapEvent

class PdfLinkClickListener(private val pdfView: PDFView) : LinkHandler {

    override fun handleLinkEvent(event: LinkTapEvent?) {
        val link = event?.link ?: return
        link.destPageIdx?.let {
            pdfView.jumpTo(it.toInt())
        }
    }
}
