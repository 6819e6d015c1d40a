/*
 * A page of AmountRecord entries from PageResult, plus one integer account value.
 */
package app.model;

import cn.org.dalrifen.solterex.network.kt.PageResult;

public class AccountInfo extends PageResult<AmountRecord> {

    public int account;
}
