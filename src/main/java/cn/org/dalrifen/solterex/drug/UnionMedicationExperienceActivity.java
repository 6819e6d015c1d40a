/*
 * SpecialCrowdMedicationActivity subclass registered at /app/unionMedicationExperience; the
 * annotation path and the getRoute return value are duplicated strings that must stay equal.
 */
package cn.org.dalrifen.solterex.drug;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/unionMedicationExperience"
)
public final class UnionMedicationExperienceActivity extends SpecialCrowdMedicationActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/unionMedicationExperience";
    }
}
