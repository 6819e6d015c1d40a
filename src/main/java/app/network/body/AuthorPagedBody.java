/*
 * Paged request that adds a mutable author uid and type to the start offset it hands to
 * PagedRequest. Start is fixed once the body is constructed.
 */
package app.network.body;

import org.jetbrains.annotations.Nullable;

/**
 *     desc   : 作者相关分页
 */

public final class AuthorPagedBody extends PagedRequest {


    @Nullable
    private String authorUid;
    /**
     * Start is kept here as well as being passed to super, and getStart reads this copy.
     */
    private final int start;

    @Nullable
    public final String getAuthorUid() {
        return this.authorUid;
    }

    public final void setAuthorUid(@Nullable String authorUid) {
        this.authorUid = authorUid;
    }

    private int type;

    public final int getStart() {
        return this.start;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public AuthorPagedBody(@Nullable String authorUid, int type, int start) {
        super(start);
        this.authorUid = authorUid;
        this.type = type;
        this.start = start;
    }
}
