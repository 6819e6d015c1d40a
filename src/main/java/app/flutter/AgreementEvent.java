/*
 * Immutable event carrying one boolean flag, readable as a public field or through getEnabled.
 */
package app.flutter;

public final class AgreementEvent {

    public final boolean enabled;

    public AgreementEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
