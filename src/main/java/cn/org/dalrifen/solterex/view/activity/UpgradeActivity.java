/*
 * Flutter-backed activity on the /app/versionError route, with getRoute returning that same path.
 * onVersionError calls UpgradeUtil.showUpgradeDialog with true and a null second argument.
 */
package cn.org.dalrifen.solterex.view.activity;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

import cn.org.dalrifen.solterex.utils.UpgradeUtil;

@Route(path = "/app/versionError")
public final class UpgradeActivity extends BaseFlutterActivity {


    /**
     * Shows the forced upgrade prompt on this page.
     */
    public void onVersionError() {
        UpgradeUtil.showUpgradeDialog(true, null);
    }

    @NotNull
    @Override
    public String getRoute() {
        return "/app/versionError";
    }
}
