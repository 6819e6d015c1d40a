/*
 * Tracks #topic tags typed into a comment EditText, suggests matching topics in a popup, and
 * restyles the text whenever the set of chosen tags changes. checkTag takes the arguments of
 * TextWatcher.onTextChanged and mayRefreshContent takes the Editable of afterTextChanged, and the
 * refreshing flag relies on that order for each edit. checkTag looks up suggestions, shifts or
 * drops selectedTags by the edit, and records whether a refresh is due. mayRefreshContent then
 * rebuilds the text with setCommentTag. cursorPosition holds where an inserted tag left the
 * cursor, so the following lookup and rebuild use it rather than the live selection.
 */
package cn.org.dalrifen.solterex.article.comment

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagClickBody
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.expansion.getResDimen
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.LogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.lang.ref.WeakReference

/**
 * 评论话题管理器
 */
class CommentTagManager(private val editText: EditText, private val popupAttachView: View, tagView: View) {

    private val context = editText.context
    private val allTags = mutableListOf<CommentTagData>()
    /**
     * Each entry's start is the index of its '#' in the text. The list is kept in start order by
     * the sort in checkTag, which the break in adjustSelectedTags and the single pass in
     * setCommentTag rely on.
     */
    val selectedTags = mutableListOf<CommentTagData>()
    private var popupRef: WeakReference<CommentTagPopup>? = null
    private var refreshing = false
    private var tagsChanged = false
    /**
     * Lets checkTag skip calls where the string content did not change.
     */
    private var lastText: String? = null
    /**
     * Non-null only between a tag insert or replace and the next mayRefreshContent.
     */
    private var cursorPosition: Int? = null


    init {
        articleCommentTagList?.let {
            allTags.addAll(it)
        }
        // The topic button is hidden when there are no topics to offer.
        tagView.setIsShow(allTags.isNotEmpty())

        tagView.setOnClickListener {
            // Inserts '#' at the cursor, or at 0 when there is no selection. The resulting text
            // change reaches checkTag, which then offers the full topic list.
            editText.text?.insert(if (editText.selectionStart < 0) 0 else editText.selectionStart, "#")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     *  获取话题 建议列表，匹配内容，和增加文本的位置
     */
    private fun findTagCandidates(text: CharSequence?): Triple<List<CommentTagData>?, CommentTagData?, Int?> {
        // Returns suggestions, an exactly matched tag, and that tag's '#' index, with unused slots
        // null.
        val cursor = cursorPosition ?: editText.selectionStart
        if (text.isNullOrEmpty()||cursor==-1) {
            return Triple(null, null, null)
        }

        // Searches backward from the character before the cursor. For "hi #foo" with the cursor at
        // 7, index is 3 and the typed name is "foo". With the cursor at 0, the search finds
        // nothing.
        val index = text.lastIndexOf("#", cursor - 1)
        val nextIndex = index + 1
        // nextIndex 0 means no '#' precedes the cursor, so there is no popup. nextIndex equal to
        // the cursor means the '#' sits just before it, so every topic is shown.
        when (nextIndex) { //没找到#
            0 -> return Triple(null, null, null)
            cursor -> return Triple(allTags, null, null) //#紧挨光标，返回全部话题
        }

        val tagName = text.subSequence(nextIndex, cursor).toString()
        if (tagName.isEmpty()) return Triple(allTags, null, null)

        //以分隔符结尾时，查找名称相同的话题
        if (tagName.endsWithSeparator()) {
            // A trailing space or newline ends a name. For "#news " the name becomes "news", and
            // an exact match returns that tag with its '#' index and no suggestions, which
            // dismisses the popup.
            val name = tagName.substring(0, tagName.length - 1)
            allTags.forEach {
                //匹配完全匹配的话题
                if (it.tagName == name) {
                    return Triple(null, it, index)
                }
            }
        }

        val list = arrayListOf<CommentTagData>()
        // Substring match on the typed name. An empty result list also dismisses the popup.
        allTags.forEach {
            if (it.tagName.contains(tagName)) {
                list.add(it)
            }
        }

        return Triple(list, null, null)
    }

    private fun String?.endsWithSeparator(): Boolean {
        return this?.isNotEmpty() == true &&
                (endsWith(" ") || endsWith("\n") || endsWith("\r"))
    }

    /**
     * popupRef is weak, so a popup no longer held elsewhere reads as null and a new one is shown
     * in its place.
     */
    private fun updateTagPopup(value: List<CommentTagData>?) {
        val tagPopup = popupRef?.get()
        if (value.isNullOrEmpty()) {
            tagPopup?.dismiss()
        } else {
            if (tagPopup != null && tagPopup.isShowing) {
                tagPopup.updateList(value)
            } else {
                showTagPopup(value)
            }

        }
    }

    private fun replaceTag(editable: Editable, start: Int, end: Int, name: String) {
        // Set before the edit, because the edit fires the text callbacks, which read
        // cursorPosition.
        cursorPosition = start + name.length
        editable.replace(start, end, name)
    }

    private fun insertTag(editable: Editable, cursor: Int, name: String) {
        cursorPosition = cursor + name.length
        editable.insert(cursor, name)
    }

    private fun applyTag(tagData: CommentTagData) {

        val editable = editText.text
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd

        if (selectionStart == -1 || selectionEnd == -1) return

        // The trailing space matters: once inserted, findTagCandidates sees the separator and
        // reports an exact match, so the tag gets recorded as selected.
        val name = "#${tagData.tagName} "

        // 有选中文本时替换选中内容
        if (selectionStart != selectionEnd) {
            replaceTag(editable!!, selectionStart, selectionEnd, name)
            return
        }
        // For "hi #ne" with the cursor at 6, choosing "news" gives index 3 and the typed part
        // "ne". Because "#news " contains "ne", positions 3..6 are replaced, leaving "hi #news "
        // with the cursor at 9.
        val index = editable!!.lastIndexOf("#", selectionStart - 1)
        val nextIndex = index + 1
        when (nextIndex) {
            0 -> insertTag(editable, selectionStart, name)
            else -> {
                val subSequence = editable.subSequence(nextIndex, selectionStart)
                if (subSequence.isEmpty() || name.contains(subSequence)) {
                    replaceTag(editable, index, selectionStart, name)
                } else {
                    // Typed text after '#' that is not part of the name is kept, and the tag is
                    // inserted at the cursor instead.
                    insertTag(editable, selectionStart, name)
                }
            }
        }
    }

    private fun showTagPopup(list: List<CommentTagData>) {
        val context = this.context ?: return
        val tagPopup = CommentTagPopup(context, list) { applyTag(it!!) }
        val location = IntArray(2)
        popupAttachView.getLocationInWindow(location)
        val finalHeight = location[1]
        val maxHeight = getResDimen(R.dimen.comment_tag_popup_max_height).toInt()
        // With Gravity.TOP, y is the attach view's top in the window minus the popup's maximum
        // height. A view top of 1500 and a maximum of 400 place the popup at 1100, just above the
        // view.
        tagPopup.showAtLocation(popupAttachView, Gravity.TOP, 0, finalHeight - maxHeight)
        popupRef = WeakReference(tagPopup)
    }

    /**
     *修改已选择的话题位置信息，删除因为删除移除的话题
     */
    private fun adjustSelectedTags(before: Int, end: Int, dValue: Int, matchedTag: CommentTagData?): Pair<Boolean, CommentTagData?> {
        //检查是否有选中的标签被删除
        if (selectedTags.isEmpty()) {
            // before is the edit start, end is the old end of the replaced range, and dValue is
            // the net length change. The result pairs whether tags changed with the tag still to
            // be added.
            return false to matchedTag
        }
        var updatePosition = false
        val removeList = mutableListOf<Int>()
        //记录标签修改信息，处理完毕后，使用tagsChanged标记是否需要修改，刷新文本内容更新标签样式
        for (index in selectedTags.indices) {
            val tag = selectedTags[index]
            val tagStart = tag.start
            val length = "#${tag.tagName} ".length
            val tagEnd = tagStart + length
            // tagEnd includes the trailing space, so "#news " at 10 spans 10..16.
            if (tagEnd < before) {//在此标签的前面，跳过
                continue
            }
            when {
                tagStart > end -> { //在影响标签的后面
                    // Inserting 2 characters at 2 moves a tag that starts at 10 to 12. With no net
                    // length change, the later tags, being in start order, need nothing either, so
                    // the loop stops.
                    if (dValue != 0) {
                        tag.start += dValue
                        updatePosition = true
                    } else break
                }

                // Typing immediately after a tag's trailing space leaves the tag intact.
                tagEnd == before && dValue > 0 -> { //紧接标签尾部插入，标签不变
                }

                else -> {//改动落在标签范围内，移除该标签
                    removeList.add(index)
                }
            }
        }
        // If the only overlapped tag has the same name as the exact match, the existing entry is
        // left in place rather than re-added, and no refresh is flagged.
        if (removeList.size == 1) {//唯一移除的标签与匹配到的话题同名时，不视为变化
            val removeTag = selectedTags[removeList[0]]
            if (removeTag.tagName == matchedTag?.tagName) return false to null
        }

        val tagsChanged = removeList.isNotEmpty() || updatePosition
        // Removes from the highest index down, so the indices still to be removed stay valid.
        removeList.reversed().forEach {
            selectedTags.removeAt(it)
        }

        return tagsChanged to matchedTag
    }


    /**
     *检查文本是否已选定的标签进行变化，以及话题列表和插入标签
     */
    fun checkTag(text: CharSequence?, start: Int, before: Int, count: Int) {
        val textString = text?.toString()
        if (textString == lastText) return
        lastText = textString

        // lastText is updated before this check, so the next real edit is compared against the
        // rebuilt text.
        if (refreshing) return

        //检查录入的信息是否需要更改话题列表
        val (suggestTags, matchedTag, tagStartIndex) = findTagCandidates(text)

        var tagsChanged: Boolean
        //修改标签
        val pair = adjustSelectedTags(start, start + before, count - before, matchedTag)
        tagsChanged = pair.first
        val adjustedTag = pair.second

        var popupTags: List<CommentTagData>? = null
        // An exact match is added only when adjustSelectedTags hands it back. An exact match
        // always comes with null suggestions, so the popup closes.
        if (matchedTag == null || adjustedTag != null) {
            popupTags = suggestTags
            if (adjustedTag != null && tagStartIndex != null) {
                // A fresh entry is created, with its start set to the '#' index found in the text.
                selectedTags.add(CommentTagData(adjustedTag.tagId, adjustedTag.tagName, adjustedTag.tagRouteUrl, tagStartIndex))
                selectedTags.sort()
                tagsChanged = true
            }
        }
        // Read and cleared by mayRefreshContent.
        this.tagsChanged = tagsChanged
        this.updateTagPopup(popupTags)
    }

    fun clear() {
        try {
            popupRef?.get()?.dismiss()
        } catch (e: Exception) {
            // A failed dismiss is only logged.
            LogUtils.e(e)
        }
    }

    /**
     * 刷新文本重新赋值，设计变更了已选定的话题位置等操作。
     */
    fun mayRefreshContent(editable: Editable?) {
        // This call is the echo of the setText below, so the flag is cleared and nothing else
        // happens.
        if (refreshing) {
            refreshing = false
            return
        }

        if (!tagsChanged) return
        tagsChanged = false
        // Set before setText, because setText runs the text watchers synchronously, and they must
        // see the refresh in progress.
        refreshing = true

        // Captured before setText resets the selection.
        val currentCursor = cursorPosition ?: editText.selectionStart
        cursorPosition = null
        val text = editable?.toString() ?: ""
        editText.setText(setCommentTag(text, selectedTags))
        editText.setSelection(currentCursor)
    }

    companion object {
        @JvmStatic
        var articleCommentTagList: List<CommentTagData>? = null


        /**
         * 处理数据在框中显示
         */
        fun setCommentTag(text: String, showTags: List<CommentTagData>, sb: SpannableStringBuilder = SpannableStringBuilder(), clickable: Boolean = false): SpannableStringBuilder {
            // Spans are placed relative to sb's starting length, so the method can append to a
            // builder that already holds text. For "a #news b" with a tag at 2, it appends "a ",
            // then "#news" with a span over 2..7, then " ", sets nextIndex to 8, and appends "b".
            val originLength = sb.length
            try {
                var nextIndex: Int = 0
                showTags.forEach {
                    val tagStart = it.start
                    //注意先把原文字符串中，话题标签之前的字符串取出
                    when {
                        nextIndex < tagStart && tagStart <= text.length -> {
                            sb.append(text.substring(nextIndex, tagStart))
                        }
                    }
                    val tagName = "#${it.tagName}"
                    val tagEnd = tagStart + tagName.length
                    if (tagStart < text.length) {
                        sb.append(text.substring(tagStart, tagEnd))
                    } else { //话题位置超出文本长度时直接追加话题名
                        sb.append(tagName)
                    }

                    val color = getResColor(R.color.c_437cd3)
                    sb.setSpan(if (clickable) {
                        object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = color
                                ds.isUnderlineText = false
                                ds.clearShadowLayer()
                            }

                            override fun onClick(widget: View) {
                                //按话题附带的路由跳转
                                RouterJump.parseMissionRoute(it.tagRouteUrl)
                                //上报话题点击
                                ApiManager.getInstance().ktServiceV2.reportCommentTagClick(CommentTagClickBody(it.tagId)).subscribe(object : FlagCallbackWrapper<BaseResult>(0) {
                                    override fun onSuccess(t: BaseResult) {

                                    }
                                })
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                            }
                        }
                    } else {
                        ForegroundColorSpan(color)
                    }, originLength + tagStart, originLength + tagEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Exactly one space follows each tag, and nextIndex skips past the text's own
                    // character at tagEnd.
                    sb.append(" ")
                    nextIndex = sb.length - originLength
                }

                //追加最后一个话题之后的剩余文本
                if (nextIndex < text.length) {
                    sb.append(text.substring(nextIndex, text.length))
                }

            } catch (e: Exception) {
                // On any failure, everything appended by this call is removed and the plain text
                // is appended instead, with no styling.
                LogUtils.e(e)
                runCatching {
                    sb.delete(originLength, sb.length)
                }
                sb.append(text)
            }

            return sb
        }
    }
}
