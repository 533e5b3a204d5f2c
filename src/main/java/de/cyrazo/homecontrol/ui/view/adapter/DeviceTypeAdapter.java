/*
 * Builds a RecyclerView list of device types from the string array R.array.cyrazo_device_values,
 * resolving each entry's label and icon once in the constructor by looking up resource names. The
 * results sit in parallel arrays indexed by adapter position. Entries that start with "header:"
 * become text rows. Every other entry gets a WidgetTypeViewModel bound to a data-bound widget row.
 * When such a view model reports a click, the adapter maps it back to its type string and passes
 * that string to the listener given to setClickListener.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.WidgetControllessExtraMarginBinding;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetTypeViewModel;

import rx.functions.Action1;

/**
 * Shows the entries of R.array.cyrazo_device_values in order. An entry starting with "header:"
 * becomes a plain text row. Any other entry becomes a widget row with a label, an icon and a view
 * model.
 */
public class DeviceTypeAdapter extends RecyclerView.Adapter<DeviceTypeAdapter.ViewHolder> {

    /**
     * Has the same length as deviceTypes, and index i describes the row at position i. An entry
     * stays null when no matching string resource exists.
     */
    private final String[] deviceLabels;
    private final String[] deviceTypes;
    /**
     * Holds 0 for headers and for types whose icon name or drawable cannot be resolved.
     */
    private final int[] deviceIcons;
    /**
     * Holds null for every header entry; onBindViewHolder relies on that null to choose the plain
     * label path.
     */
    private final WidgetTypeViewModel[] viewModels;
    /**
     * Created lazily on the first onCreateViewHolder, then reused for every later holder.
     */
    private LayoutInflater inflater;
    /**
     * May be null, and clicks are then dropped; it is read at click time, so a listener set after
     * construction still takes effect.
     */
    private Action1<String> clickListener;

    public DeviceTypeAdapter() {
        Resources resources = App.get().getResources();
        deviceTypes = resources.getStringArray(R.array.cyrazo_device_values);

        deviceLabels = new String[deviceTypes.length];
        deviceIcons = new int[deviceTypes.length];
        viewModels = new WidgetTypeViewModel[deviceTypes.length];
        String deviceName = App.get().getPackageName();

        for (int i = 0; i < deviceTypes.length; i++) {
            int resID;
            if (deviceTypes[i].startsWith("header:")) {
                // For "header:lights" the name looked up is "device_type_header_lights", using the
                // text after the first colon. getIdentifier returns 0 when nothing matches, which
                // leaves the label null.
                resID = resources.getIdentifier("device_type_header_" + deviceTypes[i].substring(deviceTypes[i].indexOf(':') + 1), "string", deviceName);
                if (resID > 0) {
                    deviceLabels[i] = resources.getString(resID);
                }
            } else {
                resID = resources.getIdentifier("device_type_" + deviceTypes[i], "string", deviceName);
                if (resID > 0) {
                    deviceLabels[i] = resources.getString(resID);
                }

                // Two-step lookup: a string resource holds the drawable's name, which is then
                // resolved to a drawable id in this package; it yields 0 if either step fails.
                resID = resources.getIdentifier("device_type_icon_" + deviceTypes[i], "string", deviceName);
                if (resID > 0) {
                    deviceIcons[i] = resources.getIdentifier(resources.getString(resID), "drawable", deviceName);
                }

                // The callback finds its own index by scanning viewModels for the identical
                // instance, then forwards deviceTypes at that index. The scan happens at click
                // time, after the array is fully filled.
                viewModels[i] = new WidgetTypeViewModel(deviceLabels[i], deviceIcons[i], widgetTypeViewModel -> {
                    for (int j = 0; j < viewModels.length; j++) {
                        if (viewModels[j] != widgetTypeViewModel) {
                            continue;
                        }
                        String deviceType = deviceTypes[j];
                        if (deviceType != null && clickListener != null)
                            clickListener.call(deviceType);
                    }
                });
            }
        }
    }

    public void setClickListener(Action1<String> listener) {
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            // The theme is applied from the first parent's context only, since the inflater is
            // cached for all later rows.
            Context context = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_DeviceWidget);
            inflater = LayoutInflater.from(context);
        }

        return ViewHolder.create(inflater, viewType, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null view model marks a header entry.
        WidgetTypeViewModel viewModel = viewModels[position];
        if (viewModel == null) {
            holder.setLabel(deviceLabels[position]);
        } else {
            holder.setViewModel(viewModel);
        }
    }

    @Override
    public int getItemCount() {
        return deviceTypes.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is a layout resource id, and ViewHolder.create compares against that same
        // value to decide how to inflate.
        if (deviceTypes[position].startsWith("header:")) {
            return android.R.layout.simple_list_item_1;
        }

        return R.layout.widget_controlless_extra_margin;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set only by the View constructor; null in binding-based holders, so call setLabel only
         * on header rows.
         */
        TextView label;
        /**
         * Set only by the binding constructor; null in header holders, so call setViewModel only
         * on widget rows.
         */
        WidgetControllessExtraMarginBinding binding;

        public static ViewHolder create(LayoutInflater inflater, int viewType, ViewGroup parent) {
            if (viewType == android.R.layout.simple_list_item_1) {
                return new ViewHolder(inflater.inflate(viewType, parent, false));
            } else {
                return new ViewHolder(WidgetControllessExtraMarginBinding.inflate(inflater, parent, false));
            }
        }

        public ViewHolder(WidgetControllessExtraMarginBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(android.R.id.text1);
        }

        public void setLabel(String label) {
            this.label.setText(label);
        }

        /**
         * Takes a WidgetHeaderViewModel; the adapter passes WidgetTypeViewModel instances here,
         * which the compiler accepts as that type.
         */
        public void setViewModel(WidgetHeaderViewModel viewModel) {
            binding.setViewModel(viewModel);
        }
    }
}
