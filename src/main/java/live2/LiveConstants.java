/*
 * Groups integer codes and message-type strings as compile-time constants, plus one shared
 * instance.
 */
package live2;

import org.jetbrains.annotations.NotNull;

public final class LiveConstants {
    public static final int CODE_OK = 0;

    public static final int CODE_TOO_FREQUENT = 1002;

    public static final int CODE_BANNED = 1005;

    public static final int CODE_KICKED = 1006;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_FIVE = 5;

    public static final int LEVEL_EIGHT = 8;

    public static final int LEVEL_NINE = 9;

    public static final int TYPE_TEXT = 0;

    public static final int TYPE_IMAGE = 1;

    public static final int TYPE_AUDIO = 2;

    public static final int TYPE_VIDEO = 3;

    /**
     * Two role groups overlap in value: ROLE_NONE and ROLE_GUEST are both 0, and ROLE_HOST and
     * ROLE_MEMBER are both 1. A role value therefore only has meaning together with the group it
     * was taken from.
     */
    public static final int ROLE_NONE = 0;

    public static final int ROLE_HOST = 1;

    /**
     * The value -1 is shared by ROLE_UNSET, STATE_UNKNOWN and INVALID_ID.
     */
    public static final int ROLE_UNSET = -1;

    public static final int STATE_IDLE = 0;

    public static final int STATE_RUNNING = 1;

    public static final int STATE_ENDED = 2;

    public static final int STATE_UNKNOWN = -1;

    public static final int INVALID_ID = -1;

    public static final int ROLE_GUEST = 0;

    public static final int ROLE_MEMBER = 1;

    public static final int ROLE_ADMIN = 2;

    public static final int STATUS_ACTIVE =  3;

    @NotNull
    public static final String NEW_USER_MESSAGE_TYPE = "newUser";

    @NotNull
    public static final String KICK_OUT_MESSAGE_TYPE = "kickOut";

    @NotNull
    public static final String ALL_BAN_WORD_MESSAGE_TYPE = "allBanWord";

    @NotNull
    public static final String LIVE_PARAMS_KEY = "liveParams";

    @NotNull
    public static final String liveSecret = "YOUR_LIVE_SECRET";

    /**
     * Shared instance, created when the class initializes; every other member is static, so only
     * identity needs it.
     */
    @NotNull
    public static final LiveConstants INSTANCE = new LiveConstants();

    /**
     * Returns its argument unchanged; e.g. identity(5) is 5.
     */
    public final int identity(int value) {
        return value;
    }
}
