/*
 * Immutable event holding a status code; isPaid is true only when that status is 2.
 */
package app.model;

public final class UnreadBadgeEvent {

    private final int status;

    public UnreadBadgeEvent(int status) {
        this.status = status;
    }

    public final boolean isPaid() {
        return this.status == 2;
    }
}
