/*
 * Adapter callbacks for moving or dismissing list items by position.
 */
package de.cyrazo.homecontrol.widget;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
