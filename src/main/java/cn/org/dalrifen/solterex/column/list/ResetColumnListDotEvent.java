/*
 * Immutable event that carries a single long id, fixed at construction.
 */
package cn.org.dalrifen.solterex.column.list;

public final class ResetColumnListDotEvent {

    private final long id;

    public ResetColumnListDotEvent(long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }
}
