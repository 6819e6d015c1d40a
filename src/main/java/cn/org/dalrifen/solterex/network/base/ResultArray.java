/*
 * Response status plus a final, nullable list body; the constructor stores the given list itself,
 * cast to List<T>.
 */
package cn.org.dalrifen.solterex.network.base;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ResultArray<T> extends BaseResult {
    @Nullable
    private final List<T> body;

    public ResultArray(@Nullable List<? extends T> arr) {
        this.body = (List<T>) arr;
    }

    @Nullable
    public final List<T> getBody() {
        return this.body;
    }
}
