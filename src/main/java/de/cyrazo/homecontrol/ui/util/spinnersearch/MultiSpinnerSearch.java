/*
 * Spinner that opens a searchable multi-select dialog instead of a dropdown. setItems stores the
 * items and the listener and shows the selected names, joined with commas, as the spinner's single
 * entry. performClick builds an AlertDialog with a search field and a MultiSpinnerAdapter list. OK
 * cancels the dialog, so onCancel rebuilds the spinner text and reports the items to the
 * SpinnerListener. The dialog and builder live in static fields shared by all instances, and
 * setItems is ignored while a dialog is open. performClick and onCancel read the items and
 * listener that setItems stores, so setItems must run first.
 */
package de.cyrazo.homecontrol.ui.util.spinnersearch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import de.cyrazo.homecontrol.R;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinnerSearch extends AppCompatSpinner implements DialogInterface.OnCancelListener
{

	private static final String TAG = "MultiSpinnerSearch";

	private List<KeyPairBoolData> items;
	private String defaultText = "";
	private String spinnerTitle = "";
	/**
	 * Because the field is static, a dialog opened by any instance blocks setItems on every
	 * instance until onCancel clears it.
	 */
	public static AlertDialog ad;
	public static AlertDialog.Builder builder;
	MultiSpinnerAdapter adapter;
	private SpinnerListener listener;
	private LimitExceedListener limitListener;
	/**
	 * -1 means no selection limit; setLimit sets a real one along with the listener that is told
	 * about refused selections.
	 */
	private int limit;
	private Integer selected;

	public MultiSpinnerSearch(Context context) {
		super(context);
		limit = -1;
		selected = 0;
	}

	public MultiSpinnerSearch(Context context, @Nullable AttributeSet attrs)
	{
		// Only this constructor reads the styled attributes. The other two leave defaultText and
		// spinnerTitle empty.
		super(context, attrs);
		limit = -1;
		selected = 0;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiSpinnerSearch);
		for (int i = 0, n = typedArray.getIndexCount(); i < n; i++) {
			int attr = typedArray.getIndex(i);

			// the first attribute of the styleable is the hint text
			if (attr == 0) {
				defaultText = typedArray.getString(attr);
				spinnerTitle = defaultText;
				break;
			}
		}
		typedArray.recycle();
	}

	public MultiSpinnerSearch(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		limit = -1;
		selected = 0;
	}

	public void setLimit(int limit, LimitExceedListener listener) {
		this.limit = limit;
		limitListener = listener;
	}

	public List<KeyPairBoolData> getSelectedItems() {
		List<KeyPairBoolData> items = new ArrayList<>();
		// Both getters walk the list given to setItems and return only the items flagged as
		// selected.
		for (KeyPairBoolData item : this.items) {
			if (item.isSelected()) {
				items.add(item);
			}
		}
		return items;
	}

	public List<Long> getSelectedIds() {
		List<Long> ids = new ArrayList<>();
		for (KeyPairBoolData item : this.items) {
			if (item.isSelected()) {
				ids.add(item.getId());
			}
		}
		return ids;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		StringBuilder spinnerBuffer = new StringBuilder();

		// refresh text on spinner
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get(i).isSelected())
			{
				spinnerBuffer.append(items.get(i).getName());
				spinnerBuffer.append(", ");
			}
		}
		String spinnerText = "";

		// Every selected name is followed by ", ", so a length above 2 means at least one item is
		// selected, and dropping the last two characters removes the trailing separator. For
		// example, "Lamp, Fan, " becomes "Lamp, Fan". With nothing selected, defaultText is shown.
		if(spinnerBuffer.toString().length() > 2) {
			spinnerText =  spinnerBuffer.toString().substring(0, spinnerBuffer.toString().length() - 2);
		} else {
			spinnerText =  defaultText;
		}
		// A one-entry adapter makes the spinner show the summary text as its only item.
		ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(getContext(), R.layout.ad_textview_for_spinner, new String[]{spinnerText});
		setAdapter(adapterSpinner);

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// The listener receives the whole list with its selected flags, not only the selected
		// items.
		listener.onItemsSelected(items);

		// Clearing the static reference lets setItems accept new items again.
		ad = null;
	}

	@Override
	public boolean performClick()
	{
		builder = new AlertDialog.Builder(getContext(), R.style.SearchSpinnerDialog);
		builder.setTitle(spinnerTitle);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.ad_listview_search, null);
		builder.setView(v);

		final ListView listView = (ListView) v.findViewById(R.id.alertSearchListView);

		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setFastScrollEnabled(false);
		// Recounts from the items so the adapter's limit check starts from the current selection.
		selected = 0;
		for (KeyPairBoolData item : items) {
			if (item.isSelected()) {
				selected++;
			}
		}
		// The adapter gets the same list object, so toggling a row changes the items this spinner
		// reports.
		adapter = new MultiSpinnerAdapter(getContext(), items, selected, limit, limitListener);

		// Initialize the Adapter
		final EditText edittextSearch = (EditText) v.findViewById(R.id.alertSearchEditText);
		listView.setAdapter(adapter);

		TextView emptyText = (TextView) v.findViewById(R.id.empty);
		listView.setEmptyView(emptyText);

		edittextSearch.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s)
			{
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// filter() stores the query so refreshFilter can apply it again after each toggle.
				adapter.filter(s.toString());
				adapter.getFilter().filter(s.toString());
			}
		});

		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// OK goes through cancel, so the cancel listener, this spinner's onCancel, does
				// the closing work. Pressing back or touching outside the dialog also cancels it
				// and takes the same path.
				dialog.cancel();
			}
		});
		builder.setOnCancelListener(this);

		ad = builder.create();

		ad.show();

		// super.performClick is not called, so the spinner's own dropdown never opens; returning
		// true reports the click as handled.
		return true;
	}

	public void setItems(List<KeyPairBoolData> input, int allText, SpinnerListener listener)
	{
		if (ad != null) {
			// window is open, not possible to change items
			return;
		}
		items = input;
		this.listener = listener;
		selected = 0;

		StringBuilder spinnerBuffer = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSelected())
			{
				selected++;
				spinnerBuffer.append(items.get(i).getName());
				spinnerBuffer.append(", ");
			}
		}

		String spinnerText = defaultText;
		if (spinnerBuffer.length() > 2) {
			// When any item is selected, the spinner shows the joined names of the selected
			// items.
			spinnerText =  spinnerBuffer.toString().substring(0, spinnerBuffer.toString().length() - 2);
		}

		ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(getContext(), R.layout.ad_textview_for_spinner, new String[]{spinnerText});
		setAdapter(adapterSpinner);
		// allText is an index into input, and -1 means none. Otherwise that item is marked
		// selected, and onCancel(null) at once rebuilds the text, notifies the listener and clears
		// the static dialog field. For example, allText 0 selects the first item.
		if (allText != -1) {
			items.get(allText).setSelected(true);
			onCancel(null);
		}
	}

}
