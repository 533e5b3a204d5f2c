/*
 * Shows notification widgets through ItemAdapter with a themed inflater, sorted with user
 * notifications before system ones and names compared case-insensitively. Only system
 * notifications expand; tapping any other one goes straight to the click listener.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.viewmodel.widget.NotificationViewModel;

import java.util.Collections;
import java.util.List;

public class NotificationAdapter extends ItemAdapter<NotificationViewModel, Notification> {

    @Override
    protected void sortItems(List<Notification> items) {
        // Equal system flags sort by name with null names last, e.g. user "b", user null and
        // system "a" end up as b, null, a.
        Collections.sort(items, (left, right) -> {
            if (left.isSystem == right.isSystem) {
                if (left.widget.getItemName() == null && right.widget.getItemName() == null) {
                    return 0;
                }
                if (left.widget.getItemName() == null) {
                    return 1;
                }
                if (right.widget.getItemName() == null) {
                    return -1;
                }
                return left.widget.getItemName().compareToIgnoreCase(right.widget.getItemName());
            }

            return left.isSystem ? 1 : -1;
        });
    }

    @Override
    public ViewHolder<NotificationViewModel> onCreateViewHolder(ViewGroup parent, int layoutId) {
        if (inflater == null) {
            // Setting the themed inflater before super keeps the base method from creating an
            // unthemed one.
            Context ctxWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme_NotificationWidget);
            inflater = LayoutInflater.from(ctxWrapper);
        }
        return super.onCreateViewHolder(parent, layoutId);
    }

    @Override
    public NotificationViewModel getItemViewModel(Notification item) {
        return NotificationViewModel.create(item);
    }

    @Override
    protected boolean isItemExpandable(Notification item) {
        // Non-expandable items make toggleExpansion call the click listener instead.
        return item.isSystem;
    }
}
