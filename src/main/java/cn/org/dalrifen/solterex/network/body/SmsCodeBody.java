/*
 * RequestBody2 holding a mobile number and an SMS scene code, both fixed by the constructor and
 * with no getters.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * @description: 短信验证码
 */
public class SmsCodeBody implements RequestBody2 {

    /**
     * string	是	手机号
     */
    private String mobile;
    /**
     * int	是	短信场景： 0: 登录（注册）, 1: 忘记密码, 2: 修改手机号, 3: 账号绑定手机号
     */
    private int scene;

    /**
     * These four constants match the scene codes listed on the scene field, so callers can pass
     * SCENE_LOGIN instead of a bare 0.
     */
    public static final int SCENE_LOGIN = 0;
    public static final int SCENE_FORGET_PSW = 1;
    public static final int SCENE_MODIFY_PHONE = 2;
    public static final int SCENE_BIND_PHONE = 3;

    public SmsCodeBody(String mobile, int scene) {
        this.mobile = mobile;
        this.scene = scene;
    }
}
