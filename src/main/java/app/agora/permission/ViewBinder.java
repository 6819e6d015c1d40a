/*
 * Binds a view of an integer type into an optional container.
 */
package app.agora.permission;

import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface ViewBinder {

    void bindView(int type, @Nullable ViewGroup container, boolean attach);
}
