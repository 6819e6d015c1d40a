/*
 * Shows a list of articles, choosing one of two row layouts for each article by how many thumbnail
 * URLs it has. The init block registers a type delegate with the base adapter. bindData then loads
 * the thumbnails for the chosen layout and hands the shared title, status and counter views to
 * bindArticleInfo. A row with status 3 shows its reject reason in place of the time and counters.
 * Otherwise the view count appears only for the owner, and any zero count is hidden.
 */
package cn.org.dalrifen.solterex.ugc.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getSp2px
import cn.org.dalrifen.solterex.expansion.listNullOrEmpty
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.expansion.setIsVisibility
import cn.org.dalrifen.solterex.expansion.setVisibility
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate
import cn.org.dalrifen.solterex.view.span.setTextWithTag

class UserCenterAdapter(
    list: MutableList<ArticleBean>,
    listener: BaseListAdapterKT.BaseListItemClickListener
) : BaseListAdapterKT<ArticleBean>(list, 0, listener) {

    init {
        // The delegate decides which layout each row gets; bindData switches on the same
        // constants, so both must agree.
        val typeDelegate = object : MultiTypeDelegate<ArticleBean>() {
            override fun getItemType(t: ArticleBean, position: Int): Int {
                // up to two thumbnails use the right-image layout, more use the three-image layout
                val cnt = t.multipleMinpicUrl?.size ?: 0
                return if (cnt <= 2) {
                    TYPE_IMAGE_RIGHT
                } else {
                    TYPE_IMAGE_THREE
                }
            }
        }
        // Each type constant is tied to its row layout here; the view ids read in bindData must
        // exist in the layout registered for that type.
        typeDelegate.registerItemType(TYPE_IMAGE_RIGHT, R.layout.item_ugc_user_center_list_right_image)
        typeDelegate.registerItemType(TYPE_IMAGE_THREE, R.layout.item_ugc_user_center_list_three_image)
        setMultiTypeDelegate(typeDelegate)
    }

    companion object {
        const val TYPE_IMAGE_RIGHT = 1
        const val TYPE_IMAGE_THREE = 2
    }

    override fun bindData(holder: BaseListAdapterKT<ArticleBean>.BaseListVH, positionBind: Int, position: Int) {
        // The bean is looked up by position, not positionBind.
        val bean = beans[position]
        when (getItemViewType(position)) {
            TYPE_IMAGE_RIGHT -> {
                bindArticleInfo(holder, bean)
                val imageView = holder.retrieveView(R.id.ivPoster) as ImageView
                bean.multipleMinpicUrl.listNullOrEmpty {
                    imageView.load(it[0])
                }
                // The poster stays visible only while the article has at least one thumbnail URL,
                // so rows without images show text alone.
                imageView.setIsVisibility(!bean.multipleMinpicUrl.isNullOrEmpty())
            }
            TYPE_IMAGE_THREE -> {
                bindArticleInfo(holder, bean)
                val ivPoster1 = holder.retrieveView(R.id.ivPoster1) as ImageView
                val ivPoster2 = holder.retrieveView(R.id.ivPoster2) as ImageView
                val ivPoster3 = holder.retrieveView(R.id.ivPoster3) as ImageView
                bean.multipleMinpicUrl.listNullOrEmpty {
                    ivPoster1.load(it[0])
                    // The size checks limit loading to the URLs present; with four URLs only the
                    // first three are loaded and the rest are ignored.
                    if (it.size > 1) {
                        ivPoster2.load(it[1])
                    }
                    if (it.size > 2) {
                        ivPoster3.load(it[2])
                    }
                }
            }
        }
    }

    /**
     * Fills the views both layouts share: the title with the reward-points tag, the play icon, and
     * either the reject reason or the time and counters.
     */
    private fun bindArticleInfo(vh: BaseListAdapterKT<ArticleBean>.BaseListVH, bean: ArticleBean) {
        (vh.retrieveView(R.id.tvTitle) as TextView).setTextWithTag(
            bean.title,
            bean.statGiveRewardTotalPoints,
            getSp2px(10),
            R.color.c_d93639,
            R.drawable.shape_stroke_d93639_radius_2,
            // corner radius and stroke come with the drawable
            paddingLeft = getDp(7),
            paddingRight = getDp(7),
            verticalOffset = getDp(-2f)
        )

        val tvTime = vh.retrieveView(R.id.tvTime) as TextView
        val tvScan = vh.retrieveView(R.id.tvScan) as TextView
        val tvShare = vh.retrieveView(R.id.tvShare) as TextView
        val tvComment = vh.retrieveView(R.id.tvComment) as TextView

        // The play icon appears only when the article type is 10.
        vh.retrieveView<View>(R.id.ivPlay).setIsVisibility(bean.type != null && bean.type == 10)

        val tvPassFail = vh.retrieveView(R.id.tvPassFail) as TextView
        // A status of 3 hides all four counter views and shows only the reject reason.
        if (bean.status != null && bean.status == 3) {
            tvPassFail.setVisibility()
            tvTime.setGone()
            tvScan.setGone()
            tvShare.setGone()
            tvComment.setGone()

            tvPassFail.text = bean.rejectReason
        } else {
            tvPassFail.setGone()
            tvTime.setVisibility()
            // A missing publish time is formatted as 0.
            tvTime.text = TimeHelper.basePrettyTime(DSApplication.mCtx, bean.publishTime ?: 0)


            // The view count is bound only for the owner, while share and comment counts are
            // always passed to bindCount.
            val isOwner = UserUtils.isOwner(bean.uid)
            tvScan.setIsShow(isOwner)
            if (isOwner) {
                bindCount(tvScan, bean.statPv)
            }
            bindCount(tvShare, bean.statShare)
            bindCount(tvComment, bean.statCommentCount)
        }
    }

    /**
     * A null or non-positive count hides the view and leaves its old text; a positive count is
     * formatted by DSUtils before it is shown, so 0 hides the view and 5 shows it.
     */
    private fun bindCount(view: TextView, integer: Int?) {
        val cnt = integer ?: 0
        val showView = cnt > 0
        if (showView) {
            view.text = DSUtils.intCount2Str(cnt)
        }
        view.setIsShow(showView)
    }

}
