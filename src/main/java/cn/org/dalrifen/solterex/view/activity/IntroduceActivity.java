/*
 * Runs the welcome pager: a ViewPager of image pages, followed by a login page when the user is
 * not logged in, with a row of dots and a moving indicator below it. initView fixes pageCount,
 * builds one dot per page and the adapter, and bindListeners measures the gap between dots once
 * layout is done. Scrolling moves the indicator by that gap. Selecting the last page toggles the
 * start button or the dot row, and the start button picks where to go from the TYPE_FROM intent
 * extra.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.view.fragment.IntroFragment;
import cn.org.dalrifen.solterex.view.fragment.LoginFragment_;

public class IntroduceActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    /* =================== 绑定的视图 =================== */
    private ViewPager viewPager;
    private LinearLayout pointGroup;
    private RelativeLayout pointContainer;
    private Button startButton;
    private View indicatorView;

    /* =================== 配置参数 =================== */
    private int[] imageResIds = new int[]{
            R.drawable.welcome_a,
            R.drawable.welcome_b,
            R.drawable.welcome_c,
    };
    private int pageCount;
    private int indicatorOffset;

    /**
     * Intent extra read in onClick: 0, which is also the default when absent, opens MainActivity;
     * 1 just closes; 2 records the intro as seen and opens login.
     */
    public static final String TYPE_FROM = "introduce_type_from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
    }

    /** Sets the content, then binds the views, then runs the after-setup step. */
    @Override
    protected void initView() {
        // setupContent must run first, because initViews needs the inflated layout for its lookups
        // and pageCount for the dots and the adapter.
        setupContent();
        initViews();
        onAfterSetup();
    }

    protected void setupContent() {
        setContentView(R.layout.activity_introduce);
        // With the three images here, pageCount is 3 when logged in and 4 otherwise, the extra
        // page being the login fragment.
        if (DSApplication.userInfo.isLogin){// 已登录状态下调用
            pageCount = imageResIds.length;
        } else {//未登录状态下调用，末页为登录页
            pageCount = imageResIds.length + 1;
        }
    }

    protected void initViews() {
        // 赋值
        viewPager = (ViewPager) findViewById(R.id.vpIntro);
        pointGroup = (LinearLayout) findViewById(R.id.layoutPointGroup);
        pointContainer = (RelativeLayout) findViewById(R.id.rl_point_group);
        startButton = (Button) findViewById(R.id.btStartExperience);
        indicatorView = findViewById(R.id.viewPoint);

        // 引导页点点提示控件动态添加
        LinearLayout.LayoutParams params;
        for (int i = 0; i < pageCount; i++) {
            View pointView = new View(this);
            pointView.setBackgroundResource(R.drawable.point_normal);
            // Each dot is 10dp square, and dots after the first get a 15dp left margin, so their
            // left edges sit 25dp apart; that gap is what indicatorOffset later measures.
            params = new LinearLayout.LayoutParams(DimenUtils.dip2px(this, 10.0F),
                    DimenUtils.dip2px(this, 10.0F));
            if (i != 0) {
                params.leftMargin = DimenUtils.dip2px(this, 15.0F);
            }
            pointView.setLayoutParams(params);
            pointGroup.addView(pointView);
        }

        startButton.setOnClickListener(this);

        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // When pageCount equals the image count, every position is an image; otherwise the
                // last position, 3 with three images, is the login fragment.
                if (pageCount == imageResIds.length) {
                    return IntroFragment.newInstance(imageResIds[position]);
                } else{
                    if (position < pageCount - 1) {
                        return IntroFragment.newInstance(imageResIds[position]);
                    } else{
                        // 未登录时调用IntroduceActivity处理
                        return LoginFragment_.builder().build();
                    }
                }
            }

            @Override
            public int getCount() {
                return pageCount;
            }
        };

        viewPager.setAdapter(pagerAdapter);

        bindListeners();
    }

    protected void onAfterSetup() {

    }

    private void bindListeners() {
        // 初始进度条的位置
        indicatorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Measured after the first layout because child positions are zero before
                        // it; the listener removes itself so the gap is taken only once. This
                        // needs at least two dots, which a pageCount of three or more provides.
                        indicatorOffset = pointGroup.getChildAt(1).getLeft()
                                - pointGroup.getChildAt(0).getLeft();
                        // 获得移动距离
                        indicatorView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });

        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!DimenUtils.isFastClick()) {
            Intent intent = new Intent();
            switch (this.getIntent()
                    .getIntExtra(TYPE_FROM, 0)) {
                case 0:
                    // NEW_TASK with CLEAR_TASK clears the current task, so MainActivity becomes
                    // the only screen in it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setClass(this, MainActivity.class);
                    this.startActivity(intent);
                    this.finish();
                    finish();
                    System.gc();
                    break;
                case 1:
                    finish();
                    System.gc();
                    break;
                case 2:
                    // Stores idIntroduced as true in the config preferences before opening login
                    // and clearing the AppEngine time stamp; any other TYPE_FROM value does
                    // nothing.
                    SharedPreferencesCache.putBooleanConfigKey(
                            "config",
                            "idIntroduced",
                            true);
                    intent.setClass(this, LoginActivity_.class);
                    this.startActivity(intent);
                    AppEngine.clearTimeStamp();
                    finish();
                    System.gc();
                    break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 计算进度条距离左边距的左边
        float translationX = (position + positionOffset) * indicatorOffset;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorView
                .getLayoutParams();
        layoutParams.leftMargin = (int) translationX;
        indicatorView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        // On the last page, with only image pages the start button appears; with the login page
        // last, the dot row is hidden instead.
        if (position == pageCount - 1) {
            if (pageCount == imageResIds.length) {
                startButton.setVisibility(View.VISIBLE);
            } else {
                pointContainer.setVisibility(View.GONE);// 隐藏进度条布局
            }
        } else {
            pointContainer.setVisibility(View.VISIBLE);// 显示进度条布局
            startButton.setVisibility(View.GONE);
        }
    }

}
