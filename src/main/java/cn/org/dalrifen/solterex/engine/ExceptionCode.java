/*
 * Holds -10 as the code for a login exception, in a static long field.
 */
package cn.org.dalrifen.solterex.engine;

public class ExceptionCode {

    public static long LOGIN_EXCEPTION = -10;
}
