/*
 * Feeds a list of WidgetType groups, each with WidgetInfo children, to an expandable list and
 * tracks which children are checked. getGroupView and getChildView bind rows from that list and
 * read checkedPositions, a per-group SparseBooleanArray keyed by group position. setClicked and
 * the group checkbox listener write into that state, then call notifyDataSetChanged so visible
 * rows rebind. The choice mode decides how setClicked changes the state, and setChoiceMode clears
 * every check. getCheckedPositions returns the live structure, so outside edits appear on the next
 * rebind.
 */
package de.cyrazo.homecontrol.widget;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.util.IconMapperImpl;
import de.cyrazo.homecontrol.widget.configuration.WidgetInfo;

import java.util.List;

/**
 * An adapter which handles one dimension of Widgets as group items and a second dimension as widget items.
 */
public class HomeScreenWidgetWidgetAdapter extends BaseExpandableListAdapter {

	// -----------------------------------------------------------------------------------------------------------------
	// VARIABLES
	// -----------------------------------------------------------------------------------------------------------------

	private static final String LOG_TAG = "HomeScreenWidgetWidgetAdapter";

	/**
	 * Group positions index straight into this list, and child positions index into each group's
	 * getWidgets() list.
	 */
	private List<WidgetType> Widgets;
	private LayoutInflater inflater;

	private int					choiceMode = CHOICE_MODE_MULTIPLE;
	/**
	 * Contains a SparseBooleanArray for each WidgetType.
	 * The position of the widget type is same position as in the Widgets list
	 */
	private SparseArray<SparseBooleanArray> checkedPositions;

	/**
	 * Turns a WidgetInfo icon into an optional drawable resource used by getChildView.
	 */
	private IconMapper iconMapper;

	// -----------------------------------------------------------------------------------------------------------------
	// methods
	// -----------------------------------------------------------------------------------------------------------------

	// set the correct fallback for old android versions
	static
	{
		// Runs once when the class loads; below API 21 it lets AppCompat load vector drawables
		// from resources, which getChildView requests through ContextCompat.getDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		}
	}

	private final Context context;

	public HomeScreenWidgetWidgetAdapter(Context context, List<WidgetType> Widgets) {
		this.Widgets = Widgets;
		this.inflater = LayoutInflater.from(context);
		this.checkedPositions = new SparseArray<SparseBooleanArray>();
		iconMapper = new IconMapperImpl(context);
		this.context = context;
	}

	/**
	 * The base constructor runs first, so the modal mode is rejected only after the list, inflater
	 * and icon mapper are set up.
	 */
	public HomeScreenWidgetWidgetAdapter(Context context, List<WidgetType> Widgets, int choiceMode) {
		this(context, Widgets);
		if(choiceMode == CHOICE_MODE_MULTIPLE_MODAL) {
			throw new RuntimeException("The choice mode CHOICE_MODE_MULTIPLE_MODAL has not implemented yet");
		}
		this.choiceMode = choiceMode;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, so a child id is unique only within its group.
		return childPosition;
	}

	@Override
	public WidgetInfo getChild(int groupPosition, int childPosition) {
		return Widgets.get(groupPosition).getWidgets().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
							 ViewGroup parent) {
		// A recycled row is reused as is, so every field below must be set on each call to clear
		// what the previous item left behind.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.homescreen_widget_config_list_item, parent, false);
		}

		TextView title = convertView.findViewById(R.id.title);
		TextView subtitle = convertView.findViewById(R.id.subtitle);
		CheckBox checkBox = convertView.findViewById(R.id.checkBox);
		ImageView icon = convertView.findViewById(R.id.icon);

		WidgetInfo WidgetInfo = getChild(groupPosition, childPosition);
		title.setText(WidgetInfo.getTitle());
		String tmp = WidgetInfo.getSubtitle();
		// Whitespace-only or null subtitles collapse the view so the title alone takes the row's
		// space.
		if (tmp == null || tmp.trim().length() == 0) {
			subtitle.setVisibility(View.GONE);
		} else {
			subtitle.setVisibility(View.VISIBLE);
		}
		subtitle.setText(tmp);
		// A one-element array lets the lambda write a result, because it can only capture
		// effectively final locals; -1 means no resource was mapped.
		int[] tmp1 = {-1};
		iconMapper.map(WidgetInfo.getIcon()).ifPresent(imageResource -> tmp1[0] = imageResource.getResId());

		// The icon is cleared when no resource was mapped.
		if (tmp1[0] != -1) {
			icon.setImageDrawable(ContextCompat.getDrawable(context, tmp1[0]));
		} else {
			icon.setImageDrawable(null);
		}

		// The tint is applied even when the drawable was cleared above.
		icon.setColorFilter(ContextCompat.getColor(context,WidgetInfo.colorID()));

		// A group with no array yet has nothing checked, and inside an array a missing child index
		// reads as false.
		if (checkedPositions.get(groupPosition) != null) {
			checkBox.setChecked(checkedPositions.get(groupPosition).get(childPosition));
		} else {
			checkBox.setChecked(false);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return Widgets.get(groupPosition).getWidgets().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return Widgets.get(groupPosition).getName();
	}

	@Override
	public int getGroupCount() {
		return Widgets.size();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.homescreen_widget_config_group_item, parent, false);
		}

		final TextView name = convertView.findViewById(android.R.id.text1);
		final CheckBox checkBox = convertView.findViewById(R.id.checkBox);

		// The group box is checked only when every child index is true. For example, with three
		// children and entries {0: true, 2: true}, index 1 reads false and the box stays
		// unchecked. A group with an array but no children stays checked.
		final SparseBooleanArray tmp = checkedPositions.get(groupPosition);
		boolean checked;
		final List<WidgetInfo> childCount = Widgets.get(groupPosition).getWidgets();
		if (tmp == null) {
			checked = false;
		} else {
			checked = true;
			for (int i = 0; i < childCount.size(); ++i) {
				checked &= tmp.get(i, false);
			}
		}
		checkBox.setChecked(checked);

		// Each bind sets a new listener, replacing the one on a recycled view. The listener copies
		// the box's new state to every child of this group whatever the choice mode is. It then
		// rebinds so the child rows match.
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SparseBooleanArray tmp = checkedPositions.get(groupPosition);
				final List<WidgetInfo> childCount = Widgets.get(groupPosition).getWidgets();

				if (tmp == null) {
					tmp = new SparseBooleanArray();
					for (int i = 0; i < childCount.size(); ++i) {
						tmp.put(i, true);
					}
					checkedPositions.put(groupPosition, tmp);
				}

				for (int i = 0; i < childCount.size(); ++i) {
					tmp.put(i, checkBox.isChecked());
				}

				notifyDataSetChanged();
			}
		});
		// INVISIBLE rather than GONE keeps the checkbox's space, so a collapsed group's layout
		// does not shift.
		checkBox.setVisibility(isExpanded ? View.VISIBLE : View.INVISIBLE);

		// getGroup returns the WidgetType name, which becomes the group label.
		name.setText(getGroup(groupPosition).toString());

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Report that the given child position in the group at the given
	 * flat list position was clicked and do what is necessary to make
	 * the item appear checked.
	 *
	 * @param groupPosition Position of the group containing the child that
	 *                      was clicked
	 * @param childPosition Position of the child within the group at groupPos
	 */
	public void setClicked(int groupPosition, int childPosition) {
		switch (choiceMode) {
			case CHOICE_MODE_NONE:

				// In this mode clicks never leave a check; all groups are emptied.
				checkedPositions.clear();
				break;
			case CHOICE_MODE_SINGLE_PER_GROUP:

				// Clicking an unchecked child clears the rest of this group and checks it.
				// Clicking an already checked child leaves it checked. Other groups are not
				// touched.
				SparseBooleanArray tmp = checkedPositions.get(groupPosition);
				if (tmp == null) {
					tmp = new SparseBooleanArray();
					tmp.put(childPosition, true);
					checkedPositions.put(groupPosition, tmp);
				} else {
					boolean beforeValue = tmp.get(childPosition);
					if (!beforeValue) {
						tmp.clear();
						tmp.put(childPosition, !beforeValue);
					}
				}

				break;
			case CHOICE_MODE_MULTIPLE:

				// Toggles the one child; a missing entry reads as false, so the first click checks
				// it.
				tmp = checkedPositions.get(groupPosition);
				if (tmp == null) {
					tmp = new SparseBooleanArray();
					tmp.put(childPosition, true);
					checkedPositions.put(groupPosition, tmp);
				} else {
					boolean beforeValue = tmp.get(childPosition);
					tmp.put(childPosition, !beforeValue);
				}

				break;
			case CHOICE_MODE_MULTIPLE_MODAL:

				throw new RuntimeException("The choice mode CHOICE_MODE_MULTIPLE_MODAL has not implemented yet");
			case CHOICE_MODE_SINGLE_ABSOLUTE:

				// Only one child across all groups stays checked: every group is cleared, then a
				// fresh array holds just this child.
				checkedPositions.clear();
				tmp = new SparseBooleanArray();
				tmp.put(childPosition, true);
				checkedPositions.put(groupPosition, tmp);
				break;
		}

		// A mode value matching no case changes nothing but still triggers a rebind.
		notifyDataSetChanged();
	}

	/**
	 * @return the current choice mode
	 * @see #setChoiceMode(int)
	 * @see #CHOICE_MODE_NONE
	 * @see #CHOICE_MODE_SINGLE_PER_GROUP
	 * @see #CHOICE_MODE_MULTIPLE
	 * @see #CHOICE_MODE_MULTIPLE_MODAL
	 * @see #CHOICE_MODE_SINGLE_ABSOLUTE
	 */
	public int getChoiceMode() {
		return choiceMode;
	}

	/**
	 * If you change the choice mode all choices will be reseted.
	 *
	 * @param choiceMode - {@link #CHOICE_MODE_NONE},
	 *                   {@link #CHOICE_MODE_SINGLE_PER_GROUP},
	 *                   {@link #CHOICE_MODE_SINGLE_ABSOLUTE},
	 *                   {@link #CHOICE_MODE_MULTIPLE},
	 *                   {@link #CHOICE_MODE_MULTIPLE_MODAL}
	 */
	public void setChoiceMode(int choiceMode) {
		// After the mode is accepted, all existing checks are dropped, since they may break the
		// new mode's rules.
		this.choiceMode = choiceMode;
		if(choiceMode == HomeScreenWidgetWidgetAdapter.CHOICE_MODE_MULTIPLE_MODAL) {
			throw new RuntimeException("The choice mode CHOICE_MODE_MULTIPLE_MODAL has not implemented yet");
		}

		checkedPositions.clear();
	}

	/**
	 *
	 * @return
	 * The current checkedState array itself, one SparseBooleanArray per widget type.
	 * Changes made to it apply directly to this adapter.
	 */
	public SparseArray<SparseBooleanArray> getCheckedPositions() {
		// The adapter's own structure is returned; edits through it take effect at the next
		// notifyDataSetChanged or rebind.
		return checkedPositions;
	}


	/**
	 * These values are what setClicked switches on and what setChoiceMode and the three-argument
	 * constructor accept.
	 */
	public static final int CHOICE_MODE_NONE = 0;
	public static final int CHOICE_MODE_SINGLE_PER_GROUP = 1;
	public static final int CHOICE_MODE_MULTIPLE = 2;
	public static final int CHOICE_MODE_MULTIPLE_MODAL = 3;
	public static final int CHOICE_MODE_SINGLE_ABSOLUTE = 10001;

}
