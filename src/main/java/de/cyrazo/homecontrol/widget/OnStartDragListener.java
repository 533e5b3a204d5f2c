package de.cyrazo.homecontrol.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a view holder ask for a drag of itself to begin.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
