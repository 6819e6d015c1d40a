/*
 * Shows a paged list of items for one topic, whose id and name come from the launching intent.
 * Pull-to-refresh and load-more both call loadTopics, which sends an encrypted "get_topic_list"
 * request through HttpHelper. The reply comes back as a BaseNetEvent on the EventBus, and
 * handleTopicResult either replaces or extends newsList, which the adapter reads directly.
 * currentStatus is set by onRefresh or onLoadMore before each request and decides how the next
 * reply is merged. Row taps come back as BaseListClickEvent tagged with this activity's toString()
 * and open a screen chosen by the item's type.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.RecommendListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicActivity extends BaseActivity implements PullToRefreshRecyclerView.RefreshLoadMoreListener {

    private PullToRefreshRecyclerView refreshRecyclerView;

    DSTextView titleView;

    FrameLayout contentLayout;

    RecommendListAdapter adapter;

    private long topicId;
    private String topicName;

    private List<NewsListItemBean> newsList;
    public final int REFRESH = 1;
    public final int LOAD_MORE = 2;
    /**
     * Only the most recent mode is kept, so any reply is merged according to whichever of
     * onRefresh or onLoadMore ran last.
     */
    public int currentStatus = REFRESH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_list);
        refreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recyclerView);
        titleView = (DSTextView) findViewById(R.id.tv_title);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        // The list is created before initAdapter because the adapter keeps this same reference, so
        // later clear and addAll calls show up once notifyDataSetChanged runs.
        newsList = new ArrayList<>();
        setSuccessViewWithParent(refreshRecyclerView);

        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showLoadingView();
        initAdapter();
        refreshRecyclerView.setRefreshLoadMoreListener(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);

        // Registered before the first refresh is requested, so the result event has a subscriber
        // when it arrives.
        EventBus.getDefault().register(this);
        topicName = getIntent().getStringExtra("topic_name");
        // With no "id" extra, topicId is 0 and that value is sent as the topic id.
        topicId = getIntent().getLongExtra("id", 0L);
        titleView.setText(topicName);
        refreshRecyclerView.requestRefresh();
        super.onCreate(savedInstanceState);
    }

    /**
     * start is an offset into the topic's list and each page asks for at most 20 items, so after
     * one full page a load-more sends start 20.
     */
    protected void loadTopics(final int start) {
        EncryptedCommand command = new EncryptedCommand("article_article", "get_topic_list") {

            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("id", topicId);
                    body.put("start", start);
                    body.put("limit", 20);
                } catch (JSONException e) {
                    // On a JSONException the body is still returned, possibly without some of its
                    // fields.
                    e.printStackTrace();
                }
                return body;
            }
        };
        // The tag string here is the same one onEventMainThread compares against before handling a
        // result.
        HttpHelper httpHelper = new HttpHelper(command, this, "get_topic_list");
        httpHelper.fetchData();
    }


    protected void initAdapter() {
        // The activity's toString() is the tag name, and the click handler below matches event
        // tags built from this same string plus a fixed suffix.
        adapter = new RecommendListAdapter(toString(), newsList);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {

        if (event.getTag().equals("get_topic_list")) {
            handleTopicResult(event);
        }
    }

    protected void handleTopicResult(BaseNetEvent event) {
        // The spinner is stopped before the result code is checked, so it stops on failure codes
        // too.
        if (currentStatus == REFRESH) {
            refreshRecyclerView.stopRefresh();
        } else if (currentStatus == LOAD_MORE) {
            refreshRecyclerView.stopLoadMore();
        }
        // Code 0 parses the page and code 10 shows the event's failure message. Any other code
        // only stops the spinner.
        switch (event.getResult()) {
            case 0:
                try {
                    JSONObject jo = event.getObj();
                    refreshRecyclerView.finishRefresh(!event.isEnd);
                    // A reply without a "topics" array throws JSONException, which is caught below
                    // and leaves newsList unchanged.
                    List<NewsListItemBean> beans = new Gson().fromJson(jo.getJSONArray("topics").toString(), new TypeToken<List<NewsListItemBean>>() {
                    }.getType());
                    if (beans != null) {
                        switch (currentStatus) {
                            case REFRESH:
                                // An empty first page shows the empty view but does not clear
                                // items from an earlier refresh.
                                if (beans != null && beans.size() > 0) {
                                    showContent();
                                    newsList.clear();
                                    this.newsList.addAll(beans);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    showEmptyView();
                                }
                                break;
                            case LOAD_MORE:
                                // An empty page appends nothing and only shows the end-of-list
                                // toast.
                                this.newsList.addAll(beans);
                                adapter.notifyDataSetChanged();
                                if (beans.size() == 0) {
                                    ToastUtil.showToast(this, "亲，已经滑到最后一条");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                ToastUtil.showToast(this, event.getFailedMsg());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {
        // 处理点击推荐item
        if (event.getTag().equals(toString() + "RecommendNormalVH_click_item")) {
            // The event position indexes newsList directly because RecommendListAdapter maps rows
            // to items one to one.
            NewsListItemBean item = newsList.get(event.getPosition());
            // Types 1, 2 and 6 open an article, a video or a live page by id. Type 5 opens a web
            // page with the item's title, brief, target and share URL. Any other type does
            // nothing.
            switch (item.type) {
                case 1:
                    ArticleNavigator.openArticle(this, item.id, 0);
                    break;
                case 2:
                    ArticleNavigator.openVideo(this, item.id, 0);
                    break;
                case 5:
                    Intent intent = new Intent();
                    intent.setClass(this, PushWebViewActivity.class);
                    intent.putExtra("page_title", item.title);
                    intent.putExtra("shareContent", item.brief);
                    intent.putExtra("from_topic", true);
                    intent.putExtra("taget_url", item.target);
                    intent.putExtra("push_act_share_url", item.shareUrl);
                    startActivity(intent);
                    break;
                case 6:
                    ArticleNavigator.openLive(this, item.id, 0);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so events stop reaching this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        currentStatus = REFRESH;
        loadTopics(0);
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        currentStatus = LOAD_MORE;
        if (adapter != null) {
            // The item count equals newsList.size(), so with 40 items loaded the next request uses
            // start 40.
            loadTopics(adapter.getItemCount());
        }
    }
}
