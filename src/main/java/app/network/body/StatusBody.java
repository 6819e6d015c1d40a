/*
 * Immutable holder of one boolean status, read through getStatus.
 */
package app.network.body;

public final class StatusBody {


    private final boolean status;

    public final boolean getStatus() {
        return this.status;
    }

    public StatusBody(boolean status) {
        this.status = status;
    }
}
