/*
 * Lists groups in a RecyclerView with spacing decoration and routes the view model's navigation
 * requests. On attach the adapter gets the click listener before the view model is bound, and it
 * gets the groups observable and event stream after the bind. Detach clears both from the adapter
 * and then unbinds. addGroup opens the editor with no group. showGroupDetails opens a details path
 * that also carries the view model's ACL observable.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.GroupListContentBinding;
import de.cyrazo.homecontrol.ui.path.GroupDetailsPath;
import de.cyrazo.homecontrol.ui.path.GroupEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.GroupAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.viewmodel.GroupListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class GroupListView extends FrameLayout implements GroupListViewModel.Consumer,
		ViewModelConsumer<GroupListViewModel>, ViewNavigator.ContentSetterConsumer {

	private GroupListViewModel viewModel;
	private GroupAdapter adapter;
	private ContentSetter contentSetter;
	/**
	 * Assigned on each attach that runs inside an activity.
	 */
	private GroupListContentBinding binding;

	public GroupListView(Context context, AttributeSet attrs) {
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

		Resources resources = App.get().getResources();

		binding = GroupListContentBinding.bind(this);
		binding.setViewModel(viewModel);

		binding.groupList.setLayoutManager(new LinearLayoutManager(getContext()));
		// The three dimensions are the side margin, the space between items and the space after
		// the last item.
		binding.groupList.addItemDecoration(new SpacerDecoration(
				resources.getDimensionPixelOffset(R.dimen.item_side_margin),
				resources.getDimensionPixelOffset(R.dimen.item_divider_space),
				resources.getDimensionPixelOffset(R.dimen.item_divider_last_space)));

		adapter = new GroupAdapter();
		// The click listener comes from the view model before bind; the data streams are attached
		// only after bind.
		adapter.setClickListener(viewModel.clickListener());
		binding.groupList.setAdapter(adapter);

		viewModel.bind(this);

		adapter.setObservable(viewModel.groups());
		adapter.setEventStream(viewModel.eventStream);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// The adapter is assigned only by an attach that passed the activity check, so a view
		// without one skips clearing and unbinding.
		if (adapter == null) {
			return;
		}

		// The adapter's event stream and observable are cleared before the view model is unbound.
		adapter.setEventStream(null);
		adapter.setObservable(null);

		viewModel.unbind();
	}

	@Override
	public void setViewModel(GroupListViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}

	@Override
	public void addGroup(Observable<WidgetGroups> groupConfigurationObservable) {
		// Opens the editor with null as the group, together with the configuration stream;
		// contentSetter must be set.
		contentSetter.setContent(new GroupEditorPath(null, groupConfigurationObservable));
	}

	@Override
	public void showGroupDetails(Group group,
								 Observable<WidgetGroups> groupConfigurationObservable,
								 Observable<EventData> eventStream) {
		// Besides the arguments it received, the details path gets the view model's ACL
		// observable; contentSetter must be set.
		contentSetter.setContent(new GroupDetailsPath(group, groupConfigurationObservable,
				eventStream, viewModel.aclObservable()));
	}
}
