/*
 * Holds a source string with integer width and height, the object nested under
 * WhiteboardFileBean's ppt.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

/**
 * 白板消息类 data/name/ppt
 */
public final class WhiteboardPptBean {

    /**
     * Width and height default to 0 when never set, so any code that divides by them must check
     * first.
     */
    private int height;
    @Nullable
    private String src;
    private int width;

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    @Nullable
    public final String getSrc() {
        return this.src;
    }

    public final void setSrc(@Nullable String src) {
        this.src = src;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
