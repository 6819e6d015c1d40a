/*
 * Shows the articles of one channel as swipeable tabs, one tab per tag. When the views are bound,
 * initViews registers on the EventBus and calls loadTagList. loadTagList uses this channel's file
 * in the app cache if it is less than a day old, and otherwise calls requestTagList. The network
 * reply arrives in onEventMainThread, which puts an all-articles tab first, binds the pager and
 * rewrites the cache. Both paths replace the shared tags list before creating MyAdapter, which
 * reads that list for every page. The request is filed under this activity's toString so onDestroy
 * can cancel it.
 */
package cn.org.dalrifen.solterex.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.TagBean;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.IoUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.fragment.TagArticleListFragment_;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道下的文章列表
 *
 */
@EActivity(R.layout.act_article_list_base)
public class ChannelAct extends BaseActivity {
    /**
     * Response tag checked in onEventMainThread, so replies to other requests posted on the same
     * bus are ignored.
     */
    private static final String FETCH_TAG_LIST_TAG = "ArticleListAct_fetch_tag_list";
    @Extra
    String catName;//栏目名字
    @Extra
    long catId;//栏目id
    /**
     * Passed unchanged into the fragment of every tab.
     */
    @Extra
    long maxArtId;//默认显示id
    @ViewById
    DSTextView titleText;
    @ViewById
    LinearLayout successLayout;
    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById
    ViewPager viewPager;
    /**
     * Subfolder of the app cache directory, holding one file per channel.
     */
    public static final String CACHE_DIR = "articleTagList";
    private MyAdapter tagAdapter;
    /**
     * Both load paths replace this with a freshly parsed list. MyAdapter reads the field on each
     * call, so it must hold the new list before setAdapter runs.
     */
    private ArrayList<TagBean> tags = new ArrayList<>();

    @SuppressWarnings({"unused", "deprecation"})
    @AfterViews
    void initViews() {
        // Registered before any load starts, so the reply to requestTagList has a subscriber to
        // reach.
        EventBus.getDefault().register(this);
        setSuccessViewWithParent(successLayout);
        // Tapping the error view retries the whole load, including the cache check.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType mType) {
                loadTagList();
            }
        });
        titleText.setText(catName);
        loadTagList();
    }

    /**
     * Shows the loading view, then tries the cache. A missing folder, a missing file, a stale
     * entry or unreadable or unparsable content each fall through to requestTagList.
     */
    private void loadTagList() {
        showLoadingView();
        File cache = this.getCacheDir();
        File dir = new File(cache, CACHE_DIR);
        if (dir.isDirectory() && dir.exists()) {
            // The file name is the MD5 of the decimal catId (catId 12 hashes the string "12"), so
            // each channel has its own entry.
            File file = new File(dir, StringUtil.getMD5Str(String.valueOf(catId)));
            if (file.exists()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(file));
                    // The first line is the write time in millis. A missing or non-numeric line
                    // throws, and the catch falls back to the network.
                    long fetchTime = Long.valueOf(reader.readLine());
                    //缓存一天内有效
                    if (System.currentTimeMillis() - fetchTime <= 1000 * 60 * 60 * 24) {
                        StringBuffer stringBuffer = new StringBuffer();
                        String line = "";
                        // All remaining lines are joined into one JSON string. The cached list
                        // already contains the all-articles tab added on fetch, so none is added
                        // here.
                        while ((line = reader.readLine()) != null) {
                            stringBuffer.append(line);
                        }
                        String json = stringBuffer.toString();
                        Gson gson = new Gson();
                        tags = gson.fromJson(json, new TypeToken<List<TagBean>>() {
                        }.getType());
                        // With few tags the tab padding is removed, and with one tag or none the
                        // strip is hidden. For example, 3 cached tags give a visible strip without
                        // padding.
                        if (tags.size() <= 5) {
                            tabStrip.setTabPadding(0);
                            if (tags.size() <= 1) {
                                tabStrip.setVisibility(View.GONE);
                            }
                        }
                        // A new adapter is built on each load so the pager shows the new tags
                        // list.
                        tagAdapter = new MyAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(tagAdapter);
                        tabStrip.setViewPager(viewPager);
                        showSuccessView();
                    } else {
                        requestTagList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any read or parse failure is treated like a cache miss.
                    requestTagList();
                } finally {
                    if (reader != null) {
                        IoUtils.closeQuietly(reader);
                    }
                }
            } else {
                requestTagList();
            }
        } else {
            // There is no cache folder, so there is nothing to read: the folder is created and the
            // list is fetched.
            dir.mkdirs();
            requestTagList();
        }
    }

    private void requestTagList() {
        // Asks for up to 50 tags of this channel, starting at offset 0.
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("suggestion_suggestion", "get_tag_list") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("catid", catId);
                body.put("type", 1);
                body.put("start", 0);
                body.put("limit", 50);
            }
        });
        // Filed under this.toString(), the same key that onDestroy passes to cancelRequest.
        StudioHttpHelper.getInstance().addRequest(this.toString(), FETCH_TAG_LIST_TAG, request);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseStudioNetEvent event) {
        if (event.responseTag.equals(FETCH_TAG_LIST_TAG)) {
            switch (event.result) {
                // Result 0 parses the list. Code 10 shows the error view with 10, and every other
                // code shows it with 20.
                case 0:
                    BufferedWriter writer = null;
                    try {
                        JSONArray array = event.response.getJSONArray("list");
                        Gson gson = new Gson();
                        tags = gson.fromJson(array.toString(), new TypeToken<List<TagBean>>() {
                        }.getType());
                        // A tag with id -1 is put first as the unfiltered tab and is saved to the
                        // cache with the rest.
                        tags.add(0, new TagBean(-1L, "全部"));
                        // This count includes the extra tab, so 3 fetched tags become 4 and lose
                        // their padding.
                        if (tags.size() <= 4) {
                            tabStrip.setTabPadding(0);
                            if (tags.size() <= 1) {
                                tabStrip.setVisibility(View.GONE);
                            }
                        }
                        tagAdapter = new MyAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(tagAdapter);
                        tabStrip.setViewPager(viewPager);
                        // The cache is written only after the pager is bound, so the tabs are
                        // already filled if the write fails.
                        File cache = this.getCacheDir();
                        File dir = new File(cache, CACHE_DIR);
                        if (!dir.isDirectory() || !dir.exists()) {
                            dir.mkdirs();
                        }
                        File file = new File(dir, StringUtil.getMD5Str(String.valueOf(catId)));
                        writer = new BufferedWriter(new FileWriter(file));
                        // The file layout matches what loadTagList reads: a timestamp line, then
                        // the JSON array.
                        writer.write(String.valueOf(System.currentTimeMillis()));
                        writer.newLine();
                        writer.write(gson.toJson(tags));
                        writer.flush();
                        showSuccessView();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // An IOException can only come from the cache write here, so the loaded
                        // tabs are still shown. A JSONException means the reply had no usable
                        // "list".
                        if (e instanceof IOException) {
                            showSuccessView();
                        } else {
                            showErrorView(20);
                        }
                    } finally {
                        if (writer != null) {
                            IoUtils.closeQuietly(writer);
                        }
                    }
                    break;
                case 10:
                    showErrorView(10);
                    break;
                default:
                    showErrorView(20);
                    break;
            }

        }
    }


    @Click(R.id.bt_back)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Unregistering here stops events reaching the activity while it finishes. The
        // isRegistered check lets onDestroy run the same code without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops any pending tag request filed under this activity's key.
        StudioHttpHelper.getInstance().cancelRequest(this.toString());
        super.onDestroy();
    }

    /**
     * One page per entry in tags. FragmentStatePagerAdapter may destroy off-screen fragments and
     * call getItem again to rebuild them.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each tab's fragment is filtered by its tag name. The channel id and maxArtId are the
            // same for all tabs.
            return TagArticleListFragment_.builder().categoryId(catId).maxArtId(maxArtId).tag(tags.get(i).name).build();
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tags.get(position).name;
        }
    }
}
