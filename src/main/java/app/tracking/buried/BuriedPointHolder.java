/*
 * Adds a public, mutable BuriedPoint field to the generic DeviceHolder.
 */
package app.tracking.buried;

import app.device.DeviceHolder;

public class BuriedPointHolder<T> extends DeviceHolder<T> {
    public BuriedPoint buriedPoint;
}
