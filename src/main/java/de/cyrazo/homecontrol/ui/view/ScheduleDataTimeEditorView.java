/*
 * Shows the editor for a single schedule entry's time. When attached inside an activity, it binds
 * its layout to a ScheduleDataTimeEditorViewModel, shows a themed card-less preview of the
 * schedule's widget, then binds the view model, which calls back here. The view model asks through
 * these callbacks for a 24-hour time picker that reports to its listener, or for navigating up
 * when editing ends. setViewModel and setContentSetter must both run before attachment and before
 * any callback, since neither field is null-checked.
 */
package de.cyrazo.homecontrol.ui.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.ScheduleDataTimeEditorContentBinding;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.ScheduleDataTimeEditorViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.GroupViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.NotificationViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.RuleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.SceneViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.ScheduleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class ScheduleDataTimeEditorView extends ScrollView
		implements ScheduleDataTimeEditorViewModel.Consumer,
		ViewModelConsumer<ScheduleDataTimeEditorViewModel>, ViewNavigator.ContentSetterConsumer
{
	private ScheduleDataTimeEditorViewModel viewModel;

	private ScheduleDataTimeEditorContentBinding binding;
	private ContentSetter contentSetter;

	public ScheduleDataTimeEditorView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// Binding and subscriptions happen only when ViewUtil.inActivity reports true.
		if (!ViewUtil.inActivity(this)) return;

		// Get access to the application resources.
		App.get().getResources();
		// The binding is kept in a field because the preview subscription below refills its
		// widgetContainer on every emission.
		binding = ScheduleDataTimeEditorContentBinding.bind(this);
		binding.setViewModel(viewModel);
		// Each emitted model clears the container and inflates one preview themed by model type;
		// an unrecognised type leaves the container empty.
		viewModel.widgetViewModelsObservable().subscribe(
				(WidgetViewModel model) ->
				{
					// Remove all previously inflated views.
					binding.widgetContainer.removeAllViews();
					// Get the style based on the widget view model type.
					int themeId;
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
					final ViewDataBinding widgetBinding = DataBindingUtil.inflate(
							LayoutInflater.from(new ContextThemeWrapper(getContext(), themeId)),
							R.layout.widget_controlless_no_card, binding.widgetContainer, true
					);
					widgetBinding.setVariable(10, model);
					widgetBinding.setVariable(5, false);
					widgetBinding.executePendingBindings();
					final View extras = widgetBinding.getRoot().findViewById(R.id.extraControls);
					ViewUtil.hideTrailingSeparator(extras);
				},
				new ErrorLogger("scene detail widget view models")
		);

		// The view model is bound last, after the layout binding and the preview subscription are
		// in place.
		viewModel.bind(this);
	}

	@Override
	public void setViewModel(ScheduleDataTimeEditorViewModel viewModel)
	{
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(ContentSetter contentSetter)
	{
		this.contentSetter = contentSetter;
	}

	@Override
	public void showTimePicker(TimePickerDialog.OnTimeSetListener listener, int hour, int minute)
	{
		// The final true makes the picker use 24-hour format; the chosen time goes straight to the
		// view model's listener.
		new TimePickerDialog(getContext(), listener, hour, minute, true).show();
	}

	@Override
	public void closeView()
	{
		contentSetter.navigateUp();
	}
}
