/*
 * Screen that lists the user's withdrawal records in pages of 20 and lets the user request a new
 * withdrawal. All amounts are integer hundredths; for example, availableValue 500 is shown as 5.0
 * through the /100.0f conversion. initViews sets up the list and requests the first page.
 * Responses reach onNetEvent tagged as either first page or load-more, and scrolling to the last
 * item asks for the next page at offset dataList.size(). The withdraw button opens an amount
 * dialog that goes through validateAndSubmit and submitWithdraw. onWithdrawEvent then updates the
 * counters, the list and the empty view, and back navigation returns the changed counters to the
 * caller.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.WithdrawDetailBean;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.MyWithdrawListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_my_withdraw_list)
public class MyWithdrawListActivity extends BaseNetActivity implements TitleBarView.OnLeftViewClickListener {

    @ViewById
    TitleBarView titleBar;
    @ViewById
    DSTextView tvAvailableProfit;
    @ViewById
    DSTextView withdrawButton;
    @ViewById
    CoordinatorLayout coordinatorLayout;
    @ViewById
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    /**
     * This tag routes the withdraw-apply response to onWithdrawEvent rather than onNetEvent.
     */
    private static final String TAG_REQUEST_WITHDRAW = "MyWithdrawListActivity_tag_request_witchdraw";
    private MyWithdrawListAdapter adapter;

    /**
     * Cleared when a page response reports isEnd. The next scroll to the bottom then sets
     * noMoreData instead of loading.
     */
    private boolean hasMore = true;
    /**
     * Once set, the scroll listener stops checking, so the no-more-data toast appears only once.
     */
    private boolean noMoreData = false;
    /**
     * True while a load-more request is in flight, so repeated scroll events do not queue
     * duplicate page requests.
     */
    private boolean loadingMore = false;

    /**
     * Result-intent keys that onBackPressed fills when the counters changed.
     */
    public static final String KEY_AVAILABLE = "available";
    public static final String KEY_COUNT = "count";
    public static final String KEY_MONEY = "money";


    /**
     * Extras are filled in before the views are bound and updated in place after each successful
     * withdrawal. Money values are in hundredths.
     */
    @Extra
    int withdrawCount;
    @Extra
    int withdrawMoney;
    @Extra
    int availableValue;

    /**
     * Snapshot of withdrawCount at start, compared in onBackPressed to tell whether any withdrawal
     * succeeded here.
     */
    private int initialCount;
    /**
     * Elapsed-realtime value of the last accepted confirm tap in the amount dialog.
     */
    private long lastClickTime;
    private ArrayList<WithdrawDetailBean> dataList;
    /**
     * Placeholder view shown when the first page is empty. It is kept so a later successful
     * withdrawal can remove it.
     */
    private View emptyView;

    @AfterViews
    void initViews() {
        initialCount = withdrawCount;
        titleBar.setOnleftClickListener(this);
        setSuccessViewWithParent(coordinatorLayout);

        // Below 500 hundredths no amount can pass the 500 minimum in validateAndSubmit, so the
        // button starts disabled. Nothing here enables it again.
        if (availableValue < (5 * 100)) {
            withdrawButton.setEnabled(false);
        }

        // For example, availableValue 1234 is passed to the balance_value format as 12.34.
        tvAvailableProfit.setText(getString(R.string.balance_value, availableValue / 100.0f));

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyLinearDividerDecoration.Builder(this).setHeightOrWidth(20).builder());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, and none at all once noMoreData is set.
                if (dy > 0 && layoutManager != null && !noMoreData) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = MyWithdrawListActivity.this.recyclerView.getAdapter().getItemCount();
                    // After subtracting 1 this is the position of the last item. A single-item
                    // list gives 0, which fails the > 0 test and never loads more.
                    totalItemCount -= 1;
                    if (totalItemCount > 0 && lastVisibleItem == totalItemCount) {
                        if (!loadingMore) {
                            if (hasMore) {
                                loadMore();
                            } else {
                                noMoreData = true;
                                showToast("没有更多数据了");
                            }
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The adapter is given this same list instance, and the later addAll and add calls on
        // dataList change what it shows.
        dataList = new ArrayList<>();
        adapter = new MyWithdrawListAdapter(dataList, withdrawMoney, withdrawCount);
        recyclerView.setAdapter(adapter);

        showLoadingLayout();
        loadList();

        // Retrying from the error view repeats the first-page request from offset 0.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                showLoadingLayout();
                loadList();
            }
        });
    }

    private void loadList() {
        requestList(0, TAG_GET_PROFIT_LIST);
    }

    private void loadMore() {
        loadingMore = true;
        // The next page starts at the number of items already held; for example, 40 after two full
        // pages.
        requestList(dataList.size(), TAG_LOADMORE_PROFIT_LIST);
    }

    /**
     * Builds a get_subject_profit_withdraw_list request for up to 20 items starting at start. It
     * is queued keyed by this activity's toString() with the given tag, and the tag comes back as
     * event.responseTag.
     */
    private void requestList(final int start, String tag) {
        StudioRequest request = new StudioRequest.ApiRequestBuilder()
                .setBody(new StudioRequest.BodyBuilder("studio_studio", "get_subject_profit_withdraw_list") {
                    @Override
                    public void putBody(JSONObject bodyObj) throws JSONException {
                        bodyObj.put("start", start);
                        bodyObj.put("limit", 20);
                    }
                }).build();
        StudioHttpHelper.getInstance().addRequest(toString(), tag, request);
    }

    public static final String TAG_GET_PROFIT_LIST = "MyWithdrawListActivity_tag_get_profit_list";
    public static final String TAG_LOADMORE_PROFIT_LIST = "MyWithdrawListActivity_tag_loadmore_profit_list";

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent<Void> event) {
        // A result of 0 parses the page and 30 shows the login-error dialog. Code 10 shows error
        // layout 10, and any other code shows layout 20.
        if (event.responseTag.equals(TAG_GET_PROFIT_LIST)) {
            switch (event.result) {
                case 0:
                    // The server's isEnd flag decides whether a later scroll to the bottom may
                    // request another page.
                    hasMore = event.isEnd ? false : true;
                    Gson gson = new Gson();
                    try {
                        List<WithdrawDetailBean> list = gson.fromJson(event.response.getJSONArray("list").toString(), new
                                TypeToken<List<WithdrawDetailBean>>() {
                                }.getType());
                        // An empty or missing first page shows the empty placeholder in place of
                        // an empty list.
                        if (list == null || list.size() == 0) {
                            showSuccessLayout();
                            showEmptyWithdrawView();
                        } else {
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();
                            showSuccessLayout();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A response without a list array is handled like a generic failure, with
                        // error layout 20.
                        showErrorLayout(20);
                    }
                    break;
                case 10:
                    showErrorLayout(10);
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showErrorLayout(20);
                    break;
            }
        } else if (event.responseTag.equals(TAG_LOADMORE_PROFIT_LIST)) {
            // Reset before the switch, so a failed page does not block the next scroll attempt.
            loadingMore = false;
            switch (event.result) {
                case 0:
                    this.hasMore = event.isEnd ? false : true;
                    Gson gson = new Gson();
                    try {

                        List<WithdrawDetailBean> list = gson.fromJson(event.response.getJSONArray

                                ("list").toString(), new TypeToken<List<WithdrawDetailBean>>() {
                        }.getType());
                        // An empty page adds nothing; hasMore, taken from isEnd above, still
                        // decides the next step.
                        if (list != null && list.size() != 0) {
                            int itemCount = dataList.size();
                            dataList.addAll(list);
                            adapter.notifyItemRangeInserted(itemCount + 1, list.size());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Load-more failures only show a toast, and the items already shown stay
                        // on screen.
                        showToast(event.failedMsg);
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWithdrawEvent(BaseStudioNetEvent<Integer> event) {
        if (event.responseTag.equals(TAG_REQUEST_WITHDRAW)) {
            // The progress dialog is closed whatever the result.
            closeProgressDlg();
            switch (event.result) {
                case 0:

                    DialogManager.showRequestSuccessDialog(MyWithdrawListActivity.this);

                    // The three counters move together. For example, withdrawing 1000 from
                    // availableValue 5000 leaves 4000 available and adds 1000 to withdrawMoney,
                    // and the adapter receives the new totals. event.t is used as the amount in
                    // hundredths.
                    withdrawCount++;
                    withdrawMoney += event.t;
                    availableValue -= event.t;
                    tvAvailableProfit.setText(getString(R.string.balance_value, availableValue / 100.0f));
                    adapter.setTotalAmount(withdrawMoney);
                    adapter.setTotalCount(withdrawCount);

                    Gson gson = new Gson();
                    WithdrawDetailBean detailBean = gson.fromJson(event.response.toString(), WithdrawDetailBean
                            .class);

                    // The new record takes the server time as its apply time and status 0, and is
                    // inserted at the top of the list.
                    detailBean.applyTime = event.serverTime;
                    detailBean.status = 0;
                    dataList.add(0, detailBean);
                    adapter.notifyDataSetChanged();
                    // If the empty placeholder was showing, it is removed and the list made
                    // visible again so the new record appears.
                    if (emptyView != null) {
                        coordinatorLayout.removeView(emptyView);
                        emptyView = null;
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    private void showEmptyWithdrawView() {
        recyclerView.setVisibility(View.GONE);
        // With attachToRoot true, inflate returns the parent, not the new view, so the placeholder
        // is fetched as the coordinator's last child.
        LayoutInflater.from(this).inflate(R.layout.item_my_grant_empty, coordinatorLayout, true);
        emptyView = coordinatorLayout.getChildAt(coordinatorLayout.getChildCount() - 1);
    }

    @Click(R.id.tv_withdraw)
    public void onWithdrawClicked() {
        // 检查是否已经绑定微信

        if (TextUtils.isEmpty(DSApplication.userInfo.opened)) {

            // An empty opened field on the stored user info sends the user to the bind dialog
            // instead of the amount dialog.
            DialogManager.showWehcatBindDialog(MyWithdrawListActivity.this, "绑定微信才可以提现，现在就去绑定吧！");

        } else {
            // 判断提现金额
            final AlertDialog.Builder builder = new AlertDialog.Builder(MyWithdrawListActivity.this, R.style.AlertDialogCustom);
            final AlertDialog dialog = builder.create();

            View previewView = LayoutInflater.from(MyWithdrawListActivity.this).inflate(R.layout
                    .dlg_request_withdraw, null);
            final EditText amountEdit = (EditText) previewView.findViewById(R.id.et_request_withdraw);
            previewView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the last accepted tap are ignored, so a quick double
                    // tap does not submit twice.
                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        String input = amountEdit.getText().toString();

                        validateAndSubmit(dialog, input);
                    }
                }
            });
            previewView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setView(previewView);

            dialog.show();
        }
    }

    /**
     * Scales the typed amount to hundredths and checks it in order: at least 500, not above
     * availableValue, at most 200000, and a whole number of hundredths. For example, "12.5" gives
     * 1250 and passes when at least 1250 is available, while "12.345" gives 1234.5 and is
     * rejected. Only an amount that passes dismisses the dialog and is submitted.
     */
    private void validateAndSubmit(AlertDialog dialog, String input) {
        if (TextUtils.isEmpty(input)) {
            showToast("输入不可为空");
        } else {
            // A lone point is caught here because new BigDecimal(".") would throw
            // NumberFormatException.
            if (input.equals(".")) {
                showToast("请输入正确金额");
            } else {
                BigDecimal amount = new BigDecimal(input);
                BigDecimal hundred = new BigDecimal("100");
                // BigDecimal scales the decimal text exactly before the conversion to double, so
                // "0.1" becomes exactly 10.0.
                double checkValue = amount.multiply(hundred).doubleValue();
                LogUtils.log("checkValue: " + checkValue);
                if (checkValue < 500) {
                    showToast("最小提现金额为5元");
                } else if (checkValue > availableValue) {
                    showToast("可提现金额不足");
                } else if (checkValue > 200000) {
                    showToast("最大提现金额为2000元");
                } else if (Math.round(checkValue) != checkValue) {
                    showToast("请输入正确金额");
                } else {
                    dialog.dismiss();
                    // The cast loses nothing, since the value was checked to be whole and no more
                    // than 200000.
                    submitWithdraw((int) checkValue);
                }
            }
        }

    }

    /**
     * Queues a subject_profit_withdraw_apply request for cashMoney hundredths under
     * TAG_REQUEST_WITHDRAW, passing the amount to addRequest as well. The response is handled in
     * onWithdrawEvent.
     */
    private void submitWithdraw(final int cashMoney) {
        // Any toast still showing is cancelled before the request is sent.
        ToastUtil.cancelToast(MyWithdrawListActivity.this);

        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio",
                "subject_profit_withdraw_apply") {
            @Override
            public void putBody(JSONObject bodyObj) throws JSONException {
                bodyObj.put("cashMoney", cashMoney);
                bodyObj.put("appid", "YOUR_WECHAT_APP_ID");
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_REQUEST_WITHDRAW, request, cashMoney);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A result is set only if at least one withdrawal succeeded on this screen; otherwise the
        // caller gets the default result.
        if (initialCount != withdrawCount) {
            Intent data = new Intent();
            data.putExtra(KEY_AVAILABLE, availableValue);
            data.putExtra(KEY_COUNT, withdrawCount);
            data.putExtra(KEY_MONEY, withdrawMoney);
            setResult(Activity.RESULT_OK, data);
        }
        super.onBackPressed();
    }
}
