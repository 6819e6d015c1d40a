/*
 * Extends BaseFlutterActivity directly and registers /app/pharmacySectionList with ARouter,
 * overriding getRoute to return the identical path string.
 */
package cn.org.dalrifen.solterex.drug;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/pharmacySectionList"
)
public final class DrugZoneListActivity extends BaseFlutterActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/pharmacySectionList";
    }
}
