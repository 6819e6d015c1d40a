/*
 * Gives access to a screen's toolbar; implementations must return a non-null Toolbar2.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

public interface HasToolbar {
    @NotNull
    Toolbar2 getToolbar();
}
