/*
 * One page of list results: nullable items, a time, an index and an isEnd flag, exposed through
 * IResponseList.
 */
package cn.org.dalrifen.solterex.network.base;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.network.kt.IResponseList;

import java.util.List;

public class ListData<T> implements IResponseList<T> {
    @Nullable
    public List<T> list;
    public long time;
    public int index;
    public boolean isEnd;

    @Nullable
    @Override
    public List<T> getListData() {
        return list;
    }

    @Override
    public boolean isEnd() {
        return isEnd;
    }
}
