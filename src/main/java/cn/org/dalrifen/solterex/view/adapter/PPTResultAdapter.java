/*
 * Shows a list of images as result rows, numbering each row from 1 by passing position + 1 to the
 * holder. A null list gives zero rows.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ImageInfo;
import cn.org.dalrifen.solterex.engine.holder.PptResultHolder;

import java.util.List;

public class PPTResultAdapter extends RecyclerView.Adapter {

    List<ImageInfo> images;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PptResultHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PPTResultAdapter(List<ImageInfo> images) {
        this.images = images;
    }

    public PptResultHolder createHolder(ViewGroup parent, int viewType) {
        return new PptResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ppt_result, parent, false));
    }

    public void bindHolder(PptResultHolder holder, int position) {
        ImageInfo info = images.get(position);
        // Example: the first image, at position 0, is labelled 1.
        holder.bindData(info, position+1);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }


}
