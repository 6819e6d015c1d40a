/*
 * Typed list item carrying one nullable introduction text. It reports item type 2, which separates
 * it from the other TypedItem kinds, such as CourseListItem at 5.
 */
package app.course.detail;

import org.jetbrains.annotations.Nullable;

public final class IntroduceItem implements TypedItem {
    @Nullable
    private String introduce;

    public IntroduceItem(@Nullable String introduce) {
        this.introduce = introduce;
    }

    @Nullable
    public final String getIntroduce() {
        return this.introduce;
    }

    public final void setIntroduce(@Nullable String introduce) {
        this.introduce = introduce;
    }

    @Override // app.course.detail.TypedItem
    public int getItemType() {
        return 2;
    }
}
