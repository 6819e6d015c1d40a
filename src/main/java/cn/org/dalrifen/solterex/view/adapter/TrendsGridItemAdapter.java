/*
 * Shows a grid of images through one holder type, passing each holder the image bean, a grid width
 * and an optional tag. The width is stored in the adapter and read at every bind. setGridWidth
 * should therefore be called before rows bind; otherwise they get the default 0 and need a rebind.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.holder.TrendsImgVH;

import java.util.List;

public class TrendsGridItemAdapter extends RecyclerView.Adapter {

    private List<ImgInfoBean> images;
    private String imageTag;

    private int gridWidth;

    public TrendsGridItemAdapter(List<ImgInfoBean> images) {
        // Leaves imageTag null.
        this(images, null);
    }

    public TrendsGridItemAdapter(List<ImgInfoBean> images, String tag) {
        this.images = images;
        this.imageTag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TrendsImgVH) holder, position);
    }

    public TrendsImgVH createHolder(ViewGroup parent, int viewType) {
        return new TrendsImgVH(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_trends_imgs_item, parent, false));
    }

    public void bindViewHolder(TrendsImgVH holder, int position) {
        holder.bindData(images.get(position), gridWidth, imageTag);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Affects only rows bound after the call; rows already shown keep the old width until they are
     * rebound.
     */
    public void setGridWidth(int width) {
        this.gridWidth = width;
    }

}
