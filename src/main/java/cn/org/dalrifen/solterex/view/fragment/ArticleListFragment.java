/*
 * Shows a paged, pull-to-refresh list of recommended articles for one category and tag, and opens
 * the matching screen when an item is tapped. Requests go out through HttpHelper, and the replies
 * are handled later as main-thread EventBus events, so the mode and offset live in fields between
 * sending and receiving. onFirstUserVisible and onRefresh fetch from the start, onLoadMore fetches
 * after the items already shown, and onEventMainThread reads loadMode to decide whether to replace
 * or append. Both reply and click events are matched by tags built from this fragment's
 * toString().
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.ArticleListAct_;
import cn.org.dalrifen.solterex.view.activity.PushWebViewActivity;
import cn.org.dalrifen.solterex.view.activity.TopicActivity;
import cn.org.dalrifen.solterex.view.adapter.RecommendListAdapter;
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

@EFragment(R.layout.frag_article_list)
public class ArticleListFragment extends FragForPager implements PullToRefreshRecyclerView.RefreshLoadMoreListener {
    /**
     * Suffix joined to toString() to form the request tag; onEventMainThread compares against the
     * same string, so the two must stay in step.
     */
    private static final String ARTICLE_LIST_TAG = "get_article_list_by_tag";
    /**
     * Values of loadMode. Its initial value 0 matches neither, so a reply handled with no mode set
     * stops no spinner and adds nothing to the list.
     */
    private static final int REFRESH_MODE = 10;
    private static final int LOAD_MORE_MODE = -10;
    @ViewById
    PullToRefreshRecyclerView recyclerView;
    @FragmentArg
    long categoryId;
    @FragmentArg
    String tag;
    private HttpHelper httpHelper;
    private int loadMode;
    private RecommendListAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; it is only cleared or appended in place
     * and the adapter notified, never reassigned.
     */
    private ArrayList<NewsListItemBean> articles = new ArrayList<>();
    /**
     * An id in this set is never flagged new, whatever its value relative to maxArtId.
     */
    public Set<Long> READED_IDS = new HashSet<>();
    /**
     * Items whose artid is strictly above this argument are flagged new; with 500, artid 512 is
     * new and artid 500 is not.
     */
    @FragmentArg
    long maxArtId;
    /**
     * Start index sent with each request: 0 after a refresh, the current item count before a
     * load-more.
     */
    private int offset = 0;

    /**
     * Stays true until a refresh-mode reply parses; until then a refresh failing with result 10
     * shows the error view instead of a toast.
     */
    private boolean firstLoad = true;

    @AfterViews
    void setupViews() {
        // Registered here and unregistered in onDestroy. If the view is recreated, this runs again
        // while the fragment is still registered, so it registers only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The tag 全部 is rewritten to an empty string here, so requests never send it literally.
        if (tag.equals("全部")) {
            tag = "";
        }
        recyclerView.setRefreshLoadMoreListener(this);
        setContentView(recyclerView);

        // Retry from the error view fetches with the current loadMode and offset unchanged, so a
        // failed load-more is retried as a load-more.
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchArticles();
            }
        });
        // The loading view stays until a reply switches the page to success, empty or error.
        showLoadingView();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Offset is still at its initial 0 here, so the first load starts from the top.
        loadMode = REFRESH_MODE;
        fetchArticles();
    }

    private void fetchArticles() {
        // buildBody reads offset, categoryId and tag from the fields; a page holds up to 20 items,
        // so offset 40 asks for items 40 to 59.
        EncryptedCommand command = new EncryptedCommand("article_article", "get_recommend_list") {
            @Override
            public Object buildBody() {
                JSONObject object = new JSONObject();
                try {
                    object.put("start", offset);
                    object.put("limit", 20);
                    object.put("category", categoryId);
                    object.put("tag", tag);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return object;
            }
        };
        // The reply is handled in onEventMainThread as a BaseNetEvent carrying this same tag, not
        // returned here.
        new HttpHelper(command, this.toString() + ARTICLE_LIST_TAG).fetchData();
    }

    @Override
    public void onRefresh() {
        loadMode = REFRESH_MODE;
        // Resetting offset makes the request start from the first item, and its reply replaces the
        // list.
        offset = 0;
        fetchArticles();
    }


    @Override
    public void onLoadMore() {
        // Load-more does nothing until a refresh has created the adapter, and leaves loadMode as
        // it is, so a refresh still in flight is handled as a refresh.
        if (adapter != null) {
            loadMode = LOAD_MORE_MODE;
            // With 40 items shown, the next request starts at 40.
            offset = adapter.getItemCount();
            fetchArticles();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Replies tagged for other fragments or other requests are ignored.
        if (event.tag.equals(this.toString() + ARTICLE_LIST_TAG)) {
            // The spinner for the current mode stops before the result is examined, so it ends on
            // failure as well as success.
            if (loadMode == REFRESH_MODE) {
                recyclerView.setRefreshCompleted();
            } else if (loadMode == LOAD_MORE_MODE) {
                recyclerView.setLoadMoreCompleted();
            }
            switch (event.result) {
                case 0: {
                    try {
                        JSONObject obj = event.getObj();

                        // Load-more is turned off when the reply reports the end and back on
                        // otherwise, before the list is parsed.
                        if (event.isEnd) {//无更多
                            recyclerView.setPullLoadMoreEnable(false);
                        } else {
                            recyclerView.setPullLoadMoreEnable(true);
                        }
                        // getJSONArray throws JSONException when recommends is absent or not an
                        // array; the catch below prints it and leaves the list untouched.
                        ArrayList<NewsListItemBean> recommends = new Gson().fromJson(obj.getJSONArray("recommends").toString(), new TypeToken<List<NewsListItemBean>>() {
                        }.getType());

                        if (recommends != null) {

                            for (NewsListItemBean r : recommends) {
                                // With maxArtId 500, artid 512 not in READED_IDS is new, while 512
                                // in READED_IDS or 480 is not.
                                if (r.artid > maxArtId && !READED_IDS.contains(r.artid)) {
                                    r.isNew = true;
                                } else {
                                    r.isNew = false;
                                }
                            }
                            switch (loadMode) {
                                case REFRESH_MODE:
                                    firstLoad = false;
                                    // An empty refresh shows the empty layout but keeps the
                                    // previous items in articles.
                                    if (recommends.size() > 0) {
                                        articles.clear();
                                        articles.addAll(recommends);
                                        // The adapter is created on the first non-empty refresh
                                        // and reused afterwards; onLoadMore does nothing until it
                                        // exists.
                                        if (adapter == null) {
                                            adapter = new RecommendListAdapter(ArticleListFragment.this.toString(), articles);
                                            recyclerView.setAdapter(adapter);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                        showSuccessView();
                                    } else {
                                        showEmptyLayout();
                                    }
                                    break;
                                case LOAD_MORE_MODE:
                                    // Appends without removing duplicates; an empty page adds
                                    // nothing and shows the end-of-list toast.
                                    articles.addAll(recommends);
                                    adapter.notifyDataSetChanged();
                                    if (recommends.size() == 0) {
                                        ToastUtil.showToast(mActivity, "亲，已经滑到最后一条");
                                    }
                                    break;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 10: {
                    // Result 10 during a refresh shows the error page only before any refresh has
                    // parsed; after that the list stays and a toast is shown, as it is for
                    // load-more.
                    if (loadMode == REFRESH_MODE) {
                        if (firstLoad) {
                            showNetError();
                        } else {
                            ToastUtil.showToast(mActivity, "请检查网络");
                        }
                    } else {
                        ToastUtil.showToast(mActivity, "请检查网络");
                    }
                }
                break;
                // Result 20 and any unlisted code replace the content with the error view in
                // either mode.
                case 20: {
                    showNetError();
                }
                break;
                default: {
                    showNetError();
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {
        // The adapter was given this fragment's toString(); clicks are matched on that string plus
        // the fixed suffix, and position indexes articles.
        if (event.tag.equals(this.toString() + "RecommendNormalVH_click_item")) {
            openItem(event.position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupViews.
        EventBus.getDefault().unregister(this);
    }

    private void openItem(int position) {
        // The item is marked read and its row redrawn before navigating; the destination depends
        // on bean.type, and types other than 1 to 6 are only marked read.
        NewsListItemBean bean = articles.get(position);
        bean.isRead = true;
        adapter.notifyItemChanged(position);
        switch (bean.type) {
            case 1:
                ArticleNavigator.openArticle(getActivity(), bean.id, 0);
                break;
            case 2:
                ArticleNavigator.openVideo(getActivity(), bean.id, 0);
                break;
            case 3: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ArticleListAct_.class);
                intent.putExtra("catName", bean.topicName);
                intent.putExtra("catid", bean.id);
                // target is converted with Long.valueOf and passed under maxArtid, the key
                // ArticleListFragment_ reads into maxArtId.
                intent.putExtra("maxArtid", Long.valueOf(bean.target));
                getActivity().startActivity(intent);
            }
            break;
            case 4: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), TopicActivity.class);
                intent.putExtra("topic_name", bean.topicName);
                intent.putExtra("id", bean.id);
                getActivity().startActivity(intent);
            }
            break;
            case 5: {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PushWebViewActivity.class);
                intent.putExtra("page_title", bean.title);
                intent.putExtra("shareContent", bean.brief);
                intent.putExtra("from_topic", true);
                // For web pages the same target field carries the URL.
                intent.putExtra("taget_url", bean.target);
                intent.putExtra("push_act_share_url", bean.shareUrl);
                getActivity().startActivity(intent);
            }
            break;
            case 6:
                ArticleNavigator.openLive(getActivity(), bean.id, 0);
                break;
        }
    }
}
