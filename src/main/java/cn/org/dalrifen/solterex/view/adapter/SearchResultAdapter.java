/*
 * Shows global search results as one row per result category, where each key of mMap is a view
 * type (article, video or topic) and its value is the whole list of beans that row displays. Row
 * positions follow the map's insertion order: getItemViewType walks the key iterator and
 * onBindViewHolder indexes the values array, so both rely on LinkedHashMap keeping keys and values
 * in the same order. The keyword from setKeyWord is handed to each holder at bind time, so it must
 * be set before rows bind.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchResultBean;
import cn.org.dalrifen.solterex.engine.holder.GlobalSearchArticleVH;
import cn.org.dalrifen.solterex.engine.holder.GlobalSearchTopicVH;
import cn.org.dalrifen.solterex.engine.holder.GlobalSearchVH;
import cn.org.dalrifen.solterex.engine.holder.GlobalSearchVideoVH;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p>全站搜索结果适配器</p>
 *
 */
public class SearchResultAdapter extends RecyclerView.Adapter<GlobalSearchVH> {

    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_TOPIC = 3;

    private String keyWord;

    /**
     * Callers fill this map directly or through getData; each key must be one of the TYPE
     * constants, since onCreateViewHolder builds holders only for those three.
     */
    public LinkedHashMap<Integer, List<SearchResultBean>> mMap = new LinkedHashMap<>();

    public LinkedHashMap<Integer, List<SearchResultBean>> getData() {
        return mMap;
    }

    @Override
    public int getItemCount() {
        return mMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        Iterator<Integer> iterator = mMap.keySet().iterator();

        // Skips the first position keys, e.g. position 2 with keys {1, 3, 2} passes over 1 and 3
        // and returns 2; the cost grows with the position.
        for (int i = 0; i < position; i++) iterator.next();

        return iterator.next();
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public void onBindViewHolder(GlobalSearchVH viewHolder, int position) {
        // Copies all values into an array on each bind and picks the entry at the same index as
        // the key returned by getItemViewType.
        List<SearchResultBean> beans = (List<SearchResultBean>) mMap.values().toArray()[position];
        viewHolder.setData(beans, keyWord);
    }

    @Override
    public GlobalSearchVH onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ARTICLE:
                // All three holders inflate the same item layout and differ only in holder class
                // and the type passed in.
                return new GlobalSearchArticleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_global_search_result, parent, false), TYPE_ARTICLE);
            case TYPE_VIDEO:
                return new GlobalSearchVideoVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_global_search_result, parent, false), TYPE_VIDEO);
            case TYPE_TOPIC:
                return new GlobalSearchTopicVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_global_search_result, parent, false), TYPE_TOPIC);
            default:
                return null;
        }
    }
}
