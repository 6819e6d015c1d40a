/*
 * Paged request that adds a has-child flag; the page number goes to the PagedRequest constructor.
 */
package app.network.body;

public final class ChildFlagBody extends PagedRequest {

    private final boolean hasChild;

    public ChildFlagBody(boolean hasChild, int page) {
        super(page);
        this.hasChild = hasChild;
    }

    public final boolean isHasChild() {
        return this.hasChild;
    }

}
