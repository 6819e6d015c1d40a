/*
 * Holds one shared float constant, 0.75, readable without an instance.
 */
package cn.org.dalrifen.solterex.view.activity;

public final class LayoutConstants {
    public static final float defaultRatio = 0.75f;
}
