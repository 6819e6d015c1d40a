/*
 * Flattens sections into one row list in which each section adds a header row plus its items, and
 * getItemCount totals them. locate walks the sections to turn an adapter position back into a
 * section and item index, and both getItemViewType and onBindViewHolder branch on that index. Each
 * call walks every section again, so the counts must not change between a notify call and binding.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * A list made of sections, each a header row followed by its items. Subclasses give the section
 * and item counts and bind headers and items; the flat adapter positions are mapped here. Header
 * rows have view type VIEW_TYPE_HEADER (-2), item rows VIEW_TYPE_ITEM (-1).
 */
public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected static final int VIEW_TYPE_HEADER = -2;
    protected static final int VIEW_TYPE_ITEM = -1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    /**
     * relativePosition is the index of the item within its section, absolutePosition the adapter
     * position of the row.
     */
    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // An empty section still takes one row for its header: sections of 2 and 0 items give
            // 3 + 1 = 4 rows.
            count += 1 + getItemCount(s);
        }
        return count;
    }

    public boolean isHeader(int position) {
        return locate(position)[1] < 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int[] sectionAndItem = locate(position);
        if (sectionAndItem[1] < 0) {
            onBindHeaderViewHolder(holder, sectionAndItem[0]);
        } else {
            onBindViewHolder(holder, sectionAndItem[0], sectionAndItem[1], position);
        }
    }

    /**
     * {section, index within the section}; the index is -1 for the section's header row.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            int size = 1 + getItemCount(s);
            // With sections of 2 and 0 items, position 2 gives {0, 1} and position 3 gives {1,
            // -1}, the second section's header.
            if (position < start + size) {
                return new int[]{s, position - start - 1};
            }
            start += size;
        }
        // A position at or past the total row count throws, and the message names the total.
        throw new IndexOutOfBoundsException("position " + position + " of " + start + " rows");
    }
}
