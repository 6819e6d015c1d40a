/*
 * LocalFileInfo subtype that adds a mutable int duration, 0 until set.
 */
package app.model;

public final class VideoItem extends LocalFileInfo {
    private int duration;

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }
}
