/*
 * Lets the user edit a group, bound to GroupEditorViewModel, and presents the dialogs the view
 * model asks for. It shows a list of widgets that still reference the group and a yes/no delete
 * confirmation returned as an Observable. A device multi-select spinner reports selections back to
 * the view model. Saving navigates up when a content setter is set. Detach hides the soft keyboard
 * for this window before unbinding.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.databinding.GroupEditorContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.util.spinnersearch.KeyPairBoolData;
import de.cyrazo.homecontrol.ui.util.spinnersearch.MultiSpinnerSearch;
import de.cyrazo.homecontrol.viewmodel.GroupEditorViewModel;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.List;

import rx.Observable;

public class GroupEditorView extends ScrollView implements GroupEditorViewModel.Consumer,
		ViewModelConsumer<GroupEditorViewModel>, ViewNavigator.ContentSetterConsumer {

	private GroupEditorViewModel viewModel;
	private ContentSetter contentSetter;

	public GroupEditorView(Context context, AttributeSet attrs) {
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

		GroupEditorContentBinding binding = GroupEditorContentBinding.bind(this);
		binding.setViewModel(viewModel);

		viewModel.bind(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		InputMethodManager inputMethodManager = (InputMethodManager)
				getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes any keyboard still open for this view's window token, so it does not stay on
		// screen after the editor is removed.
		inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);

		viewModel.unbind();
	}

	@Override
	public void setViewModel(GroupEditorViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override
	public void showWidgetReferences(Group group, List<Widget> references) {
		// The message is the reference list built by Group.removalReferenceList from the given
		// widgets; OK only dismisses the dialog.
		new AlertDialog.Builder(getContext())
				.setTitle(R.string.group_removal_references_title)
				.setMessage(group.removalReferenceList(references, getContext().getResources()))
				.setPositiveButton(android.R.string.ok, (dialog, i) -> {
					dialog.dismiss();
				})
				.show();
	}

	@Override
	public void onSave() {
		if (contentSetter != null) {
			contentSetter.navigateUp();
		}
	}

	@Override
	public Observable<Boolean> showDeleteConfirmation() {
		// Each subscription shows its own dialog, which cannot be cancelled, so only Yes or No
		// ends it. Yes emits true and No emits false, and the observable never completes.
		return Observable.create(s -> {
			DialogInterface.OnClickListener listener = (dialog, which) -> {
				// After unsubscription a click emits nothing and the dismiss call is skipped.
				if (s.isUnsubscribed()) {
					return;
				}

				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						s.onNext(true);
						dialog.dismiss();
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						s.onNext(false);
						dialog.dismiss();
						break;
				}
			};

			new AlertDialog.Builder(getContext())
					.setTitle(R.string.group_removal_title)
					.setMessage(R.string.group_removal_message)
					.setCancelable(false)
					.setPositiveButton(android.R.string.yes, listener)
					.setNegativeButton(android.R.string.no, listener)
					.show();
		});
	}

	@Override
	public void setDeviceListItems(List<KeyPairBoolData> data) {
		((MultiSpinnerSearch) findViewById(R.id.searchMultiSpinner)).setItems(data, -1,
				selected -> {
					// The selection callback forwards to the view model only while one is set.
					if (viewModel != null) {
						viewModel.devicesSelected(selected);
					}
				});
	}
}
