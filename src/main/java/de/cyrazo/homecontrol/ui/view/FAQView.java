/*
 * Shows FAQ content in a scroll view bound to FAQViewModel. Attach binds the layout and the view
 * model only inside an activity, and detach unbinds when a view model is set.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import de.cyrazo.homecontrol.databinding.FaqContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.viewmodel.FAQViewModel;

public class FAQView extends ScrollView
		implements FAQViewModel.Consumer, ViewModelConsumer<FAQViewModel> {

	private FAQViewModel viewModel;

	public FAQView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (!ViewUtil.inActivity(this)) {
			return;
		}

		FaqContentBinding binding = FaqContentBinding.bind(this);
		binding.setViewModel(viewModel);

		// Binding is the last step, after the layout binding has received the view model.
		viewModel.bind(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// A view that never got a view model does nothing on detach beyond the superclass call.
		if (viewModel == null) {
			return;
		}

		viewModel.unbind();
	}

	@Override
	public void setViewModel(FAQViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
