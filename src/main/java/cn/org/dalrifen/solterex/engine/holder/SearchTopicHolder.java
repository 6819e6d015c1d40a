/*
 * Caches the title, content, topic tag and icon views of a topic search row. Tapping the row posts
 * a BaseListClickEvent carrying the row's position, the tapped view and the tag given at
 * construction.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

//话题
public class SearchTopicHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public KeyWordsTextView tv_title;
    public KeyWordsTextView tv_content;
    public DSTextView tv_topic_tag;
    public ImageView sdv_icon;
    private String tag;

    public SearchTopicHolder(View view, String tag) {
        super(view);
        this.tag = tag;
        tv_title = (KeyWordsTextView) view.findViewById(R.id.tv_title);
        sdv_icon = (ImageView) view.findViewById(R.id.sdv_icon);
        tv_content = (KeyWordsTextView) view.findViewById(R.id.tv_content);
        tv_topic_tag = (DSTextView) view.findViewById(R.id.tv_topic_tag);
        // The listener is set on the whole row view, so any tap inside it that no child consumes
        // reaches onClick.
        view.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A new event is built for every tap, and subscribers match it by the tag string from the
        // constructor.
        BaseListClickEvent clickEvent = new BaseListClickEvent();
        clickEvent.setPosition(getAdapterPosition());
        clickEvent.setView(v);
        clickEvent.setTag(tag);
        EventBus.getDefault().post(clickEvent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
