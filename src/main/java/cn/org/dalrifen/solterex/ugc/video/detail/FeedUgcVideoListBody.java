/*
 * Package-private list request body that adds a category id to the paging values lastId, page and
 * pageSize, which it hands to UgcVideoListBody's constructor.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import androidx.annotation.Keep;

@Keep
final class FeedUgcVideoListBody extends UgcVideoListBody {
    private final long categoryId;

    public FeedUgcVideoListBody(long categoryId, long lastId, int page, int pageSize) {
        super(lastId, page, pageSize);
        this.categoryId = categoryId;
    }

    public final long getCategoryId() {
        return this.categoryId;
    }
}
