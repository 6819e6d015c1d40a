package cn.org.dalrifen.solterex.network.kt;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A null list and isEnd are read separately; callers must handle a null list.
 */
public interface IResponseList<T> {
    @Nullable
    List<T> getListData();

    boolean isEnd();
}
