/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package cn.org.dalrifen.solterex.network.kt;

public interface DataMarker {
}
