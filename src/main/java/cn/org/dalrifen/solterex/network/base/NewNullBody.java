/*
 * Empty RequestBody2 marker, which DecodeRequestBodyConverter serializes directly and encrypts
 * with AES.encryptNew.
 */
package cn.org.dalrifen.solterex.network.base;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

public final class NewNullBody implements RequestBody2 {
}
