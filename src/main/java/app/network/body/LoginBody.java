/*
 * Login payload that holds a type code, an openid and a mobile number, all set by the single
 * constructor.
 */
package app.network.body;

public class LoginBody {
    private int type;

    private String openid, mobile;

    public LoginBody(int type, String openid, String mobile) {
        this.type = type;
        this.openid = openid;
        this.mobile = mobile;
    }
}
