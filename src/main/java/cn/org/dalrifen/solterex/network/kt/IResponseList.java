package cn.org.dalrifen.solterex.network.kt;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A null list and isEnd are read separately; callers must handle a null list. The same contract
 * as {@link PagedData}, so such a response can be paged like any other.
 */
public interface IResponseList<T> extends PagedData<T> {
    @Nullable
    List<T> getListData();

    boolean isEnd();
}
