/*
 * Shows one business entry (cover image and title) and posts a BaseListClickEvent with the bound
 * bean, its adapter position and a prefixed tag when the row is tapped.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListBusinessItemBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class BusinessListVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG_CLICK_BUSINESS = "BusinessListVH_click_business";
    SimpleDraweeView coverView;
    TextView descView;
    String tagPrefix;

    public BusinessListVH(View itemView, String tagPrefix) {
        super(itemView);
        this.tagPrefix = tagPrefix;
        itemView.setOnClickListener(this);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_cover);
        descView = (TextView) itemView.findViewById(R.id.tv_desc);
    }

    /**
     * itemBean stays null until setData runs, so a tap before the first bind posts an event whose
     * data is null.
     */
    private NewsListBusinessItemBean itemBean;

    public void setData(NewsListBusinessItemBean data) {
        itemBean = data;
        coverView.setImageURI(data.img);
        descView.setText(data.title);
    }


    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        // With prefix "home_" the tag is "home_BusinessListVH_click_business"; a null prefix
        // yields "null" at the start of the tag.
        event.tag = tagPrefix + TAG_CLICK_BUSINESS;
        event.position = getAdapterPosition();
        event.data = itemBean;
        EventBus.getDefault().post(event);
    }
}
