/*
 * Immutable holder of one vdoid value, set once by the constructor.
 */
package cn.org.dalrifen.solterex.network.body;

public final class CourseAuthBody {

    private final long vdoid;

    public CourseAuthBody(long vdoid) {
        this.vdoid = vdoid;
    }

    public long getVdoid() {
        return vdoid;
    }
}
