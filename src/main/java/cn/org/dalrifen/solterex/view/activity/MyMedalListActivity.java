/*
 * Shows the user's medals from a single request. Whichever way the views were bound, setupViews
 * wires the adapter to the medals list and starts loadMedals. loadMedals moves the base screen
 * through the loading layout and then to the empty, success or error layout.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MedalBean;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.NoBodyRequest;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.view.adapter.MedalListAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 我的勋章：列出用户获得的勋章（user/getMedalList）。
 * MyMedalListActivity_ 设置布局并绑定 titleBar、recyclerView 后调用 setupViews；
 * 直接打开本类（路由 /app/medalList）时由 onCreate 自己完成这些。
 */
@Route(path = "/app/medalList")
public class MyMedalListActivity extends BaseActivity {

    protected TextView titleBar;
    protected RecyclerView recyclerView;

    private final List<MedalBean> medals = new ArrayList<>();
    private MedalListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses exact class equality rather than instanceof, so a subclass such as
        // MyMedalListActivity_ skips this block and does its own binding.
        if (getClass() == MyMedalListActivity.class) {
            setContentView(R.layout.activity_my_medal_list);
            titleBar = findViewById(R.id.tv_title);
            recyclerView = findViewById(R.id.rv_medal);
            View back = findViewById(R.id.bt_back);
            if (back != null) {
                back.setOnClickListener(v -> onBackClicked());
            }
            setupViews();
        }
    }

    void setupViews() {
        if (titleBar != null) {
            titleBar.setText("我的勋章");
        }
        // Without a list view nothing loads, but the title has already been set.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setSuccessViewWithParent(recyclerView);
        adapter = new MedalListAdapter(medals);
        recyclerView.setAdapter(adapter);
        loadMedals();
    }

    private void loadMedals() {
        showLoadingLayout();
        autoCompose(ApiManager.getInstance().getService().getMedalList(new NoBodyRequest()))
                .subscribe(result -> {
                    // Clearing first means a reload never repeats old entries. A missing body or
                    // list leaves the list empty, which ends on the empty layout.
                    medals.clear();
                    if (result.body != null && result.body.getListData() != null) {
                        medals.addAll(result.body.getListData());
                    }
                    adapter.notifyDataSetChanged();
                    if (medals.isEmpty()) {
                        showEmptyLayout();
                    } else {
                        showSuccessLayout();
                    }
                }, error -> {
                    // Every error is only logged and shown as the network error layout, whatever
                    // its cause.
                    LogUtils.d(error);
                    showErrorLayout(NET_ERROR);
                });
    }

    void onBackClicked() {
        finish();
    }
}
