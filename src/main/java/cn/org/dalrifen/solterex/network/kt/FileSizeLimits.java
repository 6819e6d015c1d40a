/*
 * Holds one size cap; 10485760 equals 10 × 1024 × 1024.
 */
package cn.org.dalrifen.solterex.network.kt;

public final class FileSizeLimits {
    public static final long MAX_FILE_SIZE = 10485760L;
}
