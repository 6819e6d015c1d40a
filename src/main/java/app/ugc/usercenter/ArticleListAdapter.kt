/*
 * Binds ArticleBean rows for a user's article list, choosing between a one-image and a three-image
 * layout by how many thumbnail URLs an article has. The nested resolver picks the view type, the
 * init block registers it with both layouts, and convert dispatches on that type. Both branches
 * share bindArticleInfo, which fills the title and either the rejection reason or the time and
 * counters.
 */
package app.ugc.usercenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import app.color.dpToPx
import ext.dpToPxInt
import app.color.setGone
import app.color.setShown
import app.color.setVisible
import app.color.setVisibleOrGone
import app.color.spToPx
import app.color.whenNotEmpty
import app.text2.setTaggedText
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.mine.ArticleBean
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.loadImage

//type = 1 一张图 type = 2 三张图
class ArticleListAdapter(
    list: MutableList<ArticleBean>,
    listener: BaseListAdapter.OnItemClickListener
) : BaseListAdapter<ArticleBean>(list, 0, listener) {

    /**
     * These view type values are the keys that init maps to the two row layouts.
     */
    companion object {
        const val TYPE_ONE_IMAGE = 1
        const val TYPE_THREE_IMAGE = 2
    }

    class ArticleTypeResolver : MultiTypeDelegate<ArticleBean>() {
        override fun getItemType(data: ArticleBean, itemPosition: Int): Int {
            val images = data.multipleMinpicUrl
            // Three or more URLs select the three-image layout; 0, 1, 2 or a null list select the
            // one-image layout. For example, 2 URLs show only the first.
            return if ((images?.size ?: 0) > 2) {
                TYPE_THREE_IMAGE
            } else {
                TYPE_ONE_IMAGE
            }
        }
    }

    /**
     * The resolver is installed at construction, so every row's view type is known before binding.
     */
    init {
        ArticleTypeResolver().apply {
            registerSingle(TYPE_ONE_IMAGE, R.layout.ugc_mine_article_item_one_image)
            registerSingle(TYPE_THREE_IMAGE, R.layout.ugc_mine_article_item_three_image)
            multiTypeDelegate = this
        }
    }

    private fun bindOneImage(iv: ImageView, images: List<String>) {
        // Needs a non-empty list, because images[0] throws otherwise.
        iv.loadImage(images[0])
    }

    private fun bindThreeImages(iv1: ImageView, iv2: ImageView, iv3: ImageView, images: List<String>) {
        iv1.loadImage(images[0])
        // Each later slot loads only when a URL exists for it; otherwise that view is left
        // untouched.
        if (images.size > 1) {
            iv2.loadImage(images[1])
        }
        if (images.size > 2) {
            iv3.loadImage(images[2])
        }
    }

    /**
     * A null count is treated as 0. Counts of 0 or less hide the view and keep its old text;
     * positive counts are formatted by formatTenThousand.
     */
    private fun bindCount(tv: TextView, count: Int?) {
        val value = count ?: 0
        val visible = value > 0
        if (visible) {
            tv.text = CommonUtils.formatTenThousand(value)
        }
        tv.setShown(visible)
    }

    override fun convert(
        holder: BaseViewHolder,
        layoutPosition: Int,
        position: Int
    ) {
        val item = data[position]
        // The type is recomputed from the position, so it matches the layout the resolver chose
        // for this row.
        val type: Int = getItemViewType(position)
        if (type == TYPE_ONE_IMAGE) {
            bindArticleInfo(holder, item)
            (holder.getView<View>(R.id.contentPic) as ImageView).let { iv ->
                item.multipleMinpicUrl.whenNotEmpty {
                    bindOneImage(iv, it)
                }
                // Hides the image when the article has no URLs, so the layout shows no empty
                // picture slot.
                iv.setVisibleOrGone(!item.multipleMinpicUrl.isNullOrEmpty())
            }
        } else if (type == TYPE_THREE_IMAGE) {
            bindArticleInfo(holder, item)
            val iv1 = holder.getView<View>(R.id.contentPic1) as ImageView
            val iv2 = holder.getView<View>(R.id.contentPic2) as ImageView
            val iv3 = holder.getView<View>(R.id.contentPic3) as ImageView
            // Three-image rows never change the visibility of their image views.
            item.multipleMinpicUrl.whenNotEmpty {
                bindThreeImages(iv1, iv2, iv3, it)
            }
        }
    }

    fun bindArticleInfo(holder: BaseViewHolder, item: ArticleBean) {
        (holder.getView<View>(R.id.title) as TextView).apply {
            // Draws the title with a tag taken from statGiveRewardTotalPoints, at 10sp (6 + 4), in
            // red with the red extra icon and the given pixel paddings and offset.
            setTaggedText(
                item.title, item.statGiveRewardTotalPoints,
                (6 + 4).spToPx(), R.color.red_ff3b30, R.drawable.extra_icon_red,
                dpToPxInt(2), dpToPxInt(2), 0, dpToPxInt(7),
                (-2f).dpToPx()
            )
        }
        val time = holder.getView<View>(R.id.time) as TextView
        val viewing = holder.getView<View>(R.id.viewing) as TextView
        val share = holder.getView<View>(R.id.share) as TextView
        val comment = holder.getView<View>(R.id.comment) as TextView
        val reward: View = holder.getView<View>(R.id.reward)

        item.type.let {
            // The reward view appears only for articles whose type is 10.
            reward.setVisibleOrGone(it == 10)
        }
        val reason = holder.getView<View>(R.id.reason) as TextView
        // A rejected article shows only its rejectReason, and its time and counters are hidden.
        if (item.status == 3) {
            //status 3 驳回
            reason.setVisible()
            time.setGone()
            viewing.setGone()
            share.setGone()
            comment.setGone()
            reason.text = item.rejectReason
        } else {
            reason.setGone()
            time.setVisible()
            // A missing publishTime is formatted as epoch 0.
            time.text = DateUtil.formatRelativeDate(DSApplication.context, item.publishTime ?: 0L)
            // Only the author sees the view count; other users never see the viewing field.
            val isSelf = UserSessionHelper.isCurrentUser(item.uid)
            viewing.setShown(isSelf)
            if (isSelf) {
                bindCount(viewing, item.statPv)
            }
            // Share and comment counts show for any user whenever they are positive.
            bindCount(share, item.statShare)
            bindCount(comment, item.statCommentCount)
        }
    }

}
