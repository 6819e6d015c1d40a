package cn.org.dalrifen.solterex.view.customview.recycleview;

/**
 * What an adapter does when an ItemTouchHelper drags or swipes one of its rows.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A row was dragged from fromPosition to toPosition.
     *
     * @return true if the adapter moved the item
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The row at position was swiped away.
     */
    void onItemDismiss(int position);
}
