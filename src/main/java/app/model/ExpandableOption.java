/*
 * Leaf entry for an expandable list: it reports no children and item type 0, and carries only the
 * title given to its constructor.
 */
package app.model;

import expandable.ExpandableItem;

public class ExpandableOption  implements ExpandableItem {

    private String title;

    public ExpandableOption(String title) {
        this.title = title;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
