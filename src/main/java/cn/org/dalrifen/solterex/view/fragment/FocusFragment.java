/*
 * Lets the user edit the news channels they follow. Two grids show the followed channels ("my")
 * and the rest ("other"). Tapping moves an entry between the grids, and in edit mode a long-press
 * drag reorders the followed ones. The full channel list comes from a file cache or a
 * get_focus_list request, and distributeFocusList splits it by the category ids in
 * DSApplication.FOCUS_CATS. On exit, a changed order is sent with set_focus_list, and one
 * FocusEditEvent tagged close_FocusFragment reports the result.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ChannelTypeBean;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.FocusEditEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.PreferenceStore;
import cn.org.dalrifen.solterex.view.adapter.FragFocusAdapter;
import cn.org.dalrifen.solterex.view.adapter.FragOhterFocusAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyGridItemDecoration;
import cn.org.dalrifen.solterex.view.layoutmanager.WrapContentGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_focus)
public class FocusFragment extends FragNormal {

    /**
     * The tag literals used in fetchFocusList, onFetchList, saveFocusList and postCloseEvent have
     * the same values as these constants.
     */
    public static final String TAG_FETCH_FOCUS = "focusfragment_fetch_focus_list";
    public static final String TAG_SET_FOCUS = "focusfragment_set_focus";
    public static final String TAG_CLOSE_FRAG = "close_FocusFragment";

    /**
     * Passed unchanged into every FocusEditEvent.
     */
    @FragmentArg
    int type;

    //    *******界面变量********
    @ViewById
    LinearLayout successLayout;
    @ViewById
    RecyclerView myFocusList;
    @ViewById
    RecyclerView otherFocusList;
    @ViewById
    DSTextView editButton;

    private List<Focus> myFocusItems;
    private FragFocusAdapter myAdapter;
    private FragOhterFocusAdapter otherAdapter;
    private List<Focus> otherFocusItems;
    private Dao<UserInfo, Integer> userDao;

    //    ******传递进来的当前频道*****
    @FragmentArg
    String curTagName;
    //    **********关闭消息是否已发送********
    private boolean eventSent = false;
    //    *将点击的频道告知主界面***//
    private int clickedPos = -1;//定义成员变量，通知activity点击的频道所在位置

    public static final String CACHE_FILE_NAME = "allFocusList";

    @AfterViews
    void initViews() {

        setContentView(successLayout);
        // Registered here and unregistered in onDestroy. Network replies and close_fragment events
        // reach this fragment only while it is registered.
        EventBus.getDefault().register(this);
        //设置adapter
        myFocusList.addItemDecoration(new MyGridItemDecoration(4, DimenUtils.dpToPx(4), false, 0));
        otherFocusList.addItemDecoration(new MyGridItemDecoration(4, DimenUtils.dpToPx(4), false, 0));
        // Both grids use 4 columns, matching the 4 spans given to the item decorations above.
        myFocusList.setLayoutManager(new WrapContentGridLayoutManager(mActivity, 4));
        otherFocusList.setLayoutManager(new WrapContentGridLayoutManager(mActivity, 4));
        // Drag is allowed in all four directions and swiping is off (swipe flags 0). Dragging
        // starts on long press only while editMode is true.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {

            /**
             * @param viewHolder   we are dragging
             * @param target        of the item will me replaced
             * @return  true if moved
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Removing and then inserting at the target keeps the list in step with
                // notifyItemMoved. For example, moving from 0 to 2 in [A,B,C] gives [B,C,A].
                Focus item = myFocusItems.get(from);
                myFocusItems.remove(from);
                myFocusItems.add(to, item);
                myAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipedDirection) {
                //右滑或向左滑动的时候就会调用
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return editMode;
            }
        });
        itemTouchHelper.attachToRecyclerView(myFocusList);
        // The lists must exist before the adapters take them and before loadData2 fills them. The
        // adapters and click handlers share these same list objects.
        myFocusItems = new ArrayList<>();
        otherFocusItems = new ArrayList<>();
        myAdapter = new FragFocusAdapter(myFocusItems, curTagName);
        myAdapter.setClickListener(new FragFocusAdapter.onViewClickListener() {
            @Override
            public void onItemClick(int pos) {
                LogUtils.logc("pos:" + pos);
                // In edit mode, a tap on a followed channel moves it to the front of the other
                // list, but at least one followed channel must remain.
                if (editMode) {//编辑模式
                    if (myFocusItems.size() > 1) {
                        Focus recItem = myFocusItems.get(pos);
                        if (recItem.name.equals(curTagName)) {//如果删除了当前频道
                            // If the removed channel is the current one, the next channel becomes
                            // current, or the previous one when it is last. With 3 items, removing
                            // pos 2 selects pos 1, and removing pos 0 also selects pos 1.
                            curTagName = myFocusItems.get(pos == myFocusItems.size() - 1 ? pos - 1
                                    : pos + 1).name;
                            myAdapter.setSelectedName(curTagName);
                        }
                        myFocusItems.remove(pos);
                        otherFocusItems.add(0, recItem);
                        // The whole list is refreshed because the highlighted selection may also
                        // have changed.
                        myAdapter.notifyDataSetChanged();
                        otherAdapter.notifyItemInserted(0);
                    } else {
                        showToast("请至少保留一个频道");
                    }
                } else {
                    // Outside edit mode, a tap selects that channel and closes the screen.
                    clickedPos = pos;
                    exitFragment();
                }
            }
        });
        otherAdapter = new FragOhterFocusAdapter(otherFocusItems);
        otherAdapter.setClickListener(new FragOhterFocusAdapter.onViewClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Tapping another channel appends it to the end of the followed list, whether or
                // not edit mode is on.
                Focus focus = otherFocusItems.get(pos);
                otherFocusItems.remove(pos);
                otherAdapter.notifyItemRemoved(pos);
                myFocusItems.add(focus);
                myAdapter.notifyItemInserted(myFocusItems.size() - 1);
            }
        });
        myFocusList.setAdapter(myAdapter);
        otherFocusList.setAdapter(otherAdapter);
        setupViews();
        // Runs after the adapters are set, so the cached path fills the lists they already show.
        loadData2();
    }

    @Override
    protected void loadData() {

    }

    //    ****click点击事件********
    @Click({R.id.ib_exit, R.id.tv_edit})
    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.ib_exit:
                exitFragment();
                break;
            case R.id.tv_edit:
                // The adapter's toggle returns the new mode, which both the drag callback and the
                // item click handler read.
                editMode = myAdapter.toggleDelete();
                editButton.setText(editMode ? "完成" : "编辑");
                break;
        }
    }

    private boolean editMode = false;
    /**
     * Set by exitFragment from isFocusChanged and read by postCloseEvent to decide whether the
     * event carries the full new list. It is cleared when saving fails.
     */
    private boolean needSave = false;

    /** The edit button starts with the label of the current mode. */
    private void setupViews() {
        editButton.setText(editMode ? "完成" : "编辑");
    }

    /**
     * load data
     */
    private void loadData2() {

        // The cache is used only after a fetch has succeeded and set focus_version_code above 0.
        // Otherwise, or if no cache file exists, the list is fetched from the server.
        List<Focus> allFocusList = FileUtil.getResonseListCache(mActivity, "allFocusList", Focus.class);
        if (SharedPreferencesCache.getIntConfigKey("config", "focus_version_code", 0) > 0 && allFocusList != null) {
            distributeFocusList(allFocusList);
            showSuccessLayout();
        } else {
            fetchFocusList();
        }
    }

    private void fetchFocusList() {
        // The request has no body, and its reply arrives as a BaseNetEvent with the fetch tag.
        EncryptedCommand command = new EncryptedCommand("user_user", "get_focus_list") {
            @Override
            public Object buildBody() {
                return null;
            }
        };
        HttpHelper helper = new HttpHelper(command, "focusfragment_fetch_focus_list");
        helper.fetchData();
    }

    /**
     * 获取新闻列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchList(BaseNetEvent event) {

        // Both subscribers receive every BaseNetEvent, so each one filters by its own tag.
        if (event.tag.equals("focusfragment_fetch_focus_list")) {
            switch (event.result) {
                case 0:

                    //设置新版本号
                    int versionCode = SharedPreferencesCache.getIntConfigKey("config", "focus_version_code", 0);
                    // Marks the cache as valid for loadData2 on later openings. An existing
                    // non-zero version is left unchanged.
                    if (versionCode == 0) {
                        SharedPreferencesCache.putIntConfigKey("config", "focus_version_code", 1);
                    }

                    Gson gson = new Gson();
                    try {
                        // The raw JSON array is both parsed and written to the cache, so loadData2
                        // later parses the same data.
                        String allFocusListStr = event.getObj().getJSONArray("focuses").toString();
                        List<Focus> focuses = gson.fromJson(allFocusListStr, new TypeToken<List<Focus>>() {
                        }.getType());
                        //cache
                        FileUtil.writeResonseListCache(mActivity, "allFocusList", allFocusListStr);
                        //刷新新栏目标识
                        if (focuses.size() > 0) {
                            PreferenceStore.updateNewCats(focuses, "login_info", "new_cats");
                        }
                        distributeFocusList(focuses);
                        showSuccessLayout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Result codes 1 and 3 show the login error dialog, and 10 and 20 show the error
                // layout with that code. Other codes do nothing.
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                case 10:
                    showErrorLayout(10);
                    break;
                case 20:
                    showErrorLayout(20);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSetFocusList(BaseNetEvent event) {

        if (event.tag.equals("focusfragment_set_focus")) {
            switch (event.result) {
                case 0:
                    // On success the edited order becomes the new FOCUS_CATS. For example,
                    // followed channels with catids 5, 2, 9 give [5, 2, 9].
                    List<Integer> focusCats = new ArrayList<>();
                    for (Focus f : myFocusItems) {
                        focusCats.add(f.catid);
                    }
                    DSApplication.FOCUS_CATS = focusCats;
                    Gson gson = new Gson();
                    String catsJsonStr = gson.toJson(DSApplication.FOCUS_CATS);
                    DSApplication.userInfo.setFocusCats(catsJsonStr);
                    // The DAO is created on the first successful save and reused after that.
                    if (userDao == null) {
                        userDao = DBhelper.getHelper().getDao(UserInfo.class);
                    }
                    try {
                        userDao.update(DSApplication.userInfo);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // needSave is still true here, so the close event carries the new list.
                    postCloseEvent();
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                // On failure the edit is discarded. needSave is cleared so the close event reports
                // no change, and the lists are rebuilt from the saved FOCUS_CATS.
                case 10:
                    showToast(event.failedMsg);
                    needSave = false;
                    restoreOldFocusList();
                    postCloseEvent();
                    break;
                default:
                    showToast(event.failedMsg);
                    needSave = false;
                    restoreOldFocusList();
                    postCloseEvent();
                    break;
            }
        }
    }

    /**
     * 这里重点是要考虑新返回的新闻列表和本地关注新闻列表对应
     * 关注的列表只是记录了型号，具体要根据获取到的allFocusList进行刷选
     */
    private void distributeFocusList(List<Focus> allFocusList) {
        // Followed channels take their order from FOCUS_CATS, not from the server list. A catid
        // absent from the list is skipped, and only its first match is taken.
        List<Integer> myFocusItemsCats = DSApplication.FOCUS_CATS;
        //分木我的和其他
        for (int catid : myFocusItemsCats) {
            for (Focus f : allFocusList) {
                if (catid == f.catid) {
                    myFocusItems.add(f);
                    break;
                }
            }
        }
        // This mutates the list passed in, and the remaining entries keep their server order in
        // the other list. Results are appended, so callers must start with empty lists, which is
        // why restoreOldFocusList clears them first.
        allFocusList.removeAll(myFocusItems);
        for (Focus focus : allFocusList) {
            otherFocusItems.add(focus);
        }
    }

    /**
     * 接收退出回传消息
     *
     * @param baseResultEvent BusEvent接收的消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onExitEvent(BaseResultEvent baseResultEvent) {
        if (baseResultEvent.tag.equals("close_fragment")) {
            exitFragment();
        }
    }

    /**
     * 发送消息
     */
    private void exitFragment() {
        // Posted before the save decision, so it goes out on every exit attempt, including
        // repeated ones.
        EventBus.getDefault().post(new BaseResultEvent(2, "add_or_close_focuse_fragment"));
        //判断是否要保存
        needSave = isFocusChanged();
        LogUtils.logc("isNeedSave:" + needSave);
        // With changes, the save request runs and onSetFocusList posts the close event once the
        // reply arrives. Without changes, the close event is posted at once.
        if (needSave) {
            saveFocusList();
        } else {
            postCloseEvent();
        }
    }

    /**
     * 关闭当前fragment
     */
    private void postCloseEvent() {
        if (!eventSent) {
            eventSent = true;
            FocusEditEvent event = new FocusEditEvent();
            event.pos = -1;
            //如果新闻订阅列表改变，通知改变整个列表
            if (needSave) {
                event.isChange = true;
                event.focusList = new ArrayList<ChannelTypeBean>();
                for (int i = 0; i < myFocusItems.size(); i++) {
                    event.focusList.add(new ChannelTypeBean(myFocusItems.get(i).catid, myFocusItems.get(i).name,
                            myFocusItems.get(i).getUrl(), false));
                    // In the changed case, the first channel whose name equals curTagName gives
                    // the position, and only when nothing was tapped.
                    if (!TextUtils.isEmpty(curTagName) && clickedPos == -1 && event.pos == -1) {
                        if (myFocusItems.get(i).name.equals(curTagName)) {
                            event.pos = i;
                        }
                    }
                }
            } else {
                //通知跟上用户关注的当前频道
                if (!TextUtils.isEmpty(curTagName) && clickedPos == -1) {
                    // In the unchanged case the loop does not stop early, so the last matching
                    // name wins.
                    for (int i = 0; i < myFocusItems.size(); i++) {
                        if (myFocusItems.get(i).name.equals(curTagName)) {
                            event.pos = i;
                        }
                    }
                }
            }
            //通知选定频道的位置，可能是当前频道
            if (clickedPos != -1) {
                // A tapped position replaces any name-based one. Tapping index 3 gives pos 3
                // whatever curTagName is.
                event.pos = clickedPos;
            }
            event.type = type;
            event.tag = "close_FocusFragment";
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 焦点是否改变
     */
    private boolean isFocusChanged() {
        boolean changed = false;
        List<Integer> oldFocusCats = DSApplication.FOCUS_CATS;
        // Order matters: [1,2] versus [2,1] counts as changed, and so does any difference in size.
        if (oldFocusCats.size() == myFocusItems.size()) {
            for (int i = 0; i < myFocusItems.size(); i++) {
                if (myFocusItems.get(i).catid != oldFocusCats.get(i)) {
                    changed = true;
                    break;
                }
            }
        } else {
            changed = true;
        }
        return changed;
    }

    /**
     * Puts the lists back in the saved order and maps the clicked position onto it.
     */
    private void restoreOldFocusList() {
        // The tapped entry is kept as an object because its index changes when the lists are
        // rebuilt.
        Focus clicked = clickedPos != -1 ? myFocusItems.get(clickedPos) : null;
        List<Focus> all = new ArrayList<>(myFocusItems);
        all.addAll(otherFocusItems);
        myFocusItems.clear();
        otherFocusItems.clear();
        // Both lists are merged and split again by FOCUS_CATS, which restores the saved followed
        // set and order. For example, saved [A,B,C] edited to [C,A] with B moved out is rebuilt as
        // [A,B,C].
        distributeFocusList(all);
        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
        // Maps the tap into the rebuilt list. Having tapped A at index 1 of [C,A] gives index 0 of
        // [A,B,C]; the result is -1 if A is no longer followed.
        clickedPos = clicked != null ? myFocusItems.indexOf(clicked) : -1;
    }

    private void saveFocusList() {
        EncryptedCommand cmd = new EncryptedCommand("user_user", "set_focus_list") {
            @Override
            public Object buildBody() {
                // The body is {"catids": [...]}, with the ids in the current followed order.
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (Focus f : myFocusItems) {
                    jsonArray.put(f.catid);
                }
                try {
                    jsonObject.put("catids", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        };
        HttpHelper helper = new HttpHelper(cmd, mActivity, "focusfragment_set_focus");
        // Unlike the fetch, this helper is given the activity and has setShouldShowDlg enabled.
        helper.setShouldShowDlg(true);
        helper.fetchData();
    }

    @Override
    public void onDestroy() {
        // Unregisters so events stop reaching this instance once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
