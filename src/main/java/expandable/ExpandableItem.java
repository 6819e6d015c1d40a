/*
 * Only getters, so adapters read entries through it with no way to change them.
 */
package expandable;

/**
 * An entry of an expandable list: its title, how many children it has, and the item type a list
 * adapter draws it with.
 */
public interface ExpandableItem {
    int getChildCount();

    String getTitle();

    int getItemType();
}
