/*
 * Shows search results grouped into sections, one row per entry of a LinkedHashMap whose key is
 * the view type and whose value is that section's article list. getItemViewType and
 * onBindViewHolder both find a row's entry by walking the map in insertion order. Each of the
 * three types gets its own section holder over the same item_article_section layout, and that
 * holder receives the list and the highlight keyword.
 */
package app.adapter;

import app.model.ArticleInfo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.item.ArticleSectionViewHolder;
import app.comment.item.ContentSectionViewHolder;
import app.comment.item.SectionViewHolder;
import app.comment.item.TopicSectionViewHolder;

import cn.org.dalrifen.solterex.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder>{
    public final static int TYPE_TITLE = 1;
    public final static int TYPE_CONTENT = 2;
    public final static int TYPE_FOOTER = 3;

    /**
     * Callers fill this live map through getGroups. Because the keys are view types, each type can
     * appear in at most one row.
     */
    public LinkedHashMap<Integer, List<ArticleInfo>> groups;
    public String highlight;

    public SectionAdapter() {
        this.groups = new LinkedHashMap<>();
    }

    public LinkedHashMap<Integer, List<ArticleInfo>> getGroups() {
        return groups;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SectionViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE:
                holder = new ArticleSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_section, parent, false), TYPE_TITLE);
                break;
            case TYPE_CONTENT:
                holder = new ContentSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_section, parent, false), TYPE_CONTENT);
                break;
            case TYPE_FOOTER:
                holder = new TopicSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_section, parent, false), TYPE_FOOTER);
                break;
            default:

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // The values are copied to an array on every bind so they can be indexed. With keys
        // inserted as 2 and then 3, position 1 gets the type 3 list.
        List<ArticleInfo> items = (List<ArticleInfo>) groups.values().toArray()[position];
        holder.populateItems(items, highlight);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the map keys are the view types, in insertion order
        Iterator<Integer> itor = groups.keySet().iterator();
        // Skips the first position keys, so the next key is the one at that position.
        for (int i = 0; i < position; i++) {
            itor.next();
        }
        int type = itor.next();
        return type;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }
}
