package de.cyrazo.homecontrol.ui.util.spinnersearch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Single-select list with text filtering: a tap selects that item and clears all others.
 */
public class SingleSpinnerAdapter extends MultiSpinnerAdapter {

	public SingleSpinnerAdapter(Context context, List<KeyPairBoolData> results) {
		super(context, results, 0, -1, null);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		final KeyPairBoolData data = arrayList.get(position);
		view.setOnClickListener(v -> {
			// The full list is cleared when a filter has taken a snapshot, so hidden items lose
			// their selection too.
			for (KeyPairBoolData item : mOriginalValues != null ? mOriginalValues : arrayList) {
				item.setSelected(false);
			}
			data.setSelected(true);
			refreshFilter();
			notifyDataSetChanged();
		});
		return view;
	}
}
