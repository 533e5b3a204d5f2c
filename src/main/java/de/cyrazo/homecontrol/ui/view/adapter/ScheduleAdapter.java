/*
 * Shows schedule widgets through ItemAdapter with the schedule theme, sorted by name ignoring
 * case. Everything else, including list diffing, expansion and event binding, comes from the base
 * adapter.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

import java.util.Collections;
import java.util.List;

public class ScheduleAdapter extends ItemAdapter<ScheduleViewModel, Schedule> implements WidgetViewModel.Consumer<Schedule> {

    @Override
    protected void sortItems(List<Schedule> items) {
        // Case-insensitive order, e.g. "morning" comes before "Night".
        Collections.sort(items, (left, right) -> left.widget.getItemName().compareToIgnoreCase(right.widget.getItemName()));
    }

    @Override
    public ViewHolder<ScheduleViewModel> onCreateViewHolder(ViewGroup parent, int layoutId) {
        if (inflater == null) {
            // Wrapping the parent context applies the schedule widget style to every row this
            // inflater creates; it must be set before super, which only fills a null field.
            Context ctxWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_ScheduleWidget);
            inflater = LayoutInflater.from(ctxWrapper);
        }
        return super.onCreateViewHolder(parent, layoutId);
    }

    @Override
    public ScheduleViewModel getItemViewModel(Schedule item) {
        return ScheduleViewModel.create(item);
    }
}
