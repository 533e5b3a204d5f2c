/*
 * Shows the event log as a vertical RecyclerView list with dividers. On attach it binds the layout
 * and the view model, then builds an EventLogAdapter from the view model's events and filter;
 * detach unbinds. Both attach and detach dereference the view model without a check, so
 * setViewModel must run first.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.databinding.EventLogContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.view.adapter.EventLogAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.DividerDecoration;
import de.cyrazo.homecontrol.viewmodel.EventLogViewModel;

public class EventLogView extends RelativeLayout
		implements EventLogViewModel.Consumer, ViewModelConsumer<EventLogViewModel> {

	private EventLogViewModel viewModel;

	public EventLogView(Context context, AttributeSet attrs) {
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

		App.get().getResources();

		EventLogContentBinding binding = EventLogContentBinding.bind(this);
		binding.setViewModel(viewModel);

		binding.log.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.log.addItemDecoration(new DividerDecoration(getContext()));

		// The adapter is created only after bind and takes events() and filter() from the bound
		// view model.
		viewModel.bind(this);

		EventLogAdapter adapter = new EventLogAdapter(viewModel.events(), viewModel.filter());
		binding.log.setAdapter(adapter);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// No null check here, so a view model has to have been injected before the view is
		// detached.
		viewModel.unbind();
	}

	@Override
	public void setViewModel(EventLogViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
