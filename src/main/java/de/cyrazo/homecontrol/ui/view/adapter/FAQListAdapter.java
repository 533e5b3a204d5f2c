/*
 * Shows FAQ items from an observable list. The first non-empty list is copied in whole. Each later
 * list is applied as a removal pass and then an insertion pass, with per-item notifications so
 * RecyclerView can animate. Tapping a row resolves its current position to an item and hands a
 * FAQPath for it to the ContentSetter.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.FAQItem;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.FAQPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;

public class FAQListAdapter extends RecyclerView.Adapter<FAQListAdapter.ViewHolder> {

    private final ContentSetter contentSetter;
    private List<FAQItem> items;
    private LayoutInflater inflater;

    public FAQListAdapter(Observable<List<FAQItem>> faqList, ContentSetter contentSetter) {
        this.inflater = null;
        this.items = new ArrayList<>();

        faqList.subscribe(newFaqList -> {
            if (items == newFaqList) {
                return;
            }

            // Short path if initial items were empty
            if (items.size() == 0) {
                // notifyDataSetChanged is enough here because no old rows are left to animate.
                items.addAll(newFaqList);
                notifyDataSetChanged();
                return;
            }

            // First remove all items that aren't in the new list
            {
                // The HashSet relies on FAQItem's equals and hashCode for membership.
                Set<FAQItem> newItems = new HashSet<>(newFaqList);
                int count = items.size();
                int removed = 0;
                for (int i = 0; i < count; i++) {
                    // Subtracting removed corrects for the shift after each removal. Example:
                    // items [A,B,C] and new list [A,C]: at i=1, idx is 1 and B is removed; at i=2,
                    // idx is again 1 and C is kept.
                    int idx = i - removed;
                    if (!newItems.contains(items.get(idx))) {
                        items.remove(idx);
                        notifyItemRemoved(idx);
                        removed++;
                    }
                }
            }

            // Now run through the new list and insert items that aren't already there
            for (int i = 0; i < newFaqList.size(); i++) {
                FAQItem item = newFaqList.get(i);
                // Compares position by position against the new list. Example: items [A,C] and new
                // list [A,B,C]: at i=1, C differs from B, so B is inserted at 1, giving [A,B,C];
                // at i=2, C matches.
                if (items.size() <= i || !items.get(i).equals(item)) {
                    items.add(i, item);
                    notifyItemInserted(i);
                }
            }
        }, new ErrorLogger("FAQ list"));
        this.contentSetter = contentSetter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // The lambda reads items at click time, so it sees the list as it is after any updates.
        return new ViewHolder(inflater.inflate(viewType, parent, false), idx -> {
            // NO_POSITION is reported when the holder has no valid adapter position, for example
            // while it is being removed.
            if (idx == RecyclerView.NO_POSITION) {
                return;
            }
            contentSetter.setContent(new FAQPath(items.get(idx)));
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FAQItem item = items.get(position);
        if (item.isHeader) {
            holder.header.setText(item.sectionName);
        } else {
            holder.name.setText(item.name);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout id itself, which onCreateViewHolder inflates directly.
        if (items.get(position).isHeader) {
            return R.layout.faq_list_item_header;
        }

        return R.layout.faq_list_item;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView name;
        private final TextView header;
        private final Action1<Integer> clickListener;

        public ViewHolder(View itemView, Action1<Integer> listener) {
            super(itemView);

            // Each layout has only one of these ids, so the other field stays null.
            header = itemView.findViewById(R.id.header);
            name = itemView.findViewById(R.id.name);

            clickListener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition accounts for pending adapter updates, unlike the position at bind
            // time.
            clickListener.call(getAdapterPosition());
        }
    }
}
