/*
 * Registers /app/caseList with ARouter and returns the same path from getRoute, inheriting
 * everything else from SpecialCrowdMedicationActivity.
 */
package cn.org.dalrifen.solterex.drug;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/caseList"
)
public final class CaseListActivity extends SpecialCrowdMedicationActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/caseList";
    }
}
