/*
 * Member status holding an optional ButtonData, a first-use flag and a point total. The button
 * fields are reached through null-safe wrappers rather than through ButtonData itself.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class MemberState {
    @Nullable
    private ButtonData buttonData;
    private boolean firstUseNewVersion;
    private int points;

    @Nullable
    public final String getButtonContent() {
        // Both button getters return null when buttonData is absent, so callers can't tell a
        // missing button from a button whose content is null.
        ButtonData buttonData = this.buttonData;
        return buttonData != null ? buttonData.getContent() : null;
    }

    @Nullable
    public final String getButtonRouterUrl() {
        ButtonData buttonData = this.buttonData;
        return buttonData != null ? buttonData.getRouterUrl() : null;
    }

    public final boolean isFirstUseNewVersion() {
        return this.firstUseNewVersion;
    }

    public final int getPoints() {
        return this.points;
    }

    public final void setFirstUseNewVersion(boolean firstUseNewVersion) {
        this.firstUseNewVersion = firstUseNewVersion;
    }

    public final void setPoints(int points) {
        this.points = points;
    }
}
