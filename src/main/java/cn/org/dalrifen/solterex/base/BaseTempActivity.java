package cn.org.dalrifen.solterex.base;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

/**
 * This activity only supplies the activity_temp layout to the base activity.
 */
public class BaseTempActivity extends BaseActivity {
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_temp);
    }
}
