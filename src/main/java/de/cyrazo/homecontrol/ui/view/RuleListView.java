/*
 * Shows the rules as a vertical RecyclerView list and turns the view model's requests into
 * navigation. On attach it binds the layout, sets up the layout manager, spacing and a RuleAdapter
 * whose clicks go to the view model's click listener, binds itself to the view model, and then
 * feeds the adapter the rules observable and the event stream. On detach it clears both streams
 * from the adapter, unbinds and drops the adapter. Opening the editor or the detail screen goes
 * through the injected content setter.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.databinding.RuleListContentBinding;
import de.cyrazo.homecontrol.ui.path.RuleDetailsPath;
import de.cyrazo.homecontrol.ui.path.RuleEditorPath;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.RuleAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.SpacerDecoration;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.viewmodel.RuleListViewModel;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class RuleListView extends RelativeLayout
	implements RuleListViewModel.Consumer, ViewModelConsumer<RuleListViewModel>, ViewNavigator.ContentSetterConsumer
{
	private RuleListContentBinding binding;
	private ContentSetter contentSetter;
	private RuleListViewModel viewModel;
	/**
	 * Non-null only between a completed attach and the next detach, so onDetachedFromWindow checks
	 * it to know whether there is anything to unbind.
	 */
	private RuleAdapter adapter;


	public RuleListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}


	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}


	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (!ViewUtil.inActivity(this))
		{
			return;
		}

		Resources resources = App.get().getResources();

		binding = RuleListContentBinding.bind(this);
		binding.setViewModel(viewModel);

		binding.rules.setLayoutManager(new LinearLayoutManager(this.getContext()));
		// Side margin plus item_divider_space for both remaining spacings; SMSJournalView passes
		// item_divider_last_space for the last one instead.
		binding.rules.addItemDecoration(
			new SpacerDecoration(
				resources.getDimensionPixelOffset(R.dimen.item_side_margin),
				resources.getDimensionPixelOffset(R.dimen.item_divider_space),
				resources.getDimensionPixelOffset(R.dimen.item_divider_space)
			)
		);

		adapter = new RuleAdapter();
		adapter.setClickListener(viewModel.clickListener());
		binding.rules.setAdapter(adapter);

		viewModel.bind(this);

		// The adapter receives its data streams only after the view model has been bound.
		adapter.setObservable(viewModel.rules());
		adapter.setEventStream(viewModel.eventStream);
	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (adapter == null)
		{
			return;
		}

		// Clears the adapter's streams before the view model is unbound and the adapter is
		// dropped.
		adapter.setEventStream(null);
		adapter.setObservable(null);

		viewModel.unbind();
		adapter = null;
	}


	@Override
	public void setViewModel(RuleListViewModel viewModel)
	{
		this.viewModel = viewModel;
	}


	@Override
	public void setContentSetter(ContentSetter contentSetter)
	{
		this.contentSetter = contentSetter;
	}


	@Override
	public void addRule(Observable<WidgetGroups> widgetGroupsObservable, Observable<EventData> eventDataObservable)
	{
		// Opens the rule editor with null in place of a rule, unlike showRuleDetails, which passes
		// the chosen rule along with its streams.
		RuleEditorPath path = new RuleEditorPath(null, widgetGroupsObservable, eventDataObservable);
		contentSetter.setContent(path);
	}


	@Override
	public void showRuleDetails(Rule rule,
	                            Observable<WidgetGroups> widgetGroupsObservable,
	                            Observable<EventData> eventDataObservable,
	                            Observable<Boolean> enableObservable,
	                            Observable<UserACL> aclObservable)
	{
		RuleDetailsPath path = new RuleDetailsPath(rule, widgetGroupsObservable, eventDataObservable, enableObservable, aclObservable);
		contentSetter.setContent(path);
	}

}
