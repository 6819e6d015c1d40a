/*
 * Closes any Closeable, swallowing only IOException; closeQuietly is a second name for close.
 */
package cn.org.dalrifen.solterex.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams and files without throwing.
 */
public class IoUtils {
    /** Closes the closeable; null is ignored and a failure to close is only logged. */
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            // Runtime exceptions from close are not caught and reach the caller.
            LogUtils.e(e);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        close(closeable);
    }
}
