/*
 * Shows a rule-editor screen with one preview widget for whatever item the view model currently
 * exposes, and lets the view model open a searchable single-choice picker dialog or navigate
 * elsewhere. On attach it binds the layout to the view model, subscribes to the widget view model
 * stream to rebuild the preview, and then registers itself as the view model's consumer; on detach
 * it unbinds. The view model must be injected through setViewModel before attach, and the content
 * setter through setContentSetter before any navigation call arrives.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.RuleEditorWidgetPickerContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.ColorSwitchPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.util.spinnersearch.KeyPairBoolData;
import de.cyrazo.homecontrol.ui.util.spinnersearch.SingleSpinnerAdapter;
import de.cyrazo.homecontrol.viewmodel.RuleEditorWidgetPickerViewModel;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.GroupViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.NotificationViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.RuleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.SceneViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RuleEditorWidgetPickerView extends ScrollView
	implements RuleEditorWidgetPickerViewModel.Consumer, ViewModelConsumer<RuleEditorWidgetPickerViewModel>, ViewNavigator
		.ContentSetterConsumer
{
	/**
	 * Injected by setViewModel; onAttachedToWindow uses it without a null check, so it must be set
	 * before the view is attached inside an activity.
	 */
	private RuleEditorWidgetPickerViewModel viewModel;
	/**
	 * Used by showColorSelector and onSave without a null check, so it must be set before the view
	 * model triggers either.
	 */
	private ContentSetter contentSetter;


	public RuleEditorWidgetPickerView(Context context, AttributeSet attrs)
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
		// Outside an activity, attach stops here, so no binding, no subscription and no view-model
		// bind take place.
		if (!ViewUtil.inActivity(this))
		{
			return;
		}

		RuleEditorWidgetPickerContentBinding content = RuleEditorWidgetPickerContentBinding.bind(this);
		content.setViewModel(viewModel);

		viewModel.widgetViewModelObservable()
		         .subscribe(
			         widgetViewModel ->
			         {
				         // Each emission first clears the container, so at most one preview widget
				         // is shown, and a null emission leaves the container empty.
				         content.widgetContainer.removeAllViews();
				         if (widgetViewModel == null)
				         {
					         return;
				         }

				         int themeId;
				         // The concrete widget view model type picks a theme; any type not listed
				         // returns below and leaves the container empty.
				         if (widgetViewModel instanceof DeviceViewModel)
				         {
					         themeId = R.style.AppTheme_DeviceWidget;
				         }
				         else if (widgetViewModel instanceof GroupViewModel)
				         {
					         themeId = R.style.AppTheme_GroupWidget;
				         }
				         else if (widgetViewModel instanceof ScheduleViewModel)
				         {
					         themeId = R.style.AppTheme_ScheduleWidget;
				         }
				         else if (widgetViewModel instanceof SceneViewModel)
				         {
					         themeId = R.style.AppTheme_SceneWidget;
				         }
				         else if (widgetViewModel instanceof NotificationViewModel)
				         {
					         themeId = R.style.AppTheme_NotificationWidget;
				         }
				         else if (widgetViewModel instanceof RuleViewModel)
				         {
					         themeId = R.style.AppTheme_RuleWidget;
				         }
				         else
				         {
					         return;
				         }

				         // Wrapping the context in the chosen style lets the one shared layout
				         // widget_controlless take on the look of that widget kind; attachToRoot
				         // true adds the inflated view to the container directly.
				         LayoutInflater themedInflater = LayoutInflater.from(new ContextThemeWrapper(getContext(), themeId));
				         ViewDataBinding binding = DataBindingUtil.inflate(
					         themedInflater,
					         R.layout.widget_controlless,
					         content.widgetContainer,
					         true);
				         // generated data binding variable ids
				         binding.setVariable(10, widgetViewModel);
				         binding.setVariable(5, false);
				         // Applies the bindings now rather than on the next frame, so the inflated
				         // views are already filled when the separator lookup runs.
				         binding.executePendingBindings();
				         ViewUtil.hideTrailingSeparator(binding.getRoot().findViewById(R.id.extraControls));
			         },
			         new ErrorLogger("scene data widget view model"));

		// Registered after the widget subscription is in place, so this view, as the view model's
		// Consumer, receives calls such as showColorSelector, showWidgetsPicker and onSave.
		viewModel.bind(this);
	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (viewModel == null)
		{
			return;
		}

		// Skipped when no view model was ever injected.
		viewModel.unbind();
	}


	@Override
	public void setViewModel(RuleEditorWidgetPickerViewModel viewModel)
	{
		this.viewModel = viewModel;
	}


	@Override
	public void setContentSetter(ContentSetter contentSetter)
	{
		this.contentSetter = contentSetter;
	}


	@Override
	public void showColorSelector(AdjustableColorSwitchHSBFI fi, BinarySwitchFI binarySwitchFI, Observable<EventData> eventData)
	{
		// Packs the colour function, the binary switch and the event stream into one path and lets
		// the content setter navigate to it.
		ColorSwitchPath path = new ColorSwitchPath(fi, binarySwitchFI, eventData);
		contentSetter.setContent(path);
	}


	@Override
	public Observable<Integer> showWidgetsPicker(List<String> stateViewModelIds,
	                                             String[] values,
	                                             int selectedIndex,
	                                             int type)
	{
		// Nothing is shown until the returned Observable is subscribed; each subscription builds
		// and shows its own dialog, so it must be subscribed on the main thread. It emits at most
		// one index and then completes.
		return Observable.create(
			(Observable.OnSubscribe<Integer>) subscriber ->
			{
				int titleId = 0;

				// Only types 1 to 6 map to a title; any other value returns before a dialog is
				// built, so the subscriber neither gets a value nor completes.
				switch (type)
				{
					case 1:
					{
						titleId = R.string.scene_data_editor_picker_title_devices;
						break;
					}
					case 2:
					{
						titleId = R.string.scene_data_editor_picker_title_groups;
						break;
					}
					case 3:
					{
						titleId = R.string.scene_data_editor_picker_title_schedules;
						break;
					}
					case 4:
					{
						titleId = R.string.scene_data_editor_picker_title_scenes;
						break;
					}
					case 5:
					{
						titleId = R.string.scene_data_editor_picker_title_notifications;
						break;
					}
					case 6:
					{
						titleId = R.string.scene_data_editor_picker_title_rules;
						break;
					}
					default:
					{
						return;
					}
				}

				List<KeyPairBoolData> pickerData = new ArrayList<>();
				// id doubles as the position in values, so it can be compared with selectedIndex
				// and reported back later. For values {"A","B","C"} and selectedIndex 1, only "B"
				// starts selected; a selectedIndex of -1 or 3 marks none.
				int id = 0;

				for (String name : values)
				{
					KeyPairBoolData holder = new KeyPairBoolData();
					holder.setId(id);
					holder.setName(name);
					holder.setSelected(id == selectedIndex);
					id++;

					pickerData.add(holder);
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.SearchSpinnerDialog);
				builder.setTitle(titleId);

				LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = layoutInflater.inflate(R.layout.ad_listview_search, null);

				builder.setView(view);

				final ListView listView = (ListView) view.findViewById(R.id.alertSearchListView);
				listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				listView.setFastScrollEnabled(false);

				final SingleSpinnerAdapter adapter = new SingleSpinnerAdapter(getContext(), pickerData);
				listView.setAdapter(adapter);
				// Scrolls to the first preselected entry; with none preselected the list stays at
				// the top.
				for (int j = 0; j < pickerData.size(); ++j)
				{
					if (pickerData.get(j).isSelected())
					{
						listView.setSelection(j);
						break;
					}
				}

				// Shown in place of the list whenever the list has no rows, for example when
				// values is empty.
				listView.setEmptyView((TextView) view.findViewById(R.id.empty));

				EditText editText = (EditText) view.findViewById(R.id.alertSearchEditText);
				editText.addTextChangedListener(new TextWatcher()
				{
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{
						// Re-filters with the full current text on every change; the other two
						// callbacks are required by TextWatcher but do nothing.
						adapter.filter(s.toString());
					}


					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{
					}


					@Override
					public void afterTextChanged(Editable s)
					{
					}
				});

				builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialogInterface, int i)
					{
						// OK cancels rather than dismisses, so closing by OK or by cancelling the
						// dialog goes through the cancel listener below, which reports the result.
						dialogInterface.cancel();
					}
				});

				builder.setOnCancelListener(dialogInterface ->
				                            {
					                            // A subscriber that has already unsubscribed gets
					                            // nothing.
					                            if (subscriber.isUnsubscribed())
					                            {
						                            return;
					                            }

					                            // Reports the position of the first entry whose
					                            // selected flag is set when the dialog closes;
					                            // continuing the example, if "C" is selected the
					                            // subscriber receives 2. With no entry selected, no
					                            // value is emitted and the stream only completes.
					                            int updatedSelection = -1;
					                            for (int j = 0; j < pickerData.size(); ++j)
					                            {
						                            if (pickerData.get(j).isSelected())
						                            {
							                            updatedSelection = j;
							                            break;
						                            }
					                            }

					                            if (updatedSelection > -1)
					                            {
						                            subscriber.onNext(updatedSelection);
					                            }

					                            subscriber.onCompleted();

				                            });
				AlertDialog alert = builder.create();
				alert.show();
			});
	}


	@Override
	public void onSave()
	{
		// Saving leaves this screen by navigating up through the content setter.
		contentSetter.navigateUp();
	}
}
