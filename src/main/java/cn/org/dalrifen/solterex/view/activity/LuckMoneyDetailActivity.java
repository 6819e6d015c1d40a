/*
 * Shows the details of one red packet. init registers for EventBus events, sets up the
 * RecyclerView and requests the detail using the packet id from the info extra. HttpHelper
 * delivers the outcome as a BaseNetEvent tagged FETCH_DATA_TAG, which onEventMainThread matches.
 * On success it parses the JSON into a LuckMoneyDetailBean, attaches info and shows the result
 * through a new adapter. The subscription lasts until onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.LuckMoneyDetailBean;
import cn.org.dalrifen.solterex.engine.bean.LuckMoneyObtainInfoBean;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.LuckMoneyDetailAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.itemdecoration.DefaultItemDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_luck_money_detail)
public class LuckMoneyDetailActivity extends BaseActivity {

  @ViewById
  FrameLayout container;
  @ViewById
  RecyclerView list;
  @ViewById
  DSTextView title;
  @ViewById
  ImageButton backButton;
  @Extra
  LuckMoneyObtainInfoBean info;

  /**
   * Identifies this screen's request among all BaseNetEvents posted on the default bus.
   */
  private static final String FETCH_DATA_TAG = "LuckMoneyDetailActivity_fetch_data";
  private LuckMoneyDetailAdapter adapter;
  /**
   * Starts as an empty bean and is replaced on every successful response.
   */
  private LuckMoneyDetailBean detail = new LuckMoneyDetailBean();

  @AfterViews
  void init() {
    // init can run more than once, and EventBus rejects registering the same subscriber twice, so
    // this check prevents that exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    title.setText("医米红包");
    list.setLayoutManager(new LinearLayoutManager(this));
    list.addItemDecoration(new DefaultItemDecoration(this, true));
    // The list is handed to the base class before fetchPacketDetail calls showLoading.
    setSuccessViewWithParent(list);
    fetchPacketDetail();
  }

  @Click
  void onBackClick() {
    finish();
  }

  private void fetchPacketDetail() {
    showLoading();
    // The two strings select the server operation; the body carries only packet_id.
    EncryptedCommand command = new EncryptedCommand("user_op_stat", "get_red_packet_detail") {
      @Override
      public Object buildBody() {
        JSONObject object = new JSONObject();
        try {
          object.put("packet_id", LuckMoneyDetailActivity.this.info.getPacket_id());
        } catch (JSONException e) {
          e.printStackTrace();
        }
        return object;
      }
    };
    // The response comes back asynchronously as an event carrying this tag, not as a return value.
    HttpHelper helper = new HttpHelper(command, this, FETCH_DATA_TAG, DSUrl.SERVER_URL_OTHER);
    helper.fetchData();

  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onEventMainThread(BaseNetEvent event) {
    // Events from other screens share the bus, so only events with this screen's tag are handled.
    if (event.tag.equals(FETCH_DATA_TAG)) {
      switch (event.result) {
        // Result 0 is the only branch that calls showContent; on every other code the content view
        // is not shown.
        case 0:
          detail = new Gson().fromJson(event.getObj().toString(),
              new TypeToken<LuckMoneyDetailBean>() {
              }.getType());
          detail.setInfoBean(info);
          adapter = new LuckMoneyDetailAdapter(detail);
          list.setAdapter(adapter);
          showContent();
          break;

        case 1:
        case 3:
          ToastUtil.showMessage(this, event.failedMsg, false);
          break;
        // Codes 10 and 20 give fixed texts asking the user to check the network or saying the
        // server is busy; any other code is ignored.
        case 10:
          ToastUtil.show(this, "请检查网络");
          break;
        case 20:
          ToastUtil.show(this, "服务器正在开小差，请稍后再试...");
          break;
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }
}
