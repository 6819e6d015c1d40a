/*
 * Pairs a BuriedPoint with a generic body; both fields start null.
 */
package app.tracking.buried;

public class DataWrapper<T> {
    public BuriedPoint buriedPoint;
    public T body;
}
