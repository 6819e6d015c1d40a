/*
 * Adds a bind scene number to the openid, nickname and unionid that the LoginByWechatBody
 * constructor receives.
 */
package cn.org.dalrifen.solterex.network.body;

import org.jetbrains.annotations.Nullable;

/**
 * @description:账户绑定微信
 */
public final class BindWxBody extends LoginByWechatBody {

    /**
     * Set only by the constructor; this class declares no getter for it.
     */
    private final int bindScene;

    public BindWxBody(@Nullable String openid, @Nullable String nickName, @Nullable String unionid, int bindScene) {
        super(openid, nickName, unionid);
        this.bindScene = bindScene;
    }
}
