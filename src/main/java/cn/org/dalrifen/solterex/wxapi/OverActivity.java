/*
 * Activity that declares nothing of its own and behaves exactly as SplashActivity2.
 */
package cn.org.dalrifen.solterex.wxapi;

import cn.org.dalrifen.solterex.module.splash.SplashActivity2;

public final class OverActivity extends SplashActivity2 {
}
