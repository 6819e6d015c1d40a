/*
 * Lays a post's pictures out in a three-column grid below the text that HomePageImgTextVH binds.
 * addPictures builds the grid once and adds it to body, and every bindData empties and refills it,
 * so bindData depends on addPictures having run first. Each picture gets its own click listener,
 * which carries that picture's index.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.adapter.HomePageAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A home page post with several pictures, three to a row (at most nine). Tapping one posts
 * CLICK_MULTI_IMG with the row's adapter position as data and the picture's index as position.
 */
public class HomePageMultiImgVH extends HomePageImgTextVH {
    /**
     * Caps the grid at three full rows of three.
     */
    private static final int MAX_PICS = 9;
    private GridLayout picGrid;

    public HomePageMultiImgVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void addPictures(Context context) {
        picGrid = new GridLayout(context);
        picGrid.setColumnCount(3);
        picGrid.setPadding(0, DimenUtils.dpToPx(8), 0, 0);
        body.addView(picGrid);
    }

    @Override
    public void bindData(HomePageBean homePage, HomePageListBean data, long userId, String userKey) {
        super.bindData(homePage, data, userId, userKey);
        // Holders are reused, so the previous post's pictures must be dropped before new ones are
        // added; a post without picAry ends up with an empty grid.
        picGrid.removeAllViews();
        if (data.picAry == null) {
            return;
        }
        int size = DimenUtils.dpToPx(96);
        int margin = DimenUtils.dpToPx(4);
        // Stops at whichever limit comes first: with 5 pictures the grid gets rows of 3 and 2, and
        // with 12 only the first 9 are shown.
        for (int i = 0; i < data.picAry.size() && i < MAX_PICS; i++) {
            SimpleDraweeView pic = new SimpleDraweeView(picGrid.getContext());
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(0, 0, margin, margin);
            FrescoUtils.showImageWithCompress(pic, data.picAry.get(i).url, 3);
            // The lambda cannot capture the loop variable, so each listener gets its own copy of
            // i. The adapter position is read when the tap happens, not when the row is bound.
            final int index = i;
            pic.setOnClickListener(v -> postAction(HomePageAdapter.CLICK_MULTI_IMG, getAdapterPosition(), index));
            picGrid.addView(pic, lp);
        }
    }
}
