/*
 * Turns global-search results into list rows and into navigation. Binding methods take a parsed
 * result bean and a view holder, prefer the highlighted text over the plain text via getShowText,
 * and fill the views; showMarkedText and showTruncatedText cut long text so that a marked keyword
 * stays visible. Click methods parse a JSON detail string into the bean for a numeric result type,
 * open the matching page and write a browse-history record through ScanHistoryHelper, which
 * clickBrowseRecordItem later replays by content type. Result types and domain names are converted
 * by domain2Type and type2Domain, and a date, a string builder and a drug cache live in the object
 * and are reused across calls.
 */
package cn.org.dalrifen.solterex.search

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.StaticLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.MainSearchAnalytics
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams
import cn.org.dalrifen.solterex.cache.CacheConstants
import cn.org.dalrifen.solterex.cache.detail.DrugDetailCache
import cn.org.dalrifen.solterex.column.list.ColumnListHelper
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.databinding.ItemFormulaSearchResultListBinding
import cn.org.dalrifen.solterex.databinding.ItemGuideSearchResultListBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchAllArticleBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchAllCourseBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchAllLiveBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchResultDrugInstructionBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchResultDrugZoneBinding
import cn.org.dalrifen.solterex.databinding.SearchItemUgcUserBinding
import cn.org.dalrifen.solterex.drug.DrugDetailParams
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.expansion.attentionState
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getKeyText
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.expansion.setVisibility
import cn.org.dalrifen.solterex.expansion.showKeyTv
import cn.org.dalrifen.solterex.guide.GuideConstant
import cn.org.dalrifen.solterex.guide.GuideLoadHelper
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.network.response.ExactSearchItemBean
import cn.org.dalrifen.solterex.network.response.RelatedWordListBean
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.search.bean.AllResultColumn
import cn.org.dalrifen.solterex.search.bean.AllResultCourse
import cn.org.dalrifen.solterex.search.bean.AllResultDrug
import cn.org.dalrifen.solterex.search.bean.AllResultExpreience
import cn.org.dalrifen.solterex.search.bean.AllResultFormula
import cn.org.dalrifen.solterex.search.bean.AllResultGuide
import cn.org.dalrifen.solterex.search.bean.AllResultLive
import cn.org.dalrifen.solterex.search.bean.AllResultUser
import cn.org.dalrifen.solterex.search.bean.AllResultVideo
import cn.org.dalrifen.solterex.search.bean.ExactSearchLinkBean
import cn.org.dalrifen.solterex.search.bean.ExactSearchStudioBean
import cn.org.dalrifen.solterex.search.bean.HotContentColumnListBean
import cn.org.dalrifen.solterex.search.bean.HotContentListBean
import cn.org.dalrifen.solterex.search.bean.HotContentStudioListBean
import cn.org.dalrifen.solterex.search.bean.IAllResultData
import cn.org.dalrifen.solterex.search.bean.ScanExtraSubject
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.JumpSubjectHelper
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.utils.loadSearchColumnItemCover
import cn.org.dalrifen.solterex.view.activity.ArticleTopicDetailActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.DrugInstructionActivity
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import com.j256.ormlite.dao.Dao

import java.text.Format
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic
import kotlin.math.min

/**
 * The lint warning is suppressed because the object keeps a Context in a field; the only Context
 * held there is the Application taken from AppEngine, not an Activity.
 */
@SuppressLint("StaticFieldLeak")
object MainSearchHelper {
    /**
     * Used for string and color lookups in code that has no Activity at hand, such as
     * formatLiveTime, the bind methods and the analytics calls.
     */
    private val appContext: Application = AppEngine.getInstance().application
    // Shared instances reused for formatting to avoid allocations while binding
    private val sharedDate = Date()
    /**
     * Fed by bindDrugInstructionData and bindDrugZoneData, which store every drug they bind under
     * the key CacheConstants builds from its drug id.
     */
    private val drugDetailCache = DrugDetailCache()
    /**
     * Only formatLiveTime writes to this builder. It clears it at the start of each call, so text
     * from an earlier call never leaks into the next.
     */
    private val sharedBuilder = StringBuilder()


    /**
     * Shared by both click paths for drugs, and used only as the fallback when firstRouter finds
     * no route to follow.
     */
    private fun startDrugInstruction(context: Context?, drugId: Long, from: Int) {
        DrugInstructionActivity.start(context, DrugDetailParams(drugId, from))
    }

    /**
     * The argument is multiplied by 1000, so it is read as seconds despite its name; for example
     * 1,700,000,000 becomes 1,700,000,000,000 ms before formatting with the YYYY_MM_DD formatter.
     */
    internal fun formatArticleDate(publishTimeMs: Long): String {
        sharedDate.time = publishTimeMs * 1000
        val date = TimeHelper.YYYY_MM_DD.format(sharedDate)
        // Puts the shared Date back to the current time once the string has been produced.
        sharedDate.time = System.currentTimeMillis()
        return date
    }

    // "<YSZ>" marks the highlighted keyword inside the text
    internal fun showMarkedText(tView: TextView, markedText: String?) {
        // Null or empty input clears the view, so a recycled row never keeps text from the item it
        // showed before.
        if (markedText.isNullOrEmpty()) {
            tView.setText(null)
            return
        }
        val markIndex = markedText.indexOf("<YSZ>")
        // Without a marker there is nothing to keep visible, so the text is set as it is and no
        // layout measuring is done.
        if (markIndex == -1) {
            tView.setText(markedText)
            return
        }
        // A width of 0 means the view has not been laid out yet. Posting the work runs it after
        // layout, when showTruncatedText can measure real lines. Newlines are removed on both
        // paths so that the measured lines match the single-flow text that is finally shown.
        if (tView.width == 0) {
            tView.post { deferShowTruncated(tView, markedText, markIndex) }
        } else {
            showTruncatedText(tView, markedText.replace("\n", ""), markIndex)
        }
    }

    // Cuts the head of the text with an ellipsis when the marked keyword would fall outside the visible lines
    private fun showTruncatedText(tView: TextView, pureMarkedText: String, markIndex: Int) {
        // The width available to text is the view width minus the compound padding on both sides.
        // StaticLayout wraps the text at this width, the same way the TextView will.
        val textWidth = tView.width - tView.compoundPaddingLeft - tView.compoundPaddingRight
        // StaticLayout.Builder exists only from API 23. Older devices skip measuring and always
        // get the full text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val staticLayout = StaticLayout.Builder.obtain(pureMarkedText, 0, pureMarkedText.length, tView.paint, textWidth).build()
            // Index of the last line the view can show: maxLines caps it, and a shorter text caps
            // it at its own line count. For example, maxLines 3 with 5 wrapped lines gives index
            // 2.
            val end = min(tView.maxLines, staticLayout.lineCount) - 1
            // Character offset just past the last visible line. If the marker starts at or before
            // it, the keyword is already on screen.
            val lineEnd = staticLayout.getLineEnd(end)
            if (lineEnd >= markIndex) {
                tView.showKeyTv(pureMarkedText)
            } else {
                // When the marker lies beyond the visible part, markIndex - lineEnd + 1 characters
                // are dropped from the start and an ellipsis is put in front. For example,
                // markIndex 120 and lineEnd 80 give substring(41).
                val part2 = pureMarkedText.substring((markIndex - lineEnd + 1))
                tView.showKeyTv("\u2026$part2")
            }
        } else {
            tView.showKeyTv(pureMarkedText)
        }
    }

    /**
     * Runs from the posted Runnable, so tView.width read inside showTruncatedText is the width
     * after layout.
     */
    private fun deferShowTruncated(tView: TextView, markedText: String, markIndex: Int) {
        showTruncatedText(tView, markedText.replace("\n", ""), markIndex)
    }

    fun bindVideoData(data: AllResultVideo, holder: BaseListAdapterKT<*>.BaseListVH) {
        // The bean decides the row style. The three-cover path also hides the brief and the column
        // header views that the one-cover path never touches.
        if (data.isThreeImgStyle()) {
            bindVideoThreeCovers(data, holder)
        } else {
            bindVideoSingleCover(data, holder)
        }
    }

    private fun bindVideoSingleCover(info: AllResultVideo, holder: BaseListAdapterKT<*>.BaseListVH) {
        // Highlighted title first, plain title as fallback. showKeyTv renders the result.
        holder.retrieveView<TextView>(R.id.tvTitle).showKeyTv(getShowText(info.htitle, info.title))
        holder.retrieveView<ImageView>(R.id.ivCover).load(info.coverUrl,
            widthRes = R.dimen.article_home_list_item_cover_width,
            heightRes = R.dimen.article_home_list_item_cover_height, cornerRadius = getDp(2))
        // The play badge is shown only on the one-cover style.
        holder.setVisibility(R.id.ivPlay, View.VISIBLE)
        bindVideoUploader(holder, info)
        // Hidden on every video row, so a label left by another item type in a recycled holder is
        // cleared.
        holder.setVisibility(R.id.tvPersonalityLabel, View.GONE)
    }

    private fun bindVideoThreeCovers(info: AllResultVideo, holder: BaseListAdapterKT<*>.BaseListVH) {
        holder.retrieveView<TextView>(R.id.tvTitle).showKeyTv(getShowText(info.htitle, info.title))
        holder.setVisibility(R.id.tvBrief, View.GONE)
        holder.setVisibility(R.id.ivColumnLogo1, View.GONE)
        holder.setVisibility(R.id.tvColumnTitle1, View.GONE)
        holder.setVisibility(R.id.ivColumnType1, View.GONE)
        holder.setVisibility(R.id.tvColumnType1, View.GONE)
        // Positions 0, 1 and 2 each read their own entry of the same list. A shorter list leaves
        // the remaining covers with an empty URL.
        holder.retrieveView<ImageView>(R.id.ivCover1).loadMultipleCover(info.multipleMinpicUrl, 0)
        holder.retrieveView<ImageView>(R.id.ivCover2).loadMultipleCover(info.multipleMinpicUrl, 1)
        holder.retrieveView<ImageView>(R.id.ivCover3).loadMultipleCover(info.multipleMinpicUrl, 2)
        bindVideoUploader(holder, info)
    }

    private fun ImageView.loadMultipleCover(list: List<String>?, position: Int) {
        // A null or empty list and any index outside the list all end in an empty URL instead of
        // an exception. For a list of 2 and position 2, "" is loaded.
        val url = if (list.isNullOrEmpty() || position < 0 || position >= list.size) {
            ""
        } else {
            list[position]
        }
        load(url, widthRes = R.dimen.home_feed_item_three_img_cover_width,
            heightRes = R.dimen.home_feed_item_three_img_cover_height, cornerRadius = getDp(4))
    }

    /**
     * Fills the author block and the counters that both video styles share. The click listeners
     * are set again on every bind, so a recycled holder always routes to the current item's
     * creator center URL.
     */
    private fun bindVideoUploader(holder: BaseListAdapterKT<*>.BaseListVH, info: AllResultVideo) {
        val ivColumnLogo = holder.retrieveView<ImageView>(R.id.ivColumnLogo)
        val tvColumnTitle = holder.retrieveView<TextView>(R.id.tvColumnTitle)
        // Called with no arguments on both header views before they are filled.
        ivColumnLogo.setVisibility()
        tvColumnTitle.setVisibility()
        ivColumnLogo.load(info.userHeadUrl, widthRes = R.dimen.home_feed_item_column_header_size, isCircle = true)
        tvColumnTitle.showKeyTv(getShowText(info.hAuthor, info.userNickName))
        ivColumnLogo.setOnClickListener { RouterJump.routerJump(info.ugcCreateCenterRouteUrl) }
        tvColumnTitle.setOnClickListener { RouterJump.routerJump(info.ugcCreateCenterRouteUrl) }

        val tvShare = holder.retrieveView<TextView>(R.id.tvShare)
        // Counters of 0 are hidden, but their text is still set, so the view never keeps a stale
        // number from a previous bind.
        val shareCount = info.statShare
        tvShare.setIsShow(shareCount > 0)
        tvShare.text = shareCount.toString()

        val tvComment = holder.retrieveView<TextView>(R.id.tvComment)
        val commentCount = info.getCommentCount()
        tvComment.setIsShow(commentCount > 0)
        tvComment.text = commentCount.toString()

        val tvTime = holder.retrieveView<TextView>(R.id.tvTime)
        val timeMs = info.publishTime
        // Time is shown only for a positive publishTime, formatted relative to now by
        // basePrettyTime. A value of 0 hides the view and leaves its text untouched.
        val showTime = timeMs > 0
        tvTime.setIsShow(showTime)
        if (showTime) {
            tvTime.setTextColor(DSUtils.getColor(R.color.c_c8c8c8))
            tvTime.text = TimeHelper.basePrettyTime(DSApplication.mCtx, timeMs)
        }
        // The pinned marker and column type views are always hidden for video results.
        holder.setVisibility(R.id.tvTop, View.GONE)
        holder.setVisibility(R.id.ivColumnType, View.GONE)
        holder.setVisibility(R.id.tvColumnType, View.GONE)
    }

    // Maps a search domain name to its result type, -1 when unknown
    @JvmStatic
    fun domain2Type(domainType: String?): Int {
        // Inverse of type2Domain for every listed name, so type2Domain(domain2Type("drug"))
        // returns "drug". An unknown or null name gives -1, which type2Domain turns into "all".
        return when (domainType) {
            "subject" -> 5
            "course" -> 4
            "studio" -> 7
            "experience" -> 1
            "drug" -> 3
            "user" -> 12
            "guide" -> 2
            "topic" -> 13
            "drugformula" -> 6
            "ugcVideo" -> 11
            else -> -1
        }
    }

    // Maps a result type to its search domain name, "all" when unknown
    @JvmStatic
    fun type2Domain(type: Int?): String {
        // Null and every unlisted number, including 8, 9 and -1, fall into the "all" domain.
        return when (type) {
            1 -> "experience"
            2 -> "guide"
            3 -> "drug"
            4 -> "course"
            5 -> "subject"
            6 -> "drugformula"
            7 -> "studio"
            11 -> "ugcVideo"
            12 -> "user"
            13 -> "topic"
            else -> "all"
        }
    }

    /**
     * Starts from the general hint and search icon and overrides them per result type. Types 11,
     * 12 and 13 change only the hint and keep the general icon, and unlisted types such as 7 keep
     * both defaults.
     */
    fun getSearchHintAndDrawableStart(type: Int): Pair<Int, Int> {
        var hintId = R.string.search_article_course_studio
        var searchIconId = R.drawable.search_icon
        when (type) {
            2 -> {
                hintId = R.string.search_guide
                searchIconId = R.drawable.search_box_record_guide_icon
            }
            3 -> {
                hintId = R.string.search_drug
                searchIconId = R.drawable.search_box_record_drug_icon
            }
            4 -> {
                hintId = R.string.search_course
                searchIconId = R.drawable.search_box_record_course_icon
            }
            13 -> hintId = R.string.search_column
            12 -> hintId = R.string.search_user
            11 -> hintId = R.string.search_video
            6 -> {
                hintId = R.string.search_formula
                searchIconId = R.drawable.search_box_record_formula_icon
            }
            5 -> {
                hintId = R.string.search_live
                searchIconId = R.drawable.search_box_record_live_icon
            }
            1 -> {
                hintId = R.string.search_article
                searchIconId = R.drawable.search_box_record_article_icon
            }
        }
        return hintId to searchIconId
    }

    /**
     * Picks the server's highlighted text when present. For example ("<YSZ>asp...", "Aspirin")
     * returns the highlighted one, while ("", "Aspirin") returns "Aspirin".
     */
    fun getShowText(keyText: String?, defaultText: String?): String? {
        return if (keyText.isNullOrEmpty()) defaultText else keyText
    }

    /**
     * With no context it returns an empty string. domainType must hold decimal digits, since toInt
     * throws NumberFormatException on any other text. Codes 8 and 13 share one label, and codes 5
     * and 7 use different strings.
     */
    fun getLabelByDomain(context: Context?, domainType: String): String {
        if (context == null) {
            return ""
        }
        return when (domainType.toInt()) {
            1 -> context.getString(R.string.article)
            2 -> context.getString(R.string.guide_des)
            3 -> context.getString(R.string.drug_des)
            4 -> context.getString(R.string.course)
            5 -> context.getString(R.string.studio)
            6 -> context.getString(R.string.formula_des)
            7 -> context.getString(R.string.studio_des)
            8, 13 -> context.getString(R.string.topic_topic_read)
            11 -> context.getString(R.string.video)
            12 -> context.getString(R.string.user)
            else -> context.getString(R.string.all)
        }
    }

    /**
     * Parses the stored detail JSON by result type, fills the recent-content row when a holder is
     * given and returns the title used for the item. With a null holder it only computes the
     * title. Empty or unparsable JSON yields a null bean, so the views get null text and the title
     * is null.
     */
    fun handleRecentItem(resultType: Int, item: HotContentListBean, holder: BaseListAdapterKT<HotContentListBean>.BaseListVH? = null): String? {
        var title: String? = null
        val detailJson = item.detailJson
        when (resultType) {
            2 -> {
                val guideBean: AllResultGuide? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultGuide::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                title = guideBean?.cnName
                holder?.setText(R.id.tvTitle, title)
                holder?.setText(R.id.tvBrief, guideBean?.authors)
            }
            1 -> {
                val experienceBean: AllResultExpreience? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultExpreience::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                title = experienceBean?.title
                holder?.setText(R.id.tvTitle, title)
                val tvDes = holder?.retrieveView<TextView>(R.id.tvDes)
                val shareCount = experienceBean?.shareNum ?: 0
                // The share count is passed to the format string as a raw number, while the
                // comment count goes through intCount2Str first.
                val shareCountStr: String = String.format(appContext.getString(R.string.format_article_share), shareCount)
                val commentCount = experienceBean?.commNum ?: 0
                val commentCountStr: String = String.format(appContext.getString(R.string.format_article_comment), DSUtils.intCount2Str(commentCount))
                // Only non-zero parts are joined with a dot. For example 3 shares and 0 comments
                // show just the share text. When both counts are 0, tvDes is not written at all.
                if (shareCount > 0 && commentCount > 0) {
                    tvDes?.text = StringUtil.appendStringWithPoint(shareCountStr, commentCountStr)
                } else if (shareCount > 0 && commentCount == 0) {
                    tvDes?.text = StringUtil.appendStringWithPoint(shareCountStr)
                } else if (shareCount == 0 && commentCount > 0) {
                    tvDes?.text = StringUtil.appendStringWithPoint(commentCountStr)
                }
            }
            3 -> {
                val drugBean: AllResultDrug? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultDrug::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                title = drugBean?.showName

                val standardDose = drugBean?.standardDose
                // A missing dose becomes an empty string, so the title reads "name " with a
                // trailing space instead of "name null".
                val drugIns = if (standardDose.isNullOrEmpty()) "" else standardDose
                holder?.setText(R.id.tvTitle, "$title $drugIns")
                holder?.setText(R.id.tvDes, drugBean?.companyName)
            }
            4 -> {
                val courseBean: AllResultCourse? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultCourse::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                holder?.setText(R.id.tvTitle, courseBean?.title)
                val learnNum = courseBean?.pv ?: 0
                if (learnNum > 0 && holder != null) {
                    val learnNumStr: String = String.format(DSApplication.mCtx.getString(R.string.format_people_learned), DSUtils.intCount2Str(learnNum))
                    holder.setText(R.id.tvDes, learnNumStr)
                }
                // Course items always return null, even though their title has been shown in the
                // row.
                return null
            }
            5 -> {
                val liveBean: AllResultLive? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultLive::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                title = liveBean?.subjectTitle
                holder?.setText(R.id.tvTitle, title)
                val tvDes = holder?.retrieveView<TextView>(R.id.tvDes)
                val tvStartTime = holder?.retrieveView<TextView>(R.id.tvStartTime)
                // apply runs only for a parsed bean. With a null bean, the description and
                // start-time views are left as they were.
                liveBean?.apply {
                    if (pvNum > 0) {
                        tvDes?.visibility = View.VISIBLE
                        if (tvDes != null) {
                            val browseStr: String = String.format(DSApplication.mCtx.getString(R.string.format_people_browse), DSUtils.intCount2Str(pvNum))
                            tvDes.text = browseStr
                        }
                    } else {
                        tvDes?.visibility = View.GONE
                    }

                    // Status 1 shows the in-progress text in red. Every other status shows
                    // formatLiveTime output in yellow.
                    if (liveStatus == 1) {
                        tvStartTime?.setTextColor(ContextCompat.getColor(appContext, R.color.c_d93639))
                        tvStartTime?.text = appContext.getString(R.string.living_progress)
                    } else {
                        tvStartTime?.setTextColor(ContextCompat.getColor(appContext, R.color.yellow_color1))
                        tvStartTime?.text = formatLiveTime(startTime, liveStatus)
                    }
                }
            }
            6 -> {
                val formulaBean: AllResultFormula? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultFormula::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                title = formulaBean?.name
                holder?.setText(R.id.tvTitle, title)
                val browseNum = (formulaBean?.pvNum) ?: 0
                if (browseNum > 0) {
                    // The count is read again from the bean rather than from browseNum, but both
                    // values come from the same pvNum.
                    val browseStr = String.format(DSApplication.mCtx.getString(R.string.format_people_browse), DSUtils.intCount2Str(formulaBean?.pvNum ?: 0))
                    holder?.setText(R.id.tvDes, browseStr)
                }
                // Returns right away, which gives the same value as falling through to the final
                // return.
                return title
            }
            7 -> {
                val channelBean: HotContentStudioListBean? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, HotContentStudioListBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                title = channelBean?.name
                holder?.setText(R.id.tvTitle, title)
                holder?.setText(R.id.tvDes, channelBean?.intro)
            }
            8 -> {
                val contentBean: HotContentColumnListBean? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, HotContentColumnListBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                title = contentBean?.name
                holder?.setText(R.id.tvTitle, title)
                val browseNum = (contentBean?.pvNum) ?: 0
                if (browseNum > 0) {
                    val contentBrowseStr: String = String.format(DSApplication.mCtx.getString(R.string.format_column_browse), DSUtils.intCount2Str(contentBean?.pvNum ?: 0))
                    holder?.setText(R.id.tvDes, contentBrowseStr)
                }
            }
            else -> {
                // Any result type not listed here uses the item's own title and remark fields
                // instead of parsing detailJson.
                title = item.contentTitle
                holder?.setText(R.id.tvTitle, title)
                holder?.setText(R.id.tvDes, item.remark)
            }
        }
        return title
    }

    /**
     * startTime is in seconds and is scaled by 1000. Statuses 2 and 9 return just the date, and
     * status 0 goes on to the countdown rules below. Any other status, including 1, returns the
     * full SDF_DEFAULT text.
     */
    internal fun formatLiveTime(startTime: Long, liveStatus: Int): String {
        val sdfK: Format = TimeHelper.YYYY_MM_DD
        val startTimeMills = startTime * 1000
        val nowTimeMills = System.currentTimeMillis()
        val diffTime = startTimeMills - nowTimeMills
        Calendar.getInstance().timeInMillis = nowTimeMills
        Calendar.getInstance().timeInMillis = startTimeMills

        // Both strings are built before the status switch, so the early returns and the same-day
        // check below reuse them.
        val startTimeStr = TimeHelper.SDF_DEFAULT.format(startTimeMills)
        val nowTimeStr = sdfK.format(nowTimeMills)
        sharedBuilder.clear()
        when (liveStatus) {
            0 -> {}
            2, 9 -> return sdfK.format(startTimeMills)
            else -> return startTimeStr
        }
        // diffTime is in milliseconds: within the hour before the start, the whole minutes left.
        if (diffTime > 0 && diffTime <= 3600_000) {
            // Integer division drops partial minutes. For example a start 25 min 30 s away gives
            // 1,530,000 / 60,000 = 25.
            val remindStr = String.format(appContext.getString(R.string.live_time_des), diffTime / 60_000)
            return sharedBuilder.append(remindStr).toString()
        }
        // A start time that is now or already past, for an item still in status 0, shows the
        // about-to-start text.
        if (diffTime <= 0) {
            return sharedBuilder.append(appContext.getString(R.string.subject_is_about_to_start)).toString()
        }

        // The start falls on the same day when its full string begins with today's date string.
        // substring(11) keeps what follows the first eleven characters, and that is placed between
        // the today text and a fixed suffix.
        if (startTimeStr.startsWith(nowTimeStr)) {
            val startTodayTime = startTimeStr.substring(11)
            return sharedBuilder.append(appContext.getString(R.string.jinri)).append(startTodayTime).append("开播").toString()
        }
        // A start more than an hour away on another day is shown with the full start string inside
        // the future-live format.
        return String.format(appContext.getString(R.string.future_live_des), startTimeStr)
    }

    // 1810010 is the source passed to the detail pages opened from the browse records
    fun clickBrowseRecordItem(context: Context?, scanDao: Dao<ScanHistory, Long>, item: ScanHistory) {
        // Reopens a history record by its stored content type, which is not the same number as a
        // search result type: here 6 is a guide and 7 a formula. These codes match the scanType
        // values that clickItem2Detail records. Any exception thrown on the way is logged and the
        // history update is skipped.
        try {
            val contentId = item.contentId
            val contentTitle = item.contentTitle
            when (item.contentType) {
                1 -> ArticleDetailActivity.start(context, ArticleDetailParams(contentId, 1810010, contentTitle))
                // Content type 2 opens a course with CourseDetailArg type 1, and content type 4
                // opens one with type 13, the two course kinds that clickItem2Detail records as 2
                // and 4.
                2 -> CourseDetailActivity.start(context, CourseDetailArg(1, contentId, 1810010))
                3 -> {
                    val extra = item.extra
                    val subject: ScanExtraSubject? = if (!extra.isNullOrEmpty()) {
                        try {
                            JsonUtil.gson.fromJson(extra, ScanExtraSubject::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    // A subject needs a subjectType of 0 or more from the extra JSON. Without it,
                    // a toast is shown and the method returns before the history is touched.
                    if (subject != null && subject.subjectType > -1) {
                        jumpSubjectDetail(context, subject.subjectType, contentId, 1810010)
                    } else {
                        ToastHelper.show(context, R.string.lack_of_necessary_parameters)
                        return
                    }
                }
                4 -> CourseDetailActivity.start(context, CourseDetailArg(13, contentId, 1810010))
                // For drugs, the extra field holds the router URL. The instruction page opens only
                // when RouterJump does not handle that URL.
                5 -> firstRouter(item.extra) {
                    startDrugInstruction(context, contentId, 1810010)
                }
                6 -> {
                    val extra = item.extra
                    val guideBean: OpenGuideDetailBean? = if (!extra.isNullOrEmpty()) {
                        try {
                            JsonUtil.gson.fromJson(extra, OpenGuideDetailBean::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    if (guideBean != null) {
                        GuideLoadHelper.start(context, guideBean, 1810010)
                    }
                }
                7 -> {
                    if (!item.extra.isNullOrEmpty()) {
                        // The record stores the formula page URL. Replacing the formulaViewSource
                        // value from 1 to 4 opens it with a different source value than the one
                        // used from search results.
                        val formulaUrl = item.extra?.replace("formulaViewSource=1", "formulaViewSource=4")
                        BaseH5Activity.startAct(context, contentTitle, formulaUrl)
                    }
                }
                8 -> StudioHomeActivity.start(context, item.contentId)
                9 -> {
                    // The URL is opened only when isLegalUrl accepts it. Otherwise nothing opens,
                    // but the record is still written again below.
                    if (StringUtil.isLegalUrl(item.extra)) {
                        BaseH5Activity.startAct(context, contentTitle, item.extra)
                    }
                }
                else -> RouterJump.routerJump(item.extra)
            }
            // Guide records are not written again when reopened. Every other type refreshes its
            // history entry with the same fields.
            if (item.contentType == 6) {
                return
            }
            ScanHistoryHelper.sendScanHistoryEvent(scanDao, contentTitle, item.contentType, contentId, item.searchType, item.extra)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun clickItem2Detail(
        context: Context?,
        scanDao: Dao<ScanHistory, Long>,
        detailJson: String?,
        title: String?,
        resultType: Int,
        url: String?,
        from: Int,
        drugOnClick: ((title: String?, resultType: Int) -> Unit)? = null
    ) {
        // Parses detailJson into the bean for resultType, opens the page, records browse history
        // when scanType ends up positive, and always calls drugOnClick last. A missing or
        // unparsable bean opens nothing in the branches that check for null, and leaves
        // clickResultType 0.
        val searchType = resultType
        var contentId = 0L
        // result type handed to [drugOnClick]
        var clickResultType = 0
        // history type recorded for the item, 0 means nothing is recorded
        var scanType = 0
        var showTitle: String? = title
        var extra: String? = null
        // Type 9 uses the title and url parameters directly, while every other type takes its
        // title from the parsed bean.
        when (searchType) {
            1 -> {
                val articleBean: AllResultExpreience? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultExpreience::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (articleBean != null) {
                    contentId = articleBean.articleId
                    showTitle = articleBean.title
                    ArticleDetailActivity.start(context, ArticleDetailParams(articleBean.articleId, from, articleBean.title))
                    clickResultType = 1
                    scanType = 1
                }
            }
            2 -> {
                val guideBean: AllResultGuide? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultGuide::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (guideBean != null) {
                    contentId = guideBean.guideId
                    showTitle = guideBean.cnName
                    GuideLoadHelper.start(context, guideBean, from)
                    clickResultType = 2
                    scanType = 6
                }
            }
            3 -> {
                val drugBean: AllResultDrug? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultDrug::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (drugBean != null) {
                    contentId = drugBean.drugId
                    showTitle = drugBean.showName
                    // A drug opens its router URL when RouterJump can handle it, and falls back to
                    // the instruction page otherwise.
                    firstRouter(drugBean.routerUrl) {
                        startDrugInstruction(context, contentId, from)
                    }
                    clickResultType = 3
                    scanType = 5
                }
            }
            4 -> {
                val courseBean: AllResultCourse? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultCourse::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (courseBean != null) {
                    val type = courseBean.type
                    contentId = courseBean.typeId
                    showTitle = courseBean.title
                    // Course results of type 10 are subjects and are recorded like live results,
                    // with the subjectType saved in the extra JSON so clickBrowseRecordItem can
                    // reopen them. Type 1 records as 2 and type 13 as 4. Any other type opens
                    // nothing and records nothing.
                    when (type) {
                        10 -> {
                            jumpSubjectDetail(context, courseBean.subjectType, contentId, from)
                            val subject = ScanExtraSubject()
                            subject.subjectType = courseBean.subjectType
                            extra = ScanHistoryHelper.getScanHistoryExtraJson(subject)
                            clickResultType = 5
                            scanType = 3
                        }
                        1, 13 -> {
                            CourseDetailActivity.start(context, CourseDetailArg(type, contentId, from))
                            scanType = if (type == 1) 2 else 4
                            clickResultType = if (type == 1) 4 else 6
                        }
                        else -> {}
                    }
                }
            }
            5 -> {
                val liveBean: AllResultLive? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultLive::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (liveBean != null) {
                    contentId = liveBean.subjectId
                    showTitle = liveBean.subjectTitle
                    val subjectType = liveBean.subjectType
                    val linkUrl = liveBean.linkUrl
                    jumpSubjectDetail(context, subjectType, contentId, from)
                    // The subject type and link URL are stored as extra JSON.
                    // clickBrowseRecordItem reads subjectType back from it.
                    val subject = ScanExtraSubject()
                    subject.subjectType = subjectType
                    subject.linkUrl = linkUrl
                    extra = ScanHistoryHelper.getScanHistoryExtraJson(subject)
                    clickResultType = 5
                    scanType = 3
                }
            }
            6 -> {
                val formulaBean: AllResultFormula? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, AllResultFormula::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                showTitle = formulaBean?.name
                // The formula link is both the page URL and the history extra, which
                // clickBrowseRecordItem later opens in BaseH5Activity.
                extra = formulaBean?.linkUrl
                BaseH5Activity.startAct(context, showTitle, extra)
                clickResultType = 7
                scanType = 7
            }
            7 -> {
                val channelBean: ExactSearchStudioBean? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, ExactSearchStudioBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (channelBean != null) {
                    contentId = channelBean.stdid
                    StudioHomeActivity.start(context, channelBean.stdid)
                    clickResultType = 8
                    scanType = 8
                }
            }
            8 -> {
                val contentBean: HotContentColumnListBean? = if (!detailJson.isNullOrEmpty()) {
                    try {
                        JsonUtil.gson.fromJson(detailJson, HotContentColumnListBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val contentUrl: String? = contentBean?.linkUrl
                if (contentBean != null) {
                    ArticleTopicDetailActivity.start(context, ArticleTopicDetailParams(contentBean.tid, from), contentUrl)
                }
                // Column results report a click type but leave scanType at 0, so no browse history
                // is written for them.
                clickResultType = 9
            }
            9 -> {
                BaseH5Activity.startAct(context, title, url)
                clickResultType = 10
                scanType = 9
                extra = url
            }
            else -> {}
        }
        // Records history only for branches that set a scan type. The original searchType is
        // stored beside it.
        if (scanType > 0) {
            ScanHistoryHelper.sendScanHistoryEvent(scanDao, showTitle, scanType, contentId, searchType, extra)
        }
        // Called for every click, including failed parses, which report clickResultType 0 and the
        // incoming or last assigned title.
        drugOnClick?.invoke(showTitle, clickResultType)
    }

    /**
     * Every subject jump, from search results and from history, goes through JumpSubjectHelper
     * with the subject id and source wrapped in SubjectDetailParams.
     */
    private fun jumpSubjectDetail(context: Context?, subjectType: Int, subjectId: Long, from: Int) {
        JumpSubjectHelper.jumpSubject(context, subjectType, SubjectDetailParams(subjectId, from))
    }

    /**
     * Binds a live result through view binding on the holder's item view. Speaker name and job are
     * joined with a dot only when both are present, so "Name", "Job" and "Name·Job" are all
     * possible.
     */
    fun bindLiveData(info: AllResultLive, holder: RecyclerView.ViewHolder) {
        val binding = ItemSearchAllLiveBinding.bind(holder.itemView)
        binding.run {
            tvCourseTitle.showKeyTv(getShowText(info.hsubjectTitle, info.subjectTitle))
            ImageLoaderUtil.getInstance().loadRoundImage(info.masterHeadUrl, ivCourseCover, UIUtil.dip2px(4), R.dimen.search_result_subject_item_cover_width, R.dimen.search_result_subject_item_cover_height, R.drawable.pic_men_rectangle)
            tvCourseHospital.showKeyTv(getShowText(info.hmasterHospital, info.masterHospital))

            val authorName = getShowText(info.hmasterName, info.masterName)
            val jobName = getShowText(info.hjob, info.masterTitle)
            val sb = StringBuilder()
            if (!authorName.isNullOrEmpty()) {
                sb.append(authorName)
                if (!jobName.isNullOrEmpty()) {
                    sb.append(appContext.getString(R.string.point_symbol))
                }
            }
            if (!jobName.isNullOrEmpty()) {
                sb.append(jobName)
            }
            tvCourseMaster.showKeyTv(sb.toString())
            val liveStatus = info.liveStatus
            // Status 1 shows the live badge, 9 shows the learned count, and 0 shows the hot count
            // and the countdown text. Any other status leaves all three views as they were.
            when (liveStatus) {
                1 -> {
                    tvLiveLiving.visibility = View.VISIBLE
                    tvCourseLearnNum.visibility = View.GONE
                    groupLive.visibility = View.GONE
                }
                9 -> {
                    tvCourseLearnNum.visibility = View.VISIBLE
                    groupLive.visibility = View.GONE
                    tvLiveLiving.visibility = View.GONE
                    tvCourseLearnNum.text = DSUtils.getLiveLearnPv(info.pvNum, appContext.getString(R.string.num_study_des))
                }
                0 -> {
                    groupLive.visibility = View.VISIBLE
                    tvCourseLearnNum.visibility = View.GONE
                    tvLiveLiving.visibility = View.GONE
                    tvCourseHotNum.text = DSUtils.intCount2Str(info.pvNum)
                    tvCourseTime.text = formatLiveTime(info.startTime, info.liveStatus)
                }
            }
        }
    }

    fun bindCourseData(info: AllResultCourse, holder: RecyclerView.ViewHolder) {
        val binding = ItemSearchAllCourseBinding.bind(holder.itemView)
        binding.run {
            val courseTitle = info.title
            tvCourseTitle.showKeyTv(getShowText(info.htitle, courseTitle))
            // The course cover falls back to the professor head image when coverUrl2 is null.
            ImageLoaderUtil.getInstance().loadRoundImage(info.coverUrl2 ?: info.professorHeadUrl, ivCourseCover, UIUtil.dip2px(4), R.dimen.search_result_course_item_cover_width, R.dimen.search_result_course_item_cover_height)

            val professorName = getShowText(info.hname, info.professorName)
            val hospital = getShowText(info.hhospital, info.professorHospital)
            // Professor and hospital are joined with a dot only when both are non-empty, the same
            // way as in bindLiveData.
            val sb = StringBuilder()
            if (!professorName.isNullOrEmpty()) {
                sb.append(professorName)
                if (!hospital.isNullOrEmpty()) {
                    sb.append(appContext.getString(R.string.point_symbol))
                }
            }
            if (!hospital.isNullOrEmpty()) {
                sb.append(hospital)
            }
            tvCourseMaster.showKeyTv(sb.toString())
            val pv = info.pv
            // The learned count is always written, even when pv is 0.
            tvCourseLearnNum.text = String.format(DSApplication.mCtx.getString(R.string.format_people_learned), DSUtils.intCount2Str(pv))
        }
    }

    fun bindDrugInstructionData(info: AllResultDrug, holder: RecyclerView.ViewHolder) {
        val binding = ItemSearchResultDrugInstructionBinding.bind(holder.itemView)
        binding.run {
            // The drug name goes through getKeyText and is assigned as text, while the company
            // line uses showKeyTv.
            tvDrugName.text = tvDrugName.getKeyText(info.getInstructionTitle())
            tvCompanyName.showKeyTv(getShowText(info.hcompanyName, info.companyName))
        }
        // Every drug bound in this layout is stored under the key built from its drug id.
        drugDetailCache.cache(info, CacheConstants.INSTANCE.getDrugCacheKey(info.getDrugId()))
    }

    fun bindDrugZoneData(info: AllResultDrug, holder: RecyclerView.ViewHolder) {
        val binding = ItemSearchResultDrugZoneBinding.bind(holder.itemView)
        binding.run {
            tvTitle.showKeyTv(getShowText(info.hshowName, info.showName))
            // A missing English name shows the placeholder string instead.
            tvEnName.showKeyTv(getShowText(info.enName, R.string.current_no_english_name.getStr()))
        }
        // Same caching as bindDrugInstructionData, so drugs bound by either layout are stored in
        // drugDetailCache.
        drugDetailCache.cache(info, CacheConstants.INSTANCE.getDrugCacheKey(info.getDrugId()))
    }

    fun bindExpreienceData(info: AllResultExpreience, holder: RecyclerView.ViewHolder) {
        val binding = ItemSearchAllArticleBinding.bind(holder.itemView)
        binding.run {
            ImageLoaderUtil.getInstance().loadRoundImage(info.minpicUrl, ivArticleCover, UIUtil.dip2px(4), R.dimen.search_result_article_item_cover_width, R.dimen.search_result_article_item_cover_height)
            tvArticleTitle.showKeyTv(getShowText(info.htitle, info.title))
            // The brief goes through showMarkedText, so a highlighted keyword deep in a long brief
            // is still shown.
            showMarkedText(tvArticleBrief, getShowText(info.hbrief, info.brief))

            // Each non-zero count adds "count label" and a dot symbol before the date. For example
            // 12 shares, 0 comments and a date give "12 " + the share label + the dot + the date.
            val sb = StringBuilder()
            if (info.shareNum > 0) {
                sb.append(info.shareNum).append(" ").append(appContext.getString(R.string.share)).append(appContext.getString(R.string.symbol_dot))
            }
            if (info.commNum > 0) {
                sb.append(info.commNum).append(" ").append(appContext.getString(R.string.evaluate)).append(appContext.getString(R.string.symbol_dot))
            }
            sb.append(formatArticleDate(info.artDate))
            tvBottom.text = sb.toString()
        }
    }

    fun bindFormulaData(info: AllResultFormula, holder: RecyclerView.ViewHolder) {
        val binding = ItemFormulaSearchResultListBinding.bind(holder.itemView)
        binding.run {
            tvFormulaTitle.showKeyTv(getShowText(info.htitle, info.name))
            tvFormulaBrief.showKeyTv(getShowText(info.hbrief, info.introduce))
        }
    }

    fun bindGuideData(guideBean: AllResultGuide, holder: RecyclerView.ViewHolder) {
        val binding = ItemGuideSearchResultListBinding.bind(holder.itemView)
        binding.run {
            tvGuideName.showKeyTv(getShowText(guideBean.hcnName, guideBean.cnName))
            // The abstract is shown only from the highlighted brief, with no fallback to the plain
            // brief, and is hidden when that is empty.
            val brief = guideBean.hbrief
            if (!brief.isNullOrEmpty()) {
                showMarkedText(tvAbstract, brief)
                tvAbstract.visibility = View.VISIBLE
            } else {
                tvAbstract.visibility = View.GONE
            }
            val authors = getShowText(guideBean.hauthors, guideBean.authors)
            // When there are no authors the view shows the "no" string instead of an empty line.
            if (authors.isNullOrEmpty()) {
                tvAuthor.text = appContext.getString(R.string.no)
            } else {
                tvAuthor.showKeyTv(authors)
            }
            // publishDate is in seconds. This writes the shared Date and does not reset it
            // afterwards.
            sharedDate.time = guideBean.publishDate * 1000
            tvDate.text = TimeHelper.YYYY_MM_DD.format(sharedDate)

            val guideType = guideBean.type
            GuideConstant.setLabel(tvLabel, guideType)
            // Search rows never show download progress or the no-wifi state, so both groups are
            // hidden on every bind.
            guideDownload.groupProgress.visibility = View.GONE
            guideWifi.groupNoWifi.visibility = View.GONE
        }
    }

    fun bindUserData(bean: AllResultUser, holder: RecyclerView.ViewHolder, itemChildClick: BaseListAdapterKT.BaseListChildItemClickListener) {
        val binding = SearchItemUgcUserBinding.bind(holder.itemView)
        binding.run {
            ivHeader.load(bean.headUrl, isCircle = true)
            tvName.showKeyTv(getShowText(bean.hNickname, bean.nickname))
            val des = bean.getDes()
            tvDes.text = des
            tvDes.setIsShow(des.isNotEmpty())
            // The follow button is hidden on the user's own account. For others, the click reports
            // the holder's current position to itemChildClick.
            if (UserUtils.isOwner(bean.uid)) {
                tvAttention.setIsShow(false)
            } else {
                tvAttention.setIsShow(true)
                tvAttention.attentionState(bean.focusStatus)
                tvAttention.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    // bindingAdapterPosition is -1 when the holder is no longer bound to an
                    // adapter position, such as during removal, and such clicks are dropped.
                    if (position > -1) {
                        itemChildClick.onItemChildClickListener(tvAttention, position)
                    }
                }
            }
        }
    }

    /**
     * The column helper fills the shared column layout first. The lines after it replace the
     * cover, title and brief with search-specific values.
     */
    fun bindColumnData(helper: ColumnListHelper<IAllResultData>, info: AllResultColumn, holder: BaseListAdapterKT<*>.BaseListVH) {
        helper.setColumnItem(info, holder, false)
        holder.retrieveView<ImageView>(R.id.ivCover).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            loadSearchColumnItemCover(info.coverUrl)
        }
        holder.retrieveView<TextView>(R.id.tvTitle).apply {
            showKeyTv(info.hname)
            // Search column titles are not limited in lines.
            maxLines = Integer.MAX_VALUE
        }
        val hBrief = info.hBrief
        // The description is replaced only when a highlighted brief exists. Otherwise the text set
        // by setColumnItem stays.
        if (!hBrief.isNullOrEmpty()) {
            holder.retrieveView<TextView>(R.id.tvDes).showKeyTv(hBrief)
        }
    }

    /**
     * Returns true only when it has started BaseH5Activity for the item's target URL, with an
     * empty title and sharing turned off. A null context or item, or a target that isLegalUrl
     * rejects, returns false and the caller keeps its own handling.
     */
    fun first2H5(context: Context?, item: IAllResultData?, from: Int): Boolean {
        if (context == null) return false
        if (item == null) {
            return false
        }
        val targetUrl = item.target
        if (StringUtil.isLegalUrl(targetUrl)) {
            val intent = Intent()
            intent.setClass(context, BaseH5Activity::class.java)
            // The not-null assertion relies on isLegalUrl having accepted targetUrl just above.
            BaseH5Activity.setIntentData(intent, "", targetUrl!!, isShowShare = false)
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * parseMissionRoute returns true when it handled the URL. Only a false result runs
     * defaultJump, so the route wins over the default page whenever both are possible.
     */
    fun firstRouter(routerUrl: String?, defaultJump: () -> Unit) {
        if (!RouterJump.parseMissionRoute(routerUrl)) {
            defaultJump()
        }
    }

    /**
     * Only result type 3, drugs, gets true.
     */
    fun isShowBack(resultType: Int): Boolean {
        return when (resultType) {
            3 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns the display item, title and image URL, together with the parsed bean for a numeric
     * domain code. Empty or unparsable JSON gives null fields and a null bean, and only the course
     * branch turns a null title into "". An unknown code gives the article label with no image and
     * no bean. domainType must be decimal digits, since toInt throws on other text.
     */
    fun getTitleAndBeanByDomain(domainType: String, json: String): Pair<ExactSearchItemBean, Any?> {
        return when (domainType.toInt()) {
            1 -> {
                var article: AllResultExpreience? = null
                if (json.isNotEmpty()) {
                    try {
                        article = JsonUtil.gson.fromJson(json, AllResultExpreience::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(article?.title, article?.imgUrl) to article
            }
            2 -> {
                var guide: AllResultGuide? = null
                if (json.isNotEmpty()) {
                    try {
                        guide = JsonUtil.gson.fromJson(json, AllResultGuide::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(guide?.cnName, guide?.imgUrl) to guide
            }
            3 -> {
                var drug: AllResultDrug? = null
                if (json.isNotEmpty()) {
                    try {
                        drug = JsonUtil.gson.fromJson(json, AllResultDrug::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(drug?.showName, drug?.imgUrl) to drug
            }
            4 -> {
                var course: AllResultCourse? = null
                if (json.isNotEmpty()) {
                    try {
                        course = JsonUtil.gson.fromJson(json, AllResultCourse::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(course?.title ?: "", course?.imgUrl) to course
            }
            5 -> {
                var live: AllResultLive? = null
                if (json.isNotEmpty()) {
                    try {
                        live = JsonUtil.gson.fromJson(json, AllResultLive::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(live?.subjectTitle, live?.imgUrl) to live
            }
            6 -> {
                var formula: AllResultFormula? = null
                if (json.isNotEmpty()) {
                    try {
                        formula = JsonUtil.gson.fromJson(json, AllResultFormula::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(formula?.name, formula?.imgUrl) to formula
            }
            7 -> {
                var studio: ExactSearchStudioBean? = null
                if (json.isNotEmpty()) {
                    try {
                        studio = JsonUtil.gson.fromJson(json, ExactSearchStudioBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(studio?.name, studio?.imgUrl) to studio
            }
            8 -> {
                var column: HotContentColumnListBean? = null
                if (json.isNotEmpty()) {
                    try {
                        column = JsonUtil.gson.fromJson(json, HotContentColumnListBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(column?.name, column?.imgUrl) to column
            }
            13 -> {
                var column: AllResultColumn? = null
                if (json.isNotEmpty()) {
                    try {
                        column = JsonUtil.gson.fromJson(json, AllResultColumn::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Code 13 uses AllResultColumn and its showTitle, while code 8 parses the hot-list
                // column bean and uses its name.
                ExactSearchItemBean(column?.showTitle, column?.imgUrl) to column
            }
            11 -> {
                var video: AllResultVideo? = null
                if (json.isNotEmpty()) {
                    try {
                        video = JsonUtil.gson.fromJson(json, AllResultVideo::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(video?.title, video?.imgUrl) to video
            }
            12 -> {
                var user: AllResultUser? = null
                if (json.isNotEmpty()) {
                    try {
                        user = JsonUtil.gson.fromJson(json, AllResultUser::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(user?.nickname, user?.imgUrl) to user
            }
            9 -> {
                var link: ExactSearchLinkBean? = null
                if (json.isNotEmpty()) {
                    try {
                        link = JsonUtil.gson.fromJson(json, ExactSearchLinkBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ExactSearchItemBean(link?.title, link?.imgUrl) to link
            }
            else -> {
                ExactSearchItemBean(appContext.getString(R.string.article), null) to null
            }
        }
    }

    /**
     * Sends related-word analytics for a non-empty word list and does nothing for a null or empty
     * one. The search keyword is read from GlobalSearchActivityNew, and any other activity gives
     * an empty keyword.
     */
    fun handleRelatedWordBuriedpoint(activity: FragmentActivity?, wordList: ArrayList<RelatedWordListBean>?, from: Int, isItemClick: Boolean, clickPosi: Int = 0, clickWord: String? = null) {
        wordList?.apply {
            if (any()) {
                // Only words that are non-null and non-empty are reported as shown.
                val showWords = arrayListOf<String>()
                forEach {
                    val word = it.word
                    if (!word.isNullOrEmpty()) {
                        showWords.add(word)
                    }
                }
                (activity as? GlobalSearchActivityNew)?.searchWord.orEmpty().apply {
                    // A click with a word sends a click event with that single word and its
                    // position, even when the keyword is empty. Otherwise the exposure event with
                    // every shown word is sent only when there is a keyword.
                    if (isItemClick && !clickWord.isNullOrEmpty()) {
                        MainSearchAnalytics.clickRelatedSearchWord(appContext, this, arrayListOf(clickWord), clickPosi, from)
                    } else if (isNotEmpty()) {
                        MainSearchAnalytics.showRelatedSearchWord(appContext, this, showWords, from)
                    }
                }
            }
        }
    }
}
