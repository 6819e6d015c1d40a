/*
 * Codes for live sessions: playback status, roles, subject types and states, and a voice download
 * URL template. Two predicates sort a subject type number into one of two live backends.
 */
package cn.org.dalrifen.solterex.engine.constant;

public class StudioConstants {

    /**
     * These private legacy codes 1 to 3 are still accepted by isTencentLive and serve as offsets
     * that make SUBJECT_TYPE_PC_WEB 5 and SUBJECT_TYPE_SOUND_NET 6.
     */
    @Deprecated
    private static final int ONE = 1;
    @Deprecated
    private static final int TWO = 2;
    @Deprecated
    private static final int THREE = 3;

    public static final int PLAYBACK_ING = 1;
    public static final int PLAYBACK_FAIL = 2;
    public static final int PLAYBACK_SUCCESS = 0;

    /**
     * role type
     */
    public static final int ROLE_SUBJECT_MASTER = 1;
    public static final int ROLE_SUBJECT_GUEST = 2;
    public static final int ROLE_SUBJECT_VISITOR = 100;

    /**
     * The studio roles reuse the values 1, 2 and 100 of the subject roles, so the context decides
     * which set applies.
     */
    public static final int ROLE_STUDIO_CREATOR = 1;
    public static final int ROLE_STUDIO_ASSISTANT = 2;
    public static final int ROLE_STUDIO_OHTER = 100;


    /**
     * subject type
     */
    public static final int SUBJECT_TYPE_PC = 4;
    @Deprecated
    public static final int SUBJECT_TYPE_PC_WEB = ONE + SUBJECT_TYPE_PC;
    public static final int SUBJECT_TYPE_SOUND_NET = TWO + SUBJECT_TYPE_PC;
    public static final int SUBJECT_TYPE_METTING_MULTI_SOUND_NET = 7;
    public static final int SUBJECT_TYPE_METTING_SINGLE_SOUND_NET = 8;


    /**
     * subject status
     */
    public static final int SUBJECT_STATE_NO_START = 0;
    public static final int SUBJECT_STATE_STARTING = 1;
    @Deprecated
    public static final int SUBJECT_STATE_QUESTION = 2;
    public static final int SUBJECT_STATE_ENDING = 9;


    /**
     * 微信录音
     */
    public static final String WECHAT_VOICE_URL = "http://file.api.weixin.qq.com/cgi-bin/media/get?access_token=%s&media_id=%s";

    /**
     * 判断是否声联网
     */
    public static boolean isAgoraLive(int type) {
        // True only for the types 6, 7 and 8.
        return type == StudioConstants.SUBJECT_TYPE_SOUND_NET || type == StudioConstants.SUBJECT_TYPE_METTING_SINGLE_SOUND_NET
                || type == StudioConstants.SUBJECT_TYPE_METTING_MULTI_SOUND_NET;
    }

    /**
     * 判断是否腾讯互动直播
     */
    public static boolean isTencentLive(int type) {
        // True only for the types 1 to 5, so the two predicates never overlap, and a type such as
        // 0 makes both return false.
        return type == StudioConstants.SUBJECT_TYPE_PC || type == StudioConstants.SUBJECT_TYPE_PC_WEB
                || type == ONE || type == TWO || type == THREE;
    }
}
