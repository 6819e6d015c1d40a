/*
 * Most members forward to MainSearchHelper under app-side names, and some pairs (openSearchTarget
 * and runDefaultJump, codeToDomainType and domainTypeToName) call the very same function.
 * parseSearchBean turns one exact-match JSON string into a display title and cover plus the typed
 * bean, choosing the bean class by the numeric domain type. The bind methods each fill one
 * recycled RecyclerView row from a result item, using the highlighted field when present and the
 * plain one otherwise through firstNonEmpty. They set the views they depend on because the row may
 * still hold a previous item's state. One DrugDetailCache is shared by all drug rows.
 */
package app.search.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.attention.AttentionBinder
import app.cache.DrugDetailCache
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.cache.CacheConstants
import cn.org.dalrifen.solterex.databinding.ItemFormulaSearchResultListBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchAllArticleBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchAllCourseBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchAllLiveBinding
import cn.org.dalrifen.solterex.databinding.ItemSearchResultDrugInstructionBinding
import cn.org.dalrifen.solterex.databinding.SearchItemUgcUserBinding
import cn.org.dalrifen.solterex.expansion.attentionState
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getKeyText
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.expansion.setVisibility
import cn.org.dalrifen.solterex.expansion.showKeyTv
import cn.org.dalrifen.solterex.network.response.ExactSearchItemBean
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.bean.AllResultGuide
import cn.org.dalrifen.solterex.search.bean.ArticleSearchItem
import cn.org.dalrifen.solterex.search.bean.ColumnSearchItem
import cn.org.dalrifen.solterex.search.bean.CompanySearchItem
import cn.org.dalrifen.solterex.search.bean.FormulaSearchItem
import cn.org.dalrifen.solterex.search.bean.PostSearchItem
import cn.org.dalrifen.solterex.search.bean.SearchBannerBean
import cn.org.dalrifen.solterex.search.bean.SearchItem
import cn.org.dalrifen.solterex.search.bean.SearchStudioBean
import cn.org.dalrifen.solterex.search.bean.SearchTopicBean
import cn.org.dalrifen.solterex.search.bean.SubjectSearchItem
import cn.org.dalrifen.solterex.search.bean.SubjectSearchItem2
import cn.org.dalrifen.solterex.search.bean.UserSearchItem
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.utils.loadSearchColumnItemCover
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity

/**
 * Search result helpers of the app layer; the domain and type tables are MainSearchHelper's.
 */
object SearchResultBinder {

    /** A search domain name ("course", "drug", ...) to its search type, -1 when unknown. */
    @JvmStatic
    fun domainTypeToCode(domain: String?): Int = MainSearchHelper.domain2Type(domain)

    /** A search type to its domain name, "all" when unknown. */
    @JvmStatic
    fun codeToDomainType(type: Int?): String = MainSearchHelper.type2Domain(type)

    /** The tab label of a search type given as a numeric string. */
    @JvmStatic
    fun getDomainTypeLabel(context: Context?, domainType: String): String =
        MainSearchHelper.getLabelByDomain(context, domainType)

    /** The hint text and the search icon of a search type. */
    @JvmStatic
    fun getDomainResIds(type: Int): Pair<Int, Int> = MainSearchHelper.getSearchHintAndDrawableStart(type)

    /** Only the drug search (source 3) shows its own back button. */
    @JvmStatic
    fun isDrugType(searchSource: Int): Boolean = MainSearchHelper.isShowBack(searchSource)

    /** The highlighted text, or the plain one when there is none. */
    @JvmStatic
    fun firstNonEmpty(keyText: String?, defaultText: String?): String? =
        MainSearchHelper.getShowText(keyText, defaultText)

    /** Opens the router url; defaultJump runs only when the url is not a route. */
    @JvmStatic
    fun openSearchTarget(routerUrl: String?, defaultJump: () -> Unit) =
        MainSearchHelper.firstRouter(routerUrl, defaultJump)

    /** The form the result pages call: the router url first, defaultJump only when it is not a route. */
    @JvmStatic
    fun runDefaultJump(routerUrl: String?, defaultJump: () -> Unit) =
        MainSearchHelper.firstRouter(routerUrl, defaultJump)

    /** A search type to its domain name ("all" when unknown), as the search request names it. */
    @JvmStatic
    fun domainTypeToName(type: Int?): String = MainSearchHelper.type2Domain(type)

    /**
     * Opens item.target in the H5 page when it is a legal url and returns true; false (nothing
     * opened) otherwise, so the caller goes on with its own jump (as MainSearchHelper.first2H5).
     */
    @JvmStatic
    fun handleH5Link(context: Context?, item: SearchItem?, from: Int): Boolean {
        // A null context or item opens nothing and reports false, so the caller goes on with its
        // own jump instead.
        if (context == null || item == null) return false
        val targetUrl = item.target
        // Only a target that passes StringUtil.isLegalUrl is opened here; any other target falls
        // through to return false below.
        if (StringUtil.isLegalUrl(targetUrl)) {
            val intent = Intent()
            intent.setClass(context, BaseH5Activity::class.java)
            BaseH5Activity.setIntentData(intent, "", targetUrl!!, isShowShare = false)
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * The function is reified so that T::class.java names the bean class asked for at each call
     * site. An empty string returns null without calling Gson, and any exception thrown while
     * parsing is printed and turned into null. As a result, one malformed result yields a null
     * bean rather than a crash.
     */
    private inline fun <reified T> fromJson(json: String): T? {
        if (json.isEmpty()) return null
        return try {
            JsonUtil.gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The exact-match result of a search: its title and cover, and the result bean of its domain
     * type (a numeric string; toInt throws otherwise), as MainSearchHelper.getTitleAndBeanByDomain
     * does for the all-results page. Unknown types give a generic article title and no bean.
     */
    @JvmStatic
    fun parseSearchBean(domainType: String, json: String): Pair<ExactSearchItemBean, Any?> {
        // Each known code picks the bean class and the field used as the title; 10 and every other
        // number fall to the else branch. For example, domainType "6" whose parsed
        // FormulaSearchItem has name "X" gives ExactSearchItemBean("X", imgUrl) paired with that
        // item. Branch order does not matter because when compares values, so listing 13 before 11
        // changes nothing.
        return when (domainType.toInt()) {
            // A known code with empty or unparsable JSON still returns a pair, but with a null
            // bean and a null title and cover. The else branch differs: it supplies a text title.
            1 -> fromJson<ArticleSearchItem>(json).let { ExactSearchItemBean(it?.title, it?.imgUrl) to it }
            2 -> fromJson<AllResultGuide>(json).let { ExactSearchItemBean(it?.cnName, it?.imgUrl) to it }
            3 -> fromJson<CompanySearchItem>(json).let { ExactSearchItemBean(it?.showName, it?.imgUrl) to it }
            // Only this branch turns a null title into an empty string; the others pass null
            // through to ExactSearchItemBean.
            4 -> fromJson<SubjectSearchItem>(json).let { ExactSearchItemBean(it?.title ?: "", it?.imgUrl) to it }
            5 -> fromJson<SubjectSearchItem2>(json).let { ExactSearchItemBean(it?.subjectTitle, it?.imgUrl) to it }
            6 -> fromJson<FormulaSearchItem>(json).let { ExactSearchItemBean(it?.name, it?.imgUrl) to it }
            7 -> fromJson<SearchStudioBean>(json).let { ExactSearchItemBean(it?.name, it?.imgUrl) to it }
            8 -> fromJson<SearchTopicBean>(json).let { ExactSearchItemBean(it?.name, it?.imgUrl) to it }
            13 -> fromJson<ColumnSearchItem>(json).let { ExactSearchItemBean(it?.showTitle, it?.imgUrl) to it }
            11 -> fromJson<PostSearchItem>(json).let { ExactSearchItemBean(it?.title, it?.imgUrl) to it }
            12 -> fromJson<UserSearchItem>(json).let { ExactSearchItemBean(it?.nickname, it?.imgUrl) to it }
            9 -> fromJson<SearchBannerBean>(json).let { ExactSearchItemBean(it?.title, it?.imgUrl) to it }
            else -> ExactSearchItemBean(DSApplication.mCtx.getString(R.string.article), null) to null
        }
    }

    // Row binders of the search result lists (the app form of MainSearchHelper's bind*Data).

    private val drugDetailCache = DrugDetailCache()

    /** A user row; a tap on the follow button goes to childListener with the row's position. */
    @JvmStatic
    fun bindUserItem(item: UserSearchItem, holder: RecyclerView.ViewHolder, childListener: BaseListAdapter.OnItemChildClickListener) {
        // bind only wraps the existing itemView, so the holder must have been inflated from the
        // UGC user layout; ViewBinding throws when a required view is missing.
        val binding = SearchItemUgcUserBinding.bind(holder.itemView)
        binding.ivHeader.load(item.headUrl, isCircle = true)
        binding.tvName.showKeyTv(firstNonEmpty(item.hNickname, item.nickname))
        val des = item.countText
        binding.tvDes.text = des
        // An empty count text hides the description line rather than leaving a blank gap.
        binding.tvDes.setIsShow(des.isNotEmpty())
        val tvAttention = binding.tvAttention
        // The own account is not followed from the list.
        if (UserUtils.isOwner(item.uid)) {
            tvAttention.setIsShow(false)
        } else {
            // The button is shown explicitly on every bind because a recycled row may have
            // belonged to the own account and been hidden.
            tvAttention.setIsShow(true)
            tvAttention.attentionState(item.focusStatus)
            // The listener reads the position when the button is tapped, not when the row is
            // bound, so it still points at the right row after rows above it are inserted or
            // removed.
            tvAttention.setOnClickListener {
                // -1 (NO_POSITION): the row is no longer bound and the tap is dropped.
                val position = holder.bindingAdapterPosition
                if (position > -1) {
                    childListener.onItemChildClick(tvAttention, position)
                }
            }
        }
    }

    /** A drug instruction row: title (with the standard dose) and company; the detail is cached ahead. */
    @JvmStatic
    fun bindDrugItem(item: CompanySearchItem, holder: RecyclerView.ViewHolder) {
        val binding = ItemSearchResultDrugInstructionBinding.bind(holder.itemView)
        // The title comes from getKeyText on fullShowName rather than from showKeyTv with a
        // fallback, so no plain-name fallback applies to this view.
        binding.tvDrugName.text = binding.tvDrugName.getKeyText(item.fullShowName)
        binding.tvCompanyName.showKeyTv(firstNonEmpty(item.hcompanyName, item.companyName))
        // This runs on every bind, so scrolling back to a drug row calls loadWithCache again with
        // the same drugId key. The single cache instance held by this object serves every drug row
        // in every list.
        drugDetailCache.loadWithCache(item, CacheConstants.INSTANCE.getDrugCacheKey(item.drugId))
    }

    /**
     * A formula row shows the highlighted title, else the name, and the highlighted brief, else
     * the introduction, both through showKeyTv.
     */
    @JvmStatic
    fun bindFormulaItem(item: FormulaSearchItem, holder: RecyclerView.ViewHolder) {
        val binding = ItemFormulaSearchResultListBinding.bind(holder.itemView)
        binding.tvFormulaTitle.showKeyTv(firstNonEmpty(item.htitle, item.name))
        binding.tvFormulaBrief.showKeyTv(firstNonEmpty(item.hbrief, item.introduce))
    }

    /** An article row: cover, title, brief with its keyword kept visible, and share/comment counts with the date. */
    @JvmStatic
    fun bindArticleItem(item: ArticleSearchItem, holder: RecyclerView.ViewHolder) {
        val binding = ItemSearchAllArticleBinding.bind(holder.itemView)
        val context = holder.itemView.context
        // The corners are rounded by 4dp converted to pixels, and the cover is requested at the
        // sizes given by the two article cover dimension resources.
        ImageLoaderUtil.getInstance().loadRoundImage(item.minpicUrl, binding.ivArticleCover, UIUtil.dip2px(4), R.dimen.search_result_article_item_cover_width, R.dimen.search_result_article_item_cover_height)
        binding.tvArticleTitle.showKeyTv(firstNonEmpty(item.htitle, item.title))
        // The brief goes through showMarkedText rather than showKeyTv; it is the only view in this
        // file bound that way.
        MainSearchHelper.showMarkedText(binding.tvArticleBrief, firstNonEmpty(item.hbrief, item.brief))
        // Each positive count adds its number, a space, its label and the dot separator, so the
        // date that always ends the line follows a dot. Zero or negative counts are left out. For
        // example, shareNum 3 and commNum 0 give "3 " followed by the share label, the dot and the
        // formatted artDate.
        val sb = StringBuilder()
        if (item.shareNum > 0) {
            sb.append(item.shareNum).append(" ").append(context.getString(R.string.share)).append(context.getString(R.string.symbol_dot))
        }
        if (item.commNum > 0) {
            sb.append(item.commNum).append(" ").append(context.getString(R.string.evaluate)).append(context.getString(R.string.symbol_dot))
        }
        sb.append(MainSearchHelper.formatArticleDate(item.artDate))
        binding.tvBottom.text = sb.toString()
    }

    /** Joins name and second line with the separator only when both are present ("A·B", "A" or "B"). */
    private fun joinNonEmpty(context: Context, first: String?, second: String?): String {
        val sb = StringBuilder()
        if (!first.isNullOrEmpty()) {
            sb.append(first)
            if (!second.isNullOrEmpty()) sb.append(context.getString(R.string.point_symbol))
        }
        if (!second.isNullOrEmpty()) sb.append(second)
        return sb.toString()
    }

    /** A course row: cover (the professor photo when the course has none), title, professor and hospital, learner count. */
    @JvmStatic
    fun bindCourseItem(item: SubjectSearchItem, holder: RecyclerView.ViewHolder) {
        val binding = ItemSearchAllCourseBinding.bind(holder.itemView)
        val context = holder.itemView.context
        binding.tvCourseTitle.showKeyTv(firstNonEmpty(item.htitle, item.title))
        // Only a null coverUrl2 falls back to professorHeadUrl; an empty string is passed to the
        // loader as it is.
        ImageLoaderUtil.getInstance().loadRoundImage(item.coverUrl2 ?: item.professorHeadUrl, binding.ivCourseCover, UIUtil.dip2px(4), R.dimen.search_result_course_item_cover_width, R.dimen.search_result_course_item_cover_height)
        // The name and the hospital are each chosen highlighted-first before joining, so whether
        // the separator appears depends on the chosen strings, not on the raw fields alone.
        binding.tvCourseMaster.showKeyTv(joinNonEmpty(context,
            firstNonEmpty(item.hname, item.professorName), firstNonEmpty(item.hhospital, item.professorHospital)))
        // pv is shortened by DSUtils.intCount2Str before it fills the learned-people format
        // string.
        binding.tvCourseLearnNum.text = String.format(context.getString(R.string.format_people_learned), DSUtils.intCount2Str(item.pv))
    }

    /** A live subject row: living (1), replay with learners (9) or upcoming with its time (0). */
    @JvmStatic
    fun bindLiveCourseItem(item: SubjectSearchItem2, holder: RecyclerView.ViewHolder) {
        val binding = ItemSearchAllLiveBinding.bind(holder.itemView)
        val context = holder.itemView.context
        binding.tvCourseTitle.showKeyTv(firstNonEmpty(item.hsubjectTitle, item.subjectTitle))
        ImageLoaderUtil.getInstance().loadRoundImage(item.masterHeadUrl, binding.ivCourseCover, UIUtil.dip2px(4), R.dimen.search_result_subject_item_cover_width, R.dimen.search_result_subject_item_cover_height, R.drawable.pic_men_rectangle)
        binding.tvCourseHospital.showKeyTv(firstNonEmpty(item.hmasterHospital, item.masterHospital))
        // Here the second part is the highlighted job, else masterTitle, so this line reads as
        // name and title; the hospital has its own view above.
        binding.tvCourseMaster.showKeyTv(joinNonEmpty(context,
            firstNonEmpty(item.hmasterName, item.masterName), firstNonEmpty(item.hjob, item.masterTitle)))
        // Other statuses leave the three views as the recycled row had them.
        when (item.liveStatus) {
            1 -> {
                binding.tvLiveLiving.visibility = View.VISIBLE
                binding.tvCourseLearnNum.visibility = View.GONE
                binding.groupLive.visibility = View.GONE
            }
            9 -> {
                binding.tvCourseLearnNum.visibility = View.VISIBLE
                binding.groupLive.visibility = View.GONE
                binding.tvLiveLiving.visibility = View.GONE
                // Replays show a learner count built from pvNum and the study description text.
                binding.tvCourseLearnNum.text = DSUtils.getLiveLearnPv(item.pvNum, context.getString(R.string.num_study_des))
            }
            0 -> {
                binding.groupLive.visibility = View.VISIBLE
                binding.tvCourseLearnNum.visibility = View.GONE
                binding.tvLiveLiving.visibility = View.GONE
                // Upcoming lives use pvNum as the hot count, and formatLiveTime is given the
                // status as well as startTime.
                binding.tvCourseHotNum.text = DSUtils.intCount2Str(item.pvNum)
                binding.tvCourseTime.text = MainSearchHelper.formatLiveTime(item.startTime, item.liveStatus)
            }
        }
    }

    /** A column (book) row: the follow state through helper, then the full title and the highlighted brief. */
    @JvmStatic
    fun bindBookItem(helper: AttentionBinder<SearchItem>, item: ColumnSearchItem, holder: BaseListAdapter<*>.BaseViewHolder) {
        // The AttentionBinder binds the follow state first, and the lines after it run later, so
        // for the cover, title and brief views the values this method sets are the ones left
        // showing.
        helper.bindItem(item, holder, false)
        holder.findView<ImageView>(R.id.ivCover).apply {
            // FIT_XY stretches the cover to the view's bounds without keeping its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            loadSearchColumnItemCover(item.coverUrl)
        }
        holder.findView<TextView>(R.id.tvTitle).apply {
            // The title uses hname alone, with no fallback to a plain name, and maxLines is lifted
            // so the whole title shows.
            showKeyTv(item.hname)
            maxLines = Integer.MAX_VALUE
        }
        val hBrief = item.hBrief
        // When there is no highlighted brief, the description view is left untouched and shows
        // whatever the follow binder or the row's earlier binding put there.
        if (!hBrief.isNullOrEmpty()) {
            holder.findView<TextView>(R.id.tvDes).showKeyTv(hBrief)
        }
    }

    /** A post (video) row: one cover with the play mark, or three covers; then author, counts and time. */
    @JvmStatic
    fun bindResultItem(item: PostSearchItem, holder: BaseListAdapter<*>.BaseViewHolder) {
        holder.findView<TextView>(R.id.tvTitle).showKeyTv(firstNonEmpty(item.htitle, item.title))
        // Multiple-image posts hide the brief and the first column-header views and fill three
        // cover slots from multipleMinpicUrl at indexes 0, 1 and 2. Single-image posts load
        // coverUrl and show the play mark instead.
        if (item.hasMultipleImages) {
            holder.setVisibility(R.id.tvBrief, View.GONE)
            holder.setVisibility(R.id.ivColumnLogo1, View.GONE)
            holder.setVisibility(R.id.tvColumnTitle1, View.GONE)
            holder.setVisibility(R.id.ivColumnType1, View.GONE)
            holder.setVisibility(R.id.tvColumnType1, View.GONE)
            loadCover(holder.findView(R.id.ivCover1), item.multipleMinpicUrl, 0)
            loadCover(holder.findView(R.id.ivCover2), item.multipleMinpicUrl, 1)
            loadCover(holder.findView(R.id.ivCover3), item.multipleMinpicUrl, 2)
        } else {
            // The single cover is loaded at the home list cover size with 2dp rounded corners.
            holder.findView<ImageView>(R.id.ivCover).load(item.coverUrl,
                widthRes = R.dimen.article_home_list_item_cover_width,
                heightRes = R.dimen.article_home_list_item_cover_height, cornerRadius = getDp(2))
            holder.setVisibility(R.id.ivPlay, View.VISIBLE)
            holder.setVisibility(R.id.tvPersonalityLabel, View.GONE)
        }
        val ivColumnLogo = holder.findView<ImageView>(R.id.ivColumnLogo)
        val tvColumnTitle = holder.findView<TextView>(R.id.tvColumnTitle)
        // Forced visible: a recycled row may have hidden them.
        ivColumnLogo.setVisibility()
        tvColumnTitle.setVisibility()
        // The author's head is drawn round at the column header size; both it and the name open
        // ugcCreateCenterRouteUrl through RouterJump.
        ivColumnLogo.load(item.userHeadUrl, widthRes = R.dimen.home_feed_item_column_header_size, isCircle = true)
        tvColumnTitle.showKeyTv(firstNonEmpty(item.hAuthor, item.userNickName))
        ivColumnLogo.setOnClickListener { RouterJump.routerJump(item.ugcCreateCenterRouteUrl) }
        tvColumnTitle.setOnClickListener { RouterJump.routerJump(item.ugcCreateCenterRouteUrl) }
        // Zero counts hide the counter; the text is still set so a recycled row shows no old value.
        val tvShare = holder.findView<TextView>(R.id.tvShare)
        tvShare.setIsShow(item.statShare > 0)
        tvShare.text = item.statShare.toString()
        val tvComment = holder.findView<TextView>(R.id.tvComment)
        tvComment.setIsShow(item.commentCount > 0)
        tvComment.text = item.commentCount.toString()
        val tvTime = holder.findView<TextView>(R.id.tvTime)
        // A publishTime of 0 or less hides the time view and leaves its text as it was. A positive
        // time is colored and formatted by TimeHelper.basePrettyTime.
        val showTime = item.publishTime > 0
        tvTime.setIsShow(showTime)
        if (showTime) {
            tvTime.setTextColor(DSUtils.getColor(R.color.c_c8c8c8))
            tvTime.text = TimeHelper.basePrettyTime(DSApplication.mCtx, item.publishTime)
        }
        // Post rows reuse the column layout: its column-only views stay hidden.
        holder.setVisibility(R.id.tvTop, View.GONE)
        holder.setVisibility(R.id.ivColumnType, View.GONE)
        holder.setVisibility(R.id.tvColumnType, View.GONE)
    }

    /** A missing list or position loads an empty url, so the slot is cleared instead of throwing. */
    private fun loadCover(view: ImageView, list: List<String>?, position: Int) {
        // For example, a list of two urls fails the bounds check at position 2, so slot three
        // loads "" while slots one and two get list[0] and list[1].
        val url = if (list.isNullOrEmpty() || position < 0 || position >= list.size) "" else list[position]
        // Every slot uses the home feed three-image cover size with 4dp corners.
        view.load(url, widthRes = R.dimen.home_feed_item_three_img_cover_width,
            heightRes = R.dimen.home_feed_item_three_img_cover_height, cornerRadius = getDp(4))
    }
}
