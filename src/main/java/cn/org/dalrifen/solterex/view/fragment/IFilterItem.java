/*
 * Contract that asks whether its target is shown for a TextView, and dismisses it.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public interface IFilterItem {
   boolean isTargetShown(@NotNull TextView view);
   void dismiss();
}
