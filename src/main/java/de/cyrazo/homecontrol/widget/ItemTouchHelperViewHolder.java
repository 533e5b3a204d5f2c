/*
 * Holder callbacks for entering and leaving the drag/swipe highlight state.
 */
package de.cyrazo.homecontrol.widget;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
