/*
 * Caches the views of a video search row, including the play icon and the class label. A row tap
 * is reported by posting a BaseListClickEvent on EventBus with the position, the view and the
 * creator's tag.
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

public class SearchVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public KeyWordsTextView tv_title;
    public KeyWordsTextView tv_content;
    public ImageView sdv_icon;
    public TextView tv_class;
    public ImageView iv_play;
    /**
     * Identifies the list this holder belongs to. It is set once and sent with every click event.
     */
    private String tag;

    public SearchVideoHolder(View view, String tag) {
        super(view);
        this.tag = tag;
        tv_title = (KeyWordsTextView) view.findViewById(R.id.tv_title);
        sdv_icon = (ImageView) view.findViewById(R.id.sdv_icon);
        tv_content = (KeyWordsTextView) view.findViewById(R.id.tv_content);
        iv_play = (ImageView) view.findViewById(R.id.iv_play);
        tv_class = (TextView) view.findViewById(R.id.tv_class);
        view.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        BaseListClickEvent clickEvent = new BaseListClickEvent();
        clickEvent.setPosition(getAdapterPosition());
        clickEvent.setView(v);
        clickEvent.setTag(tag);
        EventBus.getDefault().post(clickEvent);
        // Analytics tracking of the click runs only after EventBus has been handed the event.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
