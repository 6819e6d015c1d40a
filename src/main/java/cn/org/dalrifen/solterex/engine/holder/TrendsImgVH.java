/*
 * Builds one square picture cell of a post's grid in code: the constructor adds a drawee with
 * aspect ratio 1 to the item's FrameLayout, bindData sets its size and image, and a tap posts a
 * multi-picture event whose tag is built from the tag given to bindData.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.support.v7.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.adapter.HomePageAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * One picture of a post's picture grid, square: gridWidth wide when given, else as wide as the
 * grid cell. A tap posts the multi-picture click ("click_homepage_to_num_tag" + tag + "_17")
 * with the picture's index as position.
 */
public class TrendsImgVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final SimpleDraweeView imageView;
    private String tag;

    public TrendsImgVH(View itemView) {
        super(itemView);
        // The cell's height is left to the square image, so the row is as tall as the picture is
        // wide.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp != null) {
            // The params can be null when the view was inflated without a parent, so the height is
            // changed only when they exist.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        imageView = new SimpleDraweeView(itemView.getContext());
        // Aspect ratio 1 makes the drawee's height equal its width, which keeps pictures square
        // under a WRAP_CONTENT height.
        imageView.setAspectRatio(1f);
        ((ViewGroup) itemView).addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(this);
    }

    public void bindData(ImgInfoBean image, int gridWidth, String tag) {
        this.tag = tag;
        if (gridWidth > 0) {
            // A positive gridWidth fixes both sides; with 0 or less the image keeps MATCH_PARENT
            // width and the aspect ratio sets its height.
            imageView.setLayoutParams(new FrameLayout.LayoutParams(gridWidth, gridWidth));
        }
        FrescoUtils.showImageWithCompress(imageView, image.url, 3);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        // The tag given to bindData is placed between the fixed prefix and the CLICK_MULTI_IMG
        // suffix, so each list gets its own tag.
        event.tag = "click_homepage_to_num_tag" + tag + "_" + HomePageAdapter.CLICK_MULTI_IMG;
        // This is the picture's index within this grid, not the post's position in the outer list.
        event.position = getAdapterPosition();
        EventBus.getDefault().post(event);
    }
}
