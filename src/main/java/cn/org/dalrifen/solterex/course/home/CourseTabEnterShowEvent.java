/*
 * Immutable value wrapping one boolean flag, fixed at construction and read via isOn.
 */
package cn.org.dalrifen.solterex.course.home;

public final class CourseTabEnterShowEvent {
    private final boolean on;

    public final boolean isOn() {
        return this.on;
    }

    public CourseTabEnterShowEvent(boolean on) {
        this.on = on;
    }
}
