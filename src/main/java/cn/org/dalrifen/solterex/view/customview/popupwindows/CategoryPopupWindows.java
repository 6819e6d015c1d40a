/*
 * Builds the whole category popup in its constructor as a full-width RecyclerView grid, so the
 * caller only has to show and dismiss it.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.view.adapter.LiveClassCategoryAdapter;

/**
 * Drop-down grid of live class categories under the page's top bar; the category named
 * selectedName is marked. A tap on a category is posted by LiveClassCategoryAdapter on the
 * EventBus, and the page closes the popup.
 */
public class CategoryPopupWindows extends PopupWindow {

    public CategoryPopupWindows(Context context, List<Focus> categories, String selectedName) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setBackgroundColor(Color.WHITE);
        // 10 dp of padding converted to px, e.g. 30 px at density 3.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        // Four categories per row.
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(new LiveClassCategoryAdapter(categories, selectedName));
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, so Back closes it instead of reaching the page
        // beneath.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
