/*
 * Base for paged list screens: inflating the view starts a first refresh, onRefresh and onLoadMore
 * set the mode and offset, and loadData lets the subclass prepare httpHelper before fetching.
 * handleNetEvent stops the matching indicator, parses the JSON array under arrayKey into T with
 * Gson, and either replaces items (refresh) or appends to them (load more). items, adapter, offset
 * and refreshMode are state shared between these steps, so handleNetEvent must see the same
 * refreshMode that started the request.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseListFragment<T>  extends BaseFragment implements PullToRefreshRecyclerView.RefreshLoadMoreListener{

    protected FrameLayout contentLayout;
    protected PullToRefreshRecyclerView listView;

    protected BaseListAdapter<T> adapter;
    protected HttpHelper httpHelper;
    protected int pageNo;
    /**
     * JSON key whose array holds the page's items; the subclass must set it, along with
     * arrayClass, before a response is handled.
     */
    protected String arrayKey;

    protected int offset = 0;
    protected int refreshMode;


    protected boolean canDrag = false;


    protected ArrayList<T> items = new ArrayList<T>();
    /**
     * Array type handed to Gson; for T = String it would be String[].class. The subclass sets it.
     */
    Class<T[]> arrayClass;

    protected static final int REFRESH_MODE = 0x0a;
    /**
     * Evaluates to -10, so the two modes differ from each other and from refreshMode's default of
     * 0.
     */
    protected static final int LOAD_MORE_MODE = 0-0x0a;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_base_list_base, null);

        contentLayout = (FrameLayout) view.findViewById(R.id.fl_content);
        listView = (PullToRefreshRecyclerView)view.findViewById(R.id.recyclerView);
        setRecycleViewDefaultConfig(listView);

        initViews();

        listView.setRefreshLoadMoreListener(this);
        // The listener is attached first so that callbacks from the initial refresh have a
        // receiver.
        listView.refresh();
        return view;
    }

    private void loadData(){
        // prepareRequest must create or configure httpHelper, for example from offset, because
        // fetchData is called on it right after.
        prepareRequest();
        httpHelper.fetchData();
    }

    protected abstract void prepareRequest();


    @Override
    public void onRefresh() {
        this.refreshMode = REFRESH_MODE;
        offset = 0;
        loadData();
    }

    @Override
    public void onLoadMore() {
        this.refreshMode = LOAD_MORE_MODE;
        if(adapter != null){
            // The next page starts after what is shown: with 20 items loaded, offset becomes 20.
            // Without an adapter no page has loaded yet, so no request is sent.
            offset = adapter.getItemCount();
            loadData();
        }
    }

    protected abstract void createAdapter();

    protected void handleNetEvent(BaseNetEvent event){
        if(refreshMode == REFRESH_MODE) {
            listView.setRefreshCompleted();
        } else if(refreshMode == LOAD_MORE_MODE) {
            listView.setLoadMoreCompleted();
        }
        switch (event.getResult()){
            case 0:{
                listView.setPullLoadMoreEnable(!event.isEnd);
                try {
                    JSONObject obj = event.getObj();
                    List<T> list =  Arrays.asList(new Gson().fromJson(obj.getJSONArray(arrayKey).toString(), arrayClass));
                    if(list!=null){

                        if(refreshMode == LOAD_MORE_MODE) {
                            items.addAll(list);
                            adapter.notifyDataSetChanged();
                            if(list.size() == 0){
                                ToastUtil.show(context, "亲，已经滑到最后一条");
                            }
                        }else if(refreshMode == REFRESH_MODE){
                            // An empty first page shows the empty view and leaves both items and
                            // adapter untouched.
                            if(list.size() > 0){
                                showSuccessView();
                                items.clear();
                                items.addAll(list);
                                // The adapter is created on the first non-empty refresh.
                                // createAdapter must assign the adapter field, which is then
                                // attached to the list.
                                if(adapter == null) {
                                    createAdapter();
                                    listView.setAdapter(adapter);
                                    if(canDrag){
                                        listView.setCanDrag();
                                    }
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }else{
                                showEmptyView();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }

            case 10:{
                ToastUtil.show(context, event.getFailedMsg());
                break;
            }

        }
    }

    //用于初始化内容,只调用一次
    protected abstract void initViews();

}
