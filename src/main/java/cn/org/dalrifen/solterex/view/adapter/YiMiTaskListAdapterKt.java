/*
 * Holds only three private view-type constants, 0 to 2, with no other members.
 */
package cn.org.dalrifen.solterex.view.adapter;

public final class YiMiTaskListAdapterKt {
    private static final int TYPE_FIRST = 0;

    private static final int TYPE_SECOND = 1;

    private static final int TYPE_THIRD = 2;
}
