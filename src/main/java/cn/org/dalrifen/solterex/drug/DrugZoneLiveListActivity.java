/*
 * ARouter entry for /app/drugZoneLiveList; getRoute repeats the path literal, so both copies must
 * stay equal when the route is renamed.
 */
package cn.org.dalrifen.solterex.drug;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/drugZoneLiveList"
)
public final class DrugZoneLiveListActivity extends SpecialCrowdMedicationActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/drugZoneLiveList";
    }
}
