/*
 * Extends BaseRequest with two tracking values. The BuriedPoint can be set or cleared at any time
 * after construction. The reset value, of a type A chosen by the caller, is fixed once by the
 * constructor.
 */
package cn.org.dalrifen.solterex.network.base.track.v1;

import cn.org.dalrifen.solterex.network.base.BaseRequest;
import cn.org.dalrifen.solterex.network.base.buriedPoint.BuriedPoint;

import org.jetbrains.annotations.Nullable;

/**
 * @description:追踪需要的字段
 */
public final class BaseRequestTrack<T,A> extends BaseRequest<T> {
    /**
     * Stays null until setBuriedPoint is called, and passing null clears it again.
     */
    private @Nullable BuriedPoint buriedPoint;

    private final A buriedPointReset;

    public BaseRequestTrack(A buriedPointReset) {
        this.buriedPointReset = buriedPointReset;
    }

    public @Nullable BuriedPoint getBuriedPoint() {
        return buriedPoint;
    }

    public void setBuriedPoint(@Nullable BuriedPoint buriedPoint) {
        this.buriedPoint = buriedPoint;
    }

    public A getBuriedPointReset() {
        return buriedPointReset;
    }

}
