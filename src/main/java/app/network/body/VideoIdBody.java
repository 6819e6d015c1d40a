/*
 * Immutable holder of one vdoid value, read through getVdoid.
 */
package app.network.body;

public final class VideoIdBody {


    private final long vdoid;

    public final long getVdoid() {
        return this.vdoid;
    }

    public VideoIdBody(long vdoid) {
        this.vdoid = vdoid;
    }
}
