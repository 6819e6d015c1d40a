/*
 * Runs a paged list request and feeds the result into a list view. onRefresh or onLoadMore sets
 * loadMode and calls fetchData, which posts start, a limit of 20 and subclass params through
 * HttpHelper under the tag toString()+tagSuffix. The reply comes back as a BaseNetEvent on the
 * EventBus main thread, where onNetEvent drops other tags, parses the listKey array into dataType
 * with Gson, and replaces or appends items by mode. The presenter registers itself on creation and
 * is released with onDestroy, which also drops the view.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.listener.MvpListView;
import cn.org.dalrifen.solterex.engine.presenter.ListPresenter;
import cn.org.dalrifen.solterex.engine.presenter.ListPresenter2;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含通用下拉刷新、上拉加载的列表
 */
public abstract class BaseListPresenterImpl<T> implements ListPresenter<T>, ListPresenter2 {

    protected MvpListView view;
    /**
     * 请求参数必填项
     */
    protected String service;
    protected String method;
    protected String tagSuffix;
    /**
     * 返回json数组的key
     */
    protected String listKey;
    protected String baseUrl;

    /**
     * loadMode is shared by both request kinds; whichever of onRefresh or onLoadMore ran last
     * decides how the next reply is handled.
     */
    private final int REFRESH_MODE = 0;
    private final int LOAD_MORE_MODE = 1;
    private int loadMode = REFRESH_MODE;

    protected List<T> items = new ArrayList<>();

    protected BaseListAdapter<T> adapter;

    /**
     * Array class Gson parses the reply into, such as UserBean[].class; assigned by initDataType.
     */
    protected Class<T[]> dataType;

    /**
     * 自定义请求地址的带此参数的构造函数
     */
    public BaseListPresenterImpl(MvpListView view, String service, String method, String tagSuffix,
                                 String listKey, String baseUrl) {
        this.view = view;
        this.service = service;
        this.method = method;
        this.tagSuffix = tagSuffix;
        this.listKey = listKey;
        this.baseUrl = baseUrl;
        // initDataType runs from this constructor, before subclass field initializers, so
        // overrides should only assign dataType and not rely on subclass fields.
        initDataType();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public BaseListPresenterImpl(MvpListView view, String service, String method, String tagSuffix, String listKey) {
        this(view, service, method, tagSuffix, listKey, DSUrl.SERVER_URL);
    }

    @Override
    public void fetchData(final int start) {
        EncryptedCommand basicCommand = new EncryptedCommand(service, method) {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("start", start);
                    body.put("limit", 20);
                    // buildParams runs after start and limit are put, so a subclass can overwrite
                    // either.
                    body = buildParams(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }

            @Override
            public void changeEncypt(JSONObject body) throws JSONException {
                encryptBody(body);
            }
        };
        // The tag ties the reply to this instance; onNetEvent compares against the same string.
        HttpHelper httpHelper = new HttpHelper(basicCommand, toString() + tagSuffix, baseUrl);
        httpHelper.fetchData();
    }


    @Override
    public void onRefresh() {
        loadMode = REFRESH_MODE;
        fetchData(0);
    }

    @Override
    public void onLoadMore(int start) {
        loadMode = LOAD_MORE_MODE;
        fetchData(start);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent baseNetEvent) {
        if (!baseNetEvent.tag.equals(toString() + tagSuffix)) {
            return;
        }
        // The refresh or load-more spinner is stopped first, for every result code.
        if (loadMode == REFRESH_MODE) {
            view.setRefreshCompleted();
        } else if (loadMode == LOAD_MORE_MODE) {
            view.setLoadMoreCompleted();
        }
        switch (baseNetEvent.result) {
            case 0:
                // isEnd from the server turns off further load-more.
                view.setPullLoadMoreEnable(!baseNetEvent.isEnd);
                try {
                    parseExtra(baseNetEvent.obj);
                    List<T> data = null;
                    Gson gson = new Gson();
                    // A missing listKey throws JSONException, caught below, so items and layout
                    // stay as they were.
                    data = Arrays.asList(gson.fromJson(baseNetEvent.obj.getJSONArray(listKey).toString(), dataType));
                    if (null == data) {
                        return;
                    }
                    switch (loadMode) {
                        case REFRESH_MODE:
                            // An empty refresh shows the empty layout and leaves items untouched.
                            if (null == data || data.size() <= 0) {
                                view.showEmptyLayout();
                            } else {
                                view.showSuccessLayout();
                                items.clear();
                                items.addAll(data);
                                view.notifyDataSetChanged();
                            }
                            break;
                        case LOAD_MORE_MODE:
                            items.addAll(data);
                            view.notifyDataSetChanged();
                            // An empty page on load-more adds nothing and shows a last-item toast.
                            if (data.size() == 0) {
                                view.showToast("亲，已经滑到最后一条");
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Codes 1 and 3 go to the login dialog, 10 to the network error, 20 and any other code
            // to the server error.
            case 1:
            case 3:
                showLoginError();
                break;
            case 10:
                showNetError();
                break;
            case 20:
            default:
                showServerError();
                break;
        }
    }

    protected void parseExtra(JSONObject body) throws JSONException {
    }


    protected void showLoginError() {
        view.showLoginErrorDlg();
    }

    protected void showNetError() {
        // Only a refresh swaps to the error layout; a failed load-more keeps the list and only
        // toasts.
        if (loadMode == REFRESH_MODE) {
            view.showErrorLayout(NET_ERROR);
        } else {
            view.showToast("请检查网络");
        }
    }

    public static final int NET_ERROR = 10;

    protected void showServerError() {
        view.showErrorLayout(SERVER_ERROR);
    }

    public static final int SERVER_ERROR = 20;

    @Override
    public void onDestroy() {
        view = null;
        // Unregistering stops further net events, which would otherwise reach onNetEvent with a
        // null view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract void initDataType();


    /**
     * Hook for subclasses to add request fields; the returned object becomes the body.
     */
    protected JSONObject buildParams(JSONObject body) throws JSONException {
        return body;
    }

    /**
     * 子类若需要加密请求参数,override此方法即可
     */
    protected void encryptBody(JSONObject body) throws JSONException {
    }
}
