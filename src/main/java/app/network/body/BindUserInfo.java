/*
 * UserIdentity variant that adds a bind-scene code. The three identity strings go to the
 * three-argument UserIdentity constructor, which leaves activitySourceStr unset.
 */
package app.network.body;

import org.jetbrains.annotations.Nullable;

/**
 * 用户信息(绑定)
 * <p>
 * openId: 微信授权登录返回的openId
 * nickName：微信授权登录返回的nickName
 * unionId
 * bindScene 登录页调用、官方公众号页调用 0
 */
public final class BindUserInfo extends UserIdentity {
    private final int bindScene;

    public BindUserInfo(@Nullable String openId, @Nullable String nickName, @Nullable String unionId, int bindScene) {
        super(openId, nickName, unionId);
        this.bindScene = bindScene;
    }
}
