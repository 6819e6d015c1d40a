/*
 * BaseFlutterActivity subclass annotated with the ARouter path /app/prescribingChallengeList; its
 * getRoute override returns an identical literal and adds no other behavior.
 */
package cn.org.dalrifen.solterex.drug;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(
        path = "/app/prescribingChallengeList"
)
public final class PrescribingChallengeActivity extends BaseFlutterActivity {

    @Override
    @NotNull
    public String getRoute() {
        return "/app/prescribingChallengeList";
    }

}
