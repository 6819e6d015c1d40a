/*
 * Public-field login payload holding guid, uid and session from the constructor. Its platform is
 * preset to "Android" and can still be reassigned.
 */
package app.model;

/**
 * @HELP 请求账号登陆接口
 */

public class LoginRequest  {
    public String guid;
    public long uid;
    public String session;
    public String platform = "Android";

    public LoginRequest(String guid, long uid, String session) {
        this.guid = guid;
        this.uid = uid;
        this.session = session;
    }
}
