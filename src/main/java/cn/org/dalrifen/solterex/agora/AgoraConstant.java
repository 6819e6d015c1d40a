/*
 * Holds constants for live sessions on the Agora engine, exposed through a singleton. They cover
 * the whiteboard app id, socket command codes (CMD_), custom operation types (OPERA_), message
 * type strings (MSG_TYPE_), mic-link application states, audio/video switch values, small-window
 * change types and show types. It also offers a uid mapping that hands back the uid unchanged.
 */
package cn.org.dalrifen.solterex.agora;

import org.jetbrains.annotations.NotNull;

/**
 * 声网相关资料
 * */
public final class AgoraConstant {
    //白板appid
    @NotNull
    public static final String WHITEBOARD_APP_ID = "YOUR_WHITEBOARD_APP_ID";

    //声网socket消息类型

    //连接成功
    public static final int CMD_CONNECT_SUCCESS = 0;
    //操作类型，自定义类型
    public static final int OPERA_TYPE_CHANGE_COURSEWARE = 1;
    //全员禁言
    public static final String MSG_TYPE_ALL_FORBIDDEN = "allBanWord";
    //申请连麦状态，0:正在直播,1:允许连麦，2:拒绝连麦，3:本次申请结束
    //直播状态
    public static final int LIVE_APPLY_STATE_LIVING = 0;
    //允许连麦
    public static final int LIVE_APPLY_STATE_JOINING = 1;
    //拒绝连麦
    public static final int LIVE_APPLY_STATE_REFUSE = 2;
    //本次申请结束
    public static final int LIVE_APPLY_STATE_END = 3;
    /**
     * Custom message command code, separate from connect (0), end live (1005) and exit live
     * (1006).
     */
    public static final int CMD_CUSTUM_MSG = 1002;
    //自定义消息类型
    public static final String MSG_TYPE_JOIN_LIVE = "newUser";
    /**
     * Operation type codes that share one number space with OPERA_TYPE_CHANGE_COURSEWARE (1), so
     * each value must stay distinct.
     */
    public static final int OPERA_TYPE_TOP = 5;
    public static final int OPERA_TYP_MODIFY_NICK = 8;
    public static final int OPERA_TYP_MODIFY_AV = 9;
    //切换音频/视频类型：1、开启 0、切换 -1、关闭
    public static final int AV_HANDLE_TYPE_ON = 1;
    public static final int AV_HANDLE_TYPE_SWITCH = 0;
    public static final int AV_HANDLE_TYPE_OFF = -1;

    public static final String MSG_TYPE_KICK_OUT_LIVE = "kickOut";
    public static final int CMD_EXIT_LIVE = 1006;
    public static final int CMD_END_LIVE = 1005;
    public static final @NotNull String LIVE_PARAMS = "liveParams";

    //小窗口变化类型：-1、减少， 0、显示， 1、增加， 2、初始化， 3、置顶显示
    public static final int SMALL_VIDEO_CHANGE_TYPE_LESS = -1;
    public static final int SMALL_VIDEO_CHANGE_TYPE_SHOW = 0;
    public static final int SMALL_VIDEO_CHANGE_TYPE_PLUS= 1;
    public static final int SMALL_VIDEO_CHANGE_TYPE_INIT= 2;
    public static final int SMALL_VIDEO_CHANGE_TYPE_TOP = 3;


    //显示类型：0-默认视频, 1-白板, 2-屏幕共享
    public static final int SHOW_TYPE_FIRST_MEMBER = 0;
    public static final int SHOW_TYPE_WHITEBOARD = 1;
    public static final int SHOW_TYPE_SHARE_SCREEN = 2;
    /**
     * Lies outside the 0–2 range of the show types above.
     */
    public static final int SHOW_TYPE_UNINIT = -1;

    /**
     * The private constructor below keeps this the only instance.
     */
    @NotNull
    public static final AgoraConstant INSTANCE = new AgoraConstant();

    private AgoraConstant() {
    }

    //声网直播uid，直接使用传入的uid
    public final int getAgoraLivingUid(int uid) {
        int agoraLivingUid = uid;
        return agoraLivingUid;
    }


}
