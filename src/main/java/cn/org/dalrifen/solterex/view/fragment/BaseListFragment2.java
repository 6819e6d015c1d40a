/*
 * List fragment whose items are shown as-is, with the data and item types both T.
 */
package cn.org.dalrifen.solterex.view.fragment;

import cn.org.dalrifen.solterex.network.kt.PagedData;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class BaseListFragment2<T, K extends PagedData<T>> extends BaseListFragment<T, T, K> {
    @Override
    @Nullable
    public List<T> extractList(@Nullable List<? extends T> data) {
        // Unchecked cast that returns the same list; null comes back as null.
        return (List<T>) data;
    }
}
