package app.model;

import cn.org.dalrifen.solterex.engine.bean.WhiteboardPptBean;

import org.jetbrains.annotations.Nullable;

/**
 * Named entry holding one whiteboard PPT page (src, width, height); both values may be null.
 */
public final class PptItem {
    @Nullable
    private String name;
    @Nullable
    private WhiteboardPptBean ppt;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final WhiteboardPptBean getPpt() {
        return this.ppt;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * Replaces any previous page reference without copying.
     */
    public final void setPpt(@Nullable WhiteboardPptBean coursePpt) {
        this.ppt = coursePpt;
    }
}
