/*
 * Holds four pixel sizes, computed once at class initialization by passing 16, 24, 40 and 16 to
 * dpToPxInt, with static getters; TINY_SIZE and SMALL_SIZE share the same input.
 */
package app.decoration2;

import ext.ResourceExtKt;

public final class DecorationSizes {
    public static final int SMALL_SIZE = ResourceExtKt.dpToPxInt(16);
    public static final int MEDIUM_SIZE = ResourceExtKt.dpToPxInt(24);
    public static final int LARGE_SIZE = ResourceExtKt.dpToPxInt(40);
    public static final int TINY_SIZE = ResourceExtKt.dpToPxInt(16);

    public static final int getTinySize() {
        return TINY_SIZE;
    }

    public static final int getSmallSize() {
        return SMALL_SIZE;
    }

    public static final int getMediumSize() {
        return MEDIUM_SIZE;
    }

    public static final int getLargeSize() {
        return LARGE_SIZE;
    }
}
