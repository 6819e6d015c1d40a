/*
 * Field-less typed list item whose only behaviour is reporting item type 12.
 */
package app.course.detail;

public final class SpacerItem implements TypedItem {
    @Override // app.course.detail.TypedItem
    public int getItemType() {
        return 12;
    }
}
