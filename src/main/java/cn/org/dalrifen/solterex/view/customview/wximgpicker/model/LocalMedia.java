/*
 * Holds a media item's file path with its duration and size as a plain serializable value; the
 * fields are set through either constructor or the setters and read back unchanged.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.model;

import java.io.Serializable;

/**
 * Media Bean
 *
 */
public class LocalMedia implements Serializable {
    public LocalMedia(String path, long duration, long size) {
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    /**
     * Path-only constructor: duration and size keep their default of 0 until set.
     */
    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String path;
    private long duration;
    private long size;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
