package de.cyrazo.homecontrol.ui.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a vertical list, in pixels: side on the left and right of every item,
 * between above every item, and last below the last item.
 */
public class SpacerDecoration extends RecyclerView.ItemDecoration {
    private final int side;
    private final int between;
    private final int last;

    public SpacerDecoration(int side, int between, int last) {
        this.side = side;
        this.between = between;
        this.last = last;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(side, between, side, position == state.getItemCount() - 1 ? last : 0);
    }
}
