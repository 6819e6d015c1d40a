/*
 * Router fallback registered at /app/degrade: when a path cannot be resolved, onLost opens the
 * upgrade page on ActivityStack's top activity, and init is empty.
 */
package app.route;

import android.content.Context;

import cn.org.dalrifen.solterex.utils.ActivityStack;
import cn.org.dalrifen.solterex.utils.DeepLinkHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

import org.jetbrains.annotations.Nullable;

@Route(path = "/app/degrade")
public final class DegradeRouteService implements DegradeService {
    @Override
    public void init(@Nullable Context context) {

    }

    @Override
    public void onLost(@Nullable Context context, @Nullable Postcard postcard) {
        // The context and postcard are both ignored, so every lost route leads to the same upgrade
        // page.
        DeepLinkHelper.openUpgradePage(ActivityStack.getInstance().getTopActivity());
    }
}
