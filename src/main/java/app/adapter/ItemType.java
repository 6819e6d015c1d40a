/*
 * Integer view-type constants: item is 0, header is 1, footer is 2.
 */
package app.adapter;

public final class ItemType {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
}
