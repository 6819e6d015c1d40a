/*
 * Row of a comment list. The constructor looks up the row's views once, and bindComment fills them
 * from a CommentBean, loading the author's head and any attached picture through ImageLoaderUtil.
 * Optional parts are hidden per comment rather than left with stale content.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil;

/**
 * One comment of a video's comment list (item_comment): author, time, support count, text and
 * picture, and the comment it replies to when there is one.
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {
    private ImageView headView;
    private TextView nicknameView;
    private TextView dateView;
    private TextView supportView;
    private TextView contentView;
    private TextView rawContentView;
    private ImageView photoView;

    public CommentViewHolder(View itemView) {
        super(itemView);
        headView = (ImageView) itemView.findViewById(R.id.iv_head);
        nicknameView = (TextView) itemView.findViewById(R.id.tv_nickname);
        dateView = (TextView) itemView.findViewById(R.id.tv_date);
        supportView = (TextView) itemView.findViewById(R.id.tv_comment_support);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);
        rawContentView = (TextView) itemView.findViewById(R.id.tv_raw_content);
        photoView = (ImageView) itemView.findViewById(R.id.iv_comment_photo);
    }

    public void bindComment(CommentBean bean) {
        ImageLoaderUtil.getInstance().loadImage(bean.headUrl, headView);
        nicknameView.setText(bean.nickName);
        dateView.setText(bean.time);
        // String.valueOf keeps the count as text. An int given straight to setText would be read
        // as a string resource id.
        supportView.setText(String.valueOf(bean.praise));
        // The selected state follows isPraise, so a state-dependent background or drawable can
        // show it.
        supportView.setSelected(bean.isPraise);
        contentView.setText(bean.content);
        // The replied-to comment shows only on replies.
        if (TextUtils.isEmpty(bean.rawContent)) {
            rawContentView.setVisibility(View.GONE);
        } else {
            rawContentView.setVisibility(View.VISIBLE);
            rawContentView.setText(bean.rawContent);
        }
        // The picture is shown only when pic exists and has a non-empty url. Otherwise it is
        // hidden, so a recycled row never shows another comment's picture.
        if (bean.pic != null && !TextUtils.isEmpty(bean.pic.url)) {
            photoView.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().loadImage(bean.pic.url, photoView);
        } else {
            photoView.setVisibility(View.GONE);
        }
    }
}
