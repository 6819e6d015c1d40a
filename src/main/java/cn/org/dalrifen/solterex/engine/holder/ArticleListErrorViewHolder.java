/*
 * Holds the error or empty placeholder row of an article list and turns a tap anywhere on that row
 * into a BaseListClickEvent on the default EventBus. The tag is the caller's prefix plus a fixed
 * suffix, so one subscriber can tell apart several lists that share this row type.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

/**
 * 空页面ViewHolder
 */
public class ArticleListErrorViewHolder extends RecyclerView.ViewHolder {

    public String tag;
    public LinearLayout ll_item_article_list_empty;
    public DSTextView tv_item_article_list_error;
    public RelativeLayout fl_article_list_layout;

    /**
     * tag_prefix is captured by the click listener, so it must be decided when the holder is
     * created and cannot be changed afterwards.
     */
    public ArticleListErrorViewHolder(View itemView, final String tag_prefix) {
        super(itemView);

        ll_item_article_list_empty = (LinearLayout) itemView.findViewById(R.id.ll_item_article_list_empty);
        tv_item_article_list_error = (DSTextView) itemView.findViewById(R.id.tv_item_article_list_error);
        fl_article_list_layout = (RelativeLayout) itemView.findViewById(R.id.fl_article_list_layout);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseListClickEvent event = new BaseListClickEvent();

                // String concatenation turns a null prefix into the text "null"; with prefix
                // "home_" the tag becomes "home_click_article_list_error".
                event.tag = tag_prefix + "click_article_list_error";
                event.position = getAdapterPosition();

                EventBus.getDefault().post(event);
            }
        });
    }
}
