/*
 * Contract for list items that report a numeric item type. The implementations shown return 2, 5,
 * 10 and 12.
 */
package app.course.detail;

public interface TypedItem {
    int getItemType();
}
