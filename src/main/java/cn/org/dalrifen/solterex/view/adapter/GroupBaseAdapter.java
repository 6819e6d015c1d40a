/*
 * Base for two-level lists: an optional header row, then each group row followed by its child
 * rows. getItemCount flattens the groups into positionMap, a sorted map from list position to a
 * PositionInfoBean holding the row kind and its indices. getItemViewType and onBindViewHolder read
 * that map back, so getItemCount must run before either of them. View types are banded by
 * hundreds: 300 is the header, 100–199 are group types and 200–299 child types. Subclasses can
 * return their own variants while create and bind still route by band.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.engine.bean.PositionInfoBean;

import java.util.TreeMap;

public abstract class GroupBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected static final int TYPE_HEADER = 300;
    protected static final int TYPE_GROUP_BASE = 100;
    protected static final int TYPE_CHILD_BASE = 200;
    private boolean hasHeader = false;
    protected LayoutInflater inflater;
    /**
     * Cleared and refilled on each getItemCount call that finds groups, with one entry per row.
     */
    protected TreeMap<Integer, PositionInfoBean> positionMap = new TreeMap<>();

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_HEADER) {
            viewHolder = createHeaderViewHolder(parent);
        } else if (viewType / 100 == 1) {
            viewHolder = createGroupViewHolder(parent, viewType);
        } else if (viewType / 100 == 2) {
            viewHolder = createChildViewHolder(parent, viewType);
        } else {
            throw new RuntimeException("type only can be (101,299)");
        }

        return (VH) viewHolder;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        int type = getItemViewType(position);

        if (type == TYPE_HEADER) {
            bindHeader(holder);
        } else if (type / 100 == 1) {
            bindGroupViewHolder(holder, position, positionMap.get(position).relativePosition);
        } else if (type / 100 == 2) {
            bindChildViewHolder(holder, position, positionMap.get(position).absolutePosition,
                    positionMap.get(position).relativePosition);
        } else {
            throw new RuntimeException("type only can be (101,299)");
        }

    }

    @Override
    public final int getItemCount() {
        int size = 0;
        // With no groups the count is 0, even when a header is enabled.
        if (getGroupCount() != 0) {
            size += getGroupCount();

            positionMap.clear();

            int relativePosition = 0;
            if (isHasHeader()) {
                // 头部
                positionMap.put(0, new PositionInfoBean(0));
                size += 1;
                relativePosition += 1;
            }

            for (int i = 0; i < getGroupCount(); i++) {

                size += getChildrenCount(i);

                if (i > 0) {
                    // Each later group starts after the previous group's row and its children.
                    // With a header and groups of 2 and 3 children, group 0 sits at 1 with
                    // children at 2 and 3, and group 1 at 1 + 2 + 1 = 4 with children at 5 to 7,
                    // for 8 rows in all.
                    relativePosition += (getChildrenCount(i - 1) + 1);
                }
                positionMap.put(relativePosition, new PositionInfoBean(1, relativePosition, i));
                for (int j = 0; j < getChildrenCount(i); j++) {
                    // Child rows store the group index i and the child's index j within the group.
                    positionMap.put(j + relativePosition + 1, new PositionInfoBean(2, i, j));
                }
            }
        }

        return size;
    }

    public boolean isHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /**
     * Subclasses that enable the header must override this, because the default throws.
     */
    protected VH createHeaderViewHolder(ViewGroup parent){
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract int getChildrenCount(int groupPosition);

    public abstract Object getGroup(int groupPosition);

    public abstract int getGroupCount();

    protected int getGroupViewType(int groupPosition) {
        return 100;
    }

    protected int getChildViewType(int groupPosition, int childPosition) {
        return 200;
    }

    public final boolean isHeader(int position) {
        // Returns true for rows whose type falls in the group band 100–199.
        return getItemViewType(position) / 100 == 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // info is null, and reading info.type throws, when the map has no entry for the position,
        // for example before getItemCount has run.
        PositionInfoBean info = positionMap.get(position);

        // position types: 0 header, 1 group, 2 child
        return info.type == 0 ? TYPE_HEADER :
                (info.type == 1 ? getGroupViewType(info.relativePosition) :
                        (info.type == 2 ? getChildViewType(info.absolutePosition, info.relativePosition) : 0));
    }

    protected abstract VH createGroupViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindGroupViewHolder(VH holder, int position, int relativePosition);

    protected abstract void bindChildViewHolder(VH holder, int position, int absolutePosition, int relativePosition);

    protected abstract VH createChildViewHolder(ViewGroup parent, int viewType);

    protected void bindHeader(VH holder) {
    }
}
