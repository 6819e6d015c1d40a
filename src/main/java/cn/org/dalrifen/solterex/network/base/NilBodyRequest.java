/*
 * BaseRequest with an Object body, which the request converter serializes without further
 * wrapping.
 */
package cn.org.dalrifen.solterex.network.base;

public class NilBodyRequest extends BaseRequest<Object> {
}
