/*
 * LocalFileInfo subtype that adds a mutable int width and height, both 0 until set. Because it is
 * final, it cannot be extended further.
 */
package app.model;

public final class ImageItem extends LocalFileInfo {
    private int height;
    private int width;

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
