/*
 * Shows the widget settings screen bound to HSWidgetSettingsViewModel. Attach binds the layout and
 * the view model only inside an activity, detach unbinds, and onSave navigates up when a content
 * setter has been injected.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import de.cyrazo.homecontrol.databinding.HsWidgetSettingsContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.HSWidgetSettingsViewModel;

public class HSWidgetSettingsView extends FrameLayout
		implements HSWidgetSettingsViewModel.Consumer,
		ViewModelConsumer<HSWidgetSettingsViewModel>,
		ViewNavigator.ContentSetterConsumer {

	private HSWidgetSettingsViewModel viewModel;
	private ContentSetter contentSetter;

	public HSWidgetSettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!ViewUtil.inActivity(this)) {
			return;
		}

		HsWidgetSettingsContentBinding binding = HsWidgetSettingsContentBinding.bind(this);
		binding.setViewModel(viewModel);

		viewModel.bind(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Unbinds without a null check, so setViewModel must have run before detach.
		viewModel.unbind();
	}

	@Override
	public void setViewModel(HSWidgetSettingsViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override
	public void onSave() {
		// A save with no content setter stays on this screen.
		if (contentSetter != null) {
			contentSetter.navigateUp();
		}
	}
}
