/*
 * Gives RecommendLooperVH adapter-facing names: bindBanners hands the list to its bindData and
 * stopLooping calls its release, so the paging itself lives in the base class.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import java.util.List;

import cn.org.dalrifen.solterex.engine.bean.BannerBean;

/**
 * The banner carousel row of the recommend list; the carousel of RecommendLooperVH.
 */
public class RecommendLooperHolder extends RecommendLooperVH {

    public RecommendLooperHolder(View itemView) {
        super(itemView);
    }

    public void bindBanners(List<BannerBean> banners) {
        bindData(banners);
    }

    /**
     * Stops the automatic paging, e.g. when the row is recycled.
     */
    public void stopLooping() {
        release();
    }
}
