/*
 * Immutable pair of a type code and a type id. Unlike TypeBody, it has no setters and is not a
 * RequestBodyMarker.
 */
package app.network.body;

public final class TypeIdBody {


    private final int type;
    private final long typeId;

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public TypeIdBody(int type, long typeId) {
        this.type = type;
        this.typeId = typeId;
    }
}
