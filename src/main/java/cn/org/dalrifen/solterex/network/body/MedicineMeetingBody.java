/*
 * Extends ListBodyV2 with an immutable hasChild flag, and passes listVersion unchanged to the
 * parent constructor.
 */
package cn.org.dalrifen.solterex.network.body;

/**
 * @description:过往会议
 */
public final class MedicineMeetingBody extends ListBodyV2 {

    private final boolean hasChild;

    public MedicineMeetingBody(boolean hasChild, int listVersion) {
        super(listVersion);
        this.hasChild = hasChild;
    }

    public boolean getHasChild() {
        return hasChild;
    }
}
