/*
 * Immutable event whose flag is true for login and false for logout.
 */
package cn.org.dalrifen.solterex.user.bean;

/**
 * DESC: 登陆/登出的通知
 */
public final class LoginChangeEvent {
	private final boolean isLogin;

	public LoginChangeEvent(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public final boolean isLogin() {
		return isLogin;
	}
}
