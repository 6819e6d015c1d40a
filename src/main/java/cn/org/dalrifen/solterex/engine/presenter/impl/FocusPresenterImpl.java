/*
 * Drives a category's recommended-article list and its tag filter: it sends paged article and tag
 * requests through HttpHelper, and receives the replies and the list and tag click events as
 * EventBus subscriptions on the main thread. Every request tag and every matched event tag is
 * prefixed with this instance's toString() (tagAdapter's for tag clicks), so each subscriber acts
 * only on events carrying that prefix. loadState records whether the pending article request is a
 * refresh or a load-more, and the reply handler reads it to choose between replacing and appending
 * to articleList and which completion callback to fire on the view. The constructor registers with
 * EventBus, so onDestroy must be called to unregister and drop the view.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.bean.TagBean;
import cn.org.dalrifen.solterex.engine.view.ListLoadCallback;
import cn.org.dalrifen.solterex.engine.view.ListPageView;
import cn.org.dalrifen.solterex.engine.presenter.ListPresenter;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.RefreshEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.activity.ArticleListAct_;
import cn.org.dalrifen.solterex.view.activity.PushWebViewActivity;
import cn.org.dalrifen.solterex.view.activity.TopicActivity;
import cn.org.dalrifen.solterex.view.adapter.ArticleListAdapter;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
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

public class FocusPresenterImpl implements ListPresenter {

    private ListPageView view;
    private VideoTagAdapter tagAdapter;
    private List<TagBean> tagList = new ArrayList<>();
    private List<NewsListItemBean> articleList;
    private ArticleListAdapter articleAdapter;
    /**
     * Holds either refreshMode or loadMoreMode and starts at 0, so before any call it reads as a
     * refresh. It is set just before each article request and read when a reply arrives, so a
     * reply is handled in whatever mode is current then, not in the mode of the request that
     * produced it.
     */
    private int loadState;
    private long categoryId;
    private String selectedTag = "";
    private Activity activity;
    /**
     * These are the two values stored in loadState; 0 and 1 only tell the two request kinds apart.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;

    public final static String NET_TAG_LIST_TAG = "net_tag_list_tag";
    public final static String NET_FOCUS_ARTICLE_LIST_TAG = "net_focus_article_list_tag";

    /**
     * Shared by every retrying branch of responseArticleList, including the empty-refresh case; a
     * non-empty successful page leaves it unchanged, so its state carries over from one request to
     * the next.
     */
    private boolean retryFlag = true;

    /**
     * Registration comes first, so the instance receives events from here until onDestroy
     * unregisters it.
     */
    public FocusPresenterImpl(ListPageView view, long categoryId, Activity activity) {
        EventBus.getDefault().register(this);
        this.view = view;
        this.categoryId = categoryId;
        tagAdapter = new VideoTagAdapter(tagList);
        articleList = new ArrayList<>();
        this.activity = activity;
        // The adapter receives tagAdapter and this presenter's toString(), the same prefix the
        // click subscribers below match event tags against.
        articleAdapter = new ArticleListAdapter(articleList, this.activity, tagAdapter, toString());
    }


    /**
     * Copied from the last successful article reply, and while it is true onLoadMore sends no
     * request. Refreshing does not clear it; only the next successful reply does.
     */
    private boolean isEnd = false;

    /**
     * Handles replies to loadArticles. The view's refresh or load-more completion callback runs
     * first, whatever the result, so it runs even when parsing fails in the success branch.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void responseArticleList(BaseNetEvent baseNetEvent) {
        if (!baseNetEvent.tag.equals(toString() + NET_FOCUS_ARTICLE_LIST_TAG))
            return;
        if (loadState == refreshMode)
            view.setRefreshCompleted();
        else
            view.setLoadMoreCompleted();
        // Result 0 is treated as a page of data. 10, 20 and any other value follow the same
        // failure path and differ only in the dataType they give the adapter: 1 for 10 and 0
        // otherwise. On failure a refresh just redraws the list, while a load-more shows failedMsg
        // as a toast.
        switch (baseNetEvent.result) {
            case 10:
                view.showSuccessLayout();
                articleAdapter.dataType = 1;
                if (loadState == refreshMode)
                    view.notifyDataSetChanged();
                else
                    view.showToast(baseNetEvent.failedMsg);
                // retryFlag allows one automatic retry of the failed request. The flag is cleared
                // before retrying, and the next failure resets it to true instead of retrying
                // again, so failures retry at most every other time.
                if (retryFlag) {
                    retryFlag = false;
                    retryLoad();
                } else {
                    retryFlag = true;
                }
                break;
            case 20:
                view.showSuccessLayout();
                articleAdapter.dataType = 0;
                if (loadState == refreshMode)
                    view.notifyDataSetChanged();
                else
                    view.showToast(baseNetEvent.failedMsg);
                if (retryFlag) {
                    retryFlag = false;
                    retryLoad();
                } else {
                    retryFlag = true;
                }
                break;
            case 0:
                try {
                    articleAdapter.dataType = -1;
                    isEnd = baseNetEvent.isEnd;
                    // Parses the reply's "recommends" array into list items. A missing key throws
                    // JSONException, which is caught below and leaves articleList unchanged,
                    // although dataType and isEnd have already been updated.
                    List<NewsListItemBean> articles = new Gson().fromJson(baseNetEvent.obj.getJSONArray("recommends").toString(), new TypeToken<List<NewsListItemBean>>() {
                    }.getType());
                    view.showSuccessLayout();
                    // An empty first page sets dataType 2 and, if retryFlag allows, requests page
                    // 0 again; an empty load-more page changes nothing but isEnd. In both cases
                    // the code below still clears articleList on a refresh, so the list stays
                    // empty until the repeat reply arrives.
                    if (articles.size() == 0) {
                        if (loadState == refreshMode) {
                            articleAdapter.dataType = 2;
                            if (retryFlag) {
                                retryFlag = false;
                                onRefresh();
                            } else {
                                retryFlag = true;
                            }
                        }
                    }
                    // A refresh replaces the contents in place and a load-more appends.
                    // articleList is assigned only in the constructor, where the same reference
                    // was passed to articleAdapter.
                    if (loadState == refreshMode)
                        articleList.clear();
                    articleList.addAll(articles);
                    view.notifyDataSetChanged();
                    // Only a refresh scrolls back to the top, and only when the view also
                    // implements ListLoadCallback.
                    if (loadState == refreshMode) {
                        if (view instanceof ListLoadCallback)
                            ((ListLoadCallback) view).scrollToTop();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                view.showSuccessLayout();
                articleAdapter.dataType = 0;
                if (loadState == refreshMode)
                    view.notifyDataSetChanged();
                else
                    view.showToast(baseNetEvent.failedMsg);
                if (retryFlag) {
                    retryFlag = false;
                    retryLoad();
                } else {
                    retryFlag = true;
                }
        }
    }

    /**
     * Handles replies to loadTags. Failures only show failedMsg. A successful reply rewrites
     * tagList in place, and because this is the list handed to tagAdapter's constructor, the
     * adapter only needs a notify.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void responseTagList(BaseNetEvent baseNetEvent) {
        if (!baseNetEvent.tag.equals(toString() + NET_TAG_LIST_TAG))
            return;
        switch (baseNetEvent.result) {
            case 10:
                view.showToast(baseNetEvent.failedMsg);
                break;
            case 20:
                view.showToast(baseNetEvent.failedMsg);
                break;
            case 0:
                try {
                    List<TagBean> list = new Gson().fromJson(baseNetEvent.getObj().getJSONArray("list").toString(), new TypeToken<List<TagBean>>() {
                    }.getType());
                    tagList.clear();
                    // A preselected "全部" entry with id -1 goes in at index 0, but only when the
                    // server sent at least one tag, so an empty reply leaves tagList empty instead
                    // of holding that lone entry.
                    if (list.size() != 0)
                        tagList.add(0, new TagBean(-1L, "全部", true));
                    tagList.addAll(list);
                    tagAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            default:
        }
    }


    /**
     * Requests one page of 20 articles from offset start. The anonymous command reads categoryId
     * and selectedTag from the fields when buildBody runs, not at this call, and the reply returns
     * to responseArticleList through the response tag.
     */
    private void loadArticles(final int start) {
        HttpHelper netHelper = new HttpHelper(new EncryptedCommand("article_article", "get_recommend_list") {

            @Override
            public Object buildBody() {
                JSONObject json = new JSONObject();
                try {
                    json.put("start", start);
                    json.put("limit", 20);
                    json.put("category", categoryId);
                    // An empty selectedTag stands for the "全部" entry, as set in itemClick.
                    json.put("tag", selectedTag);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json;
            }
        }, toString() + NET_FOCUS_ARTICLE_LIST_TAG);
        netHelper.fetchData();
    }

    /**
     * Fetches up to 50 tags of type 1 for the category from offset 0, with no paging; the reply
     * reaches responseTagList through NET_TAG_LIST_TAG.
     */
    private void loadTags() {
        HttpHelper netHelper = new HttpHelper(new EncryptedCommand("suggestion_suggestion", "get_tag_list") {
            @Override
            public Object buildBody() {
                JSONObject json = new JSONObject();
                try {
                    json.put("catid", categoryId);
                    json.put("type", 1);
                    json.put("start", 0);
                    json.put("limit", 50);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json;
            }
        }, toString() + NET_TAG_LIST_TAG);
        netHelper.fetchData();
    }


    /**
     * Returns no adapter; articleAdapter is exposed through initMyAdapter.
     */
    @Override
    public BaseListAdapter initAdapter() {
        return null;
    }

    /**
     * An event tagged with this presenter's prefix plus click_article_list_error shows the loading
     * layout and starts a new request for page 0.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void articleListErrorClick(BaseListClickEvent baseListClickEvent) {
        if (!baseListClickEvent.tag.equals(toString() + "click_article_list_error"))
            return;
        view.showLoadingLayout();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void articleListClick(BaseListClickEvent baseListClickEvent) {
        if (!baseListClickEvent.tag.equals(toString() + "RecommendNormalVH_click_item"))
            return;
        // Event positions are offset by two from articleList, so position 2 maps to index 0 and
        // position 5 to index 3. Positions must be at least 2 and within the list, or get throws.
        NewsListItemBean itemBean = articleList.get(baseListClickEvent.position - 2);
        // The item type picks the destination; types outside 1 to 6 are ignored.
        switch (itemBean.type) {
            case 1:
                ArticleNavigator.openArticle(activity, itemBean.id, 0);
                break;
            case 2:
                ArticleNavigator.openVideo(activity, itemBean.id, 0);
                break;
            case 3:
                Intent intent = new Intent();
                intent.setClass(activity, ArticleListAct_.class);
                intent.putExtra("catName", itemBean.topicName);
                intent.putExtra("catid", itemBean.id);
                // For type 3, target must hold a decimal long, since Long.valueOf throws
                // NumberFormatException otherwise; type 5 passes the same field on as the page
                // URL.
                intent.putExtra("maxArtid", Long.valueOf(itemBean.target));
                view.toOtherActivity(intent);
                break;
            case 4:
                Intent topicIntent = new Intent();
                topicIntent.setClass(activity, TopicActivity.class);
                topicIntent.putExtra("topic_name", itemBean.topicName);
                topicIntent.putExtra("id", itemBean.id);
                view.toOtherActivity(topicIntent);
                break;
            case 5:
                Intent webIntent = new Intent();
                webIntent.setClass(activity, PushWebViewActivity.class);
                webIntent.putExtra("page_title", itemBean.title);
                webIntent.putExtra("shareContent", itemBean.brief);
                webIntent.putExtra("from_topic", true);
                webIntent.putExtra("taget_url", itemBean.target);
                webIntent.putExtra("push_act_share_url", itemBean.shareUrl);
                view.toOtherActivity(webIntent);
                break;
            case 6:
                ArticleNavigator.openLive(activity, itemBean.id, 0);
                break;
        }
    }


    /**
     * Handles taps on the tag list, whose events are tagged with tagAdapter's toString() rather
     * than the presenter's.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void itemClick(BaseListClickEvent baseListClickEvent) {
        if (!baseListClickEvent.tag.equals(tagAdapter.toString() + "select_video_tag"))
            return;
        // Only the first selected entry is cleared, which keeps a single selection as long as at
        // most one was selected beforehand.
        for (TagBean bean : tagList) {
            if (bean.isSelected) {
                bean.isSelected = false;
                break;
            }
        }
        tagList.get(baseListClickEvent.position).isSelected = true;
        tagAdapter.notifyDataSetChanged();
        // The adapter gets the tapped position before the reload check, so it updates even when
        // the same tag is tapped again.
        articleAdapter.tagPosition = baseListClickEvent.position;
        // A reload happens only when the tapped tag's name differs from selectedTag. It restarts
        // at offset 0 in refresh mode and turns pull-to-load-more back on, which onLoadMore turns
        // off once isEnd is reached.
        if (!selectedTag.equals(tagList.get(baseListClickEvent.position).name)) {
            loadState = refreshMode;
            view.setPullLoadMoreEnable(true);
            selectedTag = tagList.get(baseListClickEvent.position).name;
            // The "全部" entry is stored as an empty tag, so the request body carries an empty tag
            // value for it.
            if (selectedTag.equals("全部"))
                selectedTag = "";
            loadArticles(0);
        }
    }

    /**
     * Any RefreshEvent is accepted, with no tag check. After onDestroy the view is null and the
     * event is ignored; otherwise the view decides through needRefresh whether to start a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        if (view != null && view.needRefresh()) {
            view.startRefresh();
        }
    }


    @Override
    public RecyclerView.Adapter initMyAdapter() {
        return articleAdapter;
    }

    /**
     * Restarts from offset 0, so the reply replaces articleList instead of appending to it.
     */
    @Override
    public void onRefresh() {
        loadState = refreshMode;
        loadArticles(0);
    }

    /**
     * A refresh retry starts over at 0, while a load-more retry resumes at articleList.size(), the
     * number of items actually held; for example, 40 items give start 40.
     */
    private void retryLoad() {
        if (loadState == refreshMode)
            onRefresh();
        else
            loadArticles(articleList.size());
    }

    /**
     * currentCount is reduced by two, matching the offset in articleListClick, so 42 gives start
     * 40. Once isEnd is set no request goes out, the load-more callback is completed and load-more
     * is disabled; in this class only itemClick enables it again.
     */
    @Override
    public void onLoadMore(int currentCount) {
        loadState = loadMoreMode;
        if (!isEnd)
            loadArticles(currentCount - 2);
        else {
            view.showToast("没有更多数据了");
            view.setLoadMoreCompleted();
            view.setPullLoadMoreEnable(false);
        }
    }

    /**
     * Drops the view and unregisters, so later replies and clicks reach no handler here.
     */
    @Override
    public void onDestroy() {
        view = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the page-0 article request and the tag request together. Their replies come back
     * separately through their own tags, in either order.
     */
    @Override
    public void refreshAll() {
        loadState = refreshMode;
        loadArticles(0);
        loadTags();
    }

    /**
     * Passes the height straight into articleAdapter's mHeight field.
     */
    @Override
    public void setHeight(int height) {
        articleAdapter.mHeight = height;
    }
}
