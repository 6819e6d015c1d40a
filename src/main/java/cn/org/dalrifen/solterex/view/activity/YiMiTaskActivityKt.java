/*
 * Holds one private int constant, defaultLimit, set to 20.
 */
package cn.org.dalrifen.solterex.view.activity;

public final class YiMiTaskActivityKt {
    private static final int defaultLimit = 20;

}
