package cn.org.dalrifen.solterex.network.body;

/**
 * @description:  手机号登陆
 */
public class LoginByCodeBody {

    /**
     * string	是	手机号
     */
    private String mobile;
    /**
     * string	是	验证码
     */
    private String smsCode;

    /**
     * Both values are stored as given, with no format check.
     */
    public LoginByCodeBody(String mobile, String smsCode) {
        this.mobile = mobile;
        this.smsCode = smsCode;
    }
}
