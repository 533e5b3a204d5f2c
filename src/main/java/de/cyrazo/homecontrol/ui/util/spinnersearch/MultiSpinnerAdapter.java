/*
 * List adapter for a searchable multi-select dialog. Each row shows an item's name and a checkbox,
 * with alternating background colors and bold text for selected items. Clicking a row toggles the
 * item's selected flag and updates a running count. When selecting would go past the limit, the
 * adapter calls a LimitExceedListener instead of selecting. The Filter narrows the shown list to
 * case-insensitive name matches, places selected items that do not match at the top, and runs
 * again after every toggle.
 */
package de.cyrazo.homecontrol.ui.util.spinnersearch;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.cyrazo.homecontrol.R;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinnerAdapter extends BaseAdapter implements Filterable {

	LayoutInflater inflater;
	/**
	 * The list currently shown. Filter results replace it, so it may be the caller's list, the
	 * original snapshot or a filtered copy.
	 */
	List<KeyPairBoolData> arrayList;
	/**
	 * Copy of the full list, taken on the first filtering. Every later filter pass starts from
	 * this copy.
	 */
	List<KeyPairBoolData> mOriginalValues; // Original Values
	private String filterString;
	/**
	 * When the limit is -1, the count never equals it, so any number of items can be selected.
	 */
	private int limit;
	/**
	 * Running count of selected items, seeded by the caller. It changes only through row clicks,
	 * and it is decremented only when a selected item is cleared, so it stays at zero or above.
	 */
	private Integer selected;
	private Context context;
	private LimitExceedListener limitListener;

	// Constructor
	public MultiSpinnerAdapter(Context context, List<KeyPairBoolData> results, Integer selected, int limit, LimitExceedListener limitListener) {
		super();
		arrayList = results;
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.selected = selected;
		this.limit = limit;
		this.limitListener = limitListener;
	}

	private Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the item; rows read their data from arrayList directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void filter(String filterString) {
		this.filterString = filterString;
		getFilter().filter(this.filterString);
	}

	public void refreshFilter() {
		if (this.filterString != null && this.filterString.length() > 0) {
			getFilter().filter(this.filterString);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		int backgroundColor = R.color.list_even;
		if (convertView == null) {

			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.ad_item_listview_multiple,
					parent, false);

			holder.textView = (TextView) convertView
					.findViewById(R.id.alertTextView);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.alertCheckbox);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (position % 2 == 0) {
			backgroundColor = R.color.list_even;
		} else {
			backgroundColor = R.color.list_odd;
		}

		convertView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));

		final KeyPairBoolData data = arrayList.get(position);

		holder.textView.setText(data.getName());
		// Resets the typeface to normal because a recycled row may still be bold from a selected
		// item it showed before.
		holder.textView.setTypeface(null, Typeface.NORMAL);
		holder.checkBox.setChecked(data.isSelected());

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
	        public void onClick(View v) {
				if (data.isSelected()) {
					// Deselecting is always allowed. Selecting is refused once the count equals
					// the limit: with a limit of 3 and three items selected, clicking a fourth
					// calls the listener and returns with nothing toggled. The Integer compared
					// with the int limit is unboxed, so the comparison is by value.
					selected --;
				}
				else {
					if (selected == limit) {
						if (limitListener != null) {
							limitListener.onLimitListener(data);
						}
						return;
					}

					selected ++;
				}

				// The tag set in getView holds this row's ViewHolder, so the checkbox that is
				// toggled belongs to the clicked row.
				ViewHolder holder = (ViewHolder) v.getTag();
				holder.checkBox.setChecked(!holder.checkBox.isChecked());
				data.setSelected(!data.isSelected()); // To select and deselect values on clicking
				// Filtering again rebuilds the shown list, so a newly selected or cleared item
				// moves to or from the top of the filtered results.
				refreshFilter();
				notifyDataSetChanged();
	        }
		});

		if (data.isSelected()) {
			holder.textView.setTypeface(null, Typeface.BOLD);
		}

		holder.checkBox.setTag(holder);

		return convertView;

	}

	private class ViewHolder {
		TextView textView;
		CheckBox checkBox;
	}

	@Override
	public Filter getFilter()
	{
		return new Filter()
		{
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results)
			{

				// Swaps the shown list for the filter's result and redraws. The Filter framework
				// calls publishResults on the UI thread.
				arrayList = (List<KeyPairBoolData>) results.values; // has the
																// filtered
																// values
				notifyDataSetChanged(); // notifies the data with new filtered
										// values

			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint)
			{

				FilterResults results = new FilterResults(); // Holds the
																// results of a
																// filtering
																// operation in
																// values
				List<KeyPairBoolData> FilteredArrayNames = new ArrayList<KeyPairBoolData>();
				List<KeyPairBoolData> FilteredSelectedArrayNames = new ArrayList<KeyPairBoolData>();

				if (mOriginalValues == null)
				{
					// The snapshot is taken from whatever arrayList holds at the first filtering.
					mOriginalValues = new ArrayList<KeyPairBoolData>(arrayList); // saves
																				// the
																				// original
																				// data
																				// in
																				// mOriginalValues
				}

				/********
				 * 
				 * If constraint(CharSequence that is received) is null returns
				 * the mOriginalValues(Original) values else does the Filtering
				 * and returns FilteredArrList(Filtered)
				 * 
				 ********/
				if (constraint == null || constraint.length() == 0)
				{

					// set the Original result to return
					results.count = mOriginalValues.size();
					// For an empty query, the snapshot itself is returned, not a copy, so the
					// shown list becomes mOriginalValues.
					results.values = mOriginalValues;
				}
				else
				{
					// Both the query and the names are lowercased, so matching ignores case.
					constraint = constraint.toString().toLowerCase();
					for (int i = 0; i < mOriginalValues.size(); i++)
					{
						String data = mOriginalValues.get(i).getName();

						if (data.toLowerCase().contains(constraint.toString()))
						{
							FilteredArrayNames.add(mOriginalValues.get(i));
						}
						else if (mOriginalValues.get(i).isSelected())
						{
							FilteredSelectedArrayNames.add(mOriginalValues.get(i));
						}
					}

					FilteredArrayNames.addAll(0, FilteredSelectedArrayNames); // Add Selected Items to Top
					FilteredSelectedArrayNames.clear();
					// set the Filtered result to return
					results.count = FilteredArrayNames.size();
					results.values = FilteredArrayNames;
				}
				return results;
			}
		};
	}
}
