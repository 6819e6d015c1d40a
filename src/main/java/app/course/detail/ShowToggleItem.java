/*
 * Typed list item that reports type 10 and holds one mutable isShow flag, which starts false.
 */
package app.course.detail;

public final class ShowToggleItem implements TypedItem {
    private boolean isShow;

    @Override // app.course.detail.TypedItem
    public int getItemType() {
        return 10;
    }

    public final boolean isShow() {
        return this.isShow;
    }

    public final void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
