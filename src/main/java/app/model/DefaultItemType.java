/*
 * ItemType implementation whose getItemType always returns the fixed code 1.
 */
package app.model;

import app.comment.item.ItemType;

public class DefaultItemType implements ItemType {
    @Override
    public int getItemType() {
        return 1;
    }
}
