package cn.org.dalrifen.solterex.network.kt;

/**
 * Request body for a whole list that takes no parameters.
 */
public class ListRequest implements RequestBody2 {
}
