/*
 * Lays out a grid of image paths followed by an add tile while the list holds other than exactly
 * nine images. Every cell uses the same holder, and the view type only decides whether bind calls
 * showAddItem or setImage.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.holder.SendTrendsItemVH;

import java.util.List;

public class SendTrendsGridAdapter extends RecyclerView.Adapter<SendTrendsItemVH> {

    private static final int TYPE_ADD = 1;

    private static final int TYPE_PHOTO = 2;

    public static final String CLICK_TAG_DEL = "SendTrendsGridAdapter_click_del";
    public static final String CLICK_TAG_ENTER = "SendTrendsGridAdapter_click_enter";
    public static final String CLICK_TAG_ADD = "SendTrendsGridAdapter_click_add";



    private List<String> imageList;

    public SendTrendsGridAdapter(List<String> imageList) {
        this.imageList = imageList;

    }

    @Override
    public SendTrendsItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SendTrendsItemVH(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_send_trends, parent, false));
    }

    @Override
    public void onBindViewHolder(SendTrendsItemVH holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.showAddItem();
        } else {
            holder.setImage(imageList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 images, positions 0–3 are photos and position 4 is the add tile; with
        // exactly 9 images, no position is the add tile.
        return imageList == null || imageList.size() == 0 ? TYPE_ADD : imageList.size() != 9 && position ==
                imageList.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cells, so the add tile appears only after at least one
        // image exists; at 9 images the count equals the size, which drops the trailing tile.
        return imageList == null || imageList.size() == 0 ? 0 : imageList.size() == 9 ? imageList.size() :
                imageList.size() + 1;
    }


}
