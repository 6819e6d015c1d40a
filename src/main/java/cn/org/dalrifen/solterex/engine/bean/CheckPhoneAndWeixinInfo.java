/*
 * Holds one status field that stays -1 until assigned.
 */
package cn.org.dalrifen.solterex.engine.bean;

/**
 * 用于登录页面的手机号与微信绑定关系的返回
 */
public class CheckPhoneAndWeixinInfo {
    public int status = -1;
}
