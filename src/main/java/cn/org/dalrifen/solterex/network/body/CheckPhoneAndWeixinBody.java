package cn.org.dalrifen.solterex.network.body;

/**
 * @description: 校验手机号 和 微信是否需要绑定
 */
public class CheckPhoneAndWeixinBody {

    /**
     * String	是	微信openid
     */
    private String openid;
    /**
     * string	是	手机号
     */
    private String mobile;

    /**
     * int	是	1: 手机, 2: 微信
     */
    private int type;

    /**
     * The type selects which check runs: 1 checks the phone number and 2 checks WeChat.
     */
    public CheckPhoneAndWeixinBody(int type, String openid, String mobile) {
        this.type = type;
        this.openid = openid;
        this.mobile = mobile;
    }
}
