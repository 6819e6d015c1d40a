/*
 * An empty RequestBody2 with no fields or methods; an instance carries no data.
 */
package cn.org.dalrifen.solterex.network.kt;

public final class NoBodyV2 implements RequestBody2 {
}
