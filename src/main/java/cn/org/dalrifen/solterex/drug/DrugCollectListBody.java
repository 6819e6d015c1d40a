/*
 * Immutable request payload carrying a single long collectTime, readable through getCollectTime
 * and protected from removal or renaming by @Keep.
 */
package cn.org.dalrifen.solterex.drug;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

@Keep
public final class DrugCollectListBody implements RequestBodyMarker {
    private final long collectTime;

    public DrugCollectListBody(long collectTime) {
        this.collectTime = collectTime;
    }

    public final long getCollectTime() {
        return collectTime;
    }
}
