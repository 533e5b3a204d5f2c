/*
 * Serves a list's items as rows, setting each item's String.valueOf text in a TextView from the
 * main or the drop-down layout. When the list is an ObservableList, a single callback turns every
 * change into notifyDataSetChanged. That callback is added to the list when the first
 * DataSetObserver registers and removed when the last one unregisters, with the observers field
 * counting them in between.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.ObservableList;

import java.util.List;

/**
 * Spinner and list adapter over a list whose rows show each item's text. An ObservableList is
 * followed while the adapter has observers, so the rows change with it and a list that outlives
 * the adapter does not keep it.
 */
public class DataBindingListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final LayoutInflater layoutInflater;
    protected final List<T> list;
    protected final int textViewResourceId;
    private final int resource;
    private final int dropDownResource;
    /**
     * This stays null for a list that is not observable, and both register methods then only keep
     * the count.
     */
    private ObservableList.OnListChangedCallback<ObservableList<T>> callback;
    /**
     * The callback is attached from the first registration until the matching last unregistration.
     */
    private int observers;

    public DataBindingListAdapter(Context context, List<T> list, int resource, int dropDownResource, int textViewResourceId) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.resource = resource;
        this.dropDownResource = dropDownResource;
        this.textViewResourceId = textViewResourceId;
        if (list instanceof ObservableList) {
            // Every kind of change, including the range changes, triggers a full refresh, because
            // BaseAdapter offers no per-range notification.
            callback = new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            };
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // The post-increment tests the count before it rises, so only the step from 0 to 1 adds
        // the callback and later observers are just counted.
        if (observers++ == 0 && callback != null) {
            //noinspection unchecked
            ((ObservableList<T>) list).addOnListChangedCallback(callback);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // The pre-decrement means only the step from 1 to 0 removes the callback, so the list
        // stops referring to this adapter once nothing observes it.
        if (--observers == 0 && callback != null) {
            //noinspection unchecked
            ((ObservableList<T>) list).removeOnListChangedCallback(callback);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewForResource(resource, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getViewForResource(dropDownResource, position, convertView, parent);
    }

    /**
     * Inflates the row layout unless a view is recycled and shows the item's text in the view with
     * textViewResourceId, or in the row itself when that id is 0.
     */
    public View getViewForResource(int resource, int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot set to false applies the parent's layout params without
        // adding the row to the parent.
        View view = convertView != null ? convertView : layoutInflater.inflate(resource, parent, false);
        // With an id of 0 the row itself must be the TextView. Otherwise the view found by that id
        // is cast to TextView.
        TextView text = (TextView) (textViewResourceId == 0 ? view : view.findViewById(textViewResourceId));
        // String.valueOf shows a null item as "null" and uses toString for any other item.
        text.setText(String.valueOf(getItem(position)));
        return view;
    }
}
