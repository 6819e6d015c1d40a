/*
 * Shows a pull-to-refresh list of articles for one tag and category, fetched 20 at a time through
 * an encrypted "article_article"/"get_recommend_list" command. The first page loads the first time
 * the page becomes visible. A pull-down refresh restarts at offset 0, and load-more continues from
 * the adapter's item count; each records loadMode before it requests. Replies arrive later as
 * BaseNetEvent on EventBus, matched by a tag built from toString(), and loadMode decides whether
 * they replace or extend articleList, the list the adapter shares. Item clicks come back as
 * BaseListClickEvent and open a screen chosen by the item's type.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListBusinessItemBean;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.ChannelAct_;
import cn.org.dalrifen.solterex.view.activity.PushWebViewActivity;
import cn.org.dalrifen.solterex.view.adapter.TagArticleListAdapter;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按标签分页加载的文章列表
 */
@EFragment(R.layout.frag_article_list)
public class TagArticleListFragment extends FragForPager implements PullToRefreshRecyclerView.RefreshLoadMoreListener {

    @ViewById
    PullToRefreshRecyclerView recyclerView;

    @FragmentArg
    String tag;

    @FragmentArg
    long categoryId;

    /**
     * Articles with an id above this value that are not in READED_IDS are flagged new when a page
     * arrives.
     */
    @FragmentArg
    long maxArtId;

    /**
     * Backing list handed to the adapter on the first non-empty refresh. Later pages change it in
     * place and notify the adapter, so it must not be replaced by another list.
     */
    private ArrayList<NewsListItemBean> articleList = new ArrayList<>();
    private TagArticleListAdapter adapter;

    /**
     * Ids here keep an article from being flagged new even when its id is above maxArtId; in this
     * class the set is only read.
     */
    public Set<Long> READED_IDS = new HashSet<>();

    /**
     * Set by onFirstUserVisible, onRefresh and onLoadMore before they request. The reply reads it
     * to stop the matching indicator and to replace or append. The two constants are only distinct
     * markers.
     */
    private int loadMode;
    private static final int MODE_REFRESH = 10;
    private static final int MODE_LOAD_MORE = -10;
    /**
     * True until the first refresh reply that carries a list. While it is true, a result-10
     * refresh failure shows the full error layout rather than a toast.
     */
    private boolean firstLoad = true;

    private static final String LIST_REQUEST_TAG = "get_article_list_by_tag";

    /**
     * Start index sent with the next request: 0 for a refresh, the adapter's item count for
     * load-more. For example, 40 shown items give start 40 with limit 20.
     */
    private int offset = 0;

    private HttpHelper httpHelper;

    @AfterViews
    void initViews() {
        // A recreated view runs this again while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A tag of 全部 ("all") is sent as an empty tag string. The field itself is overwritten, so
        // a later run of initViews sees the empty string.
        if (tag.equals("全部")) {
            tag = "";
        }
        recyclerView.setRefreshLoadMoreListener(this);

        // Gives the list to the base class as its content view.
        setContentView(recyclerView);

        // The retry action reruns loadArticles with the current offset and loadMode, so the failed
        // page is asked for again in the same mode.
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArticles();
            }
        });

        showLoadingLayout();
    }

    /**
     * 首次对用户可见时加载第一页
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first page loads only here, so a page that is never shown sends no request; offset
        // is still its initial 0.
        loadMode = MODE_REFRESH;
        loadArticles();
    }

    private void loadArticles() {
        // The body is built on demand: start and limit page through results, and category and tag
        // filter them.
        EncryptedCommand command = new EncryptedCommand("article_article", "get_recommend_list") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("start", offset);
                    body.put("limit", 20);
                    body.put("category", categoryId);
                    body.put("tag", tag);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        // The request tag is prefixed with toString(), so onEventMainThread handles only replies
        // to this instance's requests and not those of other tag pages.
        new HttpHelper(command, toString() + LIST_REQUEST_TAG).fetchData();
    }

    @Override
    public void onRefresh() {
        loadMode = MODE_REFRESH;
        offset = 0;
        loadArticles();
    }

    @Override
    public void onLoadMore() {
        // Before the first successful refresh there is no adapter, so load-more does nothing, not
        // even loading the first page, and leaves loadMode to the refresh in flight.
        if (adapter != null) {
            loadMode = MODE_LOAD_MORE;
            // The next page starts after everything already shown; for example, 20 items from the
            // first page give start 20.
            offset = adapter.getItemCount();
            loadArticles();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Events for other requests or other fragment instances fail this match and are ignored.
        if (event.tag.equals(toString() + LIST_REQUEST_TAG)) {
            // The indicator is stopped before the result is examined, so it also ends on failures.
            if (loadMode == MODE_REFRESH) {
                recyclerView.setRefreshCompleted();
            } else if (loadMode == MODE_LOAD_MORE) {
                recyclerView.setLoadMoreCompleted();
            }
            switch (event.result) {
                case 0:
                    try {
                        final JSONObject obj = event.getObj();
                        // isEnd from the reply turns load-more off once the server reports no
                        // further pages.
                        recyclerView.setPullLoadMoreEnable(!event.isEnd);
                        // The "recommends" array is parsed into beans. If the array is missing, a
                        // JSONException is printed and articleList is left unchanged.
                        final ArrayList<NewsListItemBean> list = new Gson().fromJson(obj.getJSONArray("recommends").toString(), new TypeToken<List<NewsListItemBean>>() {
                        }.getType());
                        if (list != null) {
                            for (NewsListItemBean bean : list) {
                                // Example: with maxArtId 100, artid 105 that is not in READED_IDS
                                // is new, while artid 100, or a 105 already in the set, is not.
                                if (bean.artid > maxArtId && !READED_IDS.contains(bean.artid)) {
                                    bean.isNew = true;
                                } else {
                                    bean.isNew = false;
                                }
                            }

                            switch (loadMode) {
                                case MODE_REFRESH:
                                    firstLoad = false;
                                    // An empty refresh shows the empty layout but leaves the
                                    // earlier articleList and adapter as they were.
                                    if (list.size() > 0) {
                                        articleList.clear();
                                        articleList.addAll(list);
                                        // The adapter is created once, on the first non-empty
                                        // refresh, with the same toString() key that prefixes the
                                        // click tags matched below. Until then onLoadMore does
                                        // nothing.
                                        if (adapter == null) {
                                            adapter = new TagArticleListAdapter(toString(), articleList);
                                            recyclerView.setAdapter(adapter);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                        showContent();
                                    } else {
                                        showEmptyLayout();
                                    }
                                    break;
                                case MODE_LOAD_MORE:
                                    // Load-more appends in place. An empty page adds nothing and
                                    // tells the user the last item has been reached.
                                    articleList.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    if (list.size() == 0) {
                                        ToastUtil.show(mActivity, "亲，已经滑到最后一条");
                                    }
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Result 10 on a first refresh replaces the page with the error layout. Once
                // content exists, or during load-more, only a toast asks the user to check the
                // network and the list stays.
                case 10:
                    if (loadMode == MODE_REFRESH) {
                        if (firstLoad) {
                            showNetError();
                        } else {
                            ToastUtil.show(mActivity, "请检查网络");
                        }
                    } else {
                        ToastUtil.show(mActivity, "请检查网络");
                    }
                    break;
                case 20:
                    showNetError();
                    break;
                // Result 20 and any other unlisted code show the error layout in either mode.
                default:
                    showNetError();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {
        // Normal item clicks carry the adapter position. Business clicks carry a
        // NewsListBusinessItemBean in data, whose url opens in PushWebViewActivity.
        if (event.tag.equals(toString() + "RecommendNormalVH_click_item")) {
            openRecommendItem(event.position);
        } else if (event.tag.equals(toString() + "BusinessListVH_click_business")) {
            Intent intent = new Intent();
            NewsListBusinessItemBean business = (NewsListBusinessItemBean) event.data;
            intent.setClass(getActivity(), PushWebViewActivity.class);
            intent.putExtra("page_title", business.title);
            intent.putExtra("shareContent", business.brief);
            intent.putExtra("from_topic", true);
            intent.putExtra("taget_url", business.url);
            intent.putExtra("push_act_share_url", business.shareUrl);
            getActivity().startActivity(intent);
            StatisticsCommandHelper.staticsClickEvent(toString(), 12, categoryId, business.url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels requests that StudioHttpHelper holds under this fragment's toString() key.
        StudioHttpHelper.getInstance().cancelRequest(toString());
    }

    //打开相应条目
    private void openRecommendItem(int position) {
        // Marks the item read and redraws its row before navigating; types outside 1 to 7 get only
        // this marking.
        NewsListItemBean bean = articleList.get(position);
        bean.isRead = true;
        adapter.notifyItemChanged(position);
        switch (bean.type) {
            case 1:
                ArticleNavigator.openArticle(getActivity(), bean.id, 0);
                break;
            case 2:
                ArticleNavigator.openVideo(getActivity(), bean.id, 0);
                break;
            case 3:
                // Type 3 opens a channel with the item's id and topic name, and passes target,
                // converted by Long.valueOf, as its max article id.
                ChannelAct_.intent(mActivity)
                        .setCatId(bean.id)
                        .setCatName(bean.topicName)
                        .setMaxArtId(Long.valueOf(bean.target))
                        .start();
                break;
            case 4:
                ArticleNavigator.openArticleTopic(getContext(), bean.id, 0);
                break;
            case 5:
                // Type 5 opens target as a web page, with title, brief and shareUrl for sharing,
                // and logs the click the same way as a business item.
                Intent intent = new Intent();
                intent.setClass(getActivity(), PushWebViewActivity.class);
                intent.putExtra("page_title", bean.title);
                intent.putExtra("shareContent", bean.brief);
                intent.putExtra("from_topic", true);
                intent.putExtra("taget_url", bean.target);
                intent.putExtra("push_act_share_url", bean.shareUrl);
                getActivity().startActivity(intent);
                StatisticsCommandHelper.staticsClickEvent(toString(), 12, categoryId, bean.target);
                break;
            case 6:
                ArticleNavigator.openLive(getActivity(), bean.id, 0);
                break;
            case 7:
                // Paid (nonzero fee) and free subjects both open the subject page.
                if (bean.fee != 0) {
                    ArticleNavigator.openSubject(getContext(), bean.topicId, 0);
                } else {
                    ArticleNavigator.openSubject(getContext(), bean.topicId, 0);
                }
                break;
        }
    }

}
