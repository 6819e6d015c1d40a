/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package cn.org.dalrifen.solterex.engine.init;

public final class InitPlaceholder
{
}
