/*
 * Combines the title-bar and popup contracts and adds resumeAtWifi, which takes an isFirst flag.
 */
package cn.org.dalrifen.solterex.live.player.base;

import android.widget.PopupWindow;

import cn.org.dalrifen.solterex.player.base.IPopup;
import cn.org.dalrifen.solterex.subject.IShowTitleBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILiveOtherListener extends IShowTitleBar, IPopup {

    void resumeAtWifi(boolean isFirst);

    final class DefaultImpls {
        @Nullable
        public static PopupWindow catalog(@NotNull ILiveOtherListener iLiveOtherListener, int i) {
            return IPopup.DefaultImpls.catalog(iLiveOtherListener, i);
        }
    }
}
