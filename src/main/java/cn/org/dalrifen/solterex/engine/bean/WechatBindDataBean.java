/*
 * Carries a WeChat openid, nickname and unionid, all set by the constructor.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class WechatBindDataBean {
    public String openid;
    public String nickname;
    public String unionid;

    public WechatBindDataBean(String openid, String nickname, String unionid) {

        this.openid = openid;
        this.nickname = nickname;
        this.unionid = unionid;
    }
}
