/*
 * Paged request that adds a fixed status code to the start offset passed to PagedRequest.
 */
package app.network.body;

/**
 *     desc   : 分页状态
 */
public final class PagedStatusBody extends PagedRequest {


    private final int status;

    public final int getStatus() {
        return this.status;
    }

    public PagedStatusBody(int start, int status) {
        super(start);
        this.status = status;
    }
}
