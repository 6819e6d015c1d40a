package cn.org.dalrifen.solterex.network.body;

/**
 * @description: 密码登录 相关
 */
public class LoginByPswBody {

    /**
     * string	是	手机号
     */
    private String mobile;
    /**
     * string	是	秘密，使用des 加密
     */
    private String password;

    /**
     * The field comment says the password should be DES-encrypted before it is passed in.
     */
    public LoginByPswBody(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
