/*
 * ARouter target for /app/courseList; getRoute returns the same literal, so the annotation and the
 * override must be changed together.
 */
package cn.org.dalrifen.solterex.drug;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/courseList"
)
public final class CourseListActivity extends SpecialCrowdMedicationActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/courseList";
    }
}
