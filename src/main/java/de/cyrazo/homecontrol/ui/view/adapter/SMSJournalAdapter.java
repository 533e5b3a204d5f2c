/*
 * Shows SMS journal entries (role, phone number, creation time and type) from a stream given at
 * construction. The first non-empty list is copied as is, and later lists are merged with per-row
 * remove and insert notifications instead of a full refresh.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.dcloud.restful.core.SMS;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

public class SMSJournalAdapter extends RecyclerView.Adapter<SMSJournalAdapter.ViewHolder> {

    private LayoutInflater inflater = null;
    private List<SMS.Journal.Item> items = new ArrayList<>();

    public SMSJournalAdapter(Observable<List<SMS.Journal.Item>> smsJournal) {
        // Subscribed immediately in the constructor; each emission is merged into items.
        smsJournal.subscribe(newItems -> {
            if (items == newItems) {
                return;
            }

            // An empty adapter takes the whole list with a single full refresh.
            if (items.size() == 0) {
                items.addAll(newItems);
                notifyDataSetChanged();
                return;
            }

            // A HashSet turns each lookup in the removal loop into a hash check instead of a list
            // scan.
            Set<SMS.Journal.Item> itemSet = new HashSet<>(newItems);

            // remove all elements which are not in the new list
            int itemCountDiff = 0;
            // Index is compensated for earlier removals, e.g. [A,B,C] against {A,C} removes B at 1
            // and then reads C at 1.
            for (int i = 0, maxCount = items.size(); i < maxCount; i++) {
                // index needs to be compensated for previous item removals
                int index = i - itemCountDiff;
                SMS.Journal.Item item = items.get(index);
                if (!itemSet.contains(item)) {
                    items.remove(index);
                    notifyItemRemoved(index);
                    itemCountDiff++;
                }
            }

            // Any item not already at position i is inserted there, e.g. current [A,C] and new
            // [A,B,C] insert B at 1. Items that only moved are inserted again rather than moved.
            for (int i = 0; i < newItems.size(); i++) {
                SMS.Journal.Item item = newItems.get(i);
                if (items.size() <= i || !items.get(i).equals(item)) {
                    items.add(i, item);
                    notifyItemInserted(i);
                }
            }
        }, new ErrorLogger("SMSJournal"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View v = inflater.inflate(R.layout.sms_journal_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder item, int position) {
        // Binds the four journal fields of the row's entry.
        SMS.Journal.Item it = items.get(position);
        item.role.setText(it.role);
        item.phoneNumber.setText(it.phoneNumber);
        item.time.setText(it.creationDate);
        item.type.setText(it.type);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView role;
        private final TextView phoneNumber;
        private final TextView time;
        private final TextView type;

        public ViewHolder(View root) {
            super(root);
            role = (TextView) root.findViewById(R.id.role);
            phoneNumber = (TextView) root.findViewById(R.id.phoneNumber);
            time = (TextView) root.findViewById(R.id.time);
            type = (TextView) root.findViewById(R.id.type);
        }
    }

}
