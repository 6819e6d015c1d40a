/*
 * Detail-page item with a single show flag, false by default, that reports item type 10, the value
 * of COURSE_DETAIL_ITEM_TYPE_THIRD_AUTH.
 */
package cn.org.dalrifen.solterex.course.bean;

public final class CourseDetailItemThirdAuth implements ICourseDetailItem {
    private boolean isShow;//是否展示第三方认证

    public final boolean isShow() {
        return isShow;
    }

    public final void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public int getItemType() {
        return 10;
    }


}
