/*
 * Exposes a title bar view, which implementers must return as non-null.
 */
package cn.org.dalrifen.solterex.module.web;

import org.jetbrains.annotations.NotNull;

public interface H5TitleBar {
    @NotNull
    ITitleBarView getTitleBar();
}
