package cn.org.dalrifen.solterex.qrcode.confirm;

/**
 * <p>二维码登陆成功事件</p>
 *
 */
public final class SweepLoginSuccessEvent {
}
