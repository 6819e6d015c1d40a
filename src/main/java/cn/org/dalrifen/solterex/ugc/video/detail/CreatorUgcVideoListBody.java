/*
 * Package-private list request body that adds an author uid to the paging values lastId, page and
 * pageSize, which it hands to UgcVideoListBody's constructor.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

import androidx.annotation.Keep;

@Keep
final class CreatorUgcVideoListBody extends UgcVideoListBody {
    private final long authorUid;

    public CreatorUgcVideoListBody(long authorUid, long lastId, int page, int pageSize) {
        super(lastId, page, pageSize);
        this.authorUid = authorUid;
    }

    public final long getAuthorUid() {
        return this.authorUid;
    }
}
