/*
 * Paged request body that adds a status filter; the page goes to PagedRequest, and both values are
 * primitive ints that are fixed once the body is built.
 */
package cn.org.dalrifen.solterex.drug.record;

import androidx.annotation.Keep;

import app.network.body.PagedRequest;

@Keep
public final class UploadRecordBody extends PagedRequest {
    private final int status;

    public UploadRecordBody(int page, int status) {
        super(page);
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
