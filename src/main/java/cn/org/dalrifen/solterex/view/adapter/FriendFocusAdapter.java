/*
 * Renders friend focus entries grouped into sections, each opening with a header row that shows
 * the section's tag. All data comes from one SectionBean whose tags and lists are indexed in
 * parallel: tags.get(s) titles section s and lists.get(s) holds its items. The sectioned base
 * class asks for the section and item counts and then calls either the header bind or the item
 * bind. It picks the holder through the view type it passes to onCreateViewHolder.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.FriendFocusItemBean;
import cn.org.dalrifen.solterex.engine.bean.SectionBean;
import cn.org.dalrifen.solterex.engine.holder.FriendHeaderVH;
import cn.org.dalrifen.solterex.engine.holder.FriendFocusItemVH;
import cn.org.dalrifen.solterex.utils.LogUtils;

import java.util.List;

public class FriendFocusAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {

    public static final String TAG_CLICK_ITEM = "FriendFocusAdapter_item_click";

    /**
     * lists needs an entry for every index of tags, or getItemCount(section) fails for the missing
     * section.
     */
    private final SectionBean<String, List<FriendFocusItemBean>> sectionData;
    private LayoutInflater inflater;

    public FriendFocusAdapter(SectionBean<String, List<FriendFocusItemBean>> sectionData) {
        this.sectionData = sectionData;
    }

    @Override
    public int getSectionCount() {
        return sectionData.tags.size();
    }

    @Override
    public int getItemCount(int section) {
        return sectionData.lists.get(section).size();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        ((FriendHeaderVH) holder).bindData(sectionData.tags.get(section));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        LogUtils.logc(String.format("S:%d, relative:%d, absolute:%d", section, relativePosition, absolutePosition));
        ((FriendFocusItemVH) holder).bindData(sectionData.lists.get(section).get(relativePosition), relativePosition, section);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created on first use from the parent's context and reused for every
        // later row.
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        RecyclerView.ViewHolder viewHolder = null;

        // -2 builds a header holder and -1 an item holder; any other type leaves the holder null.
        switch (viewType) {
            // section header
            case -2:
                viewHolder = new FriendHeaderVH
                        (inflater.inflate(R.layout.item_at_friend_focuse_head, parent, false));
                break;

            // section item
            case -1:
                viewHolder = new FriendFocusItemVH
                        (inflater.inflate(R.layout.item_at_friend_focuse_normal, parent, false));
                break;
        }

        return viewHolder;
    }

}
