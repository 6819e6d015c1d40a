/*
 * Bar above a comment list with a sort selector and an empty-state panel. bindData switches
 * between the sort view and the empty layout and relabels the comment caption by content type.
 * Tapping the sort view posts a BaseListClickEvent carrying the adapter position and the owner's
 * tag plus a fixed suffix.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

public class CommentBar2VH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private DSTextView sortTypeView;
    private DSTextView commentView;
    private LinearLayout emptyLayout;

    /**
     * Prefix for the posted tag; the one-argument constructor passes "", so the tag is then the
     * suffix alone.
     */
    private String tag;

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_QUSETION = 2;

    public CommentBar2VH(View itemView) {
        this(itemView, "");
    }

    public CommentBar2VH(View itemView, String tag) {
        super(itemView);
        this.tag = tag;
        sortTypeView = (DSTextView) itemView.findViewById(R.id.tv_sort_type);
        emptyLayout = (LinearLayout) itemView.findViewById(R.id.ll_empty);
        commentView = (DSTextView) itemView.findViewById(R.id.tv_comment);
        sortTypeView.setOnClickListener(this);
    }

    /**
     * isEmpty true hides the sort view and shows the empty layout, false does the reverse; the
     * sort text is set either way.
     */
    public void bindData(String sortName, boolean isEmpty, int contentType) {
        sortTypeView.setText(sortName);
        if (isEmpty) {
            sortTypeView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            sortTypeView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        // TYPE_DEFAULT and any other value leave the caption untouched, so it keeps whatever text
        // it last held.
        if (contentType == TYPE_VIDEO) {
            commentView.setText("评论");
        } else if (contentType == TYPE_QUSETION) {
            commentView.setText("提问");
        }
    }

    public void bindData(String sortName, boolean isEmpty) {
        bindData(sortName, isEmpty, TYPE_DEFAULT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort_type:
                BaseListClickEvent<String> event = new BaseListClickEvent<>();
                event.position = getAdapterPosition();
                // For example, tag "video" gives "videoArticleVideoAdapter_click_sort_view".
                event.tag = tag + "ArticleVideoAdapter_click_sort_view";
                EventBus.getDefault().post(event);
                break;
        }
    }
}
