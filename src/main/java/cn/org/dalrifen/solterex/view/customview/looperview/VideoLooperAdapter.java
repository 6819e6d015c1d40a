/*
 * Banner adapter for BannerBean items that builds the same pages as LooperAdapter and also shows
 * or hides a topic tag view on each page.
 */
package cn.org.dalrifen.solterex.view.customview.looperview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoLooperAdapter extends LooperAdapter<BannerBean> {

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View view = layoutInflater.inflate(layoutResId, container, false);
        SimpleDraweeView cover = (SimpleDraweeView) view.findViewById(R.id.sdv_looper_cover);
        // The item layout must also contain tv_topic_tag. It is visible only when the item's type
        // equals 3; otherwise it is GONE and takes no space in the page.
        view.findViewById(R.id.tv_topic_tag).setVisibility(items.get(position).type == 3 ? View.VISIBLE : View.GONE);
        cover.setImageURI(items.get(position).getLooperItemImage());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }
}
