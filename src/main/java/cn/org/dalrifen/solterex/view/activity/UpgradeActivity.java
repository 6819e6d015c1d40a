package cn.org.dalrifen.solterex.view.activity;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

import upgrade.VersionChecker;

@Route(path = "/app/versionError")
public final class UpgradeActivity extends BaseFlutterActivity {


    /**
     * Shows the version error dialog on this page instead of the base class default.
     */
    @Override
    public void onVersionError() {
        VersionChecker.showErrorDialog(this);
    }

    @NotNull
    @Override
    public String getRoute() {
        return "/app/versionError";
    }
}
