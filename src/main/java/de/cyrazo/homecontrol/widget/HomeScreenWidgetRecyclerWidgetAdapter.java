/*
 * Shows a reorderable list of WidgetInfo entries. Each row has a title, a subtitle that is hidden
 * when blank, an icon looked up through IconMapperImpl and tinted with the entry's color resource,
 * and a drag handle. Pressing the handle asks the OnStartDragListener to start a drag. The
 * ItemTouchHelperAdapter callbacks then swap or remove entries in the same list the rows are bound
 * from. The view holder turns its row light gray when selected and back to transparent when
 * cleared.
 */
package de.cyrazo.homecontrol.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.v2.util.IconMapperImpl;
import de.cyrazo.homecontrol.widget.configuration.WidgetInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeScreenWidgetRecyclerWidgetAdapter extends RecyclerView.Adapter<HomeScreenWidgetRecyclerWidgetAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private List<WidgetInfo> mItems = new ArrayList<>();
    private final OnStartDragListener mDragStartListener;
    private final IconMapperImpl iconMapper;
    private final Context context;

    public HomeScreenWidgetRecyclerWidgetAdapter(Context context, OnStartDragListener dragListener) {
        mDragStartListener = dragListener;
        iconMapper = new IconMapperImpl(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later moves and dismissals change that same list.
     */
    public void setItems(List<WidgetInfo> items) {
        mItems = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homescreen_widget_config_recycler_item, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final WidgetInfo item = mItems.get(position);
        holder.titleView.setText(item.getTitle());

        String subtitle = item.getSubtitle();
        // Whitespace-only subtitles count as blank, and GONE collapses the view so it takes no
        // space. VISIBLE must be set again in the other branch because a reused holder may have
        // hidden it for an earlier row.
        if (subtitle == null || subtitle.trim().length() == 0) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
        }
        holder.subtitleView.setText(subtitle);
        // A one-element array because the lambda can only capture effectively final locals. -1
        // means no icon was mapped, and the drawable is then cleared.
        final int[] resId = {-1};

        iconMapper.map(item.getIcon()).ifPresent(iconResource ->
            resId[0] = iconResource.getResId()
        );

        if (resId[0] != -1) {
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, resId[0]));
        } else {
            holder.iconView.setImageDrawable(null);
        }

        // The tint is applied even when no icon was mapped, and item.colorID() is read as a color
        // resource id.
        holder.iconView.setColorFilter(ContextCompat.getColor(context, item.colorID()));

        // Start a drag whenever the handle view is touched
        holder.handleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            // Only the touch-down starts the drag. Returning false leaves the event unconsumed, so
            // other handling still sees it.
            if (MotionEventCompat.getActionMasked(event) ==
                    MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes first and then notifies with the same index, so the RecyclerView animates away
        // the matching row.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges only the two entries; for example, a move from 2 to 3 swaps those two.
        // Returning true reports the move as accepted.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * View holder that implements {@link ItemTouchHelperViewHolder} and has a
     * "handle" view that initiates a drag event when touched.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView iconView;
        public final ImageView handleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.subtitle);
            iconView = itemView.findViewById(R.id.icon);
            handleView = itemView.findViewById(R.id.handle);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is selected.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // A color value of 0 is fully transparent, which clears the highlight.
            itemView.setBackgroundColor(0);
        }
    }


}
