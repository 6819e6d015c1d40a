/*
 * Reuses DrugZoneGuideListActivity under the ARouter path /app/newDrugClinicalList, overriding
 * only getRoute, which returns the same literal as the annotation.
 */
package cn.org.dalrifen.solterex.drug;

import cn.org.dalrifen.solterex.guide.DrugZoneGuideListActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/newDrugClinicalList"
)
public final class ThreeClinicalListActivity extends DrugZoneGuideListActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/newDrugClinicalList";
    }
}
