/*
 * Video category screen: it fetches the category list from the server, shows each category as a
 * tab in a ViewPager, and overlays a focus editor fragment. initViews registers on EventBus and
 * shows the loading state. loadData, or a tap on the error layout, sends the request, and the
 * main-thread handler parses the "cats" array into channels, prepends an "all" entry, builds the
 * pager and shows the success layout. FocusFragment is added on the entry click and removed when
 * it posts a close event, which may also replace the channel list that the pager adapter reads.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.MainActivity;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ChannelTypeBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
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
import org.json.JSONObject;

@EFragment(R.layout.frag_save_class)
public class SaveClassFragment extends FragNormal implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @ViewById
    LinearLayout successLayout;
    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById
    ViewPager viewPager;

    /**
     * Non-null only while the focus overlay is attached; together with focusShown it keeps the
     * overlay from being added twice.
     */
    private FocusFragment focusFragment;

    private SaveVideoPagerAdapter pagerAdapter;

    private List<ChannelTypeBean> channels;

    private FragmentTransaction transaction;

    /**
     * Index of the selected tab, -1 until onPageSelected first fires; index 0 is the prepended all
     * entry.
     */
    private int currentPosition = -1;

    private boolean focusShown = false;

    @AfterViews
    void initViews() {
        // Registration is needed for both @Subscribe handlers below; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(successLayout);
        setOnRefreshListener(this);
        tabStrip.setOnPageChangeListener(this);
        // The loading layout stays visible until a category response arrives.
        showLoadingLayout();
    }

    @Click(R.id.bt_search)
    void onSearchClick() {
        StatisticsCommandHelper.staticsClickEvent(toString(), 14);
        GlobalSearchActivity_.intent(mActivity)
                .setType(1)
                .start();
    }

    /**
     * 请求分类列表
     */
    private void requestCategories() {
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("video_video",
                "get_new_category_list") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                // nothing to do
            }
        });

        // The first tag groups this fragment's requests so onDestroy can cancel them; the second,
        // the fragment string plus "get_category_list", is what onEventMainThread matches to pick
        // out its own reply.
        StudioHttpHelper.getInstance().addRequest(this.toString(), this.toString() + "get_category_list", request);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseStudioNetEvent event) {
        // Net events go to every subscriber, so only responses carrying this fragment's tag are
        // handled.
        if (event.responseTag.equals(this.toString() + "get_category_list")) {
            // Result 0 is parsed as success, 10 shows the network error layout, and any other code
            // shows the server error layout.
            switch (event.result) {
                case 0:
                    try {
                        channels = new Gson().fromJson(event.response.getJSONArray("cats").toString(), new TypeToken<List<ChannelTypeBean>>() {
                        }.getType());
                        // Category ids are cached before the all entry is inserted, so its -1 id
                        // is not saved.
                        if (channels != null && channels.size() > 0) // 缓存关注分类
                            saveFocusCats(channels);
                        // The all tab takes index 0, so server categories start at index 1; the
                        // close handler's pos + 1 depends on this shift.
                        channels.add(0, new ChannelTypeBean(-1L, "全部", true));
                        pagerAdapter = new SaveVideoPagerAdapter(getChildFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        tabStrip.setSelectedPosition(0);
                        tabStrip.setViewPager(viewPager);
                        // Tab clicks are rebroadcast as an "open_video_tag_list" event carrying
                        // the tab index rather than handled here.
                        tabStrip.setOnItemClickListener(new PagerSlidingTabStrip.OnTabItemClickListener() {
                            @Override
                            public void onTabItemClick(int index) {
                                BaseListClickEvent event = new BaseListClickEvent();
                                event.tag = "open_video_tag_list";
                                event.position = index;
                                EventBus.getDefault().post(event);
                            }
                        });
                        showSuccessLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    showErrorLayout(NET_ERROR);
                    break;
                default:
                    showErrorLayout(SERVER_ERROR);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry from the error layout: shows loading again and resends the category request.
            case R.id.ll_error:
                showLoadingLayout();
                requestCategories();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFocusEditEvent(FocusEditEvent event) {
        // Only the focus editor's close event is handled; isChange signals that the followed
        // categories were edited.
        if (event.tag.equals("close_FocusFragment")) {
            int pos = event.pos;
            if (event.isChange) {
                // channels is refilled in place because the pager adapter reads this same list;
                // the all entry is put back at index 0 to keep the offset.
                channels.clear();
                channels.addAll(event.focusList);
                channels.add(0, new ChannelTypeBean(-1L, "全部", false));
                // The adapter reports POSITION_NONE for every page, so this rebuilds all pages
                // from the new list.
                pagerAdapter.notifyDataSetChanged();
                tabStrip.notifyDataSetChanged();
            }

            if (event.type == 2) {
                // pos indexes the focus list, so the matching pager index is pos + 1; e.g. pos 2
                // selects tab 3.
                if (currentPosition != pos + 1) // 如果当前列表项不对
                    viewPager.setCurrentItem(pos + 1);

                // commitAllowingStateLoss lets the removal go through even after state has been
                // saved; the MainActivity bottom bar is shown again once the overlay is gone.
                transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(focusFragment);
                transaction.commitAllowingStateLoss();
                focusFragment = null;
                focusShown = false;
                ((MainActivity) mActivity).showBottom();
            }
        }
    }

    @Click(R.id.iv_enter_focus_frag)
    public void onFocusEntryClick(View v) {
        switch (v.getId()) {
            case R.id.iv_enter_focus_frag: // 精选入口
                // Prevents a second overlay while one is already showing.
                if (focusFragment == null && !focusShown) {
                    ((MainActivity) mActivity).hiddeBottom();
                    transaction = getChildFragmentManager().beginTransaction();
                    // currentPosition of 0 or -1 (all tab, or nothing selected yet) passes an
                    // empty tag name; otherwise the selected category's name, e.g. position 3
                    // passes channels.get(3).catName.
                    focusFragment = FocusFragment_.builder()
                            .setCurTagName(currentPosition <= 0 ? "" : channels.get(currentPosition).catName)
                            .setType(2)
                            .build();
                    // The overlay goes into fl_container under the tag "focus_fragment", after the
                    // MainActivity bottom bar has been hidden.
                    transaction.add(R.id.fl_container, focusFragment, "focus_fragment");
                    transaction.show(focusFragment);
                    transaction.commitAllowingStateLoss();
                    focusShown = true;

                    // Other subscribers learn that the overlay opened through a BaseResultEvent
                    // with code 1.
                    EventBus.getDefault().post(new BaseResultEvent(1, "add_or_close_focuse_fragment"));
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The only listener callback used; it records the tab that the focus entry and close
        // handler rely on.
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages come from channels; as a FragmentStatePagerAdapter it destroys off-screen page
     * fragments and keeps their saved state.
     */
    private class SaveVideoPagerAdapter extends FragmentStatePagerAdapter {

        public SaveVideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A channel with a url opens CollegeFragment; otherwise index 0 is the recommend page
            // and every other index lists videos for that channel's catid.
            return !TextUtils.isEmpty(channels.get(position).url)
                    ? CollegeFragment_.builder().url(channels.get(position).url).build()
                    : position == 0
                    ? SaveVideoRecommendFragment_.builder().build()
                    : SaveVideoListFragment_.builder().setCatId(channels.get(position).catid).build();

        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channels.get(position).catName;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            super.restoreState(state, loader);
        }

        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        // POSITION_NONE, so pages are rebuilt when the channel list changes
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }
    }

    /**
     * Stores the ids of the fetched categories as the user's followed categories, both in
     * DSApplication.FOCUS_CATS and as a JSON array string on userInfo saved through OrmLite; e.g.
     * ids 3 and 7 are stored as "[3,7]".
     */
    private void saveFocusCats(List<ChannelTypeBean> channels) {
        List<Integer> focusList = new ArrayList<>();
        // catid is narrowed to int, so an id outside the int range would wrap.
        for (ChannelTypeBean info : channels)
            focusList.add((int) info.catid);

        DSApplication.FOCUS_CATS = focusList;
        Dao userDao = DBhelper.getHelper().getDao(UserInfo.class);

        String dcIdList = new Gson().toJson(DSApplication.FOCUS_CATS);
        DSApplication.userInfo.setFocusCats(dcIdList);

        try {
            if (userDao == null)
                userDao = DBhelper.getHelper().getDao(UserInfo.class);
            // An SQL failure is only logged; FOCUS_CATS and userInfo in memory still hold the new
            // list.
            userDao.update(DSApplication.userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        // Sends the first category request.
        requestCategories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters only if currently registered, then cancels requests queued under the group
        // tag used in requestCategories.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(this.toString());
    }
}
