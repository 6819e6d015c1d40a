/*
 * Older name kept for callers; close forwards straight to IoUtils.close.
 */
package cn.org.dalrifen.solterex.utils;

import java.io.Closeable;

/**
 * Closes streams without throwing; the same as {@link IoUtils#close}.
 */
public class IOUtil {
    public static void close(Closeable closeable) {
        IoUtils.close(closeable);
    }
}
