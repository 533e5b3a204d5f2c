// Stand-in for the androidx.databinding runtime (databinding-adapters is served by no registry),
// written from its caller AbsSpinnerBindingAdapter.
package androidx.databinding.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.ObservableList;

import java.util.List;

/** Shows a list's items as text and refreshes when an ObservableList changes. */
class ObservableListAdapter<T> extends BaseAdapter {
    private List<T> mList;
    private ObservableList.OnListChangedCallback mListChangedCallback;
    private final int mDropDownResourceId;
    private final int mResourceId;
    private final LayoutInflater mLayoutInflater;

    ObservableListAdapter(Context context, List<T> list, int resourceId, int dropDownResourceId) {
        mResourceId = resourceId;
        mDropDownResourceId = dropDownResourceId;
        mLayoutInflater = LayoutInflater.from(context);
        setList(list);
    }

    @SuppressWarnings("unchecked")
    void setList(List<T> list) {
        if (mList == list) {
            return;
        }
        if (mList instanceof ObservableList) {
            ((ObservableList) mList).removeOnListChangedCallback(mListChangedCallback);
        }
        mList = list;
        if (mList instanceof ObservableList) {
            if (mListChangedCallback == null) {
                mListChangedCallback = new ObservableList.OnListChangedCallback() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }
                };
            }
            ((ObservableList) mList).addOnListChangedCallback(mListChangedCallback);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewForResource(mResourceId, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getViewForResource(mDropDownResourceId, position, convertView, parent);
    }

    /**
     * Unlike the androidx ObservableListAdapter, this stub takes no text-view id, so the inflated
     * row itself must be a TextView or the cast below fails. A resource id of 0 is passed to
     * inflate here, whereas the library makes a plain TextView in that case.
     */
    private View getViewForResource(int resourceId, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(resourceId, parent, false);
        }
        T value = mList.get(position);
        ((TextView) convertView).setText(value instanceof CharSequence ? (CharSequence) value : String.valueOf(value));
        return convertView;
    }
}
