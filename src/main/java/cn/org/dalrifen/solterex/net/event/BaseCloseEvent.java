/*
 * Generic event pairing a typed data payload with a String tag.
 */
package cn.org.dalrifen.solterex.net.event;

public class BaseCloseEvent<T> {
    public T data;
    public String tag;
}
