/*
 * Shows a list of TagBean as RecyclerView rows, setting each row's text to the tag name and its
 * selected state from isSelected.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.TagBean;
import cn.org.dalrifen.solterex.engine.holder.VideoTagHolder;

import java.util.List;

/**
 * 视频 -> 标签列表
 */
public class VideoTagAdapter extends RecyclerView.Adapter{

    private List<TagBean> tags;
    /**
     * Holds the row view inflated most recently; each createTagHolder call overwrites it.
     */
    private View itemView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagHolder((VideoTagHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = createTagHolder(parent,viewType);
        return viewHolder;
    }

    public VideoTagAdapter(List<TagBean> tags){
        this.tags = tags;
    }

    public VideoTagHolder createTagHolder(ViewGroup parent, int viewType){
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_save_video_list_tag_list_item,parent,false);
        // The holder receives this adapter's toString() as its second argument.
        return new VideoTagHolder(itemView,this.toString());
    }

    public void bindTagHolder(VideoTagHolder holder,int position){
        holder.tv_tag.setText(tags.get(position).name);
        // Binding reads isSelected on every bind, so after a bean changes, a notify call redraws
        // the new state.
        holder.tv_tag.setSelected(tags.get(position).isSelected);
    }


    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor directly; a null list throws here.
        return tags.size();
    }
}
