/*
 * BaseRequest whose body is typed Void, so that body can only be null.
 */
package cn.org.dalrifen.solterex.network.base;

public class NoBodyRequest extends BaseRequest<Void> {
}
