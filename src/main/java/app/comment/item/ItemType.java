package app.comment.item;

import cn.org.dalrifen.solterex.engine.holder.MultiItemEntity;

/**
 * A list item of a mixed list; getItemType tells which view type it binds to.
 */
public interface ItemType extends MultiItemEntity {
}
