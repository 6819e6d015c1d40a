/*
 * Forwards d, e and log to LogUtils with their arguments unchanged; the Throwable form of e
 * reaches LogUtils.e(Throwable).
 */
package cn.org.dalrifen.solterex.utils;

/**
 * Log calls under the names some screens use; each one runs the matching {@link LogUtils} call.
 */
public class LogUtil {
    public static void d(String msg) {
        LogUtils.d(msg);
    }

    public static void e(String msg) {
        LogUtils.e(msg);
    }

    public static void e(Throwable e) {
        LogUtils.e(e);
    }

    public static void log(String tag, String msg) {
        LogUtils.log(tag, msg);
    }
}
