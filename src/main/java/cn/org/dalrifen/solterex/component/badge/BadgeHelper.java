/*
 * Empty final class with no members, so it has no state or behavior.
 */
package cn.org.dalrifen.solterex.component.badge;

public final class BadgeHelper {
}
