/*
 * Binds one article row (title, content, read marker and icon views) and reports taps on the whole
 * row through the default EventBus as a BaseListClickEvent. The event carries the row's current
 * adapter position, the tapped view and a tag that subscribers use to tell which list was tapped.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class ArticleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tv_content;
    public TextView tv_title;
    public TextView tv_isread;
    public SimpleDraweeView iconView;

    public String tag;

    public ArticleHolder(View itemView) {
        super(itemView);
        tv_content = (TextView)itemView.findViewById(R.id.tv_content);
        tv_title = (TextView)itemView.findViewById(R.id.tv_title);
        tv_isread = (TextView)itemView.findViewById(R.id.tv_isread);
        iconView = (SimpleDraweeView)itemView.findViewById(R.id.sdv_icon);
        itemView.setOnClickListener(this);
    }


    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        // getAdapterPosition() is read at tap time, so the position follows inserts and removals
        // made after the row was bound.
        event.position = getAdapterPosition();
        event.view = v;
        // A holder whose setTag was never called reports "get_article_list", so subscribers
        // listening for that tag receive taps from untagged rows.
        event.tag = tag==null?"get_article_list":tag;
        EventBus.getDefault().post(event);
    }
}
