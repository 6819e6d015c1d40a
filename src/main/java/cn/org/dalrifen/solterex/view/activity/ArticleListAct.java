/*
 * Shows an article category as a tabbed pager with one tab per tag. The tag list comes from a
 * per-category cache file while that file is under a day old, and otherwise from a server request.
 * The reply to that request arrives on the main thread as a BaseNetEvent through EventBus. A
 * successful reply gets a "全部" tag put in front, rebuilds the pager, and is written back to the
 * cache as a timestamp line followed by a JSON line. Both paths replace the shared tags list and
 * build a new MyAdapter over it. EventBus registration happens in initViews and is undone on back
 * press or destroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.ServiceFactory;
import cn.org.dalrifen.solterex.engine.bean.TagBean;
import cn.org.dalrifen.solterex.engine.manager.ArticleServerManager;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.IoUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.fragment.ArticleListFragment_;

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
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 列表分类展示
 */
@EActivity(R.layout.act_article_list_base)
public class ArticleListAct extends BaseActivity {
    /**
     * Subfolder of the app cache directory that holds one tag-list file per category, named by
     * StringUtil.getMD5Str of the category id.
     */
    public static final String CACHE_DIR    = "articleTagList";
    /**
     * Passed with each getTagList request and matched against event.tag, so only replies to this
     * activity's request are handled.
     */
    private static final String FETCH_TAG_LIST_TAG = "ArticleListAct_fetch_tag_list";

    @ViewById
    DSTextView titleView;

    @ViewById
    LinearLayout successLayout;

    @ViewById
    PagerSlidingTabStrip tabStrip;

    @ViewById
    ViewPager viewPager;

    private ArticleServerManager serverManager;

    /**
     * Read from the "catid" extra (0 when absent); it selects the server request, names the cache
     * file and is handed to every page fragment.
     */
    private long categoryId;
    private long maxArticleId;
    private MyAdapter adapter;
    /**
     * Read by MyAdapter on every call; each load path assigns a new list here before installing a
     * new adapter, so the pager never mixes two lists.
     */
    private ArrayList<TagBean> tags = new ArrayList<>();

    /**
     * Registration with EventBus comes before the first load, so a network reply to fetchTagList
     * finds this activity subscribed. Tapping the error view retries through the cache path, which
     * checks the cache again before going to the network.
     */
    @AfterViews
    void initViews() {
        EventBus.getDefault().register(this);
        setSuccessViewWithParent(successLayout);
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType type) {
                loadTagsFromCache();
            }
        });
        titleView.setText(getIntent().getStringExtra("catName"));
        categoryId = getIntent().getLongExtra("catid", 0);
        maxArticleId = getIntent().getLongExtra("maxArtid", 0);

        loadTagsFromCache();

    }

    /**
     * 从缓存中加载分类标签
     * 如果缓存中没有数据，或者缓存过期，则从网络获取
     */
    private void loadTagsFromCache() {
        // Each outcome either builds the pager and shows the success view, or falls through to
        // fetchTagList: a missing folder, a missing file, a stale file or any read or parse
        // failure.
        showLoadingView();
        File parent = getCacheDir();
        File dir = new File(parent, CACHE_DIR);
        BufferedReader bufferedReader = null;
        // When the folder is missing it is created here, so the later cache write in
        // onEventMainThread has somewhere to go.
        if (dir.isDirectory() && dir.exists()) {
            File cacheFile = new File(dir, StringUtil.getMD5Str(String.valueOf(categoryId)));
            if (cacheFile.exists()) {
                try {
                    bufferedReader = new BufferedReader(new FileReader(cacheFile));
                    // The first line holds the save time in milliseconds; a missing or non-numeric
                    // line throws NumberFormatException, which the catch below turns into a
                    // network fetch.
                    long saveTimes = Long.valueOf(bufferedReader.readLine());
                    // 24*60*60*1000 = 86,400,000 ms, which still fits in an int. A file saved at T
                    // and read at T+90,000,000 is stale and triggers fetchTagList.
                    if(System.currentTimeMillis() - saveTimes <= 24*60*60*1000) {
                        StringBuffer stringBuffer = new StringBuffer();
                        String str;
                        // Lines are joined without separators; the writer stores the JSON on a
                        // single line, so nothing is lost.
                        while ((str = bufferedReader.readLine()) != null) {
                            stringBuffer.append(str);
                        }
                        String tagStr = stringBuffer.toString();
                        // Gson returns null for empty content, and the size check then throws; the
                        // catch below handles that as well.
                        tags = new Gson().fromJson(tagStr, new TypeToken<List<TagBean>>() {
                        }.getType());
                        // The cached list already contains the "全部" tag added when it was saved.
                        // With 5 or fewer tabs the padding is removed, and with 1 or fewer the
                        // strip is hidden.
                        if(tags.size()  <= 5) {
                            tabStrip.setTabPadding(0);
                            if(tags.size() <= 1) {
                                //隐藏分类
                                tabStrip.setVisibility(View.GONE);
                            }
                        }
                        adapter = new MyAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(adapter);
                        tabStrip.setViewPager(viewPager);
                        showSuccessView();
                    }else {
                        fetchTagList();
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                    fetchTagList();
                }finally {
                    if (bufferedReader != null) {
                        IoUtils.closeQuietly(bufferedReader);
                    }
                }
            }else {
                fetchTagList();
            }
        }else {
            dir.mkdirs();
            fetchTagList();
        }

    }

    /**
     * 请求分文章分类标签
     */
    private void fetchTagList() {
        // Created lazily and reused, so retries from the error view do not create another manager.
        if(serverManager == null) {
            serverManager = ServiceFactory.create(ArticleServerManager.class);
        }
        // The result is not returned here; it comes back later as a BaseNetEvent tagged
        // FETCH_TAG_LIST_TAG.
        serverManager.getTagList(categoryId, FETCH_TAG_LIST_TAG, 1);
    }

    /**
     * 文章分类标签请求处理
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Other BaseNetEvents on the bus are ignored. Result 0 builds the pager, 10 shows error
        // view 10, and any other code shows error view 20.
        if(event.tag.equals(FETCH_TAG_LIST_TAG)) {
            switch (event.result) {
                case 0:
                    BufferedWriter bufferedWriter = null;
                    try {
                        // A reply without a "list" array throws JSONException and leads to error
                        // view 20.
                        JSONArray jsonArray = event.obj.getJSONArray("list");
                        Gson gson = new Gson();
                        tags = gson.fromJson(jsonArray.toString(), new TypeToken<List<TagBean>>() {
                        }.getType());
                        // The synthetic tag with id -1 becomes the first tab. It is saved along
                        // with the rest, so lists read from the cache already include it.
                        tags.add(0, new TagBean(-1, "全部"));
                        // This count includes the added tag. For example, 3 server tags plus "全部"
                        // give 4, so the padding is removed and the strip stays visible.
                        if(tags.size()  <= 4) {
                            tabStrip.setTabPadding(0);
                            if(tags.size() <= 1) {
                                //隐藏分类
                                tabStrip.setVisibility(View.GONE);
                            }
                        }
                        adapter = new MyAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(adapter);
                        tabStrip.setViewPager(viewPager);
                        File parent = getCacheDir();
                        File dir = new File(parent, CACHE_DIR);
                        // Creates the cache folder if it is missing; the empty branch means
                        // nothing needs doing when it already exists.
                        if(dir.isDirectory() && dir.exists())  {

                        }else {
                            dir.mkdirs();
                        }
                        File cacheFile = new File(dir, StringUtil.getMD5Str(String.valueOf(categoryId)));
                        bufferedWriter = new BufferedWriter(new FileWriter(cacheFile));
                        // The order timestamp, newline, JSON is the same order loadTagsFromCache
                        // reads back.
                        bufferedWriter.write(String.valueOf(System.currentTimeMillis()));
                        bufferedWriter.newLine();
                        bufferedWriter.write(gson.toJson(tags));
                        bufferedWriter.flush();
                        // Reached only if the cache write succeeds. On an IO error the pager is
                        // already set up, so the IO catch below calls showSuccessView as well.
                        showSuccessView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorView(20);
                    }catch (IOException ex) {
                        ex.printStackTrace();
                        showSuccessView();
                    }finally {
                        if (bufferedWriter != null) {
                            IoUtils.closeQuietly(bufferedWriter);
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

    /**
     * viewpager适配器
     */
    class MyAdapter extends FragmentStatePagerAdapter {

        /**
         * Takes the activity's support FragmentManager. A new adapter is built on each load.
         */
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        // 创建对应位置标签的文章列表页
        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for the position from the category id, the max article id and
            // that tag's name; the state adapter may destroy and rebuild pages as the user swipes.
            return ArticleListFragment_.builder().setCatId(categoryId).setMaxArtId(maxArticleId)
                    .setTag(tags.get(position).name).build();
        }

        @Override
        public int getCount() {
            // Follows whichever list the last load assigned to tags.
            return tags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tags.get(position).name;
        }
    }

    @Click(R.id.bt_back)
    void onBackButtonClick() {
        onBackPressed();
    }

    /**
     * Unregisters before finishing, so a late reply cannot rebuild the pager during teardown. The
     * isRegistered check lets this method and onDestroy both run in either order.
     */
    @Override
    public void onBackPressed() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
