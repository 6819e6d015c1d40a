/*
 * Pairs any payload with a BuriedPoint; the request converter copies both into a
 * BuriedPointBodyRequest.
 */
package cn.org.dalrifen.solterex.network.base.buriedPoint;

public class BuriedPointBody<T> {
    public BuriedPoint buriedPoint;
    public T body;
}
