/*
 * Keeps bits 1 and 2 of flags, passing each to UIState as that bit or 0.
 */
package cn.org.dalrifen.solterex.network.kt;

public final class UILoadingState extends UIState {
    public UILoadingState(int flags) {
        super(UIStateKt.getRequestFlag(flags, 1), UIStateKt.getRequestFlag(flags, 2));
    }
}
