/*
 * Hosts the reading tab: it asks the server for the category list, puts a fixed 推荐 channel in
 * front of it, and shows one pager page per channel through a tab strip. Replies and the focus
 * editor's close notice arrive over EventBus, so initViews registers before its first request and
 * onDestroy unregisters. channels is the one list the pager adapter reads for titles, count and
 * page type, so each time it is rebuilt a new adapter is set. The focus editor is added to the
 * activity's fragment manager, and the bottom bar stays hidden until the editor's close event
 * arrives.
 */
package cn.org.dalrifen.solterex.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.MainActivity;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ChannelTypeBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.FocusEditEvent;
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivity_;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;

@EFragment(R.layout.fragment_news)
public class ReadFragment extends FragNormal implements ViewPager.OnPageChangeListener {
    /**
     * Appended to toString() to make a request tag unique to this instance, so responseTags
     * ignores replies meant for other fragments.
     */
    public static final String NET_READ_FRAGMENT_TAGS = "net_read_fragment_tags";
    /**
     * 当前选中的页签位置，0 为推荐
     */
    private int currentTab = -1;
    /**
     * Holds the page that createPage most recently built for position 0.
     */
    private RecommendFragment recommendFragment;
    /**
     * Non-null only while the focus editor is attached: handleClick sets it and onFocusFragEvent
     * clears it.
     */
    private FocusFragment focusFragment;
    @ViewById
    ViewPager viewPager;

    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById
    ImageButton searchButton;

    @ViewById
    LinearLayout pagerContainer;

    private MyNewsPageAdapter pageAdapter;
    private FragmentTransaction fragmentTransaction;
    /**
     * After each rebuild, index 0 holds the 推荐 entry and the rest are channels, so list indices
     * match pager positions one to one.
     */
    private List<ChannelTypeBean> channels = new ArrayList<>();
    //关注编辑页是否已显示
    private boolean focusShown = false;

    @AfterViews
    void initViews() {
        EventBus.getDefault().register(this);
        setContentView(pagerContainer);
        tabStrip.setOnPageChangeListener(this);
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchTags();
            }
        });
        showLoadingLayout();
        fetchTags();
    }

    private void fetchTags() {
        EncryptedCommand cmd = new EncryptedCommand("video_video", "get_new_category_list") {
            @Override
            public Object buildBody() {
                return null;
            }
        };
        // The tag string travels with the reply event and is matched in responseTags.
        new HttpHelper(cmd, mActivity, toString() + NET_READ_FRAGMENT_TAGS).fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void responseTags(BaseNetEvent event) {
        if (event.tag.equals(toString() + NET_READ_FRAGMENT_TAGS)) {
            // Result 0 is success, 10 shows the network-error layout, and any other value shows
            // the server-error layout.
            switch (event.getResult()) {
                case 0:
                    try {
                        // The reply's cats array becomes the channel list; a JSONException skips
                        // the rebuild and showSuccessLayout, leaving the current layout in place.
                        List<ChannelTypeBean> newsCatetegorys = new Gson().fromJson(event.obj.getJSONArray("cats").toString(), new TypeToken<List<ChannelTypeBean>>() {
                        }.getType());
                        channels.clear();
                        // The 推荐 entry uses id -1 and goes first, so pager position 0 is the
                        // recommend page.
                        ChannelTypeBean typeBean = new ChannelTypeBean(-1L, "推荐", true);
                        channels.add(0, typeBean);
                        channels.addAll(newsCatetegorys);
                        // A new adapter is set instead of notifying the old one, so every page is
                        // created again from the new channels.
                        pageAdapter = new MyNewsPageAdapter(getChildFragmentManager());
                        viewPager.setAdapter(pageAdapter);
                        tabStrip.setSelectedPosition(0);
                        tabStrip.setViewPager(viewPager);
                        // Only the server categories are saved, without the 推荐 entry.
                        saveFocusCats(newsCatetegorys);
                        showSuccessLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    showNetError();
                    break;
                default:
                    showErrorLayout(SERVER_ERROR);
                    break;
            }
        }
    }

    /**
     * Publishes the category ids to DSApplication.FOCUS_CATS and stores them in the current user's
     * row as a JSON array, e.g. ids 3 and 7 become [3,7]; a failed update is only printed, so the
     * in-memory copies stay changed.
     */
    private void saveFocusCats(List<ChannelTypeBean> cats) {
        //存储账号 关注的id
        List<Integer> focusCats = new ArrayList<>();
        for (ChannelTypeBean cat : cats) {
            focusCats.add((int) cat.catid);
        }
        DSApplication.FOCUS_CATS = focusCats;
        Dao dao = DBhelper.getHelper().getDao(UserInfo.class);
        Gson gson = new Gson();
        String json = gson.toJson(DSApplication.FOCUS_CATS);
        DSApplication.userInfo.setFocusCats(json);
        Dao userInfoDao = dao == null ? DBhelper.getHelper().getDao(UserInfo.class) : dao;
        try {
            userInfoDao.update(DSApplication.userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFocusFragEvent(FocusEditEvent event) {
        // Only the editor's close notice is handled; pos indexes the editor's list, which runs one
        // behind the pager because of the 推荐 tab.
        if (event.tag.equals("close_FocusFragment")) {
            //关闭关注编辑页
            int pos = event.pos;
            // A changed follow list rebuilds channels with the new list first and 推荐 inserted back
            // at index 0, giving the same order as responseTags.
            if (event.isChange) {
                //按新的关注列表重建页签
                channels.clear();
                channels.addAll(event.focusList);
                channels.add(0, new ChannelTypeBean(-1L, "推荐", false));
                pageAdapter = new MyNewsPageAdapter(getChildFragmentManager());
                viewPager.setAdapter(pageAdapter);
                tabStrip.notifyDataSetChanged();
            }
            if (event.type == 1) {
                // Adding 1 skips the 推荐 page, so pos 2 selects pager item 3.
                viewPager.setCurrentItem(1 + pos);
                // The editor was added to the activity's fragment manager, so it is removed there;
                // clearing focusFragment and focusShown lets handleClick open it again.
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(focusFragment);
                fragmentTransaction.commitAllowingStateLoss();
                focusFragment = null;
                focusShown = false;
                ((MainActivity) mActivity).showBottom();
            }
        }
    }

    public void onRefreshData() {

    }

    @Override
    protected void loadData() {

    }

    @Click({R.id.bt_search, R.id.iv_enter_focus_frag})
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Search opens with type 2, and click event 14 is recorded under this fragment's
                // tag.
                GlobalSearchActivity_.intent(mActivity).setType(2).start();
                StatisticsCommandHelper.staticsClickEvent(toString(), 14);
                break;
            case R.id.iv_enter_focus_frag:
                // Both guards stop a second tap from adding another editor while one is shown.
                if (focusFragment == null && !focusShown) {
                    //这里隐藏了主界面的底部，页面关闭时再显示
                    ((MainActivity) mActivity).hiddeBottom();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // setCurTagName gets the selected channel's name, or an empty string when
                    // currentTab is -1 (nothing selected yet) or 0 (推荐); with currentTab 2 it is
                    // channels.get(2).catName.
                    fragmentTransaction = fragmentManager.beginTransaction();
                    //添加关注编辑页面
                    focusFragment = FocusFragment_.builder().setCurTagName(currentTab <= 0 ? "" : channels.get(currentTab).catName)
                            .setType(1)
                            .build();
                    // The editor goes into R.id.fl_container, and commitAllowingStateLoss keeps
                    // the commit from being refused if the activity's state was already saved.
                    fragmentTransaction.add(R.id.fl_container, focusFragment, "focus_fragment");
                    fragmentTransaction.show(focusFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    focusShown = true;
                    // Posts result 1 with tag add_or_close_focuse_fragment so other subscribers
                    // learn that the editor opened.
                    EventBus.getDefault().post(new BaseResultEvent(1, "add_or_close_focuse_fragment"));
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When this fragment is shown again, the page the pager last made primary is told it is
        // visible, and it decides whether to reload; nothing happens before the first adapter
        // exists.
        if (!hidden && pageAdapter != null && pageAdapter.getCurrentPage() != null) {
            pageAdapter.getCurrentPage().onUserVisible();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the selection that handleClick uses to name the current channel.
        currentTab = position;
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replies that arrive after destruction stop reaching this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        StudioHttpHelper.getInstance().cancelRequest(toString());
    }

    /**
     * Builds pager pages from channels; a new instance is set each time channels is rebuilt,
     * always on the child fragment manager.
     */
    private class MyNewsPageAdapter extends FragmentStatePagerAdapter {
        private FragForPager currentPage;

        public MyNewsPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return super.isViewFromObject(view, o);
        }

        /**
         * Position 0 always yields a RecommendFragment; other positions yield a CollegeFragment
         * when the channel has a non-empty url, otherwise a ChannelArticleListFragment bound to
         * the channel's position, catid and this fragment's toString() tag.
         */
        public FragForPager createPage(int position) {
            FragForPager fragment;
            if (position == 0) {
                //推荐
                recommendFragment = RecommendFragment_.builder().build();
                fragment = recommendFragment;
            } else if (!TextUtils.isEmpty(channels.get(position).url)) {
                //带链接的栏目
                fragment = CollegeFragment_.builder()
                        .url(channels.get(position).url)
                        .build();
            } else {
                //频道
                fragment = ChannelArticleListFragment_.builder()
                        .withPosition(position)
                        .withCategoryId(channels.get(position).catid)
                        .withTag(toString())
                        .build();
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            return createPage(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles and count read channels directly, so channels should change only together
            // with setting a new adapter.
            return channels.get(position).catName;
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Remembers the page the pager last made primary; every page createPage returns is a
            // FragForPager, which makes the cast hold, and onHiddenChanged reads it.
            currentPage = (FragForPager) object;
            super.setPrimaryItem(container, position, object);
        }

        public FragForPager getCurrentPage() {
            return currentPage;
        }
    }
}
