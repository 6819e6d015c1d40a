/*
 * Holds a type code and a type ID, both fixed at construction. The class is not final, so it can
 * be subclassed.
 */
package app.network.body;

public class TypeBody2 {

    private final int type;
    private final long typeId;

    public TypeBody2(int type, long typeId) {
        this.type = type;
        this.typeId = typeId;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }
}
