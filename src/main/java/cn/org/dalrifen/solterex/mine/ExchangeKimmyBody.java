/*
 * Request body holding one unlock id, set once in the constructor; the class has no getter for it.
 */
package cn.org.dalrifen.solterex.mine;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class ExchangeKimmyBody implements RequestBodyMarker {

    private final long unlockId;

    public ExchangeKimmyBody(long unlockId) {
        this.unlockId = unlockId;
    }
}
