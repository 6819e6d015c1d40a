/*
 * Binds a tile of the new-post picture grid in one of two modes and turns taps into EventBus
 * events for the grid adapter. showAddItem and setImage each switch the three views and set
 * isAddItem, which onClick reads to pick the tag. One of them must be called on every bind,
 * because a recycled tile keeps its last mode.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.adapter.SendTrendsGridAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * One tile of the picture grid of a new post (item_send_trends): either a picked picture with a
 * delete button, or the add tile. Taps post SendTrendsGridAdapter.CLICK_TAG_ENTER (picture),
 * CLICK_TAG_DEL (delete button) or CLICK_TAG_ADD (add tile), with the tile position.
 */
public class SendTrendsItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SimpleDraweeView imageView;
    private View deleteView;
    private View addView;
    /**
     * Chooses the tag of a tap on the tile itself; false until showAddItem is called.
     */
    private boolean isAddItem;

    public SendTrendsItemVH(View itemView) {
        super(itemView);
        imageView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_img);
        deleteView = itemView.findViewById(R.id.iv_del);
        addView = itemView.findViewById(R.id.iv_add);
        itemView.setOnClickListener(this);
        // The delete button has its own listener, so its tap is told apart from a tap on the tile.
        deleteView.setOnClickListener(this);
    }

    public void showAddItem() {
        isAddItem = true;
        imageView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
        addView.setVisibility(View.VISIBLE);
    }

    /**
     * path is a local file path.
     */
    public void setImage(String path) {
        isAddItem = false;
        addView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(View.VISIBLE);
        imageView.setImageURI("file://" + path);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        // The delete button is checked first; any other tap is on the tile and is tagged add or
        // enter by isAddItem.
        event.tag = v == deleteView ? SendTrendsGridAdapter.CLICK_TAG_DEL
                : isAddItem ? SendTrendsGridAdapter.CLICK_TAG_ADD : SendTrendsGridAdapter.CLICK_TAG_ENTER;
        event.position = getAdapterPosition();
        event.view = v;
        EventBus.getDefault().post(event);
    }
}
