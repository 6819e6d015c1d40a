/*
 * Filters flags the same way as UILoadingState: bits 1 and 2 go to UIState.
 */
package cn.org.dalrifen.solterex.network.kt;

public final class UISuccessState extends UIState {
    public UISuccessState(int flags) {
        super(UIStateKt.getRequestFlag(flags, 1), UIStateKt.getRequestFlag(flags, 2));
    }
}
