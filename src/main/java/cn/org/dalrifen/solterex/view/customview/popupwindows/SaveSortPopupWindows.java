/*
 * Builds a focusable drop-down that lists sort options in a vertical RecyclerView over a fully
 * transparent background. The constructor stores the option list and the current sort type, then
 * builds the whole content view at once. refreshData only asks the adapter to redraw from the data
 * it already holds.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveListSortBean;
import cn.org.dalrifen.solterex.view.adapter.SaveSortAdapter;
import cn.org.dalrifen.solterex.view.itemdecoration.DefaultItemDecoration;

import java.util.List;

public class SaveSortPopupWindows extends PopupWindow {

    private Context context;
    private List<SaveListSortBean> sortList;
    private String sortType;
    private SaveSortAdapter adapter;

    public SaveSortPopupWindows(Context context, List<SaveListSortBean> sortList,String mSortType) {
        super(context);
        this.sortList = sortList;
        this.context = context;
        this.sortType = mSortType;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so any layout params on the layout's root are not applied;
        // width and height are therefore set explicitly below.
        View sortMenuView = LayoutInflater.from(context).inflate(R.layout.popup_save_sort_menu, null);
        // This local RecyclerView shadows the sortList field, so the next lines use this.sortList
        // to reach the data list.
        RecyclerView sortList = (RecyclerView) sortMenuView.findViewById(R.id.sortlist);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        adapter = new SaveSortAdapter(this.sortList,sortType);
        sortList.addItemDecoration(new DefaultItemDecoration(context, false));
        sortList.setLayoutManager(mLayoutManager);
        sortList.setAdapter(adapter);
        setContentView(sortMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Outside-touchable is paired with a background drawable, even though it is fully
        // transparent, so that a touch outside the window dismisses it.
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

    }
    /**
     * adapter is always set by the constructor, so this never meets a null adapter; it redraws
     * every row.
     */
    public void refreshData(){
        adapter.notifyDataSetChanged();
    }
}
