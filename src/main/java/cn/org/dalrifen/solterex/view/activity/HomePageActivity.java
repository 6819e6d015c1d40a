/*
 * Shows a user's page as a paged list driven by HomePagePresenterImpl, with an overlay container
 * that switches between loading, empty, error and hidden. initViews starts in the loading state,
 * creates the presenter for pageUserId, hooks scrolling and load-more, installs the presenter's
 * adapter and asks for a refresh. The presenter then calls back through the HomePageView methods
 * to set data, change state and finish paging. Scrolling toggles the floating send button and a
 * title bar, and a post returned by the send screen is inserted on the user's own page.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.engine.view.HomePageView;
import cn.org.dalrifen.solterex.engine.manager.FileUploadManager;
import cn.org.dalrifen.solterex.engine.presenter.HomePagePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.HomePagePresenterImpl;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.StatusBarUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.LoadMoreRecyclerView;
import cn.org.dalrifen.solterex.view.itemdecoration.HomePageItemDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_homepage)
public class HomePageActivity
        extends BaseActivity
        implements HomePageView
{
    /**
     * Values for viewState; each show method returns early when its state is already current, so
     * repeated calls don't rebuild the overlay.
     */
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_LOADING = 4;

    /**
     * Request code for the send screen, matched again in onActivityResult.
     */
    public static final int REQUESTCODE_SEND_TRENDS = 11;

    private static final int[] certificationIcons = {
            R.drawable.rz_no,
            R.drawable.rz_yes,
            R.drawable.renzhenbg_f,
            R.drawable.renzhenbg_z
    };

    /**
     * Id of the page owner; compared with the signed-in uid to tell the user's own page from
     * someone else's.
     */
    @Extra
    long pageUserId;
    /**
     * Last bean passed to setData; null until then, which keeps the delete-friend tap inert.
     */
    private HomePageBean pageBean;

    private RecyclerView.Adapter adapter;

    private HomePagePresenter presenter;

    @ViewById
    LoadMoreRecyclerView listView;
    @ViewById
    ImageView backButton;
    @ViewById
    ImageView deleteFriendButton;
    @ViewById
    RelativeLayout titleBar;
    @ViewById
    DSTextView nameView;
    @ViewById
    FrameLayout contentContainer;
    @ViewById
    FloatingActionButton sendTrendsButton;


    /**
     * True only while the error view is in the container; it gates tap-to-retry on that container.
     */
    private boolean errorShown = false;

    /**
     * Running vertical scroll distance in pixels, never below zero, compared with titleThreshold
     * to show or hide the title bar.
     */
    int scrollOffset = 0;
    int titleThreshold = DimenUtils.dpToPx(48);
    /**
     * -1 matches no state, so the first show call always draws.
     */
    private int viewState = -1;

    @AfterViews
    public void initViews()
    {
        // Scroll steps no larger than the system touch slop leave the send button alone so small
        // jitters don't make it flicker.
        final int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        StatusBarUtil.setStatusBarColor(getResources().getColor(R.color.black), this);
        // 先显示加载中
        showLoadingLayout();
        // pageUserId must already hold the page owner's id here, since the presenter keeps the
        // value it receives.
        presenter = new HomePagePresenterImpl(this, pageUserId);
        listView.addItemDecoration(new HomePageItemDecoration(this, true));
        listView.setmLoadMoreListner(new LoadMoreRecyclerView.LoadMoreListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                scrollOffset += dy;

                // Example: with a slop of 16 px, dy 20 hides the button, dy -20 shows it and dy 10
                // changes nothing.
                if (Math.abs(dy) > touchSlop)
                {
                    if (dy > 0)
                    {
                        if (sendTrendsButton.getVisibility() != View.GONE)
                        {
                            sendTrendsButton.hide();
                        }
                    }
                    else
                    {
                        if (sendTrendsButton.getVisibility() == View.GONE)
                        {
                            sendTrendsButton.show();
                        }
                    }
                }

                // Clamped so overshoot can't go negative: +60 followed by -90 leaves 0, not -30.
                if (scrollOffset < 0)
                {
                    scrollOffset = 0;
                }

                // Example: if dpToPx(48) gives 96, offsets 0 to 95 keep the bar hidden with a
                // black status bar and 96 or more show it with the navigation colour.
                if (scrollOffset >= titleThreshold)
                {
                    titleBar.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarColor(getResources().getColor(R.color.navigate_color), HomePageActivity.this);
                }
                else
                {
                    titleBar.setVisibility(View.GONE);
                    StatusBarUtil.setStatusBarColor(getResources().getColor(R.color.black), HomePageActivity.this);
                }
            }

            @Override
            public void onLoadMore()
            {
                // Passes the adapter's count minus one, so 21 items give 20.
                presenter.onLoadMore(adapter.getItemCount() - 1);
            }
        });
        // Hidden until setData finds the page belongs to a friend.
        deleteFriendButton.setVisibility(View.GONE);
        adapter = presenter.initNewAdapter();
        listView.setAdapter(adapter);
        // Starts the first load; results come back through setData and the show methods.
        presenter.onRefresh();
    }

    @Click({R.id.fl_wait_view, R.id.iv_homepage_back2, R.id.iv_homepage_delete_friend2, R.id.fab_send_trends})
    public void btnClick(View view)
    {
        switch (view.getId())
        {

            case R.id.fl_wait_view:
                // Overlay taps retry only while the error view is shown; taps on the loading or
                // empty view do nothing.
                if (errorShown)
                {
                    showLoadingLayout();
                    presenter.onRefresh();
                }
                break;

            case R.id.iv_homepage_back2:
                onBackPressed();
                break;

            case R.id.iv_homepage_delete_friend2:
                // Ignored until the first page data has arrived.
                if (pageBean != null)
                {
                    presenter.showFriendDilog(pageUserId);
                }
                break;

            case R.id.fab_send_trends:
                // 进入发布界面
                Intent intentInfo = new Intent(this, SendTrendsAct_.class);
                startActivityForResult(intentInfo, HomePageActivity.REQUESTCODE_SEND_TRENDS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A new post is inserted only when the send screen returned OK and this page is the
        // signed-in user's own.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_SEND_TRENDS
                && pageUserId == DSApplication.userInfo.uid)
        {
            HomePageListBean bean = data.getParcelableExtra("trendbean");
            presenter.insertTrends(bean);
            // The upload run starts only when the post carries at least one picture.
            if (bean != null && bean.picAry != null && !bean.picAry.isEmpty())
            {
                // 开启文件上传流程
                FileUploadManager.getInstance().startSnsPictureUpload();
            }
        }
    }

    @Override
    public void setRefreshCompleted()
    {
    }

    @Override
    public void setLoadMoreCompleted()
    {
        listView.finishLoadMore();
    }

    @Override
    public void notifyDataSetChanged()
    {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPullLoadMoreEnable(boolean enable)
    {
    }

    @Override
    public void setData(HomePageBean bean)
    {
        pageBean = bean;
        // The delete-friend button appears only on another user's page when that user is a friend;
        // nothing here hides it again.
        if (pageUserId != DSApplication.userInfo.uid
                && bean.isFriend)
        {
            deleteFriendButton.setVisibility(View.VISIBLE);
        }

        nameView.setText(bean.name);
    }


    @Override
    public void onFinish()
    {
        onBackPressed();
    }

    @Override
    public void showLoadingLayout()
    {
        if (viewState == STATE_LOADING)
        {
            return;
        }

        viewState = STATE_LOADING;

        // The send button stays hidden while loading and in error, and comes back for the empty
        // and success states.
        sendTrendsButton.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);

        errorShown = false;
        // Old overlay content is removed first so only the new view remains.
        contentContainer.removeAllViews();

        View loadingView = createLoadingView();
        contentContainer.addView(loadingView);
    }


    @Override
    public void showEmptyLayout()
    {
        if (viewState == STATE_EMPTY)
        {
            return;
        }
        viewState = STATE_EMPTY;
        sendTrendsButton.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        errorShown = false;
        contentContainer.removeAllViews();
        View emptyView = createDefaultEmptyView();
        contentContainer.addView(emptyView);
    }

    @Override
    public void showSuccessLayout()
    {
        if (viewState == STATE_SUCCESS)
        {
            return;
        }
        viewState = STATE_SUCCESS;
        contentContainer.removeAllViews();
        sendTrendsButton.setVisibility(View.VISIBLE);
        // Success hides the overlay entirely, leaving the list visible beneath it.
        contentContainer.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLayout(int type)
    {
        // While already in the error state a second call returns at once, even with a different
        // type, so the first error view stays.
        if (viewState == STATE_ERROR)
        {
            return;
        }
        viewState = STATE_ERROR;
        sendTrendsButton.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        errorShown = true;

        View errorView = createErrorView(type);
        DSTextView errorTipsView = (DSTextView) errorView.findViewById(R.id.tv_error_tips);
        // Type 10 marks a network error and 20 a server error, each with its own tip text and view
        // type; any other type keeps the layout's own text.
        switch (type)
        {
            case 10:
                setViewType(ViewType.NET_ERROR);
                errorTipsView.setText(getString(R.string.net_error_view_tips));
                break;
            case 20:
                errorTipsView.setText(getString(R.string.server_error_view_tips));
                setViewType(ViewType.SEV_ERROR);
                break;
        }
        contentContainer.removeAllViews();
        contentContainer.addView(errorView);
    }

    @Override
    protected void onDestroy()
    {
        // The presenter is released after the activity's own teardown.
        super.onDestroy();
        presenter.onDestroy();
    }
}
