/*
 * A single-method interface whose getText may return null, so callers must handle a missing text.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

/**
 * 搜索展示的数据
 */
public interface SearchTextProvider {
    @Nullable
    String getText();
}
