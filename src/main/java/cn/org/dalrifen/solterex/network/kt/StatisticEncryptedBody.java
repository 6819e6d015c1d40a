package cn.org.dalrifen.solterex.network.kt;

/**
 * Marks request bodies of the statistics service; the converter sends them on the statistics
 * encryption path.
 */
public interface StatisticEncryptedBody extends RequestBodyMarker {
}
