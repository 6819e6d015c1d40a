/*
 * ARouter degrade service registered at "/app/degrade". When a route cannot be found, onLost
 * ignores the nullable context and postcard and opens the update activity from the top activity in
 * ActivityStack. init does nothing.
 */
package cn.org.dalrifen.solterex.route;

import android.content.Context;

import cn.org.dalrifen.solterex.utils.ActivityLaunchUtil;
import cn.org.dalrifen.solterex.utils.ActivityStack;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

import org.jetbrains.annotations.Nullable;

@Route(path = "/app/degrade")
public final class RouteDegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(@Nullable Context context, @Nullable Postcard postcard) {
        ActivityLaunchUtil.jumpUpdateActivity(ActivityStack.getInstance().getTopActivity());
    }

    @Override
    public void init(@Nullable Context context) {
    }
}
