/*
 * View contract giving access to a RecyclerView adapter, a refresh call, and read and write access
 * to a Focus list.
 */
package ui.contract;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.bean.Focus;

import java.util.List;

public interface FocusView extends BaseView {
    RecyclerView.Adapter getAdapter();

    void refresh();

    void setFocusList(List<Focus> list);

    List<Focus> getFocusList();
}
