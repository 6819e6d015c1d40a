/*
 * Binds /app/newDrugMessageList through the ARouter annotation and returns that same path from
 * getRoute, inheriting all other behavior from SpecialCrowdMedicationActivity.
 */
package cn.org.dalrifen.solterex.drug;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/newDrugMessageList"
)
public final class DrugZoneInformationActivity extends SpecialCrowdMedicationActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/newDrugMessageList";
    }
}
