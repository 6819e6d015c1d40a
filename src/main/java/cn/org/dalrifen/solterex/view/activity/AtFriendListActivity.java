/*
 * Lets the user pick one member of a group conversation and returns that member to the caller.
 * init reads the group id and conversation id from the intent and registers with EventBus. It then
 * calls loadMembers, which posts an encrypted request tagged TAG_GET_MEMBERS_LIST. The reply comes
 * back as a BaseNetEvent, is parsed into members without the current user, and is shown through a
 * BaseListAdapter. Typing in the search box swaps the adapter between members and filteredMembers.
 * A tapped item arrives as a BaseListClickEvent, and its uid and nick_name are returned as an
 * AtFriendBean result.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.AtFriendBean;
import cn.org.dalrifen.solterex.engine.bean.MembersBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.KeyboardUtils;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import app.decoration2.DividerDecoration;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择@提醒的群成员activity
 */
@EActivity(R.layout.act_at_friend)
public class AtFriendListActivity extends BaseActivity{
    public boolean isOpened;

    /**
     * Tag given to HttpHelper so the response can be picked out among all BaseNetEvents;
     * loadMembers and onEventMainThread must use the same value.
     */
    private static final String TAG_GET_MEMBERS_LIST = "AtFriendList_get_members_list";
    /**
     * Tag handed to the adapter, so only clicks on this list's items reach the selection handler.
     */
    private static final String TAG_ITEM_CLICK = "item_click_select_at_friend";

    /**
     * layoutTitle holds the search bar and titleBar the plain title; onSearchClick and
     * onCancelSearchClick swap which of the two is visible.
     */
    @ViewById(R.id.layoutTitle)
    RelativeLayout layoutTitle;
    @ViewById(R.id.title_bar)
    RelativeLayout titleBar;
    @ViewById(R.id.fl_content)
    FrameLayout contentLayout;
    @ViewById(R.id.tv_title)
    DSTextView titleText;
    @ViewById(R.id.imgBtn_right)
    ImageButton rightButton;
    @ViewById(R.id.et_input)
    EditText searchInput;

    @ViewById
    RecyclerView recyclerView;
    /**
     * Null until the first successful load; search and cancel switch its data between members and
     * filteredMembers.
     */
    private BaseListAdapter<MembersBean> adapter; // 普通列表的adapter
    private LinearLayoutManager layoutManager;
    private HttpHelper httpHelper;

    /**
     * Falls back to -1 when the intent has no "group_id" extra; both ids are sent unchanged in the
     * request body.
     */
    private int groupId;
    private String conversationId;
    /**
     * Full list without the current user; replaced by a newly parsed list on each successful
     * response.
     */
    private List<MembersBean> members = new ArrayList<>();
    /**
     * Reused across searches and cleared on every text change, so it only ever holds matches for
     * the current key.
     */
    private List<MembersBean> filteredMembers = new ArrayList<>();

    @AfterViews
    void init() {
        // Registering before loadMembers ensures the response event has a subscriber; the guard
        // avoids a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        groupId = this.getIntent().getIntExtra("group_id",-1);
        conversationId = this.getIntent().getStringExtra("conversation_id");
        setupViews();
        layoutManager = new LinearLayoutManager(this);
        // 注册 默认分割线
        DividerDecoration defaultDecoration = new DividerDecoration(this, R.drawable.default_divider_bg, true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(defaultDecoration);

        loadMembers();
    }

    private void setupViews(){
        titleText.setText("选择提醒的人");
        searchInput.setHint("搜索");
        // Shrinks the right button to a 20dp square and gives it the search selector; the cast
        // requires its parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)rightButton.getLayoutParams();
        params.width = DimenUtils.dip2px(getApplicationContext(),20);
        params.height = DimenUtils.dip2px(getApplicationContext(),20);
        rightButton.setLayoutParams(params);
        rightButton.setBackground(getResources().getDrawable(R.drawable.selector_search_btn));
        rightButton.setVisibility(View.VISIBLE);
        setSuccessViewWithParent(recyclerView);
        // Tapping the error view repeats the same member request.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                loadMembers();
            }
        });
    }

    private void loadMembers(){
        // The list stays hidden until a response event arrives.
        showLoading();
        // The body is a JSON object with group_id and conversation_id; a JSONException is only
        // logged, and the body goes out with whatever keys were already put.
        EncryptedCommand command = new EncryptedCommand("user_op_stat","get_group_member_list") {
            @Override
            public Object buildBody() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("group_id", groupId);
                    jsonObject.put("conversation_id", conversationId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        };
        httpHelper = new HttpHelper(command,this, TAG_GET_MEMBERS_LIST, DSUrl.SERVER_URL_OTHER);
        httpHelper.fetchData();
    }

    /**
     * 接收网络事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Events with other tags pass through untouched, because every registered subscriber
        // receives each BaseNetEvent.
        if (event.tag.equals(TAG_GET_MEMBERS_LIST)) {
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        // getJSONArray throws before the assignment if "members" is absent, so
                        // members keeps its old contents in that case.
                        members = gson.fromJson(event.obj.getJSONArray("members").toString(), new TypeToken<List<MembersBean>>() {}.getType());
                        // Removal depends on MembersBean equality with a bean built only from the
                        // logged-in uid; if nothing matches, the list is unchanged.
                        members.remove(new MembersBean(DSApplication.userInfo.uid));

                        // Only the first successful load creates the adapter and switches from the
                        // loading view to the list.
                        if(adapter == null) {
                            adapter = new BaseListAdapter<MembersBean>(members,R.layout.act_at_friend_item, TAG_ITEM_CLICK) {
                                @Override
                                public void bindItem(ItemViewHolder holder, MembersBean item, int position) {
                                    holder.setText(R.id.tv_friend_name, item.nick_name);
                                    SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.sdv_icon);
                                    FrescoUtils.showImageWithCompress(imageView, item.head_url, 6);
                                }
                            };
                            recyclerView.setAdapter(adapter);
                            showContent();

                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Results 1 and 3 show the failure message as a toast, and 10 and 20 are passed
                // unchanged to showStatus, which also hides the list.
                case 1:
                case 3:
                    ToastUtil.showToastWithFlag(this, event.getFailedMsg(),false);
                    break;
                case 10:
                    showStatus(10);
                    break;
                case 20:
                    showStatus(20);
                    break;
            }
        }
    }

    /**
     * 列表item点击事件 响应
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {
        if (event.tag.equals(TAG_ITEM_CLICK)) {
            // The position indexes the adapter's current data, so during a search it picks from
            // filteredMembers rather than members.
            MembersBean bean = adapter.getData().get(event.getPosition());
            AtFriendBean atFriendBean = new AtFriendBean(bean.uid,bean.nick_name);
            Intent data = new Intent();
            // The caller gets the uid and nick name as an AtFriendBean, then RESULT_OK and finish
            // hand control back.
            data.putExtra("atFirendInfo", atFriendBean);
            // The caller reads the chosen member under the "atFirendInfo" key, spelled exactly
            // that way.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Click(R.id.imgBtn_right)
    void onSearchClick(){
        // Search opens only once members is non-empty. A group whose only member is the current
        // user therefore always shows the loading tip.
        if(members.size() > 0) {
            layoutTitle.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.INVISIBLE);
            searchInput.requestFocus();
            KeyboardUtils.showKeyboard(searchInput);
        } else {
            ToastUtil.showTip(this,"数据正在加载...");
        }
    }

    @Click(R.id.tv_cancel)
    void onCancelSearchClick(){
        layoutTitle.setVisibility(View.INVISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard(searchInput);
        // Clearing the text fires the text watcher, which already restores the full list; the next
        // two lines set it again directly.
        searchInput.getText().clear();
        adapter.setData(members);
        adapter.notifyDataSetChanged();
    }

    @Click(R.id.bt_back)
    void onBackClick(){
        finish();
    }

    @AfterTextChange(R.id.et_input)
    void onSearchTextChanged(){
        // The match is a case-sensitive substring test on the trimmed key. For example, " an "
        // becomes "an", which matches "Dan" but not "Annie".
        filteredMembers.clear();
        String searchKey = searchInput.getText().toString().trim();
        if(searchKey.length() == 0){
            adapter.setData(members);
        } else {
            for (MembersBean bean : members) {
                if (bean.nick_name.contains(searchKey)) {
                    filteredMembers.add(bean);
                }
            }
            adapter.setData(filteredMembers);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, the keyboard is hidden if the focused field is an EditText and the touch
        // lands outside it; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 如果是down事件
            View v = getCurrentFocus(); // 获取当前获得焦点的View
            if (isShouldHideInput(v, ev)) { // 判断用户点击的是否是输入框以外的区域

                KeyboardUtils.hideKeyboard(searchInput);
            }
            return super.dispatchTouchEvent(ev); // 继续派发事件
        }

        // Every other action goes to the window first and falls back to onTouchEvent only when the
        // window does not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {// 如果Window要处理此事件，直接返回true
            return true;
        }

        return onTouchEvent(ev); // 否则交给Activity的onTouchEvent处理
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates, using strict
     * inequalities. For an EditText at left 100 and width 200, x 150 returns false, while x 300,
     * on the right edge, returns true. A null or non-EditText view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] lv_loc = {0, 0};
            v.getLocationInWindow(lv_loc);
            int left = lv_loc[0];
            int top = lv_loc[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of the three state overrides keeps the list's visibility in step with the base class
     * status views.
     */
    @Override
    protected void showStatus(int whichState) {
        super.showStatus(whichState);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showContent() {
        super.showContent();
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching the finished activity; the check mirrors the
        // one in init.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
