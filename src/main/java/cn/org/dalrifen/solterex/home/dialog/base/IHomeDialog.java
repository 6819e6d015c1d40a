/*
 * Contract for one home dialog: an int priority level from getLevel, show and clear actions, and
 * an operate code.
 */
package cn.org.dalrifen.solterex.home.dialog.base;

import org.jetbrains.annotations.NotNull;

public interface IHomeDialog {

    int getLevel();

    void show();

    void clear();

    /**
     * Defaults to HomeDialogConstant.OPERATE_CONTINUE through the static DefaultImpls helper.
     */
    default int operate() {
        return DefaultImpls.operate(this);
    }

    final class DefaultImpls {
        public static int operate(@NotNull IHomeDialog iHomeDialog) {
            return HomeDialogConstant.OPERATE_CONTINUE;
        }
    }
}
