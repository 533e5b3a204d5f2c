/*
 * Lists FAQ entries in a RecyclerView with dividers and hands the content setter to the adapter so
 * items can drive navigation. On attach it binds the layout, binds the view model, then builds the
 * adapter from the view model's items; detach unbinds. It also answers the view model's Consumer
 * request for a ConnectivityManager. setViewModel, and setContentSetter if items are to navigate,
 * must run before attach.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.cyrazo.homecontrol.databinding.FaqListContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ContentSetter;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.ui.traversal.ViewNavigator;
import de.cyrazo.homecontrol.ui.view.adapter.FAQListAdapter;
import de.cyrazo.homecontrol.ui.view.recyclerview.DividerDecoration;
import de.cyrazo.homecontrol.viewmodel.FAQListViewModel;

public class FAQListView extends FrameLayout
		implements FAQListViewModel.Consumer, ViewModelConsumer<FAQListViewModel>,
		ViewNavigator.ContentSetterConsumer {

	private FAQListViewModel viewModel;
	private ContentSetter contentSetter;

	public FAQListView(Context context, AttributeSet attrs) {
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

		FaqListContentBinding binding = FaqListContentBinding.bind(this);
		binding.setViewModel(viewModel);

		binding.faq.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.faq.addItemDecoration(new DividerDecoration(getContext()));

		viewModel.bind(this);

		// The adapter receives the content setter held at attach time; a setter assigned later
		// does not reach this adapter.
		FAQListAdapter adapter = new FAQListAdapter(viewModel.items(), contentSetter);
		binding.faq.setAdapter(adapter);
	}

	@Override
	public ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Unbinds without a null check, so a view model must have been injected before detach.
		viewModel.unbind();
	}

	@Override
	public void setViewModel(FAQListViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void setContentSetter(ContentSetter contentSetter) {
		this.contentSetter = contentSetter;
	}
}
