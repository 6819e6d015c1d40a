/*
 * Contract for one page: a possibly null item list and end flag.
 */
package cn.org.dalrifen.solterex.network.kt;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface PagedData<T> {
    @Nullable
    List<T> getListData();

    boolean isEnd();
}
