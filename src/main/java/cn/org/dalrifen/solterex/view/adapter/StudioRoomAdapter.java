/*
 * Splits a subject list around a bar row. Positions before barPosition are starting rows bound to
 * subjectList.get(position), barPosition is the bar, and later positions are no-starting rows
 * bound to position - 1, with an optional end bar as the last row when showMore is set.
 * calculateBarPosition must run after the list changes and before layout, because barPosition is
 * not updated anywhere else.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.holder.StudioRoomBarVH;
import cn.org.dalrifen.solterex.engine.holder.StudioRoomEndBarVH;
import cn.org.dalrifen.solterex.engine.holder.StudioRoomNoStartingVH;
import cn.org.dalrifen.solterex.engine.holder.StudioRoomStartingVH;

import java.util.List;

/**
 * 工作室首页列表适配器
 */

public class StudioRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SubjectInfoBean> subjectList;
    private boolean showMore;
    /**
     * Created lazily from the first parent's context and reused for every later view.
     */
    private LayoutInflater inflater;
    public static final int TYPE_STARTING = 1;
    public static final int TYPE_BAR = 2;
    public static final int TYPE_NO_STARTING = 3;
    public static final int TYPE_ENDING = 4;
        

    /**
     * Stays 0 until calculateBarPosition runs, so position 0 is then the bar and every later row
     * is no-starting or the end bar.
     */
    private int barPosition;

    public StudioRoomAdapter(List<SubjectInfoBean> subjectList) {
        this.subjectList = subjectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return viewType == TYPE_STARTING ? new StudioRoomStartingVH(inflater.inflate(
                R.layout
        .item_recommend_subject_start,
                parent, false))
                :
                viewType == TYPE_BAR ? new StudioRoomBarVH(inflater.inflate(R.layout.item_recommend_subject_bar, parent, false))
                        :
                        viewType == TYPE_ENDING ? new StudioRoomEndBarVH(inflater.inflate(R.layout.item_recommend_end_bar, parent, false))
                                : new StudioRoomNoStartingVH
                        (inflater.inflate(R.layout.item_recommend_subject_no_start, parent,
                                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bar and end bar holders receive no data; position - 1 skips the bar row, which sits
        // before every no-starting row.
        if (holder instanceof StudioRoomStartingVH) {
            ((StudioRoomStartingVH) holder).setData(subjectList.get(position));
        } else if (holder instanceof StudioRoomNoStartingVH) {
            ((StudioRoomNoStartingVH) holder).setData(subjectList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 subjects with showMore give 7 rows (5 subjects, the bar and the end bar); a
        // null list gives 1 row, the bar.
        return subjectList != null ? (showMore ? subjectList.size() + 2 : subjectList.size() + 1) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The bar is checked before the end bar, so an empty list with showMore gives the bar at 0
        // and the end bar at 1.
        return position < barPosition ? TYPE_STARTING : (position == barPosition ? TYPE_BAR :
                showMore && position == getItemCount() - 1 ? TYPE_ENDING : TYPE_NO_STARTING);
    }

    /**
     * 横幅位置：第一个 type 为 1 且 liveStatus 为 0 的条目处，没有则在列表末尾
     */
    public void calculateBarPosition() {
        // Requires a non-null subjectList. An empty list leaves the bar at 0. Example: with (type
        // 1, liveStatus 1), (type 1, liveStatus 0), (type 2), the bar lands at 1, so row 0 is
        // starting and rows 2–3 are no-starting.
        barPosition = 0;
        if (subjectList.size() > 0)
            for (int k = 0; k < subjectList.size(); k++) {
                if (subjectList.get(k).type == 1 && subjectList.get(k)
                        .liveStatus == 0) {
                    barPosition = k;
                    break;
                }

                // Reached on the last index only if no earlier item matched, since a match breaks
                // out of the loop first; the bar then goes after every subject, making them all
                // starting rows.
                if (k == subjectList.size() - 1 && (subjectList.get(k).type != 1 ||
                        subjectList
                                .get(k).liveStatus !=
                                0)) {
                    barPosition = subjectList.size();
                }
            }
    }

    public void setShowmoreFlag(boolean showMore) {
        // Changes both the row count and the last row's type; the caller must notify the view
        // afterwards.
        this.showMore = showMore;
    }

    public int getBarPosition() {
        return barPosition;
    }
}
