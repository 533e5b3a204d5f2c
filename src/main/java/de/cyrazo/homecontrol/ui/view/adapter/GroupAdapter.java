/*
 * Adapts groups for the generic ItemAdapter. Groups are sorted by their toString text, ignoring
 * case. Rows are inflated with the group widget theme, and each group gets a GroupViewModel.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.viewmodel.widget.GroupViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

import java.util.Collections;
import java.util.List;

public class GroupAdapter extends ItemAdapter<WidgetViewModel<Group>, Group> implements WidgetViewModel.Consumer<Group> {

    @Override
    protected void sortItems(List<Group> items) {
        // Case-insensitive ordering, so "attic" sorts before "Basement".
        Collections.sort(items, (o1, o2) -> o1.toString().compareToIgnoreCase(o2.toString()));
    }

    @Override
    public ViewHolder<WidgetViewModel<Group>> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The themed inflater is stored in the inherited field before delegating to
        // super.onCreateViewHolder, and is reused for every later row.
        if (inflater == null) {
            Context context = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_GroupWidget);
            inflater = LayoutInflater.from(context);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public GroupViewModel getItemViewModel(Group item) {
        return GroupViewModel.create(item);
    }
}
