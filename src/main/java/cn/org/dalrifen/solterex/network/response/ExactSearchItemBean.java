/*
 * Immutable title and image pair. The constructor takes title first and then img, so positional
 * callers must keep that order.
 */
package cn.org.dalrifen.solterex.network.response;

import org.jetbrains.annotations.Nullable;

public final class ExactSearchItemBean {
    @Nullable
    private final String img;
    @Nullable
    private final String title;

    public ExactSearchItemBean(@Nullable String title, @Nullable String img) {
        this.title = title;
        this.img = img;
    }

    @Nullable
    public final String getImg() {
        return this.img;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }
}
