/*
 * Two-tab favourites screen: a ViewPager holds FavFragment pages built with types 1 and 2, and a
 * tab strip follows it. The edit toggle flips editMode and posts a FavoriteEvent on EventBus for
 * the current page. BaseResultEvents posted by the fragments bring the toggle back in line. Back
 * leaves edit mode before it finishes the screen, and switching tabs also clears edit mode. When
 * opened with IS_FROM_CHAT true, the back and edit buttons are hidden.
 */
package cn.org.dalrifen.solterex.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.FavoriteEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.fragment.FavFragment;
import cn.org.dalrifen.solterex.view.fragment.FavFragment_;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_my_favorite)
public class FavoriteActivity extends BaseActivity {
    public static final String IS_FROM_CHAT = "is_from_chat";
    /**
     * Shared by the edit click, back, page changes and the event handler; each of them keeps
     * tvEdit's label matching it.
     */
    private boolean editMode;
    @ViewById
    DSTextView tvEdit;
    @ViewById
    ImageButton btnBack;
    @ViewById
    DSTextView tvTitle;
    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById
    ViewPager viewPager;
    private MyViewpagerAdapter pagerAdapter;
    /**
     * Starts at 0 and changes only in onPageSelected; it selects the search type and the page
     * number carried by edit events.
     */
    private int currentPage;
    public static final int REQUEST_CANCEL_COLLECT = 1;
    public static final String TAG_ENTER_EDITMODE = "tag_enter_edit_mode";
    private boolean fromChat = false;

    @AfterViews
    void initViews() {
        fromChat = getIntent().getBooleanExtra(IS_FROM_CHAT, false);
        if (fromChat) {
            btnBack.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
            tvEdit.setText("\u7f16\u8f91");
        }
        tvTitle.setText("\u6211\u7684\u6536\u85cf");
        pagerAdapter = new MyViewpagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new MyOnPageChangeListener());
        // The guard keeps a second initViews run from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Click(R.id.tv_search)
    void onSearchClick() {
        MobclickAgent.onEvent(FavoriteActivity.this, "click_favorite_search_btn");
        // Page 0 opens the search with type 2 and page 1 with type 1.
        GlobalSearchActivity_.intent(FavoriteActivity.this)
                .setType(currentPage == 0 ? 2 : 1)
                .setIsGlobal(false)
                .start();
    }

    @Click(R.id.tv_edit)
    void onEditClick() {
        MobclickAgent.onEvent(FavoriteActivity.this, "click_favorite_edit_btn");
        editMode = !editMode;
        tvEdit.setText(editMode ? "\u53d6\u6d88" : "\u7f16\u8f91");
        // The event carries currentPage + 1, so page 0 sends 1 and page 1 sends 2.
        EventBus.getDefault()
                .post(new FavoriteEvent(currentPage + 1, TAG_ENTER_EDITMODE, editMode));
    }

    @Click(R.id.bt_back)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While editing, back only runs onEditClick, which turns editMode off and posts the event;
        // the screen stays open until the next back.
        if (editMode) {
            onEditClick();
        } else {
            finish();
        }
    }

    // fragment进入或退出编辑模式时，同步编辑按钮的状态
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseResultEvent event) {
        // Request 2 with tag "exit_edit_mode" only resets the toggle; request 3 with tag
        // "fav_enter_edit_mode" also rebroadcasts the edit event for the current page.
        if (event.requestCode == 2 && event.tag.equals("exit_edit_mode")) {
            editMode = false;
            tvEdit.setText("\u7f16\u8f91");
        } else if (event.requestCode == 3 && event.tag.equals("fav_enter_edit_mode")) {
            editMode = true;
            tvEdit.setText("\u53d6\u6d88");
            EventBus.getDefault()
                    .post(new FavoriteEvent(currentPage + 1, TAG_ENTER_EDITMODE, editMode));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class MyViewpagerAdapter extends FragmentPagerAdapter {
        /**
         * The length of titles sets getCount; getItem builds pages only for positions 0 and 1 and
         * returns null for any other.
         */
        String[] titles = {"\u6587\u7ae0", "\u89c6\u9891"};

        public MyViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            FavFragment child = null;
            switch (position) {
                case 0:
                    child = FavFragment_.builder()
                            .setType(1)
                            .build();
                    break;
                case 1:
                    child = FavFragment_.builder()
                            .setType(2)
                            .build();
                    break;
            }
            return child;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * 当切换tab时，如果处在编辑模式， 取消编辑模式
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            // currentPage is updated first, so later search and edit actions use the newly shown
            // page.
            currentPage = i;
            // editMode is cleared here without a post of its own; the event posted below carries
            // false in that case.
            if (editMode) {
                editMode = false;
                tvEdit.setText("\u7f16\u8f91");
            }
            // Swipe-back works only on the first tab. The event sent from page 0 carries 2 and
            // from page 1 carries 1, the number of the page just left under the currentPage + 1
            // numbering.
            if (i == 0) {
                MobclickAgent.onEvent(FavoriteActivity.this, "click_favorite_article");
                setSwipeBackEnabled(true);
                EventBus.getDefault()
                        .post(new FavoriteEvent(2, TAG_ENTER_EDITMODE, editMode));
            } else if (i == 1) {
                MobclickAgent.onEvent(FavoriteActivity.this, "click_favorite_video");
                setSwipeBackEnabled(false);
                EventBus.getDefault()
                        .post(new FavoriteEvent(1, TAG_ENTER_EDITMODE, editMode));
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
