/*
 * Collects integer codes for handler registration and for payment results, plus a singleton
 * INSTANCE that turns NetHelper's current network type into the value reported to JS. The register
 * group and the pay group both use the values 1 to 3, so a code only has meaning within its own
 * group.
 */
package cn.org.dalrifen.solterex.module.web.call_handler;

import cn.org.dalrifen.solterex.net.NetHelper;

import org.jetbrains.annotations.NotNull;

public final class RegisterConstant {
    private RegisterConstant(){}
    public static final int register_view = 1;
    public static final int register_user = 2;
    public static final int register_wechat = 3;
    public static final int register_file = 4;
    public static final int register_media = 5;
    public static final int register_share = 6;
    public static final int register_app = 7;
    public static final int register_article = 10;
    public static final int register_device = 11;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAILED = 2;
    public static final int PAY_DATA_ERROR = 3;

    /**
     * 获取当前网络状态
     * @return 网络状态
     */
    public final int convert2JsNet(){
        // Network types 1 and 2 pass through unchanged and every other value becomes 0, e.g. 3 or
        // -1 give 0; the outputs match HttpConstant's NET_STATUS codes.
        int result = 0;
        int netStatus = NetHelper.INSTANCE.getCurrentNetType();
        switch (netStatus){
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            default:
                break;
        }
        return result;
    }

    @NotNull
    public static final RegisterConstant INSTANCE = new RegisterConstant();
}
