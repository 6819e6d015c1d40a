/*
 * Loads and shows the details of one transaction order identified by the mOrderID and type extras.
 * afterViews registers on the event bus, shows loading and sends a request tagged TAG_GET_DETAIL.
 * onNetEvent takes the reply on the main thread, parses it into a TransationDetailBean and fills
 * each row, with type choosing how the amount rows are labelled. The error view retries the same
 * request, and bus registration lasts until onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.TransationDetailBean;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.view.customview.MyNestedScrollView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_transation_flow_detail)
public class TransactionFlowDetailActivity extends BaseActivity implements TitleBarView.OnLeftViewClickListener {

    /**
     * Matches replies to this screen's request among all BaseNetEvents on the bus.
     */
    private static final String TAG_GET_DETAIL = "TransactionFlowDetailActivity_getDetail";

    @ViewById
    TitleBarView titleBar;
    @ViewById(R.id.sv_container)
    MyNestedScrollView scrollView;
    @ViewById(R.id.item_order_number)
    ProfileTxtItemView numberView;
    @ViewById(R.id.item_order_name)
    ProfileTxtItemView nameView;
    @ViewById(R.id.item_order_time)
    ProfileTxtItemView timeView;
    @ViewById(R.id.item_order_channel)
    ProfileTxtItemView channelView;
    @ViewById(R.id.item_order_statues)
    ProfileTxtItemView statusView;
    @ViewById(R.id.item_order_ym)
    ProfileTxtItemView ymView;
    @ViewById(R.id.item_order_yb)
    ProfileTxtItemView ybView;

    /**
     * Both extras are set before afterViews and go into the request body as id and type.
     */
    @Extra
    long mOrderID;
    @Extra
    int type;

    @AfterViews
    public void afterViews() {
        // Registered before the first request, since the reply only arrives as a bus event.
        EventBus.getDefault().register(this);

        titleBar.setOnleftClickListener(this);
        // The success view is bound before showLoading, as the loading and content switch acts on
        // it.
        setSuccessViewWithParent(scrollView);
        showLoading();

        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                showLoading();
                requestDetail();
            }
        });

        requestDetail();
    }

    private void requestDetail() {
        // The body holds type and id; HttpHelper carries the tag so the reply event's tag can be
        // matched.
        EncryptedCommand command = new EncryptedCommand("app_context", "get_order_info") {
            @Override
            public Object buildBody() throws JSONException {
                JSONObject object = new JSONObject();
                object.put("type", type);
                object.put("id", mOrderID);
                return object;
            }
        };
        HttpHelper helper = new HttpHelper(command, TAG_GET_DETAIL);
        helper.fetchData();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {
        // Events with other tags are ignored.
        if (event.tag.equals(TAG_GET_DETAIL)) {
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    // The whole reply object is parsed in one step before any row is filled.
                    TransationDetailBean bean = gson.fromJson(event.getObj().toString(), TransationDetailBean.class);

                    numberView.setText(bean.orderNumber);
                    nameView.setText(bean.name);
                    // createTime is in seconds and is scaled by 1000L for Date, e.g. 90 becomes
                    // 90000 ms, shown with a 24-hour clock.
                    timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(bean.createTime*1000L)));
                    channelView.setText(bean.info);
                    // Only status 1 counts as success; every other value shows failure.
                    statusView.setText(bean.status== 1 ? "支付成功" : "支付失败");

                    // Type 0 shows money, any other type shows points; a zero amount shows "--"
                    // either way.
                    ymView.setDesc(type== 0 ? "支付金额" : "支付医米");
                    ymView.setText(type== 0 ? (bean.money== 0 ? "--" : getString(R.string.transactionflow_point, bean.money)) : (bean.point== 0 ? "--" : getString(R.string.transactionflow_ym, bean.point)));

                    // Only the label depends on type; the value is always ymMoney.
                    ybView.setDesc(type== 0 ? "到账医币" : "支付医币");
                    ybView.setText(bean.ymMoney== 0 ? "--" : getString(R.string.transactionflow_yb, bean.ymMoney));

                    // Content is revealed only after every row is filled.
                    showContent();

                    break;
                // Code 10 gets its own error view; every other failure uses 20.
                case 10:
                    showErrorView(10);
                    break;
                default:
                    showErrorView(20);
                    break;
            }
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in afterViews.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
