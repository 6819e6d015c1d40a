/*
 * Generic holder for a list of items under the field data.
 */
package cn.org.dalrifen.solterex.network.base;

import java.util.List;

public class NewBody<T> {
    public List<T> data;
}
