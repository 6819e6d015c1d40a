/*
 * Binds the post like a text post, then makes sure the row is never blank by filling a hidden
 * content view with a fixed hint.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;

/**
 * A post of a type this version does not know (or whose pictures could not be read): shown as a
 * text post, with a hint when it has no text.
 */
public class HomePageUnknownVH extends HomePageImgTextVH {

    public HomePageUnknownVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(HomePageBean homePage, HomePageListBean data, long userId, String userKey) {
        super.bindData(homePage, data, userId, userKey);
        // A content view that is not visible is taken to mean the post had no text to show, so the
        // hint takes its place.
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setText("当前版本暂不支持查看此内容");
            contentView.setVisibility(View.VISIBLE);
        }
    }
}
