/*
 * Shows rule widgets through ItemAdapter with the rule theme, ordered by widget type and then by
 * name ignoring case.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.viewmodel.widget.RuleViewModel;

import java.util.Collections;
import java.util.List;

public class RuleAdapter extends ItemAdapter<RuleViewModel, Rule> {

    @Override
    protected void sortItems(List<Rule> items) {
        Collections.sort(items, (left, right) -> {
            // Same type sorts by name; otherwise the lower type number comes first, e.g. types 1
            // and 3 give a negative result and keep type 1 in front.
            if (left.widget.getType() == right.widget.getType()) {
                return left.widget.getItemName().compareToIgnoreCase(right.widget.getItemName());
            }
            return left.widget.getType() - right.widget.getType();
        });
    }

    @Override
    public ViewHolder<RuleViewModel> onCreateViewHolder(ViewGroup parent, int layoutId) {
        if (inflater == null) {
            // Set before super, whose own inflater creation only runs while the field is null.
            Context ctxWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_RuleWidget);
            inflater = LayoutInflater.from(ctxWrapper);
        }
        return super.onCreateViewHolder(parent, layoutId);
    }

    @Override
    public RuleViewModel getItemViewModel(Rule item) {
        return RuleViewModel.create(item);
    }
}
