/*
 * Presenter contract for a list of Focus items: builds its adapter, loads data, and reports
 * checked items.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.bean.Focus;

import java.util.List;

public interface IProfilePresenter extends IBasePresenter {

    RecyclerView.Adapter initAdapter();

    void fetchListData();

    void setFocusList(List<Focus> focusList);

    List<Focus> getCheckItem();

}
