/*
 * Shows an optional banner carousel row followed by one row per video item, where a video whose
 * type field is 3 gets a topic row and any other video gets a normal row. Whenever bannerList is
 * non-empty, getItemCount, getItemViewType and onBindViewHolder all shift by one so that adapter
 * position 1 maps to videoList index 0. isLeft works out a left or right column from parity,
 * skipping topic items, and caches left results in leftArray until clearLeftArray empties it. The
 * carousel holder is released when its view is recycled.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoListItemBean;
import cn.org.dalrifen.solterex.engine.holder.SaveClassRoomPagLoopVH;
import cn.org.dalrifen.solterex.engine.holder.SaveClassRoomNormalVH;
import cn.org.dalrifen.solterex.engine.holder.SaveClassRoomTopicVH;
import cn.org.dalrifen.solterex.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SaveClassRoomPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned for position 0 when banners exist; it is separate from the type field
     * value 3 that selects topic rows.
     */
    public static final int TYPE_LOOP = 3;


    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_TOPIC = 2;


    private List<SaveVideoListItemBean> videoList;
    private List<BannerBean> bannerList;
    private String category;

    /**
     * Only positions found to be on the left are stored, so right-hand positions are recomputed on
     * every isLeft call.
     */
    private SparseBooleanArray leftArray = new SparseBooleanArray();

    public SaveClassRoomPageAdapter(List<SaveVideoListItemBean> videoList, List<BannerBean> bannerList,
                                    String category) {
        this.videoList = videoList;
        this.bannerList = bannerList;
        this.category = category;
    }

    /**
     * Passing an empty list means no banner row; bannerList must never be null, because
     * getItemCount and getItemViewType call size() on it unchecked.
     */
    public SaveClassRoomPageAdapter(List<SaveVideoListItemBean> videoList, String category) {
        this(videoList, new ArrayList<>(),category);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL and TYPE_LOOP inflates the topic layout.
        return viewType == TYPE_NORMAL ? new SaveClassRoomNormalVH(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_save_class_page_normal, parent, false)) :
                viewType == TYPE_LOOP ? new SaveClassRoomPagLoopVH(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_save_class_page_loop, parent, false)) :
                        new SaveClassRoomTopicVH(LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.item_save_class_page_topic, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SaveClassRoomNormalVH) {
            // With a banner at row 0, adapter position 1 becomes videoList index 0.
            if (bannerList != null && bannerList.size() > 0) {
                position--;
            }
            ((SaveClassRoomNormalVH) holder).bindData(videoList.get(position), category);
        } else if (holder instanceof SaveClassRoomTopicVH) {
            if (bannerList != null && bannerList.size() > 0) {
                position--;
            }
            ((SaveClassRoomTopicVH) holder).bindData(videoList.get(position),category);
        } else if (holder instanceof SaveClassRoomPagLoopVH) {
            ((SaveClassRoomPagLoopVH) holder).bindData(bannerList,category);
        }

    }

    @Override
    public int getItemCount() {
        int size;
        if (bannerList.size() > 0) {
            size = videoList.size() + 1;
        } else {
            size = videoList.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {

        int type;
        if (bannerList.size() > 0) {
            if (position == 0) {
                type = TYPE_LOOP;
            } else if (videoList.get(position-1).type == 3){
                type = TYPE_TOPIC;
            }else {
                type = TYPE_NORMAL;
            }
        } else if (videoList.get(position).type == 3) {
            type = TYPE_TOPIC;
        } else {
            type = TYPE_NORMAL;
        }



        return type;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only the carousel holder is released here; other holders go straight to the super call.
        if (holder instanceof SaveClassRoomPagLoopVH) {
            LogUtils.log("SaveClassRoomPagLoopVH onViewRecycled");
            ((SaveClassRoomPagLoopVH) holder).release();
        }
        super.onViewRecycled(holder);
    }

    /**
     * clear left item cache
     */
    public void clearLeftArray() {
        leftArray.clear();
    }

    /**
     * judge if current item is on the left
     *
     * @param position item position
     * @return true if current item is on the left, otherwise right
     */
    public boolean isLeft(int position) {
        boolean isLeft = true;
        int loop = bannerList.size() > 0 ? 1 : 0;
        // A cached true returns left at once; an uncached position is recomputed.
        if (!leftArray.get(position)) {
            int tps = 0;
            // Counts the videos with type 3 among videoList indices 0 to position - 1.
            for (int i = 0; i < position; i++) {
                tps = videoList.get(i).type == 3 ? tps + 1 : tps;
            }
            // Example: with no banner and no topics, position 2 gives 0 (left) and position 3
            // gives 1 (right); with a banner and one topic before position 4, (4 - 1 - 1) % 2 = 0
            // gives left; a negative value such as -1 % 2 = -1 gives right.
            int res = (position - tps - loop) % 2;
            if (res == 0) {
                leftArray.put(position, true);
            } else {
                isLeft = false;
            }
        }
        return isLeft;

    }
}
