/*
 * Shows one fixed 160 dp square picture below the post's text. addPictures creates the view and
 * points its clicks at this holder, and onClick separates picture taps from the taps the parent
 * class handles.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.adapter.HomePageAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A home page post with one picture; tapping it posts CLICK_SINGLE_IMG.
 */
public class HomePageSingleImgVH extends HomePageImgTextVH {
    private SimpleDraweeView picView;

    public HomePageSingleImgVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void addPictures(Context context) {
        picView = new SimpleDraweeView(context);
        int size = DimenUtils.dpToPx(160);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.topMargin = DimenUtils.dpToPx(8);
        body.addView(picView, lp);
        // Picture taps go through onClick below instead of through a separate listener.
        picView.setOnClickListener(this);
    }

    @Override
    public void bindData(HomePageBean homePage, HomePageListBean data, long userId, String userKey) {
        super.bindData(homePage, data, userId, userKey);
        // Only the first entry of picAry is shown, even when the post has more.
        if (data.picAry != null && !data.picAry.isEmpty()) {
            FrescoUtils.showImageWithCompress(picView, data.picAry.get(0).url, 3);
        }
    }

    @Override
    public void onClick(View v) {
        // Picture taps end here; any other view falls through to the parent's handling.
        if (v == picView) {
            postAction(HomePageAdapter.CLICK_SINGLE_IMG);
            return;
        }
        super.onClick(v);
    }
}
