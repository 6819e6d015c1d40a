/*
 * Stateless marker whose private constructor leaves INSTANCE as the only instance, so callers can
 * identify it by reference.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

/** 列表无数据 */
public final class SearchResultDrugAllItemNoData {
    @NotNull
    public static final SearchResultDrugAllItemNoData INSTANCE = new SearchResultDrugAllItemNoData();
    private SearchResultDrugAllItemNoData(){}
}
