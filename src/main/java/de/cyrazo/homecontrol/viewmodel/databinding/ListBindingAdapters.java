/*
 * Keeps a ViewGroup's children in step with a list: setEntries rebuilds every child binding and,
 * when the list is an ObservableList, registers an EntriesListener that rebuilds them again on
 * each change. The listeners map ties each ViewGroup to its current listener so the next
 * setEntries call can unregister it from the old list before following the new one. Every change,
 * whatever range it reports, inflates all items again rather than patching single positions.
 */
package de.cyrazo.homecontrol.viewmodel.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.BR;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Fills a ViewGroup with one bound item layout per list entry, each getting its entry as the "data"
 * variable. An ObservableList is followed, so the children change with it.
 */
public class ListBindingAdapters {

    /**
     * Weak keys, so a ViewGroup dropped elsewhere is not kept reachable through this map; each
     * ViewGroup has at most one listener here.
     */
    private static final Map<ViewGroup, EntriesListener> listeners = new WeakHashMap<>();

    public static <T> void setEntries(ViewGroup viewGroup, List<T> oldEntries, int oldLayoutId,
                                      List<T> newEntries, int newLayoutId) {
        // Same list instance and same layout: nothing to rebuild, and in-place changes are already
        // handled by the listener registered earlier.
        if (oldEntries == newEntries && oldLayoutId == newLayoutId) {
            return;
        }
        // Removed from the map even when the old list is not observable, so the map never keeps a
        // listener for a list no longer shown.
        EntriesListener old = listeners.remove(viewGroup);
        if (old != null && oldEntries instanceof ObservableList) {
            //noinspection unchecked
            ((ObservableList) oldEntries).removeOnListChangedCallback(old);
        }
        // Children are built before the listener is attached, so a change can only arrive for a
        // group that already shows the new list.
        resetViews(viewGroup, newEntries, newLayoutId);
        if (newEntries instanceof ObservableList) {
            EntriesListener listener = new EntriesListener(viewGroup, newLayoutId);
            listeners.put(viewGroup, listener);
            //noinspection unchecked
            ((ObservableList) newEntries).addOnListChangedCallback(listener);
        }
    }

    private static void resetViews(ViewGroup parent, List<?> entries, int layoutId) {
        parent.removeAllViews();
        // A null list or layout id 0 leaves the group empty; clearing the entries thus removes all
        // children.
        if (entries == null || layoutId == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (Object entry : entries) {
            // Attaching to parent adds each inflated root in list order, so three entries give
            // three children, each bound to its own entry.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, true);
            binding.setVariable(BR.data, entry);
        }
    }

    private static class EntriesListener extends ObservableList.OnListChangedCallback<ObservableList<Object>> {
        /**
         * Weak so a list that outlives its ViewGroup does not keep the views alive; once the group
         * is collected, reset does nothing.
         */
        private final WeakReference<ViewGroup> target;
        private final int layoutId;

        EntriesListener(ViewGroup target, int layoutId) {
            this.target = new WeakReference<>(target);
            this.layoutId = layoutId;
        }

        private void reset(ObservableList<Object> sender) {
            ViewGroup parent = target.get();
            if (parent != null) {
                resetViews(parent, sender, layoutId);
            }
        }

        @Override
        public void onChanged(ObservableList<Object> sender) {
            reset(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList<Object> sender, int positionStart, int itemCount) {
            reset(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList<Object> sender, int positionStart, int itemCount) {
            reset(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList<Object> sender, int fromPosition, int toPosition, int itemCount) {
            reset(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList<Object> sender, int positionStart, int itemCount) {
            reset(sender);
        }
    }
}
