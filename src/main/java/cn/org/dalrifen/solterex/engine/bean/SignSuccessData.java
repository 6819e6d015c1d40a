/*
 * Holds a points value, a first-use flag and an optional button, whose label and router URL come
 * out through null-safe pass-through getters.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class SignSuccessData {

    private int points;

    /**
     * This class has no setter for it; when it is null, getBtnName and getBtnRouterUrl return null
     * instead of throwing.
     */
    @Nullable
    private SignSuccessBtnData buttonData;

    private boolean firstUseNewVersion;


    @Nullable
    public final String getBtnName() {
        return buttonData != null ? buttonData.getContent() : null;
    }

    @Nullable
    public final String getBtnRouterUrl() {
        return buttonData != null ? buttonData.getRouterUrl() : null;
    }

    public final boolean getFirstUseNewVersion() {
        return firstUseNewVersion;
    }

    public final void setFirstUseNewVersion(boolean firstUseNewVersion) {
        this.firstUseNewVersion = firstUseNewVersion;
    }


    public final int getPoints() {
        return points;
    }

    public final void setPoints(int points) {
        this.points = points;
    }

}
