/*
 * Declares the one method through which a list item reports its integer item type.
 */
package cn.org.dalrifen.solterex.engine.holder;

public interface MultiItemEntity {
    int getItemType();
}
