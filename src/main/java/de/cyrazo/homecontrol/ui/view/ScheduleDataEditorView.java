/*
 * Shows the schedule editor screen. When attached inside an activity, it binds its layout to a
 * ScheduleDataEditorViewModel, renders the model's widget preview and lists the schedule entries
 * in a RecyclerView whose height is set from a measured row height. The view model drives the
 * screen through the Consumer callbacks implemented here: a searchable single-choice picker, the
 * color selector, the time editor for a new entry, or navigating up after saving. setViewModel and
 * setContentSetter must run before attachment and before any callback, because both fields are
 * used without null checks. The nested adapter turns each DataPayload's time and raw value into a
 * row title, subtitle and icon, and passes taps to the view model's editItem.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.github.clans.fab.FloatingActionMenu;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.ScheduleDataEditorContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.ColorSwitchPath;
import de.cyrazo.homecontrol.ui.path.ScheduleDataTimeEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.util.spinnersearch.KeyPairBoolData;
import de.cyrazo.homecontrol.ui.util.spinnersearch.SingleSpinnerAdapter;
import de.cyrazo.homecontrol.ui.view.adapter.SimpleAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.DividerDecoration;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataManipulating;
import de.cyrazo.homecontrol.viewmodel.ScheduleDetailsViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.fi.WidgetElementControlLabel;
import de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.GroupViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.NotificationViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.RuleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.SceneViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ScheduleData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;

public class ScheduleDataEditorView extends ScrollView
		implements ScheduleDataEditorViewModel.Consumer,
		ViewModelConsumer<ScheduleDataEditorViewModel>, ViewNavigator.ContentSetterConsumer
{
	private ScheduleDataEditorViewModel viewModel;
	private ContentSetter contentSetter;

	public ScheduleDataEditorView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Nothing is bound or subscribed unless ViewUtil.inActivity reports true, so the view
		// model is only needed from this point on.
		if (!ViewUtil.inActivity(this)) return;

		final ScheduleDataEditorContentBinding binding = ScheduleDataEditorContentBinding.bind(this);
		binding.setViewModel(viewModel);
		// Each emitted widget view model replaces the preview. The container is cleared first, so
		// an unrecognised model type leaves it empty rather than showing the old widget.
		viewModel.widgetViewModelsObservable().subscribe(
				(WidgetViewModel model) ->
				{
					// Remove all previously inflated views.
					binding.widgetContainer.removeAllViews();
					// Get the style based on the widget view model type.
					int themeId;
					// The concrete view model class selects the theme overlay, so the same layout
					// is styled per widget kind.
					if (model instanceof DeviceViewModel)
					{
						themeId = R.style.AppTheme_DeviceWidget;
					}
					else if (model instanceof GroupViewModel)
					{
						themeId = R.style.AppTheme_GroupWidget;
					}
					else if (model instanceof ScheduleViewModel)
					{
						themeId = R.style.AppTheme_ScheduleWidget;
					}
					else if (model instanceof SceneViewModel)
					{
						themeId = R.style.AppTheme_SceneWidget;
					}
					else if (model instanceof NotificationViewModel)
					{
						themeId = R.style.AppTheme_NotificationWidget;
					}
					else if (model instanceof RuleViewModel)
					{
						themeId = R.style.AppTheme_RuleWidget;
					}
					else
					{
						// View model instance unknown!
						return;
					}
					// Inflating through a ContextThemeWrapper applies the chosen style only to
					// this preview, and attachToParent true adds it straight into the container.
					final ViewDataBinding widgetBinding = DataBindingUtil.inflate(
							LayoutInflater.from(new ContextThemeWrapper(getContext(), themeId)),
							R.layout.widget_controlless, binding.widgetContainer, true
					);
					widgetBinding.setVariable(10, model);
					widgetBinding.setVariable(5, false);
					// Bindings are flushed right away, so the extraControls child exists with its
					// final visibility before the separator is hidden.
					widgetBinding.executePendingBindings();
					final View extras = widgetBinding.getRoot().findViewById(R.id.extraControls);
					ViewUtil.hideTrailingSeparator(extras);
				},
				new ErrorLogger("scene detail widget view models")
		);

		// Row taps report the adapter position to viewModel.editItem, and rows come from
		// dataPayloadObservable.
		final MutedDataPayloadAdapter adapter =
				new MutedDataPayloadAdapter(viewModel::editItem);
		adapter.setObservable(viewModel.dataPayloadObservable);
		// Every kind of adapter change funnels into changed(), so the list height is recomputed
		// after inserts, removals, moves and content updates alike.
		adapter.registerAdapterDataObserver(
				new RecyclerView.AdapterDataObserver()
				{
					private void changed()
					{
						// The resize is posted 250 ms later on the calling thread's looper, so the
						// adapter has finished applying the change before getItemCount is read.
						final Handler h = new Handler();
						h.postDelayed(() -> {
							final RecyclerView schedules = binding.schedules;
							//Adjust recyclerView height.
							if (adapter != null && adapter.holderHeight != 0)
							{
								final ViewGroup.LayoutParams params = schedules.getLayoutParams();
								// The height is the row height times the row count, for example 3
								// rows of 72 px give 216 px. This relies on every row sharing the
								// single layout that getItemViewType returns. The resize is
								// skipped while holderHeight is still 0, that is before any holder
								// has been created.
								params.height = adapter.holderHeight * adapter.getItemCount();
								schedules.setLayoutParams(params);
								schedules.requestLayout();
							}
						}, 250l);
					}

					@Override
					public void onChanged()
					{
						super.onChanged();
						changed();
					}

					@Override
					public void onItemRangeChanged(int positionStart, int itemCount)
					{
						super.onItemRangeChanged(positionStart, itemCount);
						changed();
					}

					@Override
					public void onItemRangeChanged(int positionStart, int itemCount,
								       @Nullable Object payload)
					{
						super.onItemRangeChanged(positionStart, itemCount, payload);
						changed();
					}

					@Override
					public void onItemRangeInserted(int positionStart, int itemCount)
					{
						super.onItemRangeInserted(positionStart, itemCount);
						changed();
					}

					@Override
					public void onItemRangeRemoved(int positionStart, int itemCount)
					{
						super.onItemRangeRemoved(positionStart, itemCount);
						changed();
					}

					@Override
					public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
					{
						super.onItemRangeMoved(fromPosition, toPosition, itemCount);
						changed();
					}
				}
		);

		// Layout manager, divider and adapter are set before viewModel.bind, so callbacks and data
		// that arrive during binding already have a list to populate.
		binding.schedules.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.schedules.addItemDecoration(new DividerDecoration(getContext()));
		binding.schedules.setAdapter(adapter);

		// clear change animations
		((SimpleItemAnimator) binding.schedules.getItemAnimator()).setSupportsChangeAnimations(false);
		// The view model is bound only after the adapter observes its stream;
		// executePendingBindings then pushes the model values into the layout immediately.
		viewModel.bind(this);
		binding.executePendingBindings();
	}

	@Override
	public void setViewModel(ScheduleDataEditorViewModel viewModel)
	{
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(ContentSetter contentSetter)
	{
		this.contentSetter = contentSetter;
	}

	@Override
	public void showColorSelector(AdjustableColorSwitchHSBFI fi, BinarySwitchFI switchFI, Observable<EventData> eventStream)
	{
		contentSetter.setContent(new ColorSwitchPath(fi, switchFI, eventStream));
	}

	@Override
	public Observable<Integer> showWidgetsPicker(final List<String> widgetNames, String[] widgets,
						     int selection, final int widgetType)
	{
		// The dialog is built inside Observable.create, so each subscription opens its own picker.
		// The stream emits at most one index and then completes.
		return Observable.create(s ->
		{
			final int titleResource;
			switch (widgetType)
			{
				// Widget type codes map to title strings. Any other code returns before a dialog
				// is built, so nothing is emitted.
				case 1:
					titleResource = R.string.scene_data_editor_picker_title_devices;
					break;
				case 2:
					titleResource = R.string.scene_data_editor_picker_title_groups;
					break;
				case 4:
					titleResource = R.string.scene_data_editor_picker_title_scenes;
					break;
				case 6:
					titleResource = R.string.scene_data_editor_picker_title_rules;
					break;
				case 3:
					titleResource = R.string.scene_data_editor_picker_title_schedules;
					break;
				case 5:
					titleResource = R.string.scene_data_editor_picker_title_notifications;
					break;
				default:
					return;
			}
			// Each name gets its position as id, and only the entry whose position equals
			// selection starts out selected. With a selection outside the list range, nothing is
			// preselected.
			final List<KeyPairBoolData> list = new ArrayList();
			int id = 0;
			for (String s1 : widgets)
			{
				final KeyPairBoolData keyPairBoolData = new KeyPairBoolData();
				keyPairBoolData.setId(id);
				keyPairBoolData.setName(s1);
				//to pre select the selected element
				keyPairBoolData.setSelected(id == selection); // selection on first init.
				id++;
				list.add(keyPairBoolData);
			}

			// The dialog content is a search field above a single-choice list; the empty view
			// shows when filtering leaves no rows.
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.SearchSpinnerDialog);
			builder.setTitle(titleResource);
			View v = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.ad_listview_search, null);
			builder.setView(v);
			final ListView lv = (ListView) v.findViewById(R.id.alertSearchListView);
			lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			lv.setFastScrollEnabled(false);

			SingleSpinnerAdapter adapter = new SingleSpinnerAdapter(getContext(), list);
			lv.setAdapter(adapter);

			/**
			 * To pre select the selected element.
			 */
			for (int i = 0; i < list.size(); i++)
			{
				KeyPairBoolData ele = list.get(i);
				if (ele.isSelected())
				{
					// The list scrolls to the first preselected entry so it is visible when the
					// dialog opens.
					lv.setSelection(i);
					break;
				}
			}

			lv.setEmptyView((TextView) v.findViewById(R.id.empty));

			EditText editText = (EditText) v.findViewById(R.id.alertSearchEditText);
			editText.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
				{
				}

				@Override
				public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
				{
					// Every keystroke narrows the adapter to entries matching the full current
					// text.
					adapter.filter(cs.toString());
				}

				@Override
				public void afterTextChanged(Editable arg0)
				{
				}
			});
			// OK cancels the dialog rather than dismissing it, so OK, back and an outside tap all
			// end in the cancel listener below.
			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
				}
			});
			// The cancel listener reads the selected flags at close time, which the adapter holds
			// as the user picks. The first selected position is emitted; if none is set, the
			// stream completes with no value.
			builder.setOnCancelListener(dialog ->
			{
				// Go out if the observable is unsubscribed.
				if (s.isUnsubscribed()) return;

				// Find the index of the selected value, -1 if none is selected
				int count = -1;
				for (int i = 0; i < list.size(); i++)
				{
					if (list.get(i).isSelected())
					{
						count = i;
						break;
					}
				}

				if (count > -1)
				{
					s.onNext(count);
				}
				// Completion follows every emission and is also sent when nothing was chosen, so a
				// subscriber can always treat completion as the dialog having closed.
				s.onCompleted();
			});

			AlertDialog alertDialog = builder.create();
			alertDialog.show();

		});
	}

	@Override
	public void onSave()
	{
		contentSetter.navigateUp();
	}

	@Override
	public void onAddItem(int day, @NonNull ScheduleData orig, @NonNull ScheduleDataManipulating manipulating,
			      @NonNull ScheduleDataEditorViewModel.ValueType type, double min, double max, @NonNull Widget widget,
			      @Nullable WidgetElement element, boolean showBoolean, boolean showFloat)
	{
		// The parent must be a ViewGroup. The floating action menu is looked up there and closed
		// with animation before navigating, if it exists.
		final FloatingActionMenu menu = ((ViewGroup) getParent()).findViewById(R.id.fab_menu);
		if (menu != null) menu.close(true);

		// This overload opens the time editor with no default list index (-1) and no secondary
		// data or element.
		contentSetter.setContent(new ScheduleDataTimeEditorPath(
				viewModel.widgetViewModelsObservable(), day, orig, manipulating, type, min, max, widget, element,
				showBoolean, showFloat, -1, null, null)
		);
	}

	@Override
	public void onAddItem(int day, @NonNull ScheduleData orig, @NonNull ScheduleDataManipulating manipulating,
			      @NonNull ScheduleDataEditorViewModel.ValueType type, double min, double max, @NonNull Widget widget,
			      @Nullable WidgetElement element, boolean showBoolean, boolean showFloat, int defaultListItemIndex,
			      @Nullable ScheduleData secondaryData, @Nullable WidgetElement secondaryElement)
	{
		final FloatingActionMenu menu = ((ViewGroup) getParent()).findViewById(R.id.fab_menu);
		if (menu != null) menu.close(true);
		// open the time editor with the given values.
		contentSetter.setContent(new ScheduleDataTimeEditorPath(
				viewModel.widgetViewModelsObservable(), day, orig, manipulating, type, min, max, widget, element,
				showBoolean, showFloat, defaultListItemIndex, secondaryData, secondaryElement)
		);
	}

	/**
	 * Adapter for read-only schedule rows. It records the measured row height so the enclosing
	 * view can size the non-scrolling list.
	 */
	private static class MutedDataPayloadAdapter
			extends SimpleAdapter<ScheduleDataEditorViewModel.DataPayload,
			MutedDataPayloadAdapter.ViewHolder>
	{
		/**
		 * Measured holder height from {@link ViewHolder#itemView} for calculating the recycler view height.
		 */
		public int holderHeight = 0;

		/**
		 * Both the SimpleAdapter click path and the row listener get their actions here; onEdit
		 * receives the tapped adapter position.
		 */
		MutedDataPayloadAdapter(Action1<Integer> onEdit)
		{
			super((v, onClick) -> new ViewHolder(v, onClick, onEdit), -1);
		}

		@Override
		protected boolean areItemsTheSame(ScheduleDataEditorViewModel.DataPayload left,
						  ScheduleDataEditorViewModel.DataPayload right)
		{
			// Rows count as the same item when their payload index matches, and as unchanged
			// content only when the payloads are equal, so edits rebind a row in place instead of
			// replacing it.
			return left.index == right.index;
		}

		@Override
		protected boolean areContentsTheSame(ScheduleDataEditorViewModel.DataPayload left,
						     ScheduleDataEditorViewModel.DataPayload right)
		{
			return left.equals(right);
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			final ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
			// The new row is measured at the parent's exact width with unbounded height, so
			// holderHeight reflects the height wrapped text needs. The latest created holder
			// overwrites the value.
			viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			holderHeight = viewHolder.itemView.getMeasuredHeight();
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position)
		{
			final ScheduleDataEditorViewModel.DataPayload item = items.get(position);

			// Get access to the application resources.
			final Resources res = App.get().getResources();
			// The plain time label without offset (flag false) is the base for the title.
			final String icon = ScheduleDetailsViewModel.displayTimeLabel(item.time, res, false);

			// Times that are not fixed depend on a reference event. With offset 0, the title is
			// that label plus the first entry of the schedule_offset_type array. Otherwise the
			// title uses the label variant with the offset included (flag true).
			if (item.time.type != ScheduleDetailsViewModel.TimeType.FIXED)
			{
				if (item.time.offset == 0)
				{
					final String typeOffsetPick = res.getStringArray(R.array.schedule_offset_type)[0];
					holder.title.setText(icon + " " + typeOffsetPick);
				}
				else
				{
					final String time = ScheduleDetailsViewModel.displayTimeLabel(item.time, res, true);
					holder.title.setText(time);
				}
			}
			else
			{
				holder.title.setText(icon);
			}
			// The subtitle stays empty for a FLOAT or FLOAT5 payload without a value.
			String content = "";
			switch (item.type)
			{
				case BOOLEAN:
					final String widgetContentLabel =
							WidgetElementControlLabel.label(item.widget, item.element, item.value);
					content = WidgetElementControlLabel.stripWidgetName(widgetContentLabel);
					break;
				case FLOAT:
					if (item.value != null)
					{
						// The stored value is a percentage of the min to max range, truncated to
						// half steps. For example, value "33" with min 0 and max 10 gives 3.3,
						// then (int)(6.6)/2 = 3.0, shown as "3.0".
						final double widgetValue =
								(Integer.parseInt(item.value) * (item.max - item.min) / 100f) + item.min;
						final double widgetContent = (int) (widgetValue * 2) / 2.f;

						final String widgetLabel =
								WidgetElementControlLabel.label(item.widget, item.element,
										String.format(Locale.getDefault(), "%.1f", widgetContent));
						content = WidgetElementControlLabel.stripWidgetName(widgetLabel);
					}
					break;
				case FLOAT5:
					if (item.value != null)
					{
						// Same percentage scaling, then the half-step value is rounded to a
						// multiple of 5 and clamped to 0 to 100. For example, "47" with range 0 to
						// 100 gives 47.0, 47/5 = 9.4 rounds to 9, shown as 45.
						double widgetValue =
								(Integer.parseInt(item.value) * (item.max - item.min) / 100f) + item.min;
						// round to half steps, then to the nearest multiple of 5
						widgetValue = Math.round((int) (widgetValue * 2) / 2.f / 5) * 5;
						if (widgetValue < 0)
							widgetValue = 0;
						else if (widgetValue > 100) widgetValue = 100;

						final String widgetLabel =
								WidgetElementControlLabel.label(item.widget, item.element,
										String.format(Locale.getDefault(), "%.1f", widgetValue));
						content = WidgetElementControlLabel.stripWidgetName(widgetLabel);
					}
					break;
				case BOOLNFLOAT:
					// The numeric part comes from value2 scaled like FLOAT and is labelled with
					// the secondary element. The switch part is the primary element's label for
					// value, so the subtitle reads "primary, secondary".
					final double switchValue =
							(Integer.parseInt(item.value2) * (item.max - item.min) / 100f) + item.min;
					final double widgetValue = (int) (switchValue * 2) / 2.f;
					final String secondaryLabel =
							WidgetElementControlLabel.label(item.widget, item.secondary,
									String.format(Locale.getDefault(), "%.1f", widgetValue));
					content = WidgetElementControlLabel.stripWidgetName(secondaryLabel);
					final String primaryLabel =
							WidgetElementControlLabel.label(item.widget, item.element, item.value);
					content = WidgetElementControlLabel.stripWidgetName(primaryLabel) + ", " + content;
					break;
			}
			holder.subtitle.setText(content);
			// Only FIXED, SUNRISE and SUNSET set an icon; any other time type leaves the image
			// view unchanged.
			switch (item.time.type)
			{
				case FIXED:
					holder.icon.setImageResource(R.drawable.icon_small_fixed_time);
					break;
				case SUNRISE:
					holder.icon.setImageResource(R.drawable.icon_small_sunrise);
					break;
				case SUNSET:
					holder.icon.setImageResource(R.drawable.icon_small_sunset);
					break;
			}
		}

		@Override
		public int getItemViewType(int position)
		{
			final ScheduleDataEditorViewModel.DataPayload item = items.get(position);
			// Every position uses the same layout resource, which the height calculation in the
			// enclosing view depends on.
			return R.layout.schedule_editor_muted_item;
		}

		/**
		 * Used to hold the views and fields.
		 */
		static class ViewHolder extends SimpleAdapter.ViewHolder
		{
			final ImageView icon;
			final TextView title;
			final TextView subtitle;

			public ViewHolder(View itemView, Action1<Integer> onClick, Action1<Integer> onEdit)
			{
				super(itemView, onClick);
				icon = (ImageView) itemView.findViewById(R.id.icon);
				title = (TextView) itemView.findViewById(R.id.title);
				subtitle = (TextView) itemView.findViewById(R.id.subtitle);
				// The row listener is installed after the superclass constructor and sends the
				// holder's current adapter position to onEdit.
				itemView.setOnClickListener(v -> onEdit.call(getAdapterPosition()));
			}
		}
	}
}
