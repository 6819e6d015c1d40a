/*
 * Mutable image descriptor holding a source string plus width and height; the sizes start at 0 and
 * src at null until the setters run, and no setter checks its input.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class ImageInfo2 {

    private int height;

    @Nullable
    private String src;

    private int width;

    public final int getHeight() {
        return this.height;
    }

    @Nullable
    public final String getSrc() {
        return this.src;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setSrc(@Nullable String src) {
        this.src = src;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
