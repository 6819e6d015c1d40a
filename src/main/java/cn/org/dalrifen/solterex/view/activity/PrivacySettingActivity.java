/*
 * Maps the router path /app/privacySetting to a Flutter-backed activity, and overrides getRoute to
 * return that same path string.
 */
package cn.org.dalrifen.solterex.view.activity;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/privacySetting")
public final class PrivacySettingActivity extends BaseFlutterActivity{

    @NotNull
    @Override
    public String getRoute() {
        return "/app/privacySetting";
    }
}
