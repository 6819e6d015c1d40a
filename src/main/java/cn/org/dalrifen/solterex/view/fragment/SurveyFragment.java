/*
 * Shows a paged list of surveys in one of two modes, chosen by the command string passed to
 * newInstance, on top of BaseListFragment's paging and list handling. prepareRequest builds an
 * encrypted request for the current offset with a page size of 20. The answer comes back as a
 * BaseNetEvent on the EventBus, where session errors show a re-login prompt and everything else
 * goes to handleNetEvent. That method ends the pull gesture, parses the polls array, and either
 * replaces the items on refresh or appends them on load-more. EventBus tags built from toString()
 * keep each instance to its own responses and item clicks, while a fixed refresh tag makes every
 * registered instance refetch.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SurveyBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.PushWebViewActivity;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyFragment extends BaseListFragment<SurveyBean> {

    /**
     * Command names sent as the request's second argument; only ARGS_NO_JOIN also reads a VIP
     * entrance URL from refresh responses.
     */
    public static final String ARGS_NO_JOIN = "get_new_survey_list";
    public static final String ARGS_JOINED = "get_survey_list";
    /**
     * Filled from the arguments in onCreateView and stays empty until then.
     */
    private String listCommand = "";

    public static SurveyFragment newInstance(String cmd) {
        SurveyFragment fragment = new SurveyFragment();
        Bundle bundle = new Bundle();
        // onCreateView reads this key back; without a Bundle set here getArguments() would be null
        // there.
        bundle.putString("cmd", cmd);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(final BaseNetEvent event) {
        // The tag always ends with ARGS_JOINED, whichever command this instance uses, because
        // prepareRequest builds it that way.
        if(event.getTag().equals(toString() + ARGS_JOINED)){
            int res = event.getResult();
            // Results 1, 2 and 3 only prompt re-login and skip handleNetEvent entirely.
            if(res == 1){
                ToastUtil.showReLoginTip(activity, "登录态失效，请重新登录", false);
            }else if(res == 2){
                ToastUtil.showReLoginTip(activity, "登录态失效，请重新登录", false);
            }else if(res == 3){
                ToastUtil.showReLoginTip(activity, "该帐号在其他设备登录，请重新登录", false);
            }else{
                handleNetEvent(event);
            }
        }
    }

    /**
     * 收到刷新事件后，重新获取数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseResultEvent rin){
        // The tag has no instance prefix, so every registered SurveyFragment refetches; while
        // httpHelper is still null the event is ignored.
        if(rin.tag.equals("post_data_to_refresh_SurveyFragment")){
            if(httpHelper == null){
                return;
            }
            httpHelper.fetchData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent bc){
        if(bc.tag.equals(toString() + "click_the_survey_list_item")) {
            // position indexes items directly, so it must match the adapter's row order.
            SurveyBean data = items.get(bc.position);
            Intent intent = new Intent();
            intent.setClass(activity, PushWebViewActivity.class);
            intent.putExtra("taget_url", data.url);
            // An empty title falls back to a default page title.
            intent.putExtra("page_title", TextUtils.isEmpty(data.title) ? "调研页面" : data.title);
            intent.putExtra("shareContent", data.brief);
            intent.putExtra("push_act_share_url", data.shareUrl);
            intent.putExtra("opt_back_flag", false);
            intent.putExtra("page_type", toString());
            activity.startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered only in onDestroy; a re-created view keeps the
        // existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() is non-null only when the fragment was made through newInstance or given
        // a Bundle holding "cmd".
        listCommand = getArguments().getString("cmd");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void prepareRequest() {
        EncryptedCommand command = new EncryptedCommand("user_user", listCommand) {
            @Override
            public Object buildBody() {
                JSONObject jsonObject = new JSONObject();
                try {
                    // offset is read each time buildBody runs, so the same command follows the
                    // base class's paging.
                    jsonObject.put("start",offset);
                    jsonObject.put("limit",20);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        };
        httpHelper = new HttpHelper(command,activity, toString() + ARGS_JOINED);
    }

    @Override
    protected void createAdapter() {
        // pageNo holds the item layout id set in initViews; the click tag is prefixed with
        // toString() to match the click listener above.
        adapter = new BaseListAdapter<SurveyBean>(items,pageNo , toString() + "click_the_survey_list_item") {
            @Override
            public void bindItem(ItemViewHolder holder, SurveyBean item, int position) {
                holder.setText(R.id.tv_title, (CharSequence) item.title);
                // reward and vipReward are inserted through the format patterns of the string
                // resources.
                holder.setText(R.id.tv_yimi, (CharSequence) String.format(getString(R.string.yimi_value),item.reward));
                holder.setText(R.id.tv_vip_yimi, (CharSequence) String.format(getString(R.string.vip_yimi),item.vipReward));

            }
        };
    }

    @Override
    protected void initViews() {
        // handleNetEvent and createAdapter read these three fields, so they must be set before a
        // response arrives.
        pageNo = R.layout.act_my_survey_list_item;
        arrayKey = "polls";
        arrayClass = SurveyBean[].class;
    }

    @Override
    protected View createEmptyView() {
        // Inflated without a parent, so layout params from the layout's root element are not
        // applied.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty,null);
        ((SimpleDraweeView)emptyView.findViewById(R.id.sdv_icon)).
                getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.no_diaoyan_pic));
        ((DSTextView)emptyView.findViewById(R.id.tv_first_line)).setText("快去参加调研");
        ((DSTextView)emptyView.findViewById(R.id.tv_second_line)).setText("赢取医米大奖吧!");
        return emptyView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView; after this no events reach the instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void handleNetEvent(BaseNetEvent rin) {
        // 10: 下拉刷新，-10: 上拉加载更多
        if(refreshMode == 10){
            // The pull indicator is closed before the result is examined, so it ends on failures
            // too.
            listView.setRefreshCompleted();
        }else if(refreshMode == -10){
            listView.setLoadMoreCompleted();
        }
        switch (rin.getResult()){
            case 0: //success
                // isEnd disables further load-more once the server marks the last page.
                listView.setPullLoadMoreEnable(! rin.isEnd);
                try {
                    JSONObject obj = rin.getObj();
                    // A response without the polls array throws JSONException, which is caught
                    // below and leaves the list as it was.
                    SurveyBean[] initialArrays = new Gson().fromJson(obj.getJSONArray(arrayKey).toString(), arrayClass);
                    List<SurveyBean> dataList = Arrays.asList(initialArrays);
                    if(dataList == null) return;
                    switch (refreshMode) {
                        case 10:

                            if(listCommand.equals(ARGS_NO_JOIN)){
                                // An absent key yields an empty string and is skipped. The host
                                // activity must implement
                                // OnGetVipEntranceUrlListener or the cast fails.
                                String vipEntranceUrl = obj.optString("vipEntranceUrl");
                                if(!TextUtils.isEmpty(vipEntranceUrl) && activity != null){
                                    ((OnGetVipEntranceUrlListener)activity).onVipEntranceUrl(vipEntranceUrl);
                                }
                            }

                            // An empty refresh shows the empty view without clearing items.
                            if(dataList.size() > 0){
                                hideEmptyView();
                                items.clear();
                                items.addAll(dataList);
                                // The adapter is made lazily on the first non-empty refresh, and
                                // canDrag is applied only then.
                                if(adapter == null){
                                    createAdapter();
                                    listView.setAdapter(adapter);
                                    if(canDrag){
                                        listView.setCanDrag();
                                    }
                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                            }else{
                                showEmptyView();
                            }
                            break;
                        case -10:
                            // Load-more calls adapter.notifyDataSetChanged directly, so it needs a
                            // refresh to have created the adapter already.
                            items.addAll(dataList);
                            adapter.notifyDataSetChanged();
                            // An empty page still notifies the adapter, then tells the user the
                            // end was reached.
                            if(dataList.size() == 0){
                                ToastUtil.showToast(activity, "亲，已经滑到最后一条");
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Result 10 shows the server's failure message; any other non-zero result is dropped
            // without feedback.
            case 10:
                ToastUtil.showToast(activity, rin.getFailedMsg());
                break;
            default:
                break;
        }
    }

    /**
     * The host activity implements this to receive the VIP entrance URL from ARGS_NO_JOIN
     * refreshes.
     */
    public interface OnGetVipEntranceUrlListener {
        void onVipEntranceUrl(String url);
    }
}
