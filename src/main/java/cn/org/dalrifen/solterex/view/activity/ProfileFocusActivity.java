/*
 * Shows the clinical channels the user can subscribe to, and delegates loading, selection and
 * submission to a ProfileFocusPresenter built from the type extra. The presenter supplies the
 * RecyclerView adapter and calls back through the ProfileFocusView methods: notifyDataSetChanged
 * to redraw, showError to show the error view, and setFocusSucces once the chosen channels are
 * saved. The type values "fromMain" and "fromLogin" mark the onboarding path. On that path the
 * back button is hidden, a completion button is shown, and Back routes to the identity or
 * department selection screens instead of simply closing.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.engine.listener.ProfileFocusView;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.presenter.ProfileFocusPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.ProfileFocusPresenterImpl;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_new_profile_focus)
public class ProfileFocusActivity extends BaseActivity implements ProfileFocusView {

    @ViewById
    RecyclerView focusList;

    @ViewById
    ImageButton backButton;
    @ViewById
    DSTextView titleView;

    @ViewById
    DSTextView tipsView;

    @ViewById
    DSTextView rightButton;

    private ProfileFocusPresenter presenter;

    private RecyclerView.Adapter adapter;

    @Extra
    String type;


    @AfterViews
    public void initViews() {
        setSwipeBackEnabled(false);
        titleView.setText("我的临床频道");
        setSuccessViewWithParent(focusList);
        // Expects type to be set by the launching intent. Any value other than the two onboarding
        // ones gets the ordinary layout, with the right button hidden.
        if (type.equals("fromMain") || type.equals("fromLogin")) {
            backButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("完成");
            rightButton.setTextColor(Color.WHITE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
        }
        // The presenter owns the adapter, so the adapter is taken from it before being attached to
        // the list. loadData is called only after the adapter is set, so results can be shown
        // through notifyDataSetChanged.
        presenter = new ProfileFocusPresenterImpl(this, type);
        adapter = presenter.getAdapter();
        focusList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        focusList.setAdapter(adapter);
        presenter.loadData();
        // Tapping the error view retries the same load, whatever the error type.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType type) {
                presenter.loadData();
            }
        });
    }

    @Override
    public void setFocusSucces() {
        // On a successful submit: open the main screen, clear the engine timestamp, post a
        // "close_dialog" event with code 1 on EventBus for any subscriber, then close this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        AppEngine.clearTimeStamp();
        EventBus.getDefault().post(new BaseResultEvent(1, "close_dialog"));
        finish();
    }

    @Click({R.id.bt_back, R.id.tv_right_btn})
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                onBackPressed();
                break;
            case R.id.tv_right_btn:
                List<Focus> focuses = presenter.getSelectedFocus();
                // Submitting needs at least one selected channel. An empty selection only shows a
                // toast and sends nothing.
                if (focuses.size() > 0) {
                    presenter.submitFocus(focuses);
                } else {
                    ToastUtil.show(this, "请至少订阅一个频道");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Both refresh timestamps are reset to 0 before any branch runs, even when leaving is then
        // refused.
        SharedPreferencesCache.putLongConfigKey("config", "focusRefreshTimeStamp", 0L);
        SharedPreferencesCache.putLongConfigKey("config", "channelRefreshTimeStamp", 0L);

        // 非引导流程时直接返回，否则回到身份或科室选择页面
        if (!type.equals("fromMain") && !type.equals("fromLogin")) {
            // Outside onboarding, leaving is blocked while DSApplication.FOCUS_CATS is empty, so
            // this screen cannot be exited with no subscribed category.
            if (DSApplication.FOCUS_CATS.size() > 0) {
                finish();
            } else {
                ToastUtil.show(this, "请至少订阅一个频道");
            }
        } else {
            // isFromIdentity leads back to the identity screen. Otherwise the department chooser
            // is started, with is_first true only when type is fromLogin and the incoming is_first
            // was true. For example, type fromMain with is_first true still sends false.
            if (getIntent().getBooleanExtra("isFromIdentity", false)) {
                intent.setClass(this, SelectIdentityActivity_.class);
            } else {
                startActivity(new Intent(this, SelectDepartmentActivity.class).putExtra("mType", "select_department").putExtra("is_first", type.equals("fromLogin") && getIntent().getBooleanExtra("is_first",false)));
                finish();
                return;
            }
            // The identity screen gets the same type, and it gets is_first only on the login path.
            intent.putExtra("type", type);
            if (type.equals("fromLogin")) {
                intent.putExtra("is_first", getIntent().getBooleanExtra("is_first", false));
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initViews once the activity itself is torn down.
        presenter.onDestroy();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int errorCode) {
        showErrorView(errorCode);
    }
}
