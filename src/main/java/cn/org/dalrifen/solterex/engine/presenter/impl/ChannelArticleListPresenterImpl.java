/*
 * Loads a channel's article list and its tag list over HTTP, keeps both in lists shared with the
 * adapters it builds, and routes list clicks to the matching screens. Requests go through
 * HttpHelper with a tag made of this object's toString() plus a constant. Replies come back as
 * EventBus events on the main thread, and each subscriber ignores events whose tag does not match.
 * The loadMode field is set before every article request and decides whether a reply replaces or
 * appends to the articles, and which completion callback the view receives. The constructor
 * registers with EventBus, so onDestroy must be called to unregister and drop the view.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.bean.NewsListBusinessItemBean;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.bean.TagBean;
import cn.org.dalrifen.solterex.engine.listener.ArticleListView;
import cn.org.dalrifen.solterex.engine.listener.LoadMoreView;
import cn.org.dalrifen.solterex.engine.presenter.ArticleListPresenter;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.RefreshRequestEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.activity.ChannelAct_;
import cn.org.dalrifen.solterex.view.activity.PushWebViewActivity;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.adapter.ChannelArticleListAdapter;
import cn.org.dalrifen.solterex.view.adapter.VideoTagAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道的文章列表及标签列表，tag为网络请求tag
  *
  */
public class ChannelArticleListPresenterImpl implements ArticleListPresenter {

    /**
     * Suffix appended to toString() to tag article-list requests and to match their replies in
     * responseArticleList.
     */
    public static final String NET_FOCUS_ARTICLE_LIST_TAG = "net_focus_article_list_tag";

    /**
     * Suffix appended to toString() for tag-list requests, matched in responseTagList.
     */
    public static final String NET_TAG_LIST_TAG = "net_tag_list_tag";

    /**
     *  当前请求状态，0：下拉刷新，1：上拉加载更多
     */
    private int loadMode;

    /**
     * Backing list shared with tagAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same instance.
     */
    private List<TagBean> tagList;

    private VideoTagAdapter tagAdapter;

    /**
     * Tag name sent with each article request; an empty string means no tag filter, and the
     * synthetic "全部" entry is mapped back to empty.
     */
    private String selectedTag = "";

    private  Activity activity;
    /**
     * 0：下拉刷新，1：上拉加载更多
     */
    private final int defaultMode = 0;
    /**
     * Value of loadMode when the next page is appended.
     */
    private final int loadMoreMode = 1;

    /**
     * Shared with articleAdapter and changed in place; click and load-more positions index into it
     * with an offset of 2.
     */
    private List<NewsListItemBean> articles;

    private ChannelArticleListAdapter articleAdapter;

    private ArticleListView view;

    private long categoryId;

    /**
     * Gate for automatic reloads: a failure or empty refresh either reloads once and clears the
     * flag, or only sets it again, so two such replies in a row cause at most one automatic
     * reload.
     */
    private boolean retried = true;

    /**
     * Taken from the last successful reply's isEnd; when true, onLoadMore shows a toast instead of
     * requesting.
     */
    private boolean noMoreData = false;

    /**
     * Both adapters wrap the shared lists; the article adapter also gets tagAdapter and
     * toString(), the prefix the click subscribers below compare against.
     */
    public ChannelArticleListPresenterImpl(ArticleListView view, long categoryId, Activity activity) {
        // Registration comes first so replies to later requests are delivered; it must be balanced
        // by onDestroy.
        EventBus.getDefault().register(this);
        tagList = new ArrayList<TagBean>();
        this.view = view;
        this.categoryId = categoryId;
        tagAdapter = new VideoTagAdapter(tagList);
        articles = new ArrayList<NewsListItemBean>();
        this.activity = activity;
        articleAdapter = new ChannelArticleListAdapter(articles, this.activity, tagAdapter, toString());
    }

    /**
     * Result 0 is success; 10, 20 and any other value are failures that differ only in the
     * dataType given to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void responseArticleList(BaseNetEvent event) {

        // Every BaseNetEvent reaches every subscriber, so only replies tagged for this instance's
        // article request are handled.
        if (event.tag.equals(toString() + NET_FOCUS_ARTICLE_LIST_TAG)) {
            // Ends the refresh or load-more indicator that matches the mode that issued the
            // request.
            if (loadMode == defaultMode) {
                view.setRefreshCompleted();
            } else {
                view.setLoadMoreCompleted();
            }
            switch (event.result) {
                case 0:
                    try {
                        // dataType is reset to -1 on success and overwritten with 2 for an empty
                        // refresh, or with 1 or 0 by the failure branches.
                        articleAdapter.dataType = -1;
                        noMoreData = event.isEnd;
                        Gson gson = new Gson();
                        List<NewsListItemBean> temp = gson.fromJson(
                                event.obj.getJSONArray("recommends").toString(),
                                new TypeToken<List<NewsListItemBean>>() {
                                }.getType());
                        view.showSuccessLayout();
                        // Gated by retried: the first empty refresh sets retried to false and
                        // calls onRefresh, and a second empty reply only sets it back to true.
                        if (temp.size() == 0 && loadMode == defaultMode) {
                            // 数据为空，需要自动执行一次下拉刷新
                            articleAdapter.dataType = 2;
                            if (retried) {
                                retried = false;
                                onRefresh();
                            } else {
                                retried = true;
                            }
                        }
                        // A refresh replaces the list and load-more appends; the clear still runs
                        // after an automatic retry was issued above, because that retry's reply
                        // arrives later.
                        if (loadMode == defaultMode) {
                            articles.clear();
                        }
                        articles.addAll(temp);
                        view.notifyDataSetChanged();
                        // Only a refresh scrolls back to the top, and only when the view also
                        // implements LoadMoreView.
                        if (loadMode == defaultMode) {
                            if (view instanceof LoadMoreView) {
                                ((LoadMoreView) view).scrollToTop();
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;

                // On a refresh the list is redrawn to show the failure state, on load-more only a
                // toast appears; then the retried gate allows one automatic retry through
                // retryLoad.
                case 10:
                    view.showSuccessLayout();
                    articleAdapter.dataType = 1;
                    if (loadMode == defaultMode) {
                        view.notifyDataSetChanged();
                    } else {
                        view.showToast(event.failedMsg);
                    }
                    if (retried) {
                        retried = false;
                        retryLoad();
                    } else {
                        retried = true;
                    }
                    break;

                // Code 20 and the default branch behave like 10 but set dataType to 0.
                case 20:
                    view.showSuccessLayout();
                    articleAdapter.dataType = 0;
                    if (loadMode == defaultMode) {
                        view.notifyDataSetChanged();
                    } else {
                        view.showToast(event.failedMsg);
                    }
                    if (retried) {
                        retried = false;
                        retryLoad();
                    } else {
                        retried = true;
                    }
                    break;

                default:
                    view.showSuccessLayout();
                    articleAdapter.dataType = 0;
                    if (loadMode == defaultMode) {
                        view.notifyDataSetChanged();
                    } else {
                        view.showToast(event.failedMsg);
                    }
                    if (retried) {
                        retried = false;
                        retryLoad();
                    } else {
                        retried = true;
                    }
                    break;
            }
        }
    }

    /**
     * Failures only show a toast and leave the current tags in place.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void responseTagList(BaseNetEvent event) {
        if (event.tag.equals(toString() + NET_TAG_LIST_TAG)) {
            switch (event.result) {
                case 0:
                    try {
                        Gson gson = new Gson();
                        List<TagBean> temp = gson.fromJson(
                                event.getObj().getJSONArray("list").toString(),
                                new TypeToken<List<TagBean>>() {
                                }.getType());
                        tagList.clear();
                        // The "全部" entry, created selected, is prepended only when the server
                        // returned tags, so an empty reply leaves the tag list empty.
                        if(temp.size()!=0){
                            tagList.add(0,new TagBean(-1L,"全部",true));
                        }
                        tagList.addAll(temp);
                        tagAdapter.notifyDataSetChanged();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case 10:
                    view.showToast(event.failedMsg);
                    break;
                case 20:
                    view.showToast(event.failedMsg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests 20 articles from offset start for this category and the current selectedTag; the
     * reply arrives as a BaseNetEvent carrying this instance's article tag.
     */
    private void loadArticles(final int start) {
        EncryptedCommand command = new EncryptedCommand("article_article",
                "get_recommend_list") {

            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {

                    body.put("start", start);
                    // Page size; onLoadMore derives the next start from the list position, not
                    // from a page count.
                    body.put("limit", 20);
                    body.put("category", categoryId);
                    body.put("tag",selectedTag);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        new HttpHelper(command, toString() + NET_FOCUS_ARTICLE_LIST_TAG)
                .fetchData();
    }

    /**
     * Fetches up to 50 tags for this category, always from offset 0.
     */
    private void loadTags() {
        EncryptedCommand command = new EncryptedCommand("suggestion_suggestion",
                "get_tag_list") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {

                    body.put("catid", categoryId);
                    body.put("type", 1);
                    body.put("start", 0);
                    body.put("limit", 50);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        new HttpHelper(command, toString() + NET_TAG_LIST_TAG).fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void articleListErrorClick(BaseListClickEvent event) {
        // Tapping the list's error state shows the loading layout and reloads from the first page.
        if (event.tag.equals(toString() + "click_article_list_error")) {
            view.showLoadingLayout();
            onRefresh();
        }
    }

    /**
     * 监听文章列表项点击事件，进行跳转
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void articleListClick(BaseListClickEvent event) {
        // Adapter positions are 2 ahead of the articles list, so position 2 opens articles.get(0);
        // onLoadMore uses the same offset.
        if (event.tag.equals(toString() + "RecommendNormalVH_click_item")) {
            NewsListItemBean item = articles.get(event.position - 2);
            // item.type picks the destination; any other type does nothing.
            switch (item.type) {
                case 1:
                    ArticleNavigator.openArticle(
                            activity, item.id, 0);
                    break;
                case 2:
                    ArticleNavigator.openVideo(
                            activity, item.id, 0);
                    break;
                case 3:
                    // item.target must hold a decimal number here, since Long.valueOf parses it as
                    // the max article id.
                    ChannelAct_.intent(activity).setCatId(item.id).setCatName(item.topicName).setMaxArtId(Long.valueOf(item.target)).start();
                    break;
                case 4:
                    ArticleNavigator.openArticleTopic(view.getMyContext(), item.id, 0);
                    break;
                case 5:
                    // Web items open PushWebViewActivity through the view and record a click
                    // statistic with code 12, the category and the target URL.
                    Intent intent = new Intent();
                    intent.setClass(activity, PushWebViewActivity.class);
                    intent.putExtra("page_title", item.title);
                    intent.putExtra("shareContent", item.brief);
                    intent.putExtra("from_topic", true);
                    intent.putExtra("taget_url", item.target);
                    intent.putExtra("push_act_share_url", item.shareUrl);
                    view.toOtherActivity(intent);
                    StatisticsCommandHelper.staticsClickEvent(toString(), 12,
                            categoryId, item.target);
                    break;
                case 6:
                    ArticleNavigator.openLive(
                            activity, item.id, 0);
                    break;
                case 7:
                    // Paid (non-zero fee) and free subjects both open the subject page, which
                    // takes care of paying.
                    if(item.fee!=0){
                        //付费
                        ArticleNavigator.openSubject(view.getMyContext(), item.topicId, 0);
                    }else {
                        //免费
                        ArticleNavigator.openSubject(view.getMyContext(), item.topicId, 0);
                    }
                    break;
                    default:break;

            }
        }else if (event.tag.equals(toString()+"BusinessListVH_click_business")){
            Intent intent = new Intent();
            NewsListBusinessItemBean data = (NewsListBusinessItemBean) event.data;
            intent.setClass(activity, PushWebViewActivity.class);
            intent.putExtra("page_title", data.title);
            intent.putExtra("shareContent", data.brief);
            intent.putExtra("from_topic", true);
            intent.putExtra("taget_url", data.url);
            intent.putExtra("push_act_share_url", data.shareUrl);
            activity.startActivity(intent);
            StatisticsCommandHelper.staticsClickEvent(toString(), 12,
                    categoryId, data.url);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void itemClick(BaseListClickEvent event) {
        // Tag clicks carry tagAdapter's toString() as prefix, not this presenter's.
        if (event.tag.equals(tagAdapter.toString() + "select_video_tag")) {

            // Clears only the first selected tag found, so at most one tag is expected to be
            // selected at a time.
            for (TagBean t : tagList) {
                if (t.isSelected) {
                    t.isSelected = false;
                    break;
                }
            }
            tagList.get(event.position).isSelected = true;
            tagAdapter.notifyDataSetChanged();
            articleAdapter.tagPosition = event.position;
            // A different tag reloads from offset 0 and re-enables load-more, which an earlier end
            // of data may have turned off.
            if (tagList.get(event.position).name != selectedTag) {
                // 切换标签后从头加载
                loadMode = defaultMode;
                view.setPullLoadMoreEnable(true);
                selectedTag = tagList.get(event.position).name;
                if(selectedTag.equals("全部")){
                    selectedTag = "";
                }

                loadArticles(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshEvent(RefreshRequestEvent event) {
        // view is null after onDestroy, so refresh requests are ignored from then on.
        if(view != null && view.needRefresh()) {
            view.startRefresh();
        }
    }

    @Override
    public void onRefresh() {
        loadMode = defaultMode;
        loadArticles(0);
    }

    /**
     * Repeats the failed request: a refresh restarts at 0, a load-more requests from the current
     * article count.
     */
    private void retryLoad() {
        if (loadMode == defaultMode) {
            onRefresh();
        } else {
            loadArticles(articles.size());
        }
    }

    @Override
    public void onLoadMore(int lastPosition) {
        loadMode = loadMoreMode;
        // Once the server reports the end, load-more stays off until a tag switch turns it back
        // on.
        if(!noMoreData){
            loadArticles(lastPosition - 2);
        }else {
            view.showToast("没有更多数据了");
            view.setLoadMoreCompleted();
            view.setPullLoadMoreEnable(false);
        }

    }

    @Override
    public BaseListAdapter initAdapter() {
        return null;
    }

    /**
     * Drops the view, unregisters from EventBus and asks StudioHttpHelper to cancel requests keyed
     * by this instance's toString().
     */
    @Override
    public void onDestroy() {
        view = null;
        EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(toString());
    }

    @Override
    public RecyclerView.Adapter initMyAdapter() {
        return articleAdapter;
    }

    /**
     * Reloads articles from the start and reloads the tags; the two replies are handled separately
     * and may arrive in either order.
     */
    @Override
    public void refreshAll() {
        loadMode = defaultMode;
        loadArticles(0);
        loadTags();
    }

    @Override
    public void setHeight(int mHeight) {
        articleAdapter.mHeight = mHeight;
    }
}
