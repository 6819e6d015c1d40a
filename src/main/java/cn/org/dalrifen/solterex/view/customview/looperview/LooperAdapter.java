/*
 * Pager adapter that turns a list of LooperItemData into pages: one inflated view per item, whose
 * image view shows the item's image. setItems replaces the contents and notifies observers. The
 * layout id must be set with setLayoutResId before the pager asks for pages, and
 * LooperView.setData does both.
 */
package cn.org.dalrifen.solterex.view.customview.looperview;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 轮播图数据填充适配器
 */
public class LooperAdapter<T extends LooperItemData> extends PagerAdapter {

    @LayoutRes
    protected int layoutResId;

    /**
     * Owned copy filled by setItems, so later changes to the caller's list are not seen.
     */
    protected List<T> items = new ArrayList<>();

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // The item layout must contain an image view with id sdv_looper_cover, or findViewById
        // returns null for cover.
        View view = layoutInflater.inflate(layoutResId, container, false);
        SimpleDraweeView cover = (SimpleDraweeView) view.findViewById(R.id.sdv_looper_cover);
        cover.setImageURI(items.get(position).getLooperItemImage());
        // The view is added to the container here and removed again in destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }
}
