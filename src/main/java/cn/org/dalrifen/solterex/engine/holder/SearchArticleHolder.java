/*
 * Caches the icon, date, and keyword-highlighting title and brief views of an article search row.
 * A tap anywhere on the row becomes a BaseListClickEvent posted on EventBus.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class SearchArticleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView sdv_icon;
    public KeyWordsTextView tv_title;
    public TextView tv_date;
    public KeyWordsTextView tv_brief;
    /**
     * Supplied by the creator and copied into every event, so subscribers can tell which list the
     * tap came from.
     */
    private String tag;

    public SearchArticleHolder(View parent, String tag) {
        super(parent);
        this.tag = tag;
        tv_title = (KeyWordsTextView) parent.findViewById(R.id.tv_title);
        tv_brief = (KeyWordsTextView) parent.findViewById(R.id.tv_brief);
        tv_date = (TextView) parent.findViewById(R.id.tv_date);
        sdv_icon = (ImageView) parent.findViewById(R.id.sdv_icon);
        parent.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        BaseListClickEvent clickEvent = new BaseListClickEvent();
        // getAdapterPosition is read at tap time, so it reflects the row's current place and is -1
        // when the holder is no longer bound.
        clickEvent.setPosition(getAdapterPosition());
        clickEvent.setView(v);
        clickEvent.setTag(tag);
        EventBus.getDefault().post(clickEvent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
