/*
 * Shows the user's friends and followed accounts as a sectioned list and returns the tapped entry
 * to the caller. initViews sets up the list, shows the loading state and calls fetchFriendList.
 * The reply comes back on EventBus to onFetchResult, which fills the shared sections holder,
 * friends first and followed second, and binds the adapter. A tap arrives as a BaseListClickEvent,
 * and its section index and row position are looked up in that same holder. The activity stays
 * registered on the bus from initViews until onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.FriendFocusBean;
import cn.org.dalrifen.solterex.engine.bean.FriendFocusItemBean;
import cn.org.dalrifen.solterex.engine.bean.SectionBean;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.view.adapter.FriendFocusAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.itemdecoration.DefaultItemDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_trends_at_friends)
public class TrendsAtFriendsAct extends BaseActivity{
    /**
     * Marks this screen's list request, so onFetchResult can ignore network events posted for
     * other requests.
     */
    private static final String FETCH_LIST_TAG="TrendsAtFriendsAct_fetch_list";
    @ViewById
    DSTextView titleView;
    //好友列表
    @ViewById
    RecyclerView friendsList;

    private FriendFocusAdapter adapter;

    /**
     * Parallel lists: tags.get(i) titles the section whose rows are lists.get(i), and click events
     * index into lists by section.
     */
    private SectionBean<String, List<FriendFocusItemBean>> sections=new SectionBean<>();


    @AfterViews
    public void initViews(){
        titleView.setText("好友及关注人");
        // Registering before the request is sent means onFetchResult is already subscribed when
        // the reply is posted.
        EventBus.getDefault().register(this);

        setSuccessViewWithParent(friendsList);
        friendsList.setLayoutManager(new LinearLayoutManager(this));
        friendsList.addItemDecoration(new DefaultItemDecoration(this,false));
        showLoadingLayout();
        fetchFriendList();
        // A tap on the error view sends the same request again.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType type) {
                fetchFriendList();
            }
        });
    }

    private void fetchFriendList(){
        // The request has no body, and its result is posted to EventBus under FETCH_LIST_TAG
        // rather than returned here.
        EncryptedCommand command=new EncryptedCommand("user_user","get_refer_list") {
            @Override
            public Object buildBody() {
                return null;
            }
        };
        new HttpHelper(command,FETCH_LIST_TAG).fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchResult(BaseNetEvent event){
        if(!event.tag.equals(FETCH_LIST_TAG)){
            return;
        }

        switch (event.result){
            case 0:
                FriendFocusBean bean=new Gson().fromJson(event.getObj().toString(),
                        new TypeToken<FriendFocusBean>(){}.getType());
                // A section is added only for a non-null, non-empty list, and the empty layout is
                // shown when both lists are missing or empty. For example, 3 friends and 0
                // followed give one section at index 0, while two non-empty lists put friends at 0
                // and followed at 1.
                if(bean!=null&&((bean.fList!=null&&bean.fList.size()>0)||(bean.sList!=null&&bean.sList.size()>0))){
                    if(null != bean.fList && bean.fList.size() > 0){
                        sections.tags.add("我的好友");
                        sections.lists.add(bean.fList);
                    }
                    if(null!=bean.sList && bean.sList.size() > 0){
                        sections.tags.add("我的关注");
                        sections.lists.add(bean.sList);
                    }
                    // The adapter is built once over the sections holder, and later results only
                    // notify it.
                    if(null==adapter){
                        adapter=new FriendFocusAdapter(sections);
                        friendsList.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    showContent();

                }else {
                    showEmptyLayout();
                }
                break;
            // Codes 1 and 3 open the login error dialog, while 20 and every other non-zero code
            // show the error layout with different arguments.
            case 1:
            case 3:
                showLoginErrorDlg();
                break;
            case 20:
                showErrorLayout(10);
                break;
            default:
                showErrorLayout(20);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFriendClicked(BaseListClickEvent event){
        if(!event.tag.equals("FriendFocusAdapter_item_click")) return;

        // the event data holds the section index, the position the row within it
        int type= (int) event.data;
        // With both sections present, data 1 and position 2 pick the third followed entry.
        FriendFocusItemBean bean=sections.lists.get(type).get(event.position);
        Intent in=new Intent();
        // The entry is returned under the key nickName as a Parcelable, so FriendFocusItemBean has
        // to implement it or this cast throws.
        in.putExtra("nickName",(Parcelable) bean);
        setResult(RESULT_OK,in);
        finish();

    }

    @Click
    public void bt_back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
