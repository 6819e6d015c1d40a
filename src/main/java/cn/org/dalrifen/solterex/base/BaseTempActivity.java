package cn.org.dalrifen.solterex.base;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

/**
 * A pass-through page: it shows the empty activity_temp layout, then runs {@link #dispatchJump()}, where
 * each subclass does its jump and finishes.
 */
public class BaseTempActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_temp);
    }

    @Override
    protected void initData() {
        dispatchJump();
    }

    /** The page's jump; runs once the layout is set. */
    public void dispatchJump() {
    }
}
