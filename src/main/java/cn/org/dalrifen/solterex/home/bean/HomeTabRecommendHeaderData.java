/*
 * Header data holding two lists, loops of AdvertsBean and icons of HomeIconData, each created
 * empty in a final field and never replaced.
 */
package cn.org.dalrifen.solterex.home.bean;

import cn.org.dalrifen.solterex.engine.bean.AdvertsBean;
import cn.org.dalrifen.solterex.engine.bean.HomeIconData;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HomeTabRecommendHeaderData implements RequestBodyMarker {
    @NotNull
    private final List<AdvertsBean> loops = new ArrayList<>();
    @NotNull
    private final List<HomeIconData> icons = new ArrayList<>();

    /**
     * Returns the live list, so callers fill or clear it in place; it is never null, even when
     * there are no icons.
     */
    @NotNull
    public final List<HomeIconData> getIcons() {
        return this.icons;
    }

    @NotNull
    public final List<AdvertsBean> getLoops() {
        return this.loops;
    }
}
