/*
 * Registers /app/medicationInsuranceSearch with ARouter as a BaseFlutterActivity subclass;
 * getRoute returns that same literal, which must match the annotation's path.
 */
package cn.org.dalrifen.solterex.drug;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/medicationInsuranceSearch"
)
public final class MedicalInsuranceCatalogActivity extends BaseFlutterActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/medicationInsuranceSearch";
    }
}
