/*
 * Puts click listeners on trigger views that switch a KPSwitch panel layout against the soft
 * keyboard. Every listener closes over the same pairs array, so any click can hide the other sub
 * panels. The state is read from view visibility at click time and is never stored. Calling attach
 * again on the same triggers replaces the earlier listeners.
 */
package cn.org.dalrifen.solterex.utils.keyboard;

import android.view.View;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;

/**
 * Switches a chat input between the soft keyboard and the sub panels (voice, emoji, more) of one
 * KPSwitch panel layout. Unlike KPSwitchConflictUtil.attach, the listener is told which trigger
 * was clicked, so one listener can serve all the switch icons of an input bar.
 */
public class KeyboardSwitchHelper {

    /** Called after a trigger click; isShowing is true when the panel is now shown, false when the keyboard is. */
    public interface FocusSwitchListener {
        void onClickSwitch(View switchView, boolean isShowing);
    }

    /** A sub panel inside the panel layout and the view whose click shows it. */
    public static class SwitchIconPair {
        final View subPanelView;
        final View triggerView;

        public SwitchIconPair(View subPanelView, View triggerView) {
            this.subPanelView = subPanelView;
            this.triggerView = triggerView;
        }
    }

    /**
     * Each trigger click shows its own sub panel (the others are hidden) in the panel layout; a click
     * on the trigger of the sub panel already shown goes back to the keyboard on focusView.
     */
    public static void attach(final View panelLayout, final View focusView, final FocusSwitchListener listener,
                              final SwitchIconPair... pairs) {
        for (final SwitchIconPair pair : pairs) {
            pair.triggerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean showPanel;
                    // Both the panel and this pair's sub panel must be visible. When the panel
                    // shows a different sub panel, the click switches sub panels instead of
                    // returning to the keyboard.
                    if (panelLayout.getVisibility() == View.VISIBLE
                            && pair.subPanelView.getVisibility() == View.VISIBLE) {
                        KPSwitchConflictUtil.showKeyboard(panelLayout, focusView);
                        showPanel = false;
                    } else {
                        KPSwitchConflictUtil.showPanel(panelLayout);
                        // After the panel is shown, exactly one sub panel is left VISIBLE and the
                        // rest become GONE, so the previously shown one is always hidden.
                        for (SwitchIconPair other : pairs) {
                            other.subPanelView.setVisibility(other == pair ? View.VISIBLE : View.GONE);
                        }
                        showPanel = true;
                    }
                    // With a null listener the switch still happens; nobody is told about it.
                    if (listener != null) {
                        listener.onClickSwitch(v, showPanel);
                    }
                }
            });
        }
    }
}
