/*
 * Registers the existing login activity under an extra router path by subclassing it with no
 * changes.
 */
package cn.org.dalrifen.solterex.login;

import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(
        path = "/app/otherLogin"
)
public final class LoginWrapperActivity extends LoginActivityNew {
}
