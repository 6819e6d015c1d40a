/*
 * Lets the user search hospitals by name and sets the tapped one as the hospital in their profile.
 * Text changes send a paged search_hospital_list request through HttpHelper. Replies and list
 * clicks come back as EventBus events handled on the main thread; the instance registers in
 * initViews and unregisters in onDestroy. The hospitals list is what the adapter shows and what
 * click positions index into; loadMode decides whether a reply replaces or extends it, and offset
 * gives the start index of a page. A successful set_user_info call closes the screen and posts a
 * change_hospital_success event carrying the chosen name.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchHospitalBean;
import cn.org.dalrifen.solterex.engine.holder.BaseListHolder;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseCloseEvent;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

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
 * @描述 修改个人资料-搜索界面
 *
 */
@EActivity(R.layout.act_search_hospital_base)
public class SearchHospitalActivity extends BaseActivity implements View.OnKeyListener,PullToRefreshRecyclerView.RefreshLoadMoreListener {
    @ViewById
    EditText searchInput;
    @ViewById
    PullToRefreshRecyclerView resultList;

    /**
     * Sent as the request limit; the same value, 20, also serves as the new-search value of
     * loadMode.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * loadMode values: MODE_REFRESH leaves the list unchanged when a reply comes, MODE_LOAD_MORE
     * appends to it, and PAGE_SIZE replaces it.
     */
    private static final int MODE_REFRESH = 10;
    private static final int MODE_LOAD_MORE = -10;
    private int loadMode;
    /**
     * Filtered form of the input; it is both the searched key and part of the reply tag.
     */
    private String keyword;
    private BaseListAdapter<SearchHospitalBean> adapter;
    /**
     * Start index of the requested page: 0 for a new search, and the shown item count for
     * load-more.
     */
    private int offset = 0;
    private List<SearchHospitalBean> hospitals = new ArrayList<>();
    /**
     * Remembered on click so the success event can still report the name after the reply arrives.
     */
    private String selectedName = "";

    @AfterViews
    void initViews(){
        EventBus.getDefault().register(this);
        searchInput.setHint("搜索医院");
        resultList.setPullRefreshEnable(false);
        resultList.setRefreshLoadMoreListener(this);

        // The tag string given to the adapter is the one the click subscriber matches. Each row
        // hides the selection mark and shows only the hospital name.
        adapter = new BaseListAdapter<SearchHospitalBean>(hospitals,R.layout.usermsg_edit_list_item,
                "click_the_search_list_item", ""){
            @Override
            public void getView(BaseListHolder holder, SearchHospitalBean data, int position) {
                holder.setVisibility(R.id.iv_usermsg_edit_selected, View.GONE);
                holder.setText(R.id.tv_usermsg_select_list, (CharSequence) data.name);
            }
        };
        resultList.setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean ret = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // On a touch-down outside the focused EditText the keyboard is hidden first; non-down
            // events go to the window and then to onTouchEvent.
            if (isOutsideEditText(view, event)) {
                hideKeyboard(view);
            }
            ret = super.dispatchTouchEvent(event);
        } else {
            if (getWindow().superDispatchTouchEvent(event)) {
                ret = true;
            } else {
                ret = onTouchEvent(event);
            }
        }
        return ret;
    }
    @Click(R.id.tv_cancel)
    void onCancelClick(View v){
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @AfterTextChange
    void onSearchTextChanged(Editable editable) {
        // Emptiness is judged on the trimmed raw input, while the request uses the filtered
        // keyword.
        String input = searchInput.getText().toString().trim();
        keyword = DSUtils.filterKeywords(input);
        if (input.length()==0){
            hospitals.clear();
            adapter.notifyDataSetChanged();
        } else {
            searchHospitals(keyword);
            // loadMode and offset are set after the request is issued; the reply handler reads
            // loadMode only when the reply arrives, so a new search replaces the list.
            loadMode = PAGE_SIZE;
            offset = 0;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is disabled in initViews. If refresh fires anyway, it only switches the
        // mode and stops the spinner, and a later reply in this mode leaves the list as it is.
        loadMode = MODE_REFRESH;
        resultList.stopRefresh();
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        loadMode = MODE_LOAD_MORE;
        // Example: with 20 rows shown, offset becomes 20, so the next request asks for start 20
        // and limit 20. Nothing is requested while the keyword is empty or null.
        offset = adapter.getItemCount();
        if (!StringUtil.isEmpty(keyword)){
            searchHospitals(keyword);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(final BaseListClickEvent event) {
        // Only clicks carrying this screen's adapter tag are handled; the position indexes
        // hospitals, the list the adapter shows.
        if (event.tag.equals("click_the_search_list_item")) {
            final SearchHospitalBean bean = hospitals.get(event.position);
            selectedName =  bean.name;
            EncryptedCommand command = new EncryptedCommand("user_user","set_user_info") {
                @Override
                public Object buildBody() {
                    JSONObject body = new JSONObject();
                    try {
                        body.put("prop", "hospital");
                        body.put("value", bean.name);
                        body.put("hspid", bean.hspid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return body;
                }
            };
            // The tag starts with this instance's toString, so only this screen's subscriber
            // matches the set_hospital reply.
            new HttpHelper(command,this,toString()+"set_hospital").fetchData();

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(final BaseNetEvent event){
        // The tag is rebuilt from the current keyword, so a reply to an earlier keyword no longer
        // matches and is ignored.
        if(event.getTag().equals(toString()+"search_list"+keyword)){
            if(loadMode==MODE_LOAD_MORE){
                resultList.stopLoadMore();
            }
            switch (event.getResult()){
                case 0:
                    try {
                        JSONObject json = event.getObj();
                        Gson gson = new Gson();
                        // isEnd from the reply is inverted to tell the list whether more pages can
                        // still load.
                        resultList.finishRefresh(!event.isEnd);
                        // The reply's "list" array is parsed into beans; a missing key throws
                        // JSONException, which is only logged.
                        List<SearchHospitalBean> dataList = gson.fromJson(json.getJSONArray("list").toString(), new TypeToken<List<SearchHospitalBean>>(){}.getType());
                        switch (loadMode){
                            case MODE_LOAD_MORE:
                                hospitals.addAll(dataList);
                                adapter.notifyDataSetChanged();
                                break;
                            case MODE_REFRESH:
                                break;
                            case PAGE_SIZE:
                                hospitals.clear();
                                // A new search with no rows still clears the old results and shows
                                // a no-result toast.
                                if (dataList!=null&&dataList.size()>0){
                                    hospitals.addAll(dataList);
                                } else if(dataList == null||dataList.size()<=0){
                                    ToastUtil.showToast(this,"没有相关结果！");

                                }
                                adapter.notifyDataSetChanged();
                                break;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Result 10 shows the server's failure message; other result codes are ignored.
                case 10:
                    ToastUtil.showToast(this,event.getFailedMsg());
                    break;
            }
        } else if(event.tag.equals(toString()+"set_hospital")){
            switch (event.result){
                case 0:
                    // The screen finishes first and then posts the event with the chosen name for
                    // listeners of change_hospital_success.
                    finish();
                    BaseCloseEvent hospitalChangedEvent = new BaseCloseEvent<>();
                    hospitalChangedEvent.data = selectedName;
                    hospitalChangedEvent.tag = "change_hospital_success";
                    EventBus.getDefault().post(hospitalChangedEvent);
                    break;
                case 10:
                    ToastUtil.showToast(this,event.getFailedMsg());
                    break;
            }
        }
    }

    /**
     * @描述 搜索列表
     * @param searchKey
     */
    private void searchHospitals(final String searchKey){
        // Body fields: key, start taken from offset, and limit PAGE_SIZE. The reply tag joins this
        // instance's toString, "search_list" and the keyword field.
        EncryptedCommand command = new EncryptedCommand("suggestion_suggestion","search_hospital_list") {

            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("key",searchKey);
                    body.put("start",offset);
                    body.put("limit",PAGE_SIZE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        new HttpHelper(command,this,toString()+"search_list"+keyword).fetchData();
    }

    /**
     * True only when the focused view is an EditText and the touch lies strictly outside its
     * window bounds; a touch exactly on an edge counts as outside.
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(View token) {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            im.hideSoftInputFromWindow(token.getApplicationWindowToken(), 0);
        }
    }

    /**
     * The Enter key-down hides the keyboard and is consumed; all other keys and actions return
     * false.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            hideKeyboard(v);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Removes the subscription made in initViews before the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
