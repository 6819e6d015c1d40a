/*
 * Hosts a two-page pager, with live classes at index 0 and saved videos at index 1, driven by two
 * header buttons and a search button. After views are bound, initViews creates both child
 * fragments once and hands them to a pager adapter built on the child fragment manager. Button
 * clicks move the pager, and page changes set the button selection back, so the buttons and
 * selectedIndex follow the page. When the fragment is shown again, only the live page is told it
 * is visible. On destroy it leaves EventBus if registered and cancels requests tagged with its own
 * toString.
 */
package cn.org.dalrifen.solterex.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivity_;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_classroom)
public class ClassRoomFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Header labels set in initViews; the left button maps to page 0 and the right button to page
     * 1.
     */
    public static final String LEFT_BOTTON_TEXT = "直播";
    public static final String RIGHT_BOTTON_TEXT = "视频";

    @ViewById(R.id.vp_news)
    ViewPager viewPager;
    @ViewById(R.id.btLeft)
    Button liveButton;
    @ViewById(R.id.btRight)
    Button videoButton;
    @ViewById(R.id.tvTitle)
    DSTextView titleText;
    @ViewById(R.id.bt_search)
    ImageButton searchButton;

    /**
     * Mirrors the pager's current page, 0 or 1, and is written by both onClick and onPageSelected.
     */
    private int selectedIndex = 0;// 选中的 tab

    private LiveClassRoomFragment_ liveFragment;
    private SaveClassRoomFragment_ saveFragment;
    private VideoPagerAdapter pagerAdapter;

    @AfterViews
    void initViews() {
        liveButton.setText(LEFT_BOTTON_TEXT);
        videoButton.setText(RIGHT_BOTTON_TEXT);
        titleText.setVisibility(View.GONE);
        // The start state matches the pager's first page, index 0, which it shows before any
        // selection event fires.
        liveButton.setSelected(true);
        videoButton.setSelected(false);

        liveButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // 初始化fragment
        liveFragment = new LiveClassRoomFragment_();
        saveFragment = new SaveClassRoomFragment_();
        // getChildFragmentManager scopes the pages to this fragment rather than to the activity.
        // The adapter hands out these same two instances from getItem.
        pagerAdapter = new ClassRoomFragment.VideoPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Registered so that swipes, not only button taps, update the header buttons.
        viewPager.addOnPageChangeListener(this);
    }

    public void onRefreshData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when this fragment becomes visible again. Before the pager has chosen a
        // primary page, currentFragment is null and nothing happens.
        if (!hidden) {
            if (pagerAdapter == null || pagerAdapter.getCurrentFragment() == null) {
                return;
            }
            // Only the live page gets onUserVisible; the saved page is not notified here.
            if (pagerAdapter.getCurrentFragment() instanceof LiveClassRoomFragment_) {
                pagerAdapter.getCurrentFragment().onUserVisible();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Any index other than 0 is treated as the video page, since getCount is 2. For example,
        // moving to index 1 logs an analytics event, selects the right button, sets selectedIndex
        // to 1 and calls the first-use check with the key video_guide.
        if (index == 0) {
            liveButton.setSelected(true);
            videoButton.setSelected(false);
            selectedIndex = 0;
        } else {
            // Logged whenever the pager selects page 1, whether by swipe or by setCurrentItem from
            // the right button, since both raise onPageSelected when the page actually changes.
            MobclickAgent.onEvent(mActivity, "Enter_SaveClassRoomPage");
            liveButton.setSelected(false);
            videoButton.setSelected(true);
            selectedIndex = 1;
            DSUtils.checkIsFirstUse("video_guide", getActivity(), R.drawable.zd_pindao);
        }
    }

    /**
     * Serves the two prebuilt fragments and remembers which one the pager made primary, so that
     * onHiddenChanged can reach the visible page.
     */
    private class VideoPagerAdapter extends FragmentPagerAdapter {

        /**
         * Set in setPrimaryItem; it stays null until the pager first picks a primary item.
         */
        private FragForPager currentFragment;

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            return getFragment(index);
        }

        @Override
        public int getCount() {
            // Fixed at two pages. getFragment relies on this, mapping 0 to the live page and every
            // other index to the saved page.
            return 2;
        }

        public FragForPager getFragment(int index) {
            FragForPager fragment = null;
            if (index == 0) {
                fragment = liveFragment;
            } else {
                fragment = saveFragment;
            }
            return fragment;

        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager passes back an object that getItem returned, which is one of the two
            // FragForPager fields, so this cast holds.
            currentFragment = (FragForPager) object;
            super.setPrimaryItem(container, position, object);
        }

        public FragForPager getCurrentFragment() {
            return currentFragment;
        }
    }

    @Override
    public void onClick(View v) {
        // Left and right set the button state first and then move the pager. onPageSelected runs
        // afterwards, when the page actually changes, and sets the same state again.
        switch (v.getId()) {
            case R.id.btLeft:
                liveButton.setSelected(true);
                videoButton.setSelected(false);
                selectedIndex = 0;
                viewPager.setCurrentItem(selectedIndex);
                LogUtils.d("课堂当前页切换到" + selectedIndex);
                break;
            case R.id.btRight:
                liveButton.setSelected(false);
                videoButton.setSelected(true);

                selectedIndex = 1;
                viewPager.setCurrentItem(selectedIndex);
                LogUtils.d("课堂当前页切换到" + selectedIndex);

                break;
            case R.id.bt_search:
                // The click is counted with this fragment's toString as the tag and event code 14,
                // and search is opened with type 1.
                StatisticsCommandHelper.staticsClickEvent(toString(), 14);
                GlobalSearchActivity_.intent(mActivity).setType(1).start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first, so that a fragment that never registered skips unregister.
        if (EventBus.getDefault().
                isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels requests tagged with this instance's toString, the same tag used for the click
        // statistic.
        StudioHttpHelper.getInstance().

                cancelRequest(toString());

    }


}
