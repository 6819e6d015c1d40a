package cn.org.dalrifen.solterex.network.kt;

/**
 * A page of a list response: the list (listData) and whether it is the last page (isEnd).
 */
public class ListResponse<T> extends ListData2<T> {
}
