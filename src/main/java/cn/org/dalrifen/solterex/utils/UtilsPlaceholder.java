/*
 * Declares an empty final class with no members in this package.
 */
package cn.org.dalrifen.solterex.utils;

public final class UtilsPlaceholder {}
