/*
 * Authorization identity that holds an open ID, a nickname, a union ID and an optional
 * activity-source string.
 */
package app.network.body;

/**
 * 授权信息
 * <p>
 * openId: 微信授权登录返回的openId
 * nickName：微信授权登录返回的nickName
 * unionid：微信授权登录返回的unionId
 * activitySourceStr : 第三方渠道活动上报用户信息所需参数
 */
public class UserIdentity {
    private String openid, nickName, unionid, activitySourceStr;

    public UserIdentity(String openId, String nickName, String unionId) {
        this.openid = openId;
        this.nickName = nickName;
        this.unionid = unionId;
    }

    public UserIdentity(String openId, String nickName, String unionId,String activitySourceStr) {
        // Chains to the three-argument constructor so the shared fields are set in one place. Only
        // this constructor sets activitySourceStr, which otherwise stays null.
        this(openId, nickName, unionId);
        this.activitySourceStr = activitySourceStr;
    }
}
