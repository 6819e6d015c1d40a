/*
 * Shows a studio's ticket, grant and available profit. setupViews shows a loading state and posts
 * an empty-bodied "get_my_studio_profit" request; onNetEvent matches TAG_GET_MY_PROFIT and either
 * fills the three rows or picks an error display. A tap on the error view shows loading and
 * repeats the request. Row clicks open a per-type profit list or the withdraw screen, and they
 * read withdrawInfo, which is set only by a response with result 0. A successful withdraw result
 * writes new values back into withdrawInfo and redraws the available row.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.WithdrawInfoBean;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.view.customview.RowView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.google.gson.Gson;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_my_profit)
public class MyProfitActivity extends BaseNetActivity implements TitleBarView.OnLeftViewClickListener,
        TitleBarView.OnRightViewClickListener {

    public static final String TAG_GET_MY_PROFIT = "MyProfitActivity_tag_get_my_profit";

    /**
     * Request code for the withdraw screen; onActivityResult acts only when it matches.
     */
    private static final int REQUEST_WITHDRAW = 1;

    @ViewById
    LinearLayout containerLayout;
    @ViewById
    RowView ticketProfitRow;
    @ViewById
    RowView grantProfitRow;
    @ViewById
    RowView availableProfitRow;
    @ViewById
    TitleBarView titleBar;

    /**
     * Amounts are integers in hundredths. Display divides by 100, e.g. 12345 is passed to
     * balance_value as 123.45.
     */
    private WithdrawInfoBean withdrawInfo;

    @AfterViews
    void setupViews() {
        setStateContainer(containerLayout);
        setOnErrorViewClickListener(new OnErrorViewClickListener() {

            @Override
            public void onViewClick(ViewType type) {
                showLoadingLayout();
                loadProfit();
            }
        });

        showLoadingLayout();
        loadProfit();
        titleBar.setOnleftClickListener(this);
        titleBar.setOnRightClickListener(this);
    }

    private void loadProfit() {
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder(
                "studio_studio", "get_my_studio_profit") {

            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
            }
        });
        // The tag given here is the one onNetEvent compares against event.responseTag.
        StudioHttpHelper.getInstance().addRequest(this.toString(), TAG_GET_MY_PROFIT, request);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent<Void> event) {
        // Responses carrying other tags fall through untouched.
        if (event.responseTag.equals(TAG_GET_MY_PROFIT)) {
            switch (event.result) {
                case 0: {
                    // The whole response is parsed, replacing any previous withdrawInfo, so a
                    // retry overwrites stale values.
                    withdrawInfo = new Gson().fromJson(event.response.toString(), WithdrawInfoBean.class);
                    // The float cast happens before the division, so 12345 yields 123.45 instead
                    // of the integer 123.
                    ticketProfitRow.setBriefText(getString(R.string.balance_value,
                            (float) withdrawInfo.ticketTotalProfit / 100));
                    grantProfitRow.setBriefText(getString(R.string.balance_value,
                            (float) withdrawInfo.grantTotleProfit / 100));
                    availableProfitRow.setBriefText(getString(R.string.balance_value,
                            (float) withdrawInfo.availableProfit / 100));
                    showSuccessLayout();
                    break;
                }
                // Result 10 shows error layout 10, and 30 opens the login error dialog. Any other
                // non-zero result shows error layout 20.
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
        }
    }

    @Click(R.id.row_ticket_profit)
    public void onTicketProfiClicked() {
        // Type 1 lists ticket profit; the grant handler below uses type 2 with its own total.
        SubjectProfitListActivity_.intent(this)
                .setType(1)
                .setTotalProfit(withdrawInfo.ticketTotalProfit)
                .start();
    }

    @Click(R.id.row_grant_profit)
    public void onGrantProfiClicked() {
        SubjectProfitListActivity_.intent(this)
                .setType(2)
                .setTotalProfit(withdrawInfo.grantTotleProfit)
                .start();
    }

    @Click(R.id.row_available_profit)
    public void onAvailableProfiClicked() {
        // Started for result so the withdraw screen's updated balance comes back through
        // onActivityResult.
        MyWithdrawListActivity_.intent(this)
                .withAvailableValue(withdrawInfo.availableProfit)
                .withWithdrawCount(withdrawInfo.withdrawCount)
                .withWithdrawMoney(withdrawInfo.withdrawMoney)
                .startForResult(REQUEST_WITHDRAW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WITHDRAW && resultCode == RESULT_OK) {
            // Each getIntExtra falls back to the current value, so absent extras leave fields
            // unchanged. Only the available row is redrawn, since count and money are not
            // displayed here.
            withdrawInfo.availableProfit = data.getIntExtra("available", withdrawInfo.availableProfit);
            withdrawInfo.withdrawCount = data.getIntExtra("count", withdrawInfo.withdrawCount);
            withdrawInfo.withdrawMoney = data.getIntExtra("money", withdrawInfo.withdrawMoney);
            availableProfitRow.setBriefText(getString(R.string.balance_value,
                    (float) withdrawInfo.availableProfit / 100));
        }
    }

    @Override
    public void onRightClick() {
        DialogManager.showProfitHintDialog(this);
    }

    @Override
    public void onLeftClick() {
        // The title bar's left view closes the screen; its right view shows the profit hint
        // dialog.
        this.finish();
    }

}
