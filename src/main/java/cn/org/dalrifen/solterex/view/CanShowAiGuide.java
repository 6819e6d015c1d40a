/*
 * An empty final class with no members, fields or methods.
 */
package cn.org.dalrifen.solterex.view;

public final class CanShowAiGuide {
}
