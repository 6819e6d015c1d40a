/*
 * Routes /app/superMedicateSpecification to a SpecialCrowdMedicationActivity subclass whose only
 * change is a getRoute override returning the same path string.
 */
package cn.org.dalrifen.solterex.drug;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/superMedicateSpecification"
)
public final class SuperMedicateSpecificationActivity extends SpecialCrowdMedicationActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/superMedicateSpecification";
    }
}
