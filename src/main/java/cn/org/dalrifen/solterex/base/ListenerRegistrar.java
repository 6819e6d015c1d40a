/*
 * Contract for adding and removing FragmentCallback listeners; both parameters are marked
 * nullable.
 */
package cn.org.dalrifen.solterex.base;

import org.jetbrains.annotations.Nullable;

public interface ListenerRegistrar {

    void addListener(@Nullable FragmentCallback listener);

    void removeListener(@Nullable FragmentCallback listener);
}
