/*
 * Binds a router path to a Flutter-hosted screen; getRoute returns the same string as the
 * annotation, so the two must change together.
 */
package cn.org.dalrifen.solterex.mine;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/accountAndSafe")
public final class AccountSafeActivity extends BaseFlutterActivity {
    @Override
    @NotNull
    public String getRoute() {
        return "/app/accountAndSafe";
    }
}
