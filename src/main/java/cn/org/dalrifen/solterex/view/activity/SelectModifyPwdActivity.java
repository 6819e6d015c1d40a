/*
 * Maps the router path /app/choseModifyPwdMethod to a Flutter-backed activity, and overrides
 * getRoute to return that same path string.
 */
package cn.org.dalrifen.solterex.view.activity;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

/**
 * 选择修改密码的方式
 */

@Route(path = "/app/choseModifyPwdMethod")
public final class SelectModifyPwdActivity extends BaseFlutterActivity {

    @NotNull
    @Override
    public String getRoute() {
        return "/app/choseModifyPwdMethod";
    }
}
