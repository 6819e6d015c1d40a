/*
 * Holds int codes for player source, player state, horizontal guide step, error cause, popup kind
 * and pause reason, plus a 5000 ms auto-dismiss delay for the player controls. The groups overlap
 * in value: 0 stands for URL source, idle state, no guide, source error and user pause alike, so a
 * value only has meaning together with the group it was read for. The private constructor leaves
 * INSTANCE as the only object.
 */
package cn.org.dalrifen.solterex.player.base;

import org.jetbrains.annotations.NotNull;

public final class PlayerConstant {
    /**
     * 来源 URL
     */
    public static final int PLAYER_SOURCE_TYPE_URL = 0;
    /**
     * 来源 path
     */
    public static final int PLAYER_SOURCE_TYPE_PATH = 1;
    /**
     * 空闲状态
     */
    public static final int PLAYER_STATE_IDLE = 0;
    /**
     * 准备好状态,可以播放
     */
    public static final int PLAYER_STATE_PREPARED = 1;
    /**
     * 加载与跳转
     */
    public static final int PLAYER_STATE_LOADING = 2;
    /**
     * 播放
     */
    public static final int PLAYER_STATE_PLAY = 3;
    /**
     * 暂停
     */
    public static final int PLAYER_STATE_PAUSE = 4;
    /**
     * 播放完成
     */
    public static final int PLAYER_STATE_COMPLETE = 5;

    /**
     * 播放失败
     */
    public static final int PLAYER_STATE_FAIL = 6;

    /**
     * 横向引导
     */
    public static final int PLAYER_HORIZONTAL_GUIDE_NONE = 0;
    /**
     * The guide steps count on from NONE = 0 through 1 and 2.
     */
    public static final int PLAYER_HORIZONTAL_GUIDE_ONE = 1;
    public static final int PLAYER_HORIZONTAL_GUIDE_TWO = 2;

    /**
     * 播放器控制显示持续时间
     */
    public static final long PLAYER_CONTROL_AUTO_DISMISS_TIME = 5000L;

    /**
     * 来源不支持
     */
    public static final int ERROR_TYPE_SOURCE = 0;

    /**
     * 网络原因
     */
    public static final int ERROR_TYPE_NET = 1;

    /**
     * 引擎原因
     */
    public static final int ERROR_TYPE_ENGINE = 2;

    /**
     * Popup kinds are numbered 1 to 4, so 0 is not a valid popup type.
     */
    public static final int POPUP_TYPE_SPEED = 1;
    public static final int POPUP_TYPE_HORIZONTAL_SPEED = 2;
    public static final int POPUP_TYPE_HORIZONTAL_SHARE = 3;
    public static final int POPUP_TYPE_HORIZONTAL_CATALOG = 4;

    /**
     * 停顿的类型
     * 用户手动
     */
    public static final int PAUSE_TYPE_USER = 0;
    /**
     * 网络类型非Wi-Fi
     */
    public static final int PAUSE_TYPE_MOBILE = 1;
    /**
     * 自动停留
     */
    public static final int PAUSE_TYPE_AUTO = 2;

    /**
     * All fields are static, so this single instance carries no state of its own.
     */
    @NotNull
    public static final PlayerConstant INSTANCE = new PlayerConstant();

    private PlayerConstant() {
    }
}
