/*
 * Supplies nullable popup windows for a catalog of a given type and for sharing.
 * DefaultImpls.catalog ignores its arguments and always returns null, so implementers must provide
 * their own catalog.
 */
package cn.org.dalrifen.solterex.player.base;

import android.widget.PopupWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPopup {

    @Nullable
    PopupWindow catalog(int type);

    @Nullable
    PopupWindow share();

    /**
     * 默认的目录为null需要自行设置
     */
    final class DefaultImpls {
        public static @Nullable PopupWindow catalog(@NotNull IPopup popup, int type) {
            return null;
        }
    }
}
