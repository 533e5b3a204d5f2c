// Stand-in for the androidx.databinding runtime (databinding-adapters is served by no registry),
// written from its callers: the generated bindings.
package androidx.databinding.adapters;

import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

/** android:entries of a Spinner, from an array or a (possibly observable) list. */
public class AbsSpinnerBindingAdapter {
    /** A new adapter only when the entries differ from what the current adapter shows. */
    public static <T extends CharSequence> void setEntries(AbsSpinner view, T[] entries) {
        if (entries == null) {
            view.setAdapter(null);
            return;
        }
        SpinnerAdapter oldAdapter = view.getAdapter();
        boolean changed = true;
        if (oldAdapter != null && oldAdapter.getCount() == entries.length) {
            changed = false;
            for (int i = 0; i < entries.length; i++) {
                if (!entries[i].equals(oldAdapter.getItem(i))) {
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(view.getContext(),
                    android.R.layout.simple_spinner_item, entries);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            view.setAdapter(adapter);
        }
    }

    /** The spinner follows later changes of an ObservableList. */
    public static <T> void setEntries(AbsSpinner view, List<T> entries) {
        if (entries == null) {
            view.setAdapter(null);
            return;
        }
        SpinnerAdapter oldAdapter = view.getAdapter();
        if (oldAdapter instanceof ObservableListAdapter) {
            ((ObservableListAdapter) oldAdapter).setList(entries);
        } else {
            view.setAdapter(new ObservableListAdapter<T>(view.getContext(), entries,
                    android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item));
        }
    }
}
