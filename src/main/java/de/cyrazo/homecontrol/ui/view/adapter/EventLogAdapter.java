/*
 * Shows a live log in a RecyclerView backed by two SortedLists that share LogEntry's ordering.
 * allItems keeps every received entry and, through no-op callbacks, never notifies the view.
 * displayItems holds the filtered subset and notifies this adapter. A start event from the entries
 * stream bumps generation and clears both lists. Each other entry goes into allItems and, if it
 * passes the filter, into displayItems. Later filter values rebuild displayItems from allItems in
 * one batch. Per-day placeholder rows are removed once a real entry for that day arrives.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.LogEntry;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;

import java.util.LinkedHashSet;
import java.util.Set;

import rx.Observable;

public class EventLogAdapter extends RecyclerView.Adapter<EventLogAdapter.ViewHolder> {
    private LayoutInflater inflater = null;
    /**
     * Never bound to views; it is the source that each later filter value is re-applied to.
     */
    private SortedList<LogEntry> allItems;
    private SortedList<LogEntry> displayItems;
    private SortedList.Callback<LogEntry> sortedListCallback;
    /**
     * One slot per entry.day value, holding that day's placeholder until a real entry replaces it.
     */
    private LogEntry[] placeholders;
    /**
     * Compared in deferred adds so that entries queued before a reset are not shown afterwards.
     */
    private int generation = 0;


    public EventLogAdapter(Observable<LogEntry> entries, Observable<String> filter) {
        // SortedListAdapterCallback forwards inserts, removals, moves and changes to this
        // adapter's notify methods, so displayItems updates the view directly.
        sortedListCallback = new SortedListAdapterCallback<LogEntry>(this) {
            @Override
            public int compare(LogEntry o1, LogEntry o2) {
                return o1.compareTo(o2);
            }

            @Override
            public boolean areContentsTheSame(LogEntry oldItem, LogEntry newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(LogEntry item1, LogEntry item2) {
                return item1.equals(item2);
            }
        };
        displayItems = new SortedList<>(LogEntry.class, sortedListCallback);
        allItems = new SortedList<>(LogEntry.class, new SortedList.Callback<LogEntry>() {
            @Override
            public int compare(LogEntry o1, LogEntry o2) {
                return o1.compareTo(o2);
            }

            @Override
            public boolean areContentsTheSame(LogEntry oldItem, LogEntry newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(LogEntry item1, LogEntry item2) {
                return item1.equals(item2);
            }

            @Override
            public void onInserted(int position, int count) {
            }

            @Override
            public void onRemoved(int position, int count) {
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
            }

            @Override
            public void onChanged(int position, int count) {
            }
        }, 100);
        placeholders = new LogEntry[3];

        entries.subscribe(entry -> {
            if (entry.isEvent) {
                if (entry.isStart) {
                    generation++;
                    allItems.clear();
                    displayItems.clear();
                }
            } else {
                allItems.add(entry);

                if (!entry.isHeader && !entry.isPlaceholder) {
                    // take(1) uses the first filter value this subscription receives, then
                    // unsubscribes. An empty filter matches everything.
                    filter.take(1).subscribe(f -> {
                        if (TextUtils.isEmpty(f) || entry.match(f)) {
                            // Add the entry on a later pass of the message loop
                            final int gen = generation;
                            // new Handler() binds to the calling thread's Looper, so entries must
                            // arrive on a thread that has one. Example: an entry seen at
                            // generation 4 is posted, a start event raises generation to 5 before
                            // the post runs, and the entry is dropped.
                            new Handler().post(() -> {
                                if (gen == generation) {
                                    displayItems.add(entry);
                                }
                            });
                        }
                    }, new ErrorLogger("event log initial filter"));
                } else {
                    // Headers and placeholders skip the filter on arrival; a later filter value
                    // does run match on them like any other item in allItems.
                    displayItems.add(entry);
                }

                if (entry.isPlaceholder) {
                    placeholders[entry.day] = entry;
                } else if (!entry.isHeader) {
                    // The length check keeps days outside the array from indexing it. Removing
                    // from both lists keeps displayItems a subset of allItems.
                    if (placeholders.length > entry.day && placeholders[entry.day] != null) {
                        allItems.remove(placeholders[entry.day]);
                        displayItems.remove(placeholders[entry.day]);
                        placeholders[entry.day] = null;
                    }
                }
            }
        }, new ErrorLogger("event log adapter entries"));
        // skip(1) ignores the first value this subscription sees; each entry applies the initial
        // value itself.
        filter.skip(1).subscribe(f -> {
            // A LinkedHashSet keeps allItems' order and gives fast contains checks, which rely on
            // LogEntry's hashCode agreeing with equals.
            Set<LogEntry> newItems = new LinkedHashSet<>();

            for (int i = 0; i < allItems.size(); i++) {
                LogEntry entry = allItems.get(i);
                if (TextUtils.isEmpty(f) || entry.match(f)) {
                    newItems.add(entry);
                }
            }
            // Batching merges the removals and additions into fewer adapter notifications.
            displayItems.beginBatchedUpdates();

            // Iterating backwards keeps removals from shifting indices that are still to be
            // visited.
            for (int i = displayItems.size() - 1; i >= 0; i--) {
                LogEntry entry = displayItems.get(i);
                if (!newItems.contains(entry)) {
                    displayItems.remove(entry);
                }
            }
            // SortedList matches entries that are already present through areItemsTheSame and
            // updates them instead of adding duplicates.
            displayItems.addAll(newItems);
            displayItems.endBatchedUpdates();
        }, new ErrorLogger("event log subsequent filtering"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogEntry entry = displayItems.get(position);
        View view = holder.itemView;
        Resources res = holder.itemView.getContext().getResources();
        if (view != null) {
            // Every row, including headers and placeholders, gets a content description built from
            // its timestamp.
            view.setContentDescription(String.format(res.getString(R.string.device_log_item_cd), entry.timestamp));
        }
        if (entry.isHeader) {
            holder.header.setText(entry.value);
        } else if (!entry.isPlaceholder) {
            holder.name.setText(entry.deviceName);
            holder.location.setText(entry.location);
            holder.value.setText(entry.value);
            holder.author.setText(entry.author);
            holder.time.setText(entry.time);
        }
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id is passed straight to inflate in onCreateViewHolder.
        LogEntry entry = displayItems.get(position);
        if (entry.isHeader) {
            return R.layout.device_log_item_header;
        }
        if (entry.isPlaceholder) {
            return R.layout.device_log_item_placeholder;
        }

        return R.layout.device_log_item;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView location;
        private final TextView time;
        private final TextView value;
        private final TextView header;
        private final TextView author;

        /**
         * Each layout contains only some of these ids, so the other fields are null;
         * onBindViewHolder touches only the fields that belong to the entry's kind.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            header = itemView.findViewById(R.id.header);
            name = itemView.findViewById(R.id.name);
            location = itemView.findViewById(R.id.location);
            value = itemView.findViewById(R.id.value);
            author = itemView.findViewById(R.id.author);
            time = itemView.findViewById(R.id.time);
        }
    }
}
