/*
 * Holds a whiteboard file name and an optional WhiteboardPptBean with its source and size, both
 * nullable mutable properties.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

/**
 * data/name
 */
public final class WhiteboardFileBean {
    @Nullable
    private String name;
    /**
     * Null until set, so callers must check it before reading its size or src.
     */
    @Nullable
    private WhiteboardPptBean ppt;


    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final WhiteboardPptBean getPpt() {
        return this.ppt;
    }

    public final void setPpt(@Nullable WhiteboardPptBean ppt) {
        this.ppt = ppt;
    }
}
