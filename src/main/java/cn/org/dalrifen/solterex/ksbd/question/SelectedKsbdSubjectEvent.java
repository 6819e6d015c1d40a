/*
 * Event class with no fields, so an instance carries only its type.
 */
package cn.org.dalrifen.solterex.ksbd.question;

public final class SelectedKsbdSubjectEvent {
    public SelectedKsbdSubjectEvent() {
    }
}
