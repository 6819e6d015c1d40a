/*
 * Feeds a ViewPager one image page for each ImageInfo in the caller's list. Each page inflates a
 * layout and loads its URL with a size suffix built from a formatted string resource, then is
 * added to the container. The inflated view itself is the page key, so isViewFromObject compares
 * identity and destroyItem removes that same view.
 */
package cn.org.dalrifen.solterex.view.adapter.viewpager;

import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ImageInfo;
import cn.org.dalrifen.solterex.utils.DimenUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PPTPagerAdapter extends PagerAdapter {

    private List<ImageInfo> images;

    public PPTPagerAdapter(List<ImageInfo> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing.
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key object, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_vp_ppt_pager, container, false);
        SimpleDraweeView sdv = (SimpleDraweeView) contentView.findViewById(R.id.sdv_ppt);
        // Before the container has been laid out its width or height is 0. In that case both
        // requested dimensions fall back to the screen's shorter side, so a 1080x1920 screen
        // requests 1080x1080.
        if (container.getWidth() != 0 && container.getHeight() != 0) {
            // The resource string is formatted with the container's width and height and appended
            // to the image URL, so the requested size matches the pager's measured size.
            sdv.setImageURI(images.get(position).url
                    + container.getContext().getString(R.string.qiniu_image_api,
                    container.getWidth(), container.getHeight()));
        } else {
            int screenWidth = DimenUtils.getScreenWidth(container.getContext());
            int screenHeight = DimenUtils.getScreenHeight(container.getContext());
            sdv.setImageURI(images.get(position).url
                    + container.getContext().getString(R.string.qiniu_image_api,
                    Math.min(screenWidth, screenHeight), Math.min(screenWidth, screenHeight)));
        }
        // The view must be added before it is returned, because destroyItem later removes it by
        // the same reference.
        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
