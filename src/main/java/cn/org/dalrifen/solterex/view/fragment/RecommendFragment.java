/*
 * Shows the recommend feed: a list of banners plus news items that loads on first view, on
 * pull-to-refresh, on an error-layout retry and on a refresh request event, and appends pages on
 * load-more. Each refresh is a chain: loadBanners sends the banner request, its reply fills
 * bannerList and then calls loadArticles(0, 20), and the article reply fills newsList; both
 * replies arrive over EventBus and are told apart by tag. loadMode, set before each request,
 * decides how a reply and its errors are shown. Clicks come back as events and open banners or
 * items by type.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.os.SystemClock;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.RefreshRequestEvent;
import cn.org.dalrifen.solterex.utils.ActivityLaunchUtil;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.activity.ChannelAct_;
import cn.org.dalrifen.solterex.view.activity.PushWebViewActivity;
import cn.org.dalrifen.solterex.view.adapter.RecommendAdapter;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表
 */
@EFragment(R.layout.frag_news_list1)
public class RecommendFragment extends FragForPager implements View.OnClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    /**
     * loadMode decides whether a reply replaces the list and the page state (refresh) or appends
     * and reports errors only as a toast (load more).
     */
    private static final int MODE_REFRESH = 1;
    private static final int MODE_LOAD_MORE = 2;

    @ViewById
    PullToRefreshRecyclerView recyclerView;
    private RecommendAdapter newsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Both lists are shared with RecommendAdapter by reference; they are changed in place, with
     * notify calls after, and never reassigned after initViews.
     */
    private List<NewsListItemBean> newsList;
    private List<BannerBean> bannerList;


    @ViewById
    FrameLayout contentLayout;
    /**
     * Fixed tag strings, without a toString() prefix, identify this fragment's banner and article
     * replies.
     */
    private String newsRequestTag = "net_news_list";
    private String bannerRequestTag = "net_news_adver";
    private int loadMode = MODE_REFRESH;                //当前模式 1刷新 2加载更多
    private long lastRequestTime = 0;                   //最后一次加载文章列表时间
    /**
     * Starts true; onUserVisible and onUserInvisible keep it current, and onRefreshRequestEvent
     * checks it.
     */
    private boolean isUserVisible = true;

    /**
     * Only sets up the list and shows the loading layout; the first request waits for
     * onFirstUserVisible.
     */
    @AfterViews
    void initViews() {
        // The check lets initViews run again without a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(contentLayout);
        newsList = new ArrayList<>();
        bannerList = new ArrayList<>();
        newsAdapter = new RecommendAdapter(bannerList, newsList, toString());
        recyclerView.setAdapter(newsAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.removeItemDecoration();
        recyclerView.addItemDecoration(new MyLinearDividerDecoration.Builder(getContext())
                .setHeightOrWidth(10).builder());
        recyclerView.setRefreshLoadMoreListener(this);
        // Clicks on the error layout come to onClick, which restarts the refresh chain.
        setOnRefreshListener(this);
        showLoadingLayout();
    }

    @Override
    public void onFirstUserVisible() {
        loadBanners();
    }

    /**
     * 加载banner
     */
    private void loadBanners() {
        // Every banner load counts as a refresh; articles are requested only after the banner
        // reply.
        loadMode = MODE_REFRESH;
        EncryptedCommand cmd = new EncryptedCommand("banner_banner", "get_display_list") {
            @Override
            public Object buildBody() throws JSONException {
                JSONObject object = new JSONObject();
                object.put("rcmd_location", 2);

                return object;
            }
        };
        new HttpHelper(cmd, bannerRequestTag, DSUrl.SERVER_URL).fetchData();
    }

    /**
     * 加载文章数据列表
     */
    private void loadArticles(final int start, final int limit) {
        // Elapsed realtime (sleep included) is used so a device clock change cannot alter cache expiry.
        lastRequestTime = SystemClock.elapsedRealtime();
        // start is the offset into the recommend list and limit the page size; a load-more with 40
        // items held asks for start 40, limit 20.
        EncryptedCommand cmd = new EncryptedCommand("article_article", "get_recommend_list") {
            @Override
            public Object buildBody() {
                JSONObject object = new JSONObject();
                try {
                    object.put("start", start);
                    object.put("limit", limit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return object;
            }
        };
        new HttpHelper(cmd, newsRequestTag, DSUrl.SERVER_URL).fetchData();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventLooperData(BaseNetEvent event) {
        // The article reply is also a BaseNetEvent, so the tag check keeps it out of this handler.
        if (event.tag.equals(bannerRequestTag)) {
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        // The display array replaces bannerList; an empty array leaves it cleared.
                        List<BannerBean> bannersList = gson.fromJson(event.obj.getJSONArray("display").toString(), new TypeToken<List<BannerBean>>() {
                        }.getType());
                        bannerList.clear();
                        if (bannersList.size() > 0) {
                            bannerList.addAll(bannersList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Articles load after a success even if parsing failed, but any non-zero
                    // result ends the chain here without an article request.
                    loadArticles(0, 20);
                    break;
                case 10:
                    // A network failure replaces the page with the error layout on refresh, and
                    // only toasts during load-more.
                    if (loadMode == MODE_REFRESH) {
                        showNetError();
                    } else {
                        ToastManager.getInstance().showToast(event.failedMsg);
                    }
                    break;
                // Results 1 and 3 open the login error dialog.
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    if (loadMode == MODE_REFRESH) {
                        showServerError();
                    } else {
                        ToastManager.getInstance().showToast(event.failedMsg);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventArticleListData(BaseNetEvent event) {
        if (event.tag.equals(newsRequestTag)) {
            // The spinner is stopped first, so it ends on every reply, whether or not it succeeds.
            if (loadMode == MODE_REFRESH) {
                recyclerView.setRefreshCompleted();         //隐藏刷新view
            } else {
                recyclerView.setLoadMoreCompleted();        //隐藏加载更多view
            }
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        boolean isEnd = event.obj.getBoolean("is_end");
                        // is_end true turns pull-to-load-more off, so no further page is
                        // requested.
                        recyclerView.setPullLoadMoreEnable(!isEnd);
                        List<NewsListItemBean> itemList = gson.fromJson(event.obj.getJSONArray("recommends").toString(), new TypeToken<List<NewsListItemBean>>() {
                        }.getType());
                        // Refresh clears the list before filtering, so filterNewItems keeps every
                        // item of the first page.
                        if (loadMode == MODE_REFRESH) {
                            newsList.clear();
                        }
                        List<NewsListItemBean> newItems = filterNewItems(itemList);
                        newsList.addAll(newItems);
                        if (loadMode == MODE_REFRESH) {
                            // An empty first page shows the empty layout; an empty load-more page
                            // changes nothing visible.
                            if (newItems.size() == 0) {
                                showEmptyLayout();
                            } else {
                                newsAdapter.notifyDataSetChanged();
                                showSuccessLayout();
                            }
                        } else if (loadMode == MODE_LOAD_MORE) {
                            newsAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    if (loadMode == MODE_REFRESH) {
                        showNetError();
                    } else {
                        ToastManager.getInstance().showToast(event.failedMsg);
                    }
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    if (loadMode == MODE_REFRESH) {
                        showServerError();
                    } else {
                        ToastManager.getInstance().showToast(event.failedMsg);
                    }
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshRequestEvent(RefreshRequestEvent event) {
        // Acts only when this page is visible and has shown content: it scrolls to the top and
        // starts the list's refresh.
        if (isUserVisible && isHasShowSuccessView()) {
            layoutManager.scrollToPosition(0);
            recyclerView.refresh();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        isUserVisible = true;
        // Coming back to this page refreshes only when the last article request is more than 20
        // minutes old and content has been shown.
        if (isCacheExpired() && isHasShowSuccessView()) {
            layoutManager.scrollToPosition(0);
            recyclerView.refresh();
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        isUserVisible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private boolean isCacheExpired() {
        // 20 * 60 * 1000 = 1,200,000 ms; while lastRequestTime is still 0 the comparison uses the
        // whole time since boot.
        return SystemClock.elapsedRealtime() - lastRequestTime > 20 * 60 * 1000L;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onListClick(BaseListClickEvent event) {
        // Banner clicks use a fixed tag and index bannerList directly; item clicks need the
        // toString() prefix, the same value initViews hands to RecommendAdapter.
        if (event.tag.equals("RecommendAdapter_click_looper")) {
            //点击了轮播页面
            openBanner(bannerList.get(event.getPosition()));
        } else if (event.tag.equals(toString() + "RecommendNormalVH_click_item")) {
            //点击列表项
            int position = event.getPosition();
            openNewsItem(position);
        }

    }

    @Override
    public void onRefresh() {
        loadMode = MODE_REFRESH;
        loadBanners();
    }

    @Override
    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        // The offset is the count already held, so pages follow on without overlap unless the
        // server's list shifted.
        loadArticles(newsList.size(), 20);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops replies to pending requests from reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(toString());
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {//出错后重新加载

        loadMode = MODE_REFRESH;
        loadBanners();
    }


    /**
     * 过滤出新的item
     */
    private List<NewsListItemBean> filterNewItems(List<NewsListItemBean> itemList) {
        // Keeps, in server order, the items whose id is absent from newsList; with held ids 4 and
        // 5, a reply of 5 and 6 yields only 6. Each reply item is checked against the whole list.
        List<NewsListItemBean> newItems = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            boolean isFound = false;
            for (int j = 0; j < newsList.size(); j++) {
                if (itemList.get(i).id == newsList.get(j).id) {//如果存在，说明是旧的item
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {//逻辑上是新的item
                newItems.add(itemList.get(i));
            }
        }
        return newItems;
    }

    /**
     * 打开banner
     */
    private void openBanner(BannerBean looperItem) {
        ActivityLaunchUtil.startActivityByAlter(getContext(), looperItem);
    }

    /**
     * 打开列表子项item
     */
    private void openNewsItem(int position) {
        // Adapter positions run one ahead of newsList indices, so a click at position 3 opens
        // newsList.get(2), while notifyItemChanged uses the adapter position to redraw the read
        // mark.
        NewsListItemBean item = newsList.get(position - 1);
        item.isRead = true;                   //设置阅读标志
        newsAdapter.notifyItemChanged(position);
        // Each type value picks a destination; a type outside 1 to 7 only marks the item read.
        switch (item.type) {
            case 1:           //文章
                ArticleNavigator.openArticle(getActivity(), item.id, 0);
                break;
            case 2:             //视频
                ArticleNavigator.openVideo(getActivity(), item.id, 0);
                break;
            case 3:             //专题
                // target must hold a decimal number here, or Long.valueOf throws
                // NumberFormatException.
                ChannelAct_.intent(mActivity)
                        .setCatId(item.id)
                        .setCatName(item.topicName)
                        .setMaxArtId(Long.valueOf(item.target).longValue())
                        .start();
                break;
            case 4:           //跳转到外链网页
                ArticleNavigator.openArticleTopic(getContext(), item.id, 0);
                break;
            case 5:    //跳转到站外链接
                // The web page gets the title, brief, target url and share url as extras, and
                // click event 12 is recorded with the target.
                Intent intent = new Intent();
                intent.setClass(getActivity(), PushWebViewActivity.class);
                intent.putExtra("page_title", item.title);
                intent.putExtra("shareContent", item.brief);
                intent.putExtra("from_topic", true);
                intent.putExtra("taget_url", item.target);
                intent.putExtra("push_act_share_url", item.shareUrl);
                getActivity().startActivity(intent);
                StatisticsCommandHelper.staticsClickEvent(toString(), 12, 1L, item.target);
                break;
            case 6:               //直播
                ArticleNavigator.openLive(getActivity(), item.id, 0);
                break;
            case 7:             //转播
                // Paid (non-zero fee) and free relays both open the subject page.
                if (item.fee != 0) {        //收费
                    ArticleNavigator.openSubject(getContext(), item.topicId, 0);
                } else {//免费
                    ArticleNavigator.openSubject(getContext(), item.topicId, 0);
                }
                break;
        }
    }

}
