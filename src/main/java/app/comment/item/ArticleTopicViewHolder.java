/*
 * Holds the summary text view and cover image of an article topic row and fills both from an
 * ArticleTopicInfoBean in bind.
 */
package app.comment.item;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.color.DisplayUtilsKt;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.utils.ImageLoaderKt;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public class ArticleTopicViewHolder extends RecyclerView.ViewHolder {
    public DSTextView summaryView;
    public ImageView coverView;

    public ArticleTopicViewHolder(View itemView) {
        super(itemView);
        summaryView = itemView.findViewById(R.id.tv_discuss);
        coverView = itemView.findViewById(R.id.iv_cover);
    }

    public void bind(ArticleTopicInfoBean bean) {
        summaryView.setText(bean.summary);
        Integer placeholderRes;
        // The assignment inside the argument list passes the same drawable resource id as two
        // consecutive arguments. The int cast drops any fraction of the dpToPx result, so 7.5
        // becomes 7.
        ImageLoaderKt.loadImage(
                coverView,
                bean.coverpicUrl,
                null,
                0, 0, 0, 0, (int) DisplayUtilsKt.dpToPx(2.5f),
                false,
                ImageView.ScaleType.CENTER_CROP,
                placeholderRes = 2131230931,
                placeholderRes,
                0,
                0
        );
    }
}
