/*
 * One method, handle, which takes an int code and a nullable message and returns nothing.
 */
package cn.org.dalrifen.solterex.network.kt.request;

import org.jetbrains.annotations.Nullable;

public final class CommonHandleError {
    public final void handle(int code, @Nullable String message) {
    }
}
