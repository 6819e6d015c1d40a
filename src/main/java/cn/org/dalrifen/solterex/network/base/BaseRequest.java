/*
 * Generic envelope that carries a request payload in body, next to BaseCommonRequest's fields.
 */
package cn.org.dalrifen.solterex.network.base;

public class BaseRequest<T> extends BaseCommonRequest {
    public T body;
}
