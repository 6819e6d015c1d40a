/*
 * Shows the articles of one topic, loaded page by page from the server, with pull to refresh, load
 * more, sharing and opening of tapped items. afaterView builds the list and adapter, registers on
 * EventBus and asks for the first page. loadTopics sends a request tagged get_topic_list; the
 * reply arrives as a BaseNetEvent on the main thread, where handleTopicResult replaces or extends
 * mTopicList depending on currentStatus. Item clicks arrive as BaseListClickEvent and are routed
 * by item type to the matching screen. mBean, the topic passed in the intent, must be set before
 * afaterView runs.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.listener.SharePresentable;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl2;
import cn.org.dalrifen.solterex.engine.presenter.impl.DefaultShareListener;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.ArticleTopicAdapter;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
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
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The subclass named with a trailing underscore reads mBean from the intent, binds title_bar and
 * recyclerView and then calls afaterView, so that subclass is the one to start.
 */
@EActivity(R.layout.act_article_topic)
public class ArticleTopicActivity extends BaseActivity implements SharePresentable,TitleBarView.OnLeftViewClickListener, TitleBarView.OnRightViewClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {
    @ViewById
    TitleBarView title_bar;

    @ViewById
    PullToRefreshRecyclerView recyclerView;

    /**
     * Topic to show: its id drives the requests, title fills the title bar, and shareUrl and
     * summary feed sharing.
     */
    @Extra
    ArticleTopicInfoBean mBean;
    ArticleTopicAdapter mTopicListAdapter;
    SharePresenter sharePresenter;

    /**
     * This same list object is handed to the adapter, so it is only changed in place; it is
     * assigned nowhere but afaterView.
     */
    private List<NewsListItemBean> mTopicList;

    @AfterViews
    public void afaterView(){
        // Created before createAdapter because the adapter is given this list.
        mTopicList = new ArrayList<>();
        createAdapter();
        recyclerView.setRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.removeItemDecoration();
        recyclerView.addItemDecoration(new MyLinearDividerDecoration.Builder(this)
                .setHeightOrWidth(10)
                .builder()
        );

        recyclerView.setAdapter(mTopicListAdapter);
        title_bar.setTitle(mBean.title);
        title_bar.setOnleftClickListener(this);

        // Without a share URL the right button is hidden and gets no listener, so onRightClick
        // runs only when shareUrl is non-empty.
        if (TextUtils.isEmpty(mBean.shareUrl)) {
            title_bar.setRightVisibility(View.GONE);
        } else {
            title_bar.setOnRightClickListener(this);
        }

        sharePresenter = new SharePresenterImpl2();
        sharePresenter.setShareListener(new DefaultShareListener());

        // Registered before the first request so its reply event is received; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        setSuccessViewWithParent(recyclerView);
        showLoadingView();
        currentStatus = REFRESH;
        loadTopics(0);
    }

    /**
     * Values for currentStatus, which is set before each request and read when a reply arrives, so
     * the latest request started decides how any reply is applied.
     */
    public final int REFRESH = 1;
    public final int LOAD_MORE = 2;
    public int currentStatus = REFRESH;

    /**
     * Asks for one page of up to 20 topics from offset start; a refresh sends start 0, and a load
     * more with 20 items in the adapter sends start 20. The reply is handled as a BaseNetEvent
     * carrying the tag get_topic_list.
     */
    protected void loadTopics(final int start) {
        EncryptedCommand encryptedCommand = new EncryptedCommand("article_article", "get_topic_list") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("id", mBean.id);
                    body.put("start", start);
                    body.put("limit", 20);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        new HttpHelper(encryptedCommand, this, "get_topic_list").fetchData();
    }

    protected void createAdapter() {
        mTopicListAdapter = new ArticleTopicAdapter(toString(), mTopicList, mBean);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Events with other tags are ignored; this tag must match the one given to HttpHelper in
        // loadTopics.
        if (event.getTag().equals("get_topic_list")) {
            handleTopicResult(event);
        }
    }

    protected void handleTopicResult(BaseNetEvent result) {
        // The refresh or load-more indicator is stopped first, whatever the result code.
        if (currentStatus == REFRESH) {
            recyclerView.stopRefresh();

        } else if (currentStatus == LOAD_MORE) {
            recyclerView.stopLoadMore();
        }
        // Only codes 0 and 10 are handled; 10 shows the failure message, and any other code leaves
        // the list as it is.
        switch (result.getResult()) {
            case 0:

                try {
                    JSONObject jResult = result.getObj();
                    // Passes the inverse of isEnd, so true while isEnd is false.
                    recyclerView.finishRefresh(result.isEnd ? false : true);
                    // A missing topics array throws JSONException, which is logged and leaves the
                    // list unchanged; a null parse result is skipped.
                    List<NewsListItemBean> lst = new Gson().fromJson(jResult.getJSONArray("topics").toString(), new TypeToken<List<NewsListItemBean>>() {
                    }.getType());
                    if (lst != null) {

                        switch (currentStatus) {
                            case REFRESH:
                                // A non-empty first page replaces the whole list, while an empty
                                // one shows the empty view instead.
                                if (lst.size() > 0) {
                                    showSuccessView();
                                    mTopicList.clear();
                                    mTopicList.addAll(lst);
                                    mTopicListAdapter.notifyDataSetChanged();

                                } else {
                                    showEmptyView();
                                }
                                break;
                            case LOAD_MORE:
                                // New items are appended after the existing ones; an empty page
                                // only adds the end-of-list toast.
                                mTopicList.addAll(lst);
                                mTopicListAdapter.notifyDataSetChanged();
                                if (lst.size() == 0) {
                                    ToastUtil.showToast(this, "亲，已经滑到最后一条");
                                }
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                ToastUtil.showToast(this, result.getFailedMsg());
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {
        // Only clicks whose tag is this activity's toString(), the same string given to the
        // adapter, plus this suffix are handled, so clicks carrying any other tag are ignored.
        if (event.getTag().equals(toString() + "RecommendNormalVH_click_item")) {
            // Positions are shifted by one, so position 1 maps to mTopicList index 0.
            NewsListItemBean mNewsListItemBean = mTopicList.get(event.getPosition() - 1);
            // Type 1 opens an article, 2 a video, 6 a live page, 5 a web page and 7 a subject by
            // topicId; any other type does nothing.
            switch (mNewsListItemBean.type) {
                case 1:
                    ArticleNavigator.openArticle(this, mNewsListItemBean.id,0);
                    break;
                case 2:
                    ArticleNavigator.openVideo(this, mNewsListItemBean.id,0);
                    break;
                case 6:
                    ArticleNavigator.openLive(this, mNewsListItemBean.id,0);
                    break;
                case 5:
                    // Web items go to PushWebViewActivity with the title, the brief as share text,
                    // the target URL and the share URL; these extra keys must match the ones that
                    // activity reads.
                    Intent openUrl = new Intent();
                    openUrl.setClass(this, PushWebViewActivity.class);
                    openUrl.putExtra("page_title", mNewsListItemBean.title);
                    openUrl.putExtra("shareContent", mNewsListItemBean.brief);
                    openUrl.putExtra("from_topic", true);
                    openUrl.putExtra("taget_url",  mNewsListItemBean.target);
                    openUrl.putExtra("push_act_share_url", mNewsListItemBean.shareUrl);
                    startActivity(openUrl);
                    break;
                case 7:
                    // Paid (fee not 0) and free subjects both open the subject page; paying
                    // happens there.
                    if (mNewsListItemBean.fee != 0) {
                        ArticleNavigator.openSubject(this, mNewsListItemBean.topicId, 0);
                    } else {
                        ArticleNavigator.openSubject(this, mNewsListItemBean.topicId, 0);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so events posted after destruction no longer reach this activity.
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
        if (mTopicListAdapter != null) {
            loadTopics(mTopicListAdapter.getItemCount());
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // An empty summary is replaced by a single space, so the share brief is never empty.
        ShareInfoBean mShareInfoBean = new ShareInfoBean()
                .setId(mBean.id)
                .setShareTitle(mBean.title)
                .setHasStationItem(false)
                .setShareBrief(StringUtil.isEmpty(mBean.summary) ? " " : mBean.summary)
                .setShareUrl(mBean.shareUrl)
                .setFromType(3);
        sharePresenter.share(this, mShareInfoBean);
    }

    @Override
    public SharePresenter initSharePresent() {
        return sharePresenter;
    }
}
