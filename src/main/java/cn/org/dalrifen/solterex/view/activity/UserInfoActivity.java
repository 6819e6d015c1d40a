/*
 * Flutter-backed activity on /app/userInfo. Besides returning that path from getRoute, it
 * overrides getFragmentClass to return MemberFlutterActivity's class to the base activity.
 */
package cn.org.dalrifen.solterex.view.activity;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/userInfo")
public final class UserInfoActivity extends BaseFlutterActivity{

    @NotNull
    @Override
    public String getRoute() {
        return "/app/userInfo";
    }

    @NotNull
    @Override
    public Class<MemberFlutterActivity> getFragmentClass() {
        return MemberFlutterActivity.class;
    }
}
