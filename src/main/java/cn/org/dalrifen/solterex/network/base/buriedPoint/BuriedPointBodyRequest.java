/*
 * BaseRequest that also carries a BuriedPoint next to its body.
 */
package cn.org.dalrifen.solterex.network.base.buriedPoint;

import cn.org.dalrifen.solterex.network.base.BaseRequest;

public class BuriedPointBodyRequest<T> extends BaseRequest<T> {
    public BuriedPoint buriedPoint;
}
