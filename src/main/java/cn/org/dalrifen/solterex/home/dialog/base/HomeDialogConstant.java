/*
 * Groups home-dialog constants in a singleton whose private constructor leaves INSTANCE as the
 * only instance. It holds a log tag, two dialog type codes (0 and 1) and eight priority levels
 * numbered 0 to 7. It also holds two operate codes that say whether the next dialog's display
 * should continue.
 */
package cn.org.dalrifen.solterex.home.dialog.base;

import org.jetbrains.annotations.NotNull;

public final class HomeDialogConstant {

    @NotNull
    public static final HomeDialogConstant INSTANCE = new HomeDialogConstant();

    private HomeDialogConstant() {
    }

    @NotNull
    public static final String TAG = "HomeDialog";

    /**
     * 选择科室的弹窗类型，ID
     */
    public static final int TYPE_SELECT_ID = 0;
    public static final int TYPE_SELECT_DEPARTMENT = 1;

    /**
     * 优先级
     */
    public static final int LEVEL_LOGIN = 0;
    public static final int LEVEL_UPDATE = 1;
    public static final int LEVEL_PROTOCOL = 2;
    // 1.开通提醒，同科弹窗，同登录认证
    public static final int LEVEL_OPEN_NOTICE = 3;
    // 1抽奖或者2会议活动或者3H5活动页
    public static final int LEVEL_ACTIVITY = 4;
    public static final int LEVEL_AD = 5;
    // 补填ID、科室同级
    public static final int LEVEL_ID_DEPARTMENT = 6;
    public static final int LEVEL_BIND_PHONE = 7;

    /**
     * 是否结束下一个Dialog的展示
     */
    public static final int OPERATE_CONTINUE = 0;
    /**
     * IHomeDialog.operate returns OPERATE_CONTINUE by default, so a dialog has to override it to
     * return this value.
     */
    public static final int OPERATE_STOP = 1;
}
