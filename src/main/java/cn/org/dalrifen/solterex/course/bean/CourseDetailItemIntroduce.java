/*
 * Detail-page item that holds a course introduction text, which may be null, and reports item type
 * 2, the value of COURSE_DETAIL_ITEM_TYPE_INTRODUCE.
 */
package cn.org.dalrifen.solterex.course.bean;

import org.jetbrains.annotations.Nullable;

public final class CourseDetailItemIntroduce implements ICourseDetailItem {
    @Nullable
    private String introduce;

    public CourseDetailItemIntroduce(@Nullable String introduce) {
        this.introduce = introduce;
    }

	/**
	 * A literal, not a reference to the CourseConstant field, so changing the constant leaves this
	 * value unchanged.
	 */
	@Override
	public int getItemType() {
		return 2;
	}
	
	@Nullable
	public final String getIntroduce() {
		return introduce;
	}
	
	public final void setIntroduce(@Nullable String introduce) {
		this.introduce = introduce;
	}
}
