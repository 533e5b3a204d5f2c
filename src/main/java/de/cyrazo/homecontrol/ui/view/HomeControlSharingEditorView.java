/*
 * Hosts the editor for sharing a gateway. On attach inside an activity, it binds the layout to the
 * view model and registers as its consumer. On detach, it closes the soft keyboard and then
 * unbinds. When the view model reports a save, the screen is left by navigating up.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.databinding.HomeControlSharingEditorContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.HomeControlSharingEditorViewModel;

public class HomeControlSharingEditorView
	extends ScrollView
	implements HomeControlSharingEditorViewModel.Consumer,
	               ViewModelConsumer<HomeControlSharingEditorViewModel>,
	               ViewNavigator.ContentSetterConsumer {

	private HomeControlSharingEditorViewModel viewModel;
	private ContentSetter contentSetter;

	public HomeControlSharingEditorView(final Context context, final AttributeSet attrs) {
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

		final HomeControlSharingEditorContentBinding binding = HomeControlSharingEditorContentBinding.bind(this);
		binding.setViewModel(viewModel);

		App.get().getResources();

		viewModel.bind(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// The keyboard is hidden through this view's window token, so it does not stay open once
		// the editor leaves the screen.
		final InputMethodManager inputManager =
				(InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
		viewModel.unbind();
	}

	@Override
	public void setViewModel(final HomeControlSharingEditorViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(final ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override
	public void onSave() {
		// Without a ContentSetter, the save is not followed by navigation and the editor stays
		// shown.
		if (contentSetter != null) {
			contentSetter.navigateUp();
		}
	}
}
