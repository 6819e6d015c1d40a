/*
 * Shows video categories as swipeable tabs. On first visibility it requests the category list, and
 * the EventBus reply parses the "cats" array, caches those categories as the user's focus list,
 * prepends an "All" tab with catid -1 and builds one pager page per entry. The tab strip drives
 * the ViewPager, and onPageSelected records selectedPosition so the focus editor can open with the
 * current tag name. The focus button adds an editor child fragment and hides the main bottom bar;
 * its "close_FocusFragment" event may replace the category list and jump to a page, and then
 * removes the editor. channelTypes backs the adapter, the tab titles and the focus handling alike.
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
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.FocusEditEvent;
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

/**
 * 名院课堂的父级容器
 */
@EFragment(R.layout.frag_save_class_room_base)
public class SaveClassRoomFragment extends FragForPager implements ViewPager.OnPageChangeListener, View.OnClickListener{

    /**
     * Rebuilt on each successful category reply; the focus-close handler uses it to refresh the
     * pages.
     */
    private SaveVideoPagerAdapter pagerAdapter;
    /**
     * Non-null while the editor child fragment is attached; together with focusShown it stops a
     * second editor being added.
     */
    private FocusFragment focusFragment;
    private FragmentTransaction fragmentTransaction;

    @ViewById
    LinearLayout successLayout;

    @ViewById
    PagerSlidingTabStrip tabStrip;

    @ViewById
    ViewPager viewPager;

    private List<ChannelTypeBean> channelTypes;
    /**
     * Pager page last selected; it stays -1 until the first onPageSelected call, and the focus
     * button treats -1 like the "All" tab.
     */
    private int selectedPosition = -1;
    private boolean focusShown = false;
    /**
     * -1 until a "SaveVideoListFragment_by_sort" event arrives; the list pages keep their own sort
     * (SaveVideoListFragment takes no sort argument), so this value is only recorded here.
     */
    private int sortType = -1;

    @AfterViews
    void initViews() {
        // @AfterViews runs again whenever the view is recreated, so the check keeps the fragment
        // from registering twice; it is unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(successLayout);
        setOnRefreshListener(this);
        tabStrip.setOnPageChangeListener(this);
        // The loading state stays until a category reply arrives, because the request is sent only
        // from onFirstUserVisible, the retry click or a refresh event.
        showLoadingLayout();
    }

    @Override
    public void onFirstUserVisible() {
        // Categories load only when the page first becomes visible to the user, not when the
        // fragment is created.
        loadCategories();
    }

    private void loadCategories() {
        // The request has no body fields; the module and action names alone select the category
        // list.
        EncryptedCommand command = new EncryptedCommand("video_video", "get_new_category_list") {

            @Override
            public Object buildBody() {
                return null;
            }
        };

        // The tag includes toString(), which carries this fragment instance's identity hash, so
        // the BaseNetEvent handler ignores category replies meant for other instances.
        HttpHelper helper = new HttpHelper(command, mActivity, toString() + "get_category_list");
        helper.fetchData();

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSortEvent(BaseResultEvent event) {
        // Every BaseResultEvent reaches both this method and the refresh handler below, and each
        // one filters on its own tag.
        if (event.tag.equals("SaveVideoListFragment_by_sort")) {
            sortType = (int) event.obj;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseResultEvent event) {
        // Lets other screens force a reload of the categories, which builds a new adapter and
        // resets the strip to the first tab.
        if (event.tag.equals("post_to_SaveClassRoomFragment_to_refresh_data")) {
            loadCategories();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        if (event.tag.equals(toString() + "get_category_list")) {
            switch (event.getResult()) {
                // Result 0 means the reply can be parsed; 10 and 20 map to the network and server
                // error layouts, and any other result leaves the current layout unchanged.
                case 0:
                    try {
                        channelTypes = new Gson().fromJson(
                                event.getObj().getJSONArray("cats").toString(),
                                new TypeToken<List<ChannelTypeBean>>() {
                                }.getType());

                        // Saved before the "All" tab is inserted, so the cached focus list never
                        // holds its catid of -1.
                        if (null != channelTypes && channelTypes.size() > 0) {
                            saveFocusCats(channelTypes);
                        }

                        // Index 0 is always the "All" tab, so pager page p shows server category
                        // p-1; a server list [A, B] gives the pages All, A, B.
                        channelTypes.add(0, new ChannelTypeBean(-1, "全部", true));

                        // A fresh adapter drops pages built for the previous list; the strip is
                        // then rebound to the pager with the first tab selected.
                        pagerAdapter = new SaveVideoPagerAdapter(getChildFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        tabStrip.setSelectedPosition(0);
                        tabStrip.setViewPager(viewPager);
                        tabStrip.setOnItemClickListener(new PagerSlidingTabStrip.OnTabItemClickListener() {
                            @Override
                            public void onTabItemClick(int position) {
                                //发送一个事件，点击进入标签页面
                                BaseListClickEvent event = new BaseListClickEvent<>();
                                event.tag = "open_video_tag_list";
                                event.position = position;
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
                case 20:
                    showErrorLayout(SERVER_ERROR);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The error layout's retry area sends the category request again.
            case R.id.ll_error:
                loadCategories();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFocusEditEvent(FocusEditEvent event) {
        // 关闭Focus页面的事件
        if (event.tag.equals("close_FocusFragment")) {
            int pos = event.pos;
            // isChange means the editor altered the focus list; the list is refilled in place
            // because the adapter reads channelTypes directly, and POSITION_NONE makes every page
            // rebuild.
            if (event.isChange) {
                channelTypes.clear();
                channelTypes.addAll(event.focusList);
                channelTypes.add(0, new ChannelTypeBean(-1, "全部", false));
                pagerAdapter.notifyDataSetChanged();
                tabStrip.notifyDataSetChanged();
            }
            // Type 2 matches the setType(2) used when this fragment opens the editor.
            if (event.type == 2) {
                // 如果点击的位置不一致，就切换到当前点击的位置
                if (selectedPosition != pos + 1) {
                    // pos indexes the editor's list, which has no "All" tab, so pos 2 becomes
                    // pager page 3; the jump is skipped when that page is already selected.
                    viewPager.setCurrentItem(pos + 1);
                }

                // 移除Focus Fragment
                fragmentTransaction = getChildFragmentManager().beginTransaction();
                // commitAllowingStateLoss lets the removal go through even after the host state
                // has been saved; clearing focusFragment and focusShown afterwards re-enables the
                // focus button.
                fragmentTransaction.remove(focusFragment);
                fragmentTransaction.commitAllowingStateLoss();

                focusFragment = null;
                focusShown = false;
                ((MainActivity) mActivity).showBottom();
            }
        }
    }

    @Click(R.id.iv_enter_focus_frag)
    public void onFocusButtonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_enter_focus_frag:
                // Both guards must be clear, so repeated taps while the editor is open add
                // nothing.
                if (focusFragment == null && !focusShown) {
                    ((MainActivity) mActivity).hiddeBottom();
                    fragmentTransaction = getChildFragmentManager().beginTransaction();
                    // A tag name is passed only for a real category; the "All" page (0) or no
                    // selection yet (-1) gives an empty name.
                    focusFragment = FocusFragment_.builder().setCurTagName(selectedPosition <= 0 ?
                            "" : channelTypes.get(selectedPosition).catName).setType(2).build();
                    // The editor is added into fl_container and the pager is not removed, so it
                    // keeps its pages and position.
                    fragmentTransaction.add(R.id.fl_container, focusFragment, "focus_fragment");
                    fragmentTransaction.show(focusFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    focusShown = true;

                    // Broadcasts that the editor opened, with value 1, on the
                    // "add_or_close_focuse_fragment" tag.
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
        // Only the index is kept; it feeds the editor's tag name and the jump check on close.
        this.selectedPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds each page from channelTypes on demand and leaves saving and restoring page state to
     * the FragmentStatePagerAdapter base.
     */
    private class SaveVideoPagerAdapter extends FragmentStatePagerAdapter {

        public SaveVideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A category with a url opens a web page (CollegeFragment); otherwise a video list is
            // built with its catid (the list page takes only the category as argument now).
            if (TextUtils.isEmpty(channelTypes.get(position).url)) {
                // The "All" tab's catid of -1 is passed like any other id.
                return SaveVideoListFragment_.builder()
                        .setCatId(channelTypes.get(position).catid).build();
            } else {
                return CollegeFragment_.builder().url(channelTypes.get(position).url).build();
            }
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            super.restoreState(state, loader);
        }

        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        @Override
        public int getCount() {
            // Includes the "All" tab, so a server list of n categories gives n+1 pages.
            return channelTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channelTypes.get(position).catName;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so pages
            // follow a replaced category list even at unchanged positions.
            return POSITION_NONE;
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the guarded register in initViews, which may run more than once for new views
        // before this point.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 缓存关注的分类数据
     */
    private void saveFocusCats(List<ChannelTypeBean> list) {
        // Each catid is cast to an int; categories with catids 3 and 7 give [3, 7], which is
        // stored in the global FOCUS_CATS and as the JSON string "[3,7]" on the user record.
        List<Integer> catList = new ArrayList<>();
        for(ChannelTypeBean bean : list) {
            catList.add((int)bean.catid);
        }

        DSApplication.FOCUS_CATS = catList;

        // FOCUS_CATS and userInfo change in memory before the database write, so an update that
        // fails with SQLException, which is only logged, leaves memory and the database out of
        // step.
        Dao<UserInfo, ?> userDao = DBhelper.getHelper().getDao(UserInfo.class);

        String catStrList = new Gson().toJson(DSApplication.FOCUS_CATS);
        DSApplication.userInfo.setFocusCats(catStrList);

        if(userDao == null)
            userDao = DBhelper.getHelper().getDao(UserInfo.class);
        try {
            userDao.update(DSApplication.userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
