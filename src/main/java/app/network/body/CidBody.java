/*
 * Holds one long cid, fixed at construction and read through getCid.
 */
package app.network.body;

public final class CidBody {

    private final long cid;

    public CidBody(long cid) {
        this.cid = cid;
    }

    public final long getCid() {
        return this.cid;
    }

}
