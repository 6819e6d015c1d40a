package cn.org.dalrifen.solterex.network.body;

/**
 * @description: 微信登录
 */
public class LoginByWechatBody {
    /**
     * String	是	微信openid
     */
    private String openid;
    /**
     * string	否	微信昵称
     */
    private String nickName;
    /**
     * string	否	微信unionid
     */
    private String unionid;

    /**
     * Only openid is required; the nickname and unionid may be null.
     */
    public LoginByWechatBody(String openid, String nickName, String unionid) {
        this.openid = openid;
        this.nickName = nickName;
        this.unionid = unionid;
    }
}
