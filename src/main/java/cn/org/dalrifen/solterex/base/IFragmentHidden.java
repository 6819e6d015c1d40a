/*
 * Lets callers register and unregister IFragmentHiddenCallback instances; both parameters are
 * annotated nullable.
 */
package cn.org.dalrifen.solterex.base;

import org.jetbrains.annotations.Nullable;

public interface IFragmentHidden {
    void addFragmentHiddenCallback(@Nullable IFragmentHiddenCallback callback);

    void removeFragmentHiddenCallback(@Nullable IFragmentHiddenCallback callback);

}
