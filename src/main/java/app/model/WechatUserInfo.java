/*
 * Public-field holder of WeChat openid, nickname and unionid, all set by the constructor.
 */
package app.model;

public class WechatUserInfo {

    public String openid;
    public String nickname;
    public String unionid;

    public WechatUserInfo(String openid, String nickname, String unionid) {
        this.openid = openid;
        this.nickname = nickname;
        this.unionid = unionid;
    }
}
