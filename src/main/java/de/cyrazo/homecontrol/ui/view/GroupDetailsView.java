/*
 * Shows one group's details in a nested scroll view and turns two view model callbacks into
 * navigation. groupNonexistent moves up when a content setter is present. editGroup opens a
 * GroupEditorPath carrying the group and its configuration stream. Attach binds the layout, hides
 * the trailing separator of the extraControls view and then binds the view model; detach unbinds.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.GroupDetailsContentBinding;
import de.cyrazo.homecontrol.ui.path.GroupEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.viewmodel.GroupDetailsViewModel;

import rx.Observable;

public class GroupDetailsView extends NestedScrollView
		implements GroupDetailsViewModel.Consumer, ViewModelConsumer<GroupDetailsViewModel>,
		ViewNavigator.ContentSetterConsumer {

	private GroupDetailsViewModel viewModel;
	private ContentSetter contentSetter;

	public GroupDetailsView(Context context, AttributeSet attrs) {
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

		GroupDetailsContentBinding binding = GroupDetailsContentBinding.bind(this);
		binding.setViewModel(viewModel);

		// The separator of the extraControls view is handled before the view model is bound.
		ViewUtil.hideTrailingSeparator(binding.getRoot().findViewById(R.id.extraControls));

		viewModel.bind(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		viewModel.unbind();
	}

	@Override
	public void setViewModel(GroupDetailsViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void groupNonexistent() {
		// Without a content setter this callback does nothing.
		if (contentSetter != null) {
			contentSetter.navigateUp();
		}
	}

	@Override
	public void editGroup(Group group, Observable<WidgetGroups> groupConfigurationObservable) {
		// Unlike groupNonexistent, this dereferences contentSetter directly, so one must have been
		// injected.
		contentSetter.setContent(new GroupEditorPath(group, groupConfigurationObservable));
	}

	@Override
	public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}
}
