/*
 * Walks every adapter position, creates and binds a holder of that position's view type, and pairs
 * it with the entry of the same index in R.array.cyrazo_device_values. Holders without a binding
 * are header rows and must show non-empty text. Bound rows hand their WidgetHeaderViewModel to the
 * checks, and each one's onHeaderClick must feed the adapter's click listener. The final assert
 * ties the order of reported clicks to the order of the non-header array entries.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetHeaderViewModel;

/**
 * The pairing list's device types from R.array.cyrazo_device_values: each header row has its title,
 * each type its label, icon and formatted content description, and a click reports the type.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTypeAdapterTest {

    @Test
    public void everyDeviceTypeHasItsLabelIconAndDescription() {
        // The app theme wraps the application context so the item layouts are inflated with the
        // theme's attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Indexing values by adapter position assumes the adapter has one position per array
        // entry, headers included.
        String[] values = context.getResources().getStringArray(R.array.cyrazo_device_values);
        DeviceTypeAdapter adapter = new DeviceTypeAdapter();
        List<String> clicked = new ArrayList<>();
        // clicked::add records every type the listener reports, in click order.
        adapter.setClickListener(clicked::add);
        List<String> types = new ArrayList<>();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The RecyclerView only serves as the inflation parent; the holders are never attached
            // to it.
            DeviceTypeAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            // A null binding marks a header row, whose itemView is a plain TextView.
            if (holder.binding == null) {
                assertFalse(values[i], ((TextView) holder.itemView).getText().toString().isEmpty());
                continue;
            }
            types.add(values[i]);
            // Flushes pending data-binding work so the content description already reflects the
            // view model when it is read below.
            holder.binding.executePendingBindings();
            WidgetHeaderViewModel viewModel = holder.binding.getViewModel();
            assertFalse(values[i], viewModel.name.get().isEmpty());
            assertNotEquals(values[i], 0, viewModel.icon.get());
            assertTrue(values[i], holder.binding.widgetControllessItem.getContentDescription().toString()
                    .contains(viewModel.name.get()));
            // Fires the click path; the listener should receive values[i], which was just added to
            // types.
            viewModel.onHeaderClick();
        }
        // Equal only if each bound row reported exactly its own array value, once and in position
        // order; header rows add to neither list.
        assertEquals(types, clicked);
    }
}
