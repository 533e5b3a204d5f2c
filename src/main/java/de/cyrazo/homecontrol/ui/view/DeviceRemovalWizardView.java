/*
 * Shows the device removal wizard for a DeviceRemovalWizardViewModel: it binds the layout and
 * registers itself with the view model on attach, and unbinds on detach. The view model ends the
 * wizard through dismiss, choosing between going up one level or to the top of the navigation
 * stack.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import de.cyrazo.homecontrol.databinding.DeviceRemovalWizardContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.DeviceRemovalWizardViewModel;

@SuppressWarnings("FieldCanBeLocal")
public class DeviceRemovalWizardView extends NestedScrollView implements
		DeviceRemovalWizardViewModel.Consumer,
		ViewModelConsumer<DeviceRemovalWizardViewModel>,
		ViewNavigator.ContentSetterConsumer {
	private DeviceRemovalWizardViewModel viewModel;
	private ContentSetter contentSetter;

	public DeviceRemovalWizardView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!ViewUtil.inActivity(this))
			return;

		final DeviceRemovalWizardContentBinding binding = DeviceRemovalWizardContentBinding.bind(this);
		binding.setViewModel(viewModel);

		viewModel.bind(this);
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		viewModel.unbind();
	}

	@Override public void setViewModel(DeviceRemovalWizardViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	/**
	 * toTop is unboxed, so a null argument would throw. true returns to the top of the stack and
	 * false goes back one level.
	 */
	@Override public void dismiss(Boolean toTop) {
		if(toTop)
			contentSetter.navigateUpToTop();
		else
			contentSetter.navigateUp();
	}
}
