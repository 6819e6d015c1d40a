/*
 * Holds a related-article row that shows only a title. A tap anywhere on the row posts a
 * BaseListClickEvent with the adapter position, the tapped view and the tag mTag +
 * "go_to_relative_article". No separator is added, so a prefix "x" yields
 * "xgo_to_relative_article".
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import de.greenrobot.event.EventBus;

public class RelativeArticleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tv_title;
    public String mTag;

    public RelativeArticleHolder(View itemView,String tag) {
        super(itemView);
        mTag = tag;
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent baseListClickEvent = new BaseListClickEvent();
        baseListClickEvent.position = getAdapterPosition();
        baseListClickEvent.view = v;
        baseListClickEvent.tag = mTag +  "go_to_relative_article";
        EventBus.getDefault().post(baseListClickEvent);
    }
}
