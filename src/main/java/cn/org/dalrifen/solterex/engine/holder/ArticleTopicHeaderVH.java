/*
 * Header row for an article topic list: the constructor looks up its description text and cover
 * image once, and bindData fills both from one ArticleTopicInfoBean.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.expansion.CommonExtentionKt;
import cn.org.dalrifen.solterex.utils.ImageViewUtilKt;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public class ArticleTopicHeaderVH extends RecyclerView.ViewHolder {
    private ImageView coverImage;
    private DSTextView descriptionText;
    public ArticleTopicHeaderVH(View itemView) {
        super(itemView);
        descriptionText = itemView.findViewById(R.id.tv_description);
        coverImage = itemView.findViewById(R.id.sdv_cover);
    }

    public void bindData(ArticleTopicInfoBean bean) {

        // bean must not be null here, since its summary is read directly.
        descriptionText.setText(bean.summary);

        // Loads the cover URL into coverImage with CENTER_CROP. The value 2.5f goes through getDp
        // and is then truncated to int. The same banner drawable is passed for both drawable
        // resource arguments.
        ImageViewUtilKt.load(coverImage,
                bean.coverpicUrl,
                null,
                0,
                0,
                0,
                0,
                (int)CommonExtentionKt.getDp(2.5f),
                false,
                ImageView.ScaleType.CENTER_CROP,
                R.drawable.banner_spzt_loading,
                R.drawable.banner_spzt_loading,
                0,
                0);
    }

}
