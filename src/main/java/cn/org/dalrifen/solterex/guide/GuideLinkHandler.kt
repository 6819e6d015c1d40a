/*
 * Handles taps on PDF links by jumping the view to the link's destination page; links without a
 * page index are ignored.
 */
package cn.org.dalrifen.solterex.guide

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.LinkHandler
import com.github.barteksc.pdfviewer.model.LinkTapEvent

class GuideLinkHandler(private val pdfView: PDFView) : LinkHandler {
    override fun handleLinkEvent(event: LinkTapEvent?) {
        event?.link?.destPageIdx?.let {
            pdfView.jumpTo(it)
        }
    }
}
