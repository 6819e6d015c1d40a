/*
 * Base class adding a selection flag, false by default, with final accessors that subclasses
 * cannot override.
 */
package app.model;

public class SelectableItem {

    private boolean isSelected = false;

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
