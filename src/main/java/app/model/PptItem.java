package app.model;

import org.jetbrains.annotations.Nullable;

/**
 * Named entry holding a CourseDetailPresenter; both values may be null.
 */
public final class PptItem {
    @Nullable
    private String name;
    @Nullable
    private CourseDetailPresenter ppt;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final CourseDetailPresenter getPpt() {
        return this.ppt;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * Replaces any previous presenter reference without copying.
     */
    public final void setPpt(@Nullable CourseDetailPresenter coursePpt) {
        this.ppt = coursePpt;
    }
}
