package cn.org.dalrifen.solterex.network.kt;

/**
 * Marks classes sent as request bodies; it declares no members.
 */
public interface RequestBody2 extends RequestBodyMarker {
}
