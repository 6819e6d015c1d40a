/*
 * Holds one private constant, the string tag used for filters.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class BaseSearchResultFilterFragmentKt {
   @NotNull
   private static final String FILTER_TAG = "K1";
}
