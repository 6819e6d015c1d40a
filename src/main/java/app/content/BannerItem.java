/*
 * Immutable holder for a banner's title and image reference; both are set once through the
 * constructor and either may be null.
 */
package app.content;

import org.jetbrains.annotations.Nullable;

public final class BannerItem {
    @Nullable
    private final String title;
    @Nullable
    private final String img;

    public BannerItem(@Nullable String title, @Nullable String img) {
        this.title = title;
        this.img = img;
    }

    @Nullable
    public final String getImg() {
        return img;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }
}
