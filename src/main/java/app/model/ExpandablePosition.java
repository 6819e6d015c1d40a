/*
 * Mutable pair of indexes locating a child within a group of an expandable list.
 */
package app.model;

public class ExpandablePosition {

    public int groupPosition;
    public int childPosition;

    public ExpandablePosition(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
}
