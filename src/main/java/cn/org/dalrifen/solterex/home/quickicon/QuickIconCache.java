/*
 * Declares access to quick icon data. A synchronous load takes an optional current list and is
 * annotated to return a non-null list. A suspending request, in its Java form, takes a
 * Continuation and returns either a HomeQuickIconRequestResult or the coroutine suspension marker.
 */
package cn.org.dalrifen.solterex.home.quickicon;

import cn.org.dalrifen.solterex.engine.bean.HomeIconData;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuickIconCache {
    /**
     * 加载缓存的常用图标列表。
     */
    @NotNull
    List<HomeIconData> loadCacheQuickIcons(@Nullable List<HomeIconData> currentList);

    /**
     * 挂起查询常用图标数据。
     */
    @Nullable
    Object requestQuickIcons(@NotNull Continuation<? super HomeQuickIconRequestResult> continuation);

    public final static class DefaultImpls {
        public static List loadCacheQuickIcons(QuickIconCache $this, List currentList, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadCacheQuickIcons");
            }
            // Bit 1 of mask marks currentList as omitted and replaces it with null; a non-null
            // marker throws before this.
            if ((mask & 1) != 0) {
                currentList = null;
            }
            return $this.loadCacheQuickIcons(currentList);
        }
    }
}
