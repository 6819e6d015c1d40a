/*
 * Record of an item with an int id, a type string, an itemId and an item string. The public fields
 * and the getters and setters reach the same state, so a write through either is seen by the
 * other.
 */
package app.model;

public class ItemRecord {
    public int id;
    public String type;
    public int itemId;
    public String item;

    public ItemRecord(int id, String type, int itemId, String item) {
        this.id = id;
        this.type = type;
        this.itemId = itemId;
        this.item = item;
    }

    /**
     * Leaves both ints at 0 and both strings null, so callers must set every field they rely on.
     */
    public ItemRecord() {
    }

    public int getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public int getItemId() {
        return itemId;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
