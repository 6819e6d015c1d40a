/*
 * A ListData2 of YibiInfo entries that also carries a public int account.
 */
package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.network.kt.ListData2;

public class YibiListInfo extends ListData2<YibiInfo> {

    public int account;
}
