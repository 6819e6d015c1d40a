/*
 * Stateless marker; with the constructor private, INSTANCE is the single shared object and can be
 * matched by identity.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

/** 列表无结果了 */
public final class SearchResultDrugAllItemNoMore {
    @NotNull
    public static final SearchResultDrugAllItemNoMore INSTANCE = new SearchResultDrugAllItemNoMore();
    private SearchResultDrugAllItemNoMore(){}
}
