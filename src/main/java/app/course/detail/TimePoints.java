/*
 * Mutable pair of an int time and an int points value. The constructor takes time first and points
 * second; both are int, so swapped arguments still compile.
 */
package app.course.detail;

public final class TimePoints {
    private int points;
    private int time;

    public TimePoints(int time, int points) {
        this.time = time;
        this.points = points;
    }

    public final int getPoints() {
        return this.points;
    }

    public final int getTime() {
        return this.time;
    }

    public final void setPoints(int points) {
        this.points = points;
    }

    public final void setTime(int time) {
        this.time = time;
    }
}
