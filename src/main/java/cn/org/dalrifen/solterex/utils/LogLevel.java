/*
 * Two logging modes: full output or none.
 */
package cn.org.dalrifen.solterex.utils;

public enum LogLevel {
    FULL,
    NONE
}
