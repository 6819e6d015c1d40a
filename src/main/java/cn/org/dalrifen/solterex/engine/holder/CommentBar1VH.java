/*
 * Header row above a comment list; its label and padding depend on a type fixed at construction
 * and are not changed afterwards.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * description: 文章的评论提示头
 */
public class CommentBar1VH extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_QUSETION = 2;

    public CommentBar1VH(View itemView) {
        this(itemView, TYPE_DEFAULT);
    }

    public CommentBar1VH(View itemView, int type) {
        super(itemView);
        DSTextView headView = (DSTextView) itemView.findViewById(R.id.tv_head);
        // Video and question types drop the content padding and take the first label; TYPE_DEFAULT
        // keeps the layout's own text and padding.
        if (type == TYPE_VIDEO || type == TYPE_QUSETION) {
            ((LinearLayout) itemView.findViewById(R.id.ll_content)).setPadding(0, 0, 0, 0);
            headView.setText("精彩评论");
        }
        // Runs after the block above, so a question row ends with this second label instead of the
        // first.
        if (type == TYPE_QUSETION) {
            headView.setText("精彩提问");
        }
    }
}
