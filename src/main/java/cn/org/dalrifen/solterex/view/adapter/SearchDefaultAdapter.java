/*
 * Shows an optional header row that carries the whole headerList, followed by one row per search
 * history entry. Both setters replace their list's contents and return the adapter for chaining,
 * but neither calls a notify method, so the caller must refresh the view. In onBindViewHolder, the
 * header's presence decides how an adapter position maps to a normalList index.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchHistoryBean;
import cn.org.dalrifen.solterex.engine.holder.SearchDefaultHeaderVH;
import cn.org.dalrifen.solterex.engine.holder.SearchDefaultNormalVH;

import java.util.ArrayList;
import java.util.List;

public class SearchDefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 2;


    private List<String> headerList = new ArrayList<>();
    private List<SearchHistoryBean> normalList = new ArrayList<>();


    public SearchDefaultAdapter setHeaderList(List<String> data) {
        headerList.clear();
        // Null data leaves the header list empty, which removes the header row.
        if (data != null)
            headerList.addAll(data);
        return this;
    }

    public SearchDefaultAdapter setNormalList(List<SearchHistoryBean> data) {
        normalList.clear();
        // Unlike setHeaderList there is no null check, so null data makes ArrayList.addAll throw.
        normalList.addAll(data);
        return this;
    }

    /**
     * Returns the internal list itself, so the caller's changes alter the rows directly.
     */
    public List<SearchHistoryBean> getNormalList() {
        return normalList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? new SearchDefaultHeaderVH(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_search_default_header, parent, false)) : new SearchDefaultNormalVH(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_search_default_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((SearchDefaultHeaderVH) holder).setData(headerList);
                break;
            case TYPE_NORMAL:
                // Without a header, position is bumped so that position - 1 is the list index:
                // position 0 reads index 0; with a header, position 1 reads index 0. The boolean
                // is true only for the first history entry.
                if (headerList.size() == 0) {
                    position++;
                }
                ((SearchDefaultNormalVH) holder).setData(normalList.get(position - 1), (position - 1) == 0);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return headerList.size() > 0 ? normalList.size() + 1 : normalList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((headerList.size() > 0 && position == 0) ? TYPE_HEADER : TYPE_NORMAL);
    }
}
