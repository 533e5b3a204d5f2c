/*
 * A scrolling zone editor that binds its layout and itself to a ZoneEditorViewModel while
 * attached, then unbinds and hides the keyboard on detach. setViewModel must be called before
 * attach and detach, because both use the view model. The view model calls back to show a device
 * multi-choice dialog, which returns an Observable, and to call onSave, which navigates up.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.databinding.ZoneEditorContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.ZoneEditorViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ZoneEditorView extends ScrollView implements ZoneEditorViewModel.Consumer, ViewModelConsumer<ZoneEditorViewModel>,
		ViewNavigator.ContentSetterConsumer {
	private ContentSetter contentSetter;
	private ZoneEditorViewModel viewModel;

	public ZoneEditorView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Binding is skipped in the layout editor and when the view has no tag.
		if (!ViewUtil.inActivity(this)) {
			return;
		}
		ZoneEditorContentBinding.bind(this).setViewModel(viewModel);
		viewModel.bind(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Closes any soft keyboard left open by editing before the view model is unbound.
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
		viewModel.unbind();
	}

	@Override
	public void setViewModel(final ZoneEditorViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(final ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override
	public Observable<List<Boolean>> showDevicePicker(final String[] deviceNames, final boolean[] deviceStates) {
		// The dialog is built on subscribe, on the main thread, and each checkbox change is
		// written straight into the caller's deviceStates array.
		return Observable.<List<Boolean>>create(subscriber -> {
			AlertDialog alertDialog = new AlertDialog.Builder(getContext())
							.setTitle(R.string.group_editor_devices)
							.setMultiChoiceItems(deviceNames, deviceStates,
											(dialogInterface, index, state) -> {
												deviceStates[index] = state;
											})
							.setPositiveButton(android.R.string.ok,
											(dialogInterface, index) -> {
												// OK emits the states as a list in deviceNames
												// order, unless the subscriber is gone.
												if (subscriber.isUnsubscribed()) {
													return;
												}
												List<Boolean> stateList = new ArrayList<>(deviceStates.length);
												for (boolean state : deviceStates) {
													stateList.add(state);
												}
												subscriber.onNext(stateList);
											})
							.show();

			// Set after show(), because the dialog's button and list view are only available once
			// it is shown.
			alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getResources()
							.getString(R.string.zone_editor_multi_choice_dialog_positive_button_cd));
			alertDialog.getListView().setContentDescription(getResources()
							.getString(R.string.zone_editor_multi_choice_dialog_container_cd));
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public void onSave() {
		if (contentSetter != null) {
			contentSetter.navigateUp();
		}
	}
}
