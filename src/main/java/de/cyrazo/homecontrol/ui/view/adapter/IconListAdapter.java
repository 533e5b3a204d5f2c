/*
 * Shows a list of drawable resource ids as images in list and drop-down rows. The image at the
 * selected position is tinted with one color and every other image with another.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import de.cyrazo.homecontrol.R;

import java.util.List;

public class IconListAdapter extends DataBindingListAdapter<Integer> {

    /**
     * A position in the list, compared against each row's position when tinting.
     */
    private int selected;

    public IconListAdapter(Context context, List<Integer> items, int selected, int itemLayoutId, int dropDownId, int itemImageViewId) {
        super(context, items, itemLayoutId, dropDownId, itemImageViewId);
        this.selected = selected;
    }

    @Override
    public View getViewForResource(int resource, int position, View convertView, ViewGroup parent) {
        View view = convertView;

        //noinspection IfMayBeConditional
        if (view == null) {
            // A resource of 0 means no layout, so a bare ImageView is created.
            if (resource == 0) {
                view = new ImageView(context);
            } else {
                view = layoutInflater.inflate(resource, parent, false);
            }
        }

        //noinspection RedundantCast
        ImageView image = (ImageView) (textViewResourceId == 0 ? view : view.findViewById(textViewResourceId));
        image.setImageResource(list.get(position));
        Drawable wrappedDrawable = DrawableCompat.wrap(image.getDrawable());
        // mutate gives this row its own drawable state, so the tint does not spread to other uses
        // of the same resource.
        Drawable mutableDrawable = wrappedDrawable.mutate();

        // Example: with selected = 2, row 2 gets device_widget_background and all other rows get
        // weather_widget_background.
        DrawableCompat.setTint(mutableDrawable, context.getResources().getColor(selected == position ? R.color.device_widget_background : R.color.weather_widget_background));

        return view;
    }

}
