/*
 * Turns '#' typing in a comment EditText into tag completion and colored tags. The owner forwards
 * its text watcher's onTextChanged and afterTextChanged here, in that order. The first reads the
 * keyword after the last '#' before the cursor, shifts or drops entries of insertedTags to match
 * the edit, and shows, filters or dismisses a CommentTagPopup. The second rewrites the text with
 * spans when a tag moved, vanished or was completed. Picking a tag from the popup edits the text,
 * which runs the same two callbacks again; buildSpannable also renders stored text on its own.
 */
package cn.org.dalrifen.solterex.article.comment

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import api.ApiClient
import ext.getColor
import ext.getDimension2
import app.color.setVisibleOrGone
import app.device.ApiResponse
import app.presenter.ApiCallback
import app.route.Router
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagClickBody
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.utils.LogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.lang.ref.WeakReference

class CommentTagHelper(
    private val editText: EditText,
    private val popupAttachView: View,
    tagView: View,
) {

    private val context = editText.context
    /**
     * Candidate tags, copied from sharedTags once at construction, so later assignments to
     * sharedTags are not seen by this instance.
     */
    private val selectedTags = mutableListOf<CommentTagData>()
    /**
     * Tags currently in the text, each with the index of its '#'; buildSpannable colors exactly
     * these, and the list is re-sorted after every add.
     */
    val insertedTags = mutableListOf<CommentTagData>()
    private var popupRef: WeakReference<CommentTagPopup>? = null
    /**
     * True between afterTextChanged's own setText and the afterTextChanged call that setText
     * triggers, so the rewrite is not processed as a user edit.
     */
    private var ignoreChange = false
    private var needsRefresh = false
    private var lastText: String? = null
    /**
     * Cursor that applyTag expects after its edit, read instead of selectionStart by the callbacks
     * that edit triggers.
     */
    private var pendingSelection: Int? = null

    init {
        sharedTags?.let { selectedTags.addAll(it) }
        // The '#' button is hidden when there are no candidates to offer.
        tagView.setVisibleOrGone(selectedTags.isNotEmpty())
        tagView.setOnClickListener { insertHashtag(it) }
    }

    private fun insertHashtag(view: View) {
        // selectionStart is -1 when there is no selection, so the '#' then goes at index 0.
        editText.text?.insert(editText.selectionStart.coerceAtLeast(0), HASHTAG)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val inputText = s?.toString()
        // Callbacks carrying identical text, such as the one fired by afterTextChanged's setText,
        // stop here before any state changes.
        if (inputText == lastText) {
            return
        }
        lastText = inputText
        if (ignoreChange) {
            return
        }
        // removed is non-null only when a tag was just completed; tagIndex is then the index of
        // its '#'.
        val (nextList, removed, tagIndex) = resolveTagQuery(s)
        val (nextRemove, addTag) = updateInsertedTags(start, start + before, count - before, removed)
        var popupTags: List<CommentTagData>? = null
        var tagAdded = false
        // a completed tag that was not taken over from the existing ones closes the popup
        if (removed == null || addTag != null) {
            if (addTag != null && tagIndex != null) {
                // The new tag starts at its '#', so buildSpannable colors from there.
                insertedTags.add(CommentTagData(addTag.tagId, addTag.tagName, addTag.tagRouteUrl, tagIndex))
                insertedTags.sort()
                tagAdded = true
            }
            popupTags = nextList
        }
        // Spans are rebuilt only if tags shifted, were dropped or were added; plain typing outside
        // tags needs no setText.
        needsRefresh = nextRemove || tagAdded
        refreshPopup(popupTags)
    }

    fun afterTextChanged(s: Editable?) {
        if (ignoreChange) {
            // This call belongs to our own setText; clearing the flag lets the next user edit
            // through.
            ignoreChange = false
            return
        }
        if (!needsRefresh) {
            return
        }
        needsRefresh = false
        ignoreChange = true
        // The cursor is captured before setText and set again afterwards so the rewrite leaves it
        // where the edit put it.
        val selectionStart = pendingSelection ?: editText.selectionStart
        pendingSelection = null
        val raw = s?.toString().orEmpty()
        editText.setText(buildSpannable(raw, insertedTags))
        editText.setSelection(selectionStart)
    }

    /**
     * Example: "hi #ab" with the cursor at 6 finds '#' at 3 and filters candidates by "ab"; "hi
     * #ab " with the cursor at 7 returns no list, the tag named exactly "ab" and index 3.
     */
    private fun resolveTagQuery(sequence: CharSequence?): Triple<List<CommentTagData>?, CommentTagData?, Int?> {
        val cursor = pendingSelection ?: editText.selectionStart
        if (sequence.isNullOrEmpty() || cursor == -1) {
            return Triple(null, null, null)
        }
        // At cursor 0 the search starts at -1 and finds nothing, so tagStart becomes 0, the same
        // as when no '#' exists.
        val hashStart = sequence.lastIndexOf(HASHTAG, startIndex = cursor - 1)
        val tagStart = hashStart + 1
        if (tagStart == 0) {
            return Triple(null, null, null)
        }
        if (tagStart == cursor) {
            // Cursor right after '#': every candidate is offered.
            return Triple(selectedTags, null, null)
        }
        val keyword = sequence.subSequence(tagStart, cursor).toString()
        if (keyword.isEmpty()) {
            return Triple(selectedTags, null, null)
        }
        // A trailing space or line break ends the keyword; only an exact name match completes a
        // tag, otherwise filtering goes on with the space included.
        if (endsWithWhitespace(keyword)) {
            val trimmed = keyword.substring(0, keyword.length - 1)
            val matched = selectedTags.firstOrNull { it.tagName == trimmed }
            if (matched != null) {
                return Triple(null, matched, hashStart)
            }
        }
        // The keyword runs from the '#' to the cursor, spaces included, and is matched as a
        // case-sensitive substring.
        val filtered = selectedTags.filter { it.tagName.contains(keyword) }
        return Triple(filtered, null, null)
    }

    private fun endsWithWhitespace(s: String?): Boolean {
        return !s.isNullOrEmpty() && (s.endsWith(" ") || s.endsWith("\n") || s.endsWith("\r"))
    }

    /**
     * Example: tag "abc" at 5 spans 5 to 10 including its space. Inserting 2 chars at 3 moves it
     * to 7; typing at 10 leaves it alone; deleting the space (9 to 10) drops it. Returns whether
     * anything moved or was dropped, and the tag to add, if any.
     */
    private fun updateInsertedTags(
        start: Int,
        end: Int,
        offset: Int,
        tagToApply: CommentTagData?,
    ): Pair<Boolean, CommentTagData?> {
        if (insertedTags.isEmpty()) {
            return Pair(false, tagToApply)
        }
        val overlappingIndices = ArrayList<Int>()
        var shifted = false
        for (index in insertedTags.indices) {
            val tag = insertedTags[index]
            val tagStart = tag.start
            val tagEnd = "$HASHTAG${tag.tagName} ".length + tagStart
            if (tagEnd >= start) {
                if (tagStart >= end) {
                    // tags behind the edited range move by the length change
                    if (offset == 0) {
                        // With no length change nothing behind moves, so the loop stops at the
                        // first such tag.
                        break
                    }
                    tag.start = tag.start + offset
                    shifted = true
                } else if (tagEnd != start || offset <= 0) {
                    overlappingIndices.add(index)
                }
            }
        }
        val tagNameToInsert = tagToApply?.tagName
        // The edit only touched the same tag that is being completed, so nothing is added and
        // nothing is dropped.
        if (overlappingIndices.size == 1 && insertedTags[overlappingIndices[0]].tagName == tagNameToInsert) {
            return Pair(false, null)
        }
        val noneRemoved = overlappingIndices.isEmpty()
        // Removed from the back so the remaining indices stay valid.
        overlappingIndices.reversed().forEach { insertedTags.removeAt(it) }
        return Pair(!noneRemoved || shifted, tagToApply)
    }

    private fun refreshPopup(tags: List<CommentTagData>?) {
        val existing = popupRef?.get()
        // A null or empty list closes any open popup, which covers both a completed tag and no
        // matches.
        if (tags.isNullOrEmpty()) {
            existing?.dismiss()
            return
        }
        val alreadyShown = existing?.isShowing == true
        if (alreadyShown) {
            existing?.updateList(tags)
        } else {
            showPopup(tags)
        }
    }

    private fun showPopup(tags: List<CommentTagData>) {
        context?.let { ctx ->
            val popup = CommentTagPopup(ctx, tags) { selected -> applyTag(selected) }
            val location = IntArray(2)
            popupAttachView.getLocationInWindow(location)
            // The popup is drawn at the window y of the attach view minus a fixed dimension, so it
            // sits above that view.
            val yOffset = location[1] - getDimension2(R.dimen.comment_tag_popup_offset).toInt()
            popup.showAtLocation(popupAttachView, Gravity.TOP, 0, yOffset)
            // Held weakly; if it is collected, the next refresh simply creates a new popup.
            popupRef = WeakReference(popup)
        }
    }

    fun dismissPopup() {
        // Any exception from dismiss is logged rather than passed to the caller.
        try {
            popupRef?.get()?.dismiss()
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }

    private fun insertTagAt(target: Editable, cursor: Int, formatted: String) {
        val newCursor = cursor + formatted.length
        // Set before the edit because that edit synchronously runs the text-change callbacks,
        // which read it.
        pendingSelection = newCursor
        target.insert(cursor, formatted)
    }

    private fun replaceTag(target: Editable, start: Int, end: Int, formatted: String) {
        val newCursor = start + formatted.length
        pendingSelection = newCursor
        target.replace(start, end, formatted)
    }

    /**
     * Example: in "hi #a" with the cursor at 5, choosing "abc" replaces 3 to 5 with "#abc ", and
     * the cursor ends at 8. The trailing space then completes the tag through onTextChanged.
     */
    private fun applyTag(tag: CommentTagData) {
        val editable = editText.text
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd
        if (selectionStart == -1 || selectionEnd == -1) {
            return
        }
        val formatted = "$HASHTAG${tag.tagName} "
        // A selected range is simply overwritten with the tag.
        if (selectionStart != selectionEnd) {
            replaceTag(editable!!, selectionStart, selectionEnd, formatted)
            return
        }
        val tagStart = editable!!.lastIndexOf(HASHTAG, startIndex = selectionStart - 1) + 1
        if (tagStart == 0) {
            insertTagAt(editable, selectionStart, formatted)
            return
        }
        val typed = editable.subSequence(tagStart, selectionStart)
        // Text typed after the '#' that is part of the tag is replaced together with the '#';
        // unrelated text is kept, and the tag is inserted at the cursor.
        val shouldReplace = typed.isEmpty() || formatted.contains(typed)
        if (shouldReplace) {
            replaceTag(editable, tagStart - HASHTAG_LENGTH, selectionStart, formatted)
        } else {
            insertTagAt(editable, selectionStart, formatted)
        }
    }

    companion object {
        private const val HASHTAG = "#"
        private const val HASHTAG_LENGTH = 1

        @JvmStatic
        var sharedTags: List<CommentTagData>? = null

        /**
         * Appends text to sb with each tag's "#name" spanned, relative to sb's length on entry.
         * Each tag is followed by a single space that replaces the character after it in text.
         * Tags must be in order and must not overlap. Any failure rolls sb back and appends the
         * plain text.
         */
        fun buildSpannable(
            text: String,
            showTags: List<CommentTagData>,
            sb: SpannableStringBuilder = SpannableStringBuilder(),
            clickable: Boolean = false,
        ): SpannableStringBuilder {
            val origin = sb.length
            try {
                var lastIndex = 0
                for (tag in showTags) {
                    val start = tag.start
                    // Copies the plain text between the previous tag and this one; when tags
                    // overlap the gap is skipped.
                    if (lastIndex < start && start <= text.length) {
                        sb.append(text.substring(lastIndex, start))
                    }
                    val formatted = "$HASHTAG${tag.tagName}"
                    val end = start + formatted.length
                    if (start < text.length) {
                        sb.append(text.substring(start, end))
                    } else {
                        // A tag starting at or past the end of the text is written from its name
                        // rather than cut from text.
                        sb.append(formatted)
                    }
                    val color = getColor(R.color.color_169bd5)
                    val span = if (clickable) {
                        TagClickableSpan(tag, color)
                    } else {
                        ForegroundColorSpan(color)
                    }
                    sb.setSpan(span, origin + start, origin + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sb.append(" ")
                    // lastIndex passes the appended space, so one character of text after the tag
                    // is skipped.
                    lastIndex = sb.length - origin
                }
                if (lastIndex < text.length) {
                    sb.append(text.substring(lastIndex))
                }
            } catch (e: Exception) {
                LogUtils.d(e)
                runCatching { sb.delete(origin, sb.length) }
                sb.append(text)
            }
            return sb
        }

        private class TagClickableSpan(
            private val tag: CommentTagData,
            private val color: Int,
        ) : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                // Opens the tag's route and reports the click; the report result is ignored.
                Router.open(tag.tagRouteUrl)
                ApiClient.getInstance().getContentService()
                    .reportCommentTagClick(CommentTagClickBody(tag.tagId))
                    .subscribe(TagClickCallback())
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Tag color with no underline or shadow, in place of the default link look.
                ds.color = color
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }

            private class TagClickCallback : ApiCallback<ApiResponse>(0) {

                override fun onSuccess(t: ApiResponse) = Unit
            }
        }
    }
}
