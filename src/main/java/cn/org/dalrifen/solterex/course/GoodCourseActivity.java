/*
 * Flutter-backed page registered with ARouter at "/app/goodCourseList". It reports that same path
 * as its route and sets the status bar through ActivityNavigator.
 */
package cn.org.dalrifen.solterex.course;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;
import cn.org.dalrifen.solterex.utils.ActivityNavigator;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/goodCourseList")
public final class GoodCourseActivity extends BaseFlutterActivity {

    /**
     * The course list uses the app's usual light status bar.
     */
    @Override
    protected void applyStatusBarStyle() {
        ActivityNavigator.setStatusBar(this);
    }

    @NotNull
    @Override
    public String getRoute() {
        return "/app/goodCourseList";
    }


}
